/*
 * Checks that getValue returns the first of two movieyear tags, 2001 rather than 2002, and that
 * getTagValue gives null for an absent tag.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.w3c.dom.Element;

public class XmlFeedParserTest {

	@Test
	public void readsTheFirstValueOfATagAndNullForAnAbsentOne() {
		XmlFeedParser parser = new XmlFeedParser();
		Element row = (Element) parser.getRootElement(parser.parseDocument(
				"<list><videos><movieyear>2001</movieyear><movieyear>2002</movieyear></videos></list>"))
				.getElementsByTagName("videos").item(0);
		assertEquals("2001", parser.getValue(row, "movieyear"));
		assertNull(parser.getTagValue(row, "movieslist"));
	}
}
