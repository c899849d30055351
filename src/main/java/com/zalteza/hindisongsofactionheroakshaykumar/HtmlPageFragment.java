/*
 * Fragment that shows the menu_html string resource as HTML in the web view of the
 * html_page_fragment layout.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class HtmlPageFragment extends Fragment {
public HtmlPageFragment(){}
	
// builds the fragment's view: a web view showing an HTML string resource
@Override
public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
{
    View rootView = inflater.inflate(R.layout.html_page_fragment, container, false);
    WebView lyricsWebView = (WebView) rootView.findViewById(R.id.webView1);
	// The drawable-folder base URL makes relative image references in the HTML load from the app's
	// drawable resources.
	lyricsWebView.loadDataWithBaseURL("file:///android_res/drawable/",
			getString(R.string.menu_html), "text/html", "UTF-8", null);
    return rootView;
}
}
