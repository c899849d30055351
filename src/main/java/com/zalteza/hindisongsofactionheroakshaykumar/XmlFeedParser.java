/*
 * Fetches an XML feed from a URL as UTF-8 text, parses it into a DOM document and reads the text
 * of tags under an element. loadDocument chains fetchXml and then parseDocument, and
 * getRootElement and getTagValue pass straight through to the DOM and to getValue. Any failure
 * while fetching or parsing is rethrown unchecked, so callers never get a null document.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Downloads the XML feeds and reads their values.
 */
public class XmlFeedParser {

	// downloads the URL and returns its text
	public String fetchXml(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// the DOM document of the XML text
	public Document parseDocument(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// the text of the first element named tag inside item, or null when there is none
	public String getValue(Element item, String tag) {
		// getElementsByTagName searches all descendants, not just direct children, so a nested tag
		// of the same name also counts; item(0) is null when nothing matches.
		Node node = item.getElementsByTagName(tag).item(0);
		return node == null ? null : node.getTextContent();
	}

	public Document loadDocument(String url) {
		return parseDocument(fetchXml(url));
	}

	public Element getRootElement(Document doc) {
		return doc.getDocumentElement();
	}

	public String getTagValue(Element item, String tag) {
		return getValue(item, tag);
	}
}
