/*
 * Lists the movies read from an XML feed and opens the song list of the one tapped. onCreate reads
 * the navigation extras and builds the feed address from movielistid. It parses each videos
 * element into a HashMap plus parallel per-tag lists and binds the maps to a MovieListAdapter. A
 * tap either opens SongsListView at once or, when ads are shown and an interstitial is ready,
 * shows the ad and leaves the open to onResume through pendingOpen. Back returns to MainActivity.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MoviesListView extends android.support.v4.app.FragmentActivity implements
		AdapterView.OnItemClickListener {
	ListView listView;
	MovieListAdapter adapter;
	private ArrayList movieItems;
	/**
	 * Parallel lists: entry i in each holds a tag of the same feed element as map i in movieItems.
	 */
	private ArrayList playlistIds, movieNames, movieDetails, movieInfos,
			imageUrls, mids, durations;
	private int heroPosition, selectedPosition;
	private String feedUrl;
	private com.androidquery.AQuery imageLoader;
	private String movieListId, showThings, movieYear;
	/**
	 * Set when a tap showed the interstitial; the next onResume consumes it.
	 */
	private boolean pendingOpen;

	private Boolean adsEnabled = true;

	private com.google.android.gms.ads.InterstitialAd interstitialAd = null;

	public void showInterstitialAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
    public void onBackPressed() {
		// The callfromdetailsview flag makes MainActivity open its second tab; the hero position
		// and showthings travel along as extras.
		finish();
		Intent next = new Intent(this, MainActivity.class);
		next.putExtra("callfromdetailsview", true);
		next.putExtra("herolistitempositionvlaue", heroPosition);
		next.putExtra("showthings", showThings);
		startActivity(next);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// getInt yields 0 for a missing key, so without a position the first movie counts as
			// selected.
			heroPosition = extras.getInt("herolistitempositionvlaue");
			selectedPosition = extras.getInt("movielistitempositionvlaue");
			movieListId = extras.getString("movielistid");
			showThings = extras.getString("showthings");
			movieYear = extras.getString("movieyear");
			// The address is built only when extras exist; without them feedUrl stays null.
			feedUrl = "http://feeds.example/songs/"+ movieListId + ".xml";
		}
		setTitle(movieYear);

		setContentView(R.layout.movies_list_view);

		// The interstitial starts loading now so it may be ready when a movie is tapped;
		// onItemClick shows it only once isLoaded is true.
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		imageLoader = new com.androidquery.AQuery(this);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		
				
		movieItems = new ArrayList();

		playlistIds = new ArrayList();
		movieDetails = new ArrayList();
		mids = new ArrayList();
		movieNames = new ArrayList();
		movieInfos = new ArrayList();
		imageUrls = new ArrayList();
		durations = new ArrayList();

		XmlFeedParser parser = new XmlFeedParser();
		NodeList nodeList = parser.getRootElement(parser.loadDocument(feedUrl)).getElementsByTagName("videos");

		for (int i = 0; i < nodeList.getLength(); i++) {
			HashMap map = new HashMap();
			Element e = (Element) nodeList.item(i);
			map.put("mid", parser.getTagValue(e, "mid"));
			map.put("moviename", parser.getTagValue(e, "moviename"));
			map.put("playlistid", parser.getTagValue(e, "playlistid"));
			map.put("moviedetails", parser.getTagValue(e, "moviedetails"));
			map.put("movieinfo", parser.getTagValue(e, "movieinfo"));
			map.put("imageurl", parser.getTagValue(e, "imageurl"));
			map.put("duration", parser.getTagValue(e, "duration"));

			playlistIds.add(parser.getTagValue(e, "playlistid"));
			movieDetails.add(parser.getTagValue(e, "moviedetails"));
			mids.add(parser.getTagValue(e, "mid"));
			movieNames.add(parser.getTagValue(e, "moviename"));
			movieInfos.add(parser.getTagValue(e, "movieinfo"));
			imageUrls.add(parser.getTagValue(e, "imageurl"));
			durations.add(parser.getTagValue(e, "duration"));

			movieItems.add(map);
		}

		listView = (ListView) findViewById(R.id.videos_list);

		// movieNames.get(selectedPosition) needs the feed to hold more entries than
		// selectedPosition; an empty feed makes even position 0 throw.
		adapter = new MovieListAdapter(movieItems, imageLoader, this,
				showThings, (String) movieNames.get(selectedPosition));
		listView.setAdapter(adapter);
		// Position 0 is already at the top, so scrolling and single-choice mode apply only to
		// later rows.
		if (selectedPosition > 0) {

			listView.setSelection(selectedPosition);
			listView.setSelected(true);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}
		listView.setOnItemClickListener(this);

		com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) this
				.findViewById(R.id.adView);
		// The banner starts hidden and is shown and loaded unless showThings is "no"; showThings
		// must be non-null here.
		adView.setVisibility(View.GONE);

		if (showThings.equals("no")) {
		} else {
			adView.setVisibility(View.VISIBLE);
			adView.loadAd(adRequest);

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Example: showThings "yes" with a loaded ad shows the ad and defers the open; "no", or an
		// ad still loading, opens the song list immediately.
		if (!showThings.equals("no") && interstitialAd.isLoaded()) {
			// the song list is opened in onResume once the interstitial is closed
			showInterstitialAd();
			pendingOpen = true;
			selectedPosition = position;
			view.setSelected(true);

		} else {
			pendingOpen = false;
			selectedPosition = position;

			view.setSelected(true);

			Intent showContent = new Intent(this,
					SongsListView.class);
			// The extras carry the tapped movie's playlist id, details and name, plus the list id,
			// year, showthings and both positions, so later screens can rebuild this one at the
			// same row.
			showContent.putExtra("songplaylistid",
					(String) ((HashMap) movieItems.get(selectedPosition))
							.get("playlistid"));
			showContent.putExtra("moviedetails",
					(String) ((HashMap) movieItems.get(selectedPosition))
							.get("moviedetails"));
			showContent.putExtra("moviename",
					(String) ((HashMap) movieItems.get(selectedPosition))
							.get("moviename"));
			showContent.putExtra("movielistid", movieListId);
			showContent.putExtra("showthings", showThings);
			showContent.putExtra("movieyear", movieYear);
			showContent.putExtra("movielistitempositionvlaue", selectedPosition);
			showContent.putExtra("herolistitempositionvlaue", heroPosition);
			startActivity(showContent);
			finish();

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		if (pendingOpen) {
			
			// Cleared before starting the next screen so a later resume does not open it a second
			// time.
			pendingOpen = false;
			Intent showContent = new Intent(this,
					SongsListView.class);
			showContent.putExtra("songplaylistid",
					(String) ((HashMap) movieItems.get(selectedPosition))
							.get("playlistid"));
			showContent.putExtra("moviedetails",
					(String) ((HashMap) movieItems.get(selectedPosition))
							.get("moviedetails"));
			showContent.putExtra("moviename",
					(String) ((HashMap) movieItems.get(selectedPosition))
							.get("moviename"));
			showContent.putExtra("movielistid", movieListId);
			showContent.putExtra("showthings", showThings);
			showContent.putExtra("movieyear", movieYear);
			showContent.putExtra("movielistitempositionvlaue", selectedPosition);
			showContent.putExtra("herolistitempositionvlaue", heroPosition);
			startActivity(showContent);

			finish();
		}

	}
}
