/*
 * Lists one movie's songs from an XML feed and opens the details screen for the one tapped.
 * onCreate reads the navigation extras and builds the feed address from songplaylistid. Each video
 * element goes into a HashMap for TitledThumbAdapter and into parallel per-tag lists that
 * onItemClick and onResume read by index. As in the movie list, a tap shows a ready interstitial
 * first and opens VideoDetailsView from onResume through pendingOpen and songPosition. Back
 * recreates MoviesListView with the movie position so its row is selected again.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SongsListView extends android.support.v4.app.FragmentActivity implements
		AdapterView.OnItemClickListener {
	ListView listView;
	TitledThumbAdapter adapter;
	private ArrayList songIds;
	/**
	 * songPosition arrives from the details screen on the way back and selects the row;
	 * moviePosition and heroPosition are only passed on so earlier screens can restore their own
	 * selection.
	 */
	private int heroPosition, songPosition, moviePosition;
	ArrayList titles, durations;
	private ArrayList artists, thumbUrls, songLyrics, starttimes;
	JSONArray jsonItems = null;
	private String songsUrl;
	private com.androidquery.AQuery imageLoader;
	private String playlistId, movieName, movieDetails, movieListId,
			showThings, movieYear;
	/**
	 * Set when a tap showed the interstitial; the next onResume clears it and opens the details.
	 */
	private boolean pendingOpen;

	private com.google.android.gms.ads.InterstitialAd interstitialAd = null;

	/**
	 * Shows the interstitial only once it has loaded; otherwise the call does nothing.
	 */
	public void showInterstitialAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
    public void onBackPressed() {
		finish();
		Intent showMovieList = new Intent(this, MoviesListView.class);
		showMovieList.putExtra("movielistid", movieListId);
		showMovieList.putExtra("moviedetails", movieDetails);
		showMovieList.putExtra("showthings", showThings);
		showMovieList.putExtra("movieyear", movieYear);
		showMovieList.putExtra("movielistitempositionvlaue", moviePosition);
		showMovieList.putExtra("herolistitempositionvlaue", heroPosition);
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing MoviesListView in the task forward and closes
		// the activities above it, rather than stacking a second copy.
		showMovieList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(showMovieList);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new com.androidquery.AQuery(this);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			moviePosition = extras.getInt("movielistitempositionvlaue");
			// This extra is absent on the first visit from MoviesListView, so getInt gives 0 and
			// no row is preselected.
			songPosition = extras.getInt("songslistitempositionvlaue");
			heroPosition = extras.getInt("herolistitempositionvlaue");
			playlistId = extras.getString("songplaylistid");
			movieDetails = extras.getString("moviedetails");
			movieName = extras.getString("moviename");
			movieListId = extras.getString("movielistid");
			showThings = extras.getString("showthings");
			movieYear = extras.getString("movieyear");
			// The address is built only when extras exist; otherwise songsUrl is null when the
			// feed is loaded.
			songsUrl = "http://feeds.example/songs/"+ playlistId + ".xml";
		}
		setTitle(movieName + " Songs");
		setContentView(R.layout.songs_list_view);
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		imageLoader = new com.androidquery.AQuery(this);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		// the feed is downloaded on the main thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		// permitAll lifts StrictMode's checks for this thread, so network access in onCreate does
		// not throw NetworkOnMainThreadException; the screen waits until parsing ends.
		StrictMode.setThreadPolicy(policy);
		songIds = new ArrayList();
		titles = new ArrayList();
		artists = new ArrayList();
		durations = new ArrayList();
		starttimes = new ArrayList();
		songLyrics = new ArrayList();
		thumbUrls = new ArrayList();
		final ArrayList items = new ArrayList();
		XmlFeedParser parser = new XmlFeedParser();
		NodeList nodeList = parser.getRootElement(parser.loadDocument(songsUrl)).getElementsByTagName("video");

		// Every tag goes into both the map and its parallel list, so index i means the same song
		// in items, songIds, titles and the rest.
		for (int i = 0; i < nodeList.getLength(); i++) {
			HashMap map = new HashMap();
			Element e = (Element) nodeList.item(i);
			map.put("id", parser.getTagValue(e, "id"));
			map.put("title", parser.getTagValue(e, "title"));
			map.put("artist", parser.getTagValue(e, "artist"));
			map.put("duration", parser.getTagValue(e, "duration"));
			map.put("starttime", parser.getTagValue(e, "starttime"));
			map.put("songlyrics", parser.getTagValue(e, "songlyrics"));
			map.put("thumb_url", parser.getTagValue(e, "thumb_url"));

			songIds.add(parser.getTagValue(e, "id"));
			titles.add(parser.getTagValue(e, "title"));
			artists.add(parser.getTagValue(e, "artist"));
			durations.add(parser.getTagValue(e, "duration"));
			starttimes.add(parser.getTagValue(e, "starttime"));
			songLyrics.add(parser.getTagValue(e, "songlyrics"));
			thumbUrls.add(parser.getTagValue(e, "thumb_url"));

			items.add(map);
		}

		listView = (ListView) findViewById(R.id.videos_list);

		// thumbnails view adapter
		adapter = new TitledThumbAdapter(items, imageLoader, this, showThings,
				movieName);
		listView.setAdapter(adapter);
		// Row 0 is visible anyway, so these apply only to later rows; returning from
		// VideoDetailsView with position 5, for example, scrolls row 5 into view.
		if (songPosition > 0) {
			listView.setSelection(songPosition);
			listView.setSelected(true);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}
		listView.setOnItemClickListener(this);
		com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) this
				.findViewById(R.id.adView);
		// Hidden by default; it is shown and loaded unless showThings is "no", so showThings must
		// be non-null here.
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
		// With ads allowed and the interstitial loaded, the launch is deferred to onResume; with
		// "no", or an ad still loading, the details open immediately.
		if (!showThings.equals("no") && interstitialAd.isLoaded()) {
			// the details view is opened in onResume once the interstitial is closed
			showInterstitialAd();
			pendingOpen = true;
			songPosition = position;
			view.setSelected(true);
		} else {
			pendingOpen = false;
			songPosition = position;
			view.setSelected(true);
			Intent showVideoDetails = new Intent(this,
					VideoDetailsView.class);
			// Song data is read from the parallel lists at songPosition, so they must stay aligned
			// with the adapter's rows; the three positions let each screen restore its selection
			// on the way back.
			showVideoDetails.putExtra("videoid",
					(String) songIds.get(songPosition));
			showVideoDetails.putExtra("songplaylistid", playlistId);
			showVideoDetails.putExtra("moviename", movieName);
			showVideoDetails.putExtra("movielistid", movieListId);
			showVideoDetails.putExtra("showthings", showThings);
			showVideoDetails.putExtra("movieyear", movieYear);
			showVideoDetails.putExtra("title",
					(String) titles.get(songPosition));
			showVideoDetails.putExtra("artist",
					(String) artists.get(songPosition));
			showVideoDetails.putExtra("duration",
					(String) durations.get(songPosition));
			showVideoDetails.putExtra("starttime",
					(String) starttimes.get(songPosition));
			showVideoDetails.putExtra("songlyrics",
					(String) songLyrics.get(songPosition));
			showVideoDetails.putExtra("thumburl",
					(String) thumbUrls.get(songPosition));
			showVideoDetails.putExtra("songslistitempositionvlaue", songPosition);
			showVideoDetails.putExtra("movielistitempositionvlaue", moviePosition);
			showVideoDetails.putExtra("herolistitempositionvlaue", heroPosition);
			// CLEAR_TOP reuses an existing VideoDetailsView in the task and closes whatever is
			// above it.
			showVideoDetails.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(showVideoDetails);
			// This screen finishes; VideoDetailsView's back handler starts a fresh SongsListView
			// with the same playlist and position.
			finish();

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		if (pendingOpen) {
			// Cleared first so each tap opens the details only once, even if the activity resumes
			// again.
			pendingOpen = false;
			Intent showVideoDetails = new Intent(this,
					VideoDetailsView.class);
			// These are the same extras as the immediate path in onItemClick; the two must change
			// together.
			showVideoDetails.putExtra("videoid",
					(String) songIds.get(songPosition));
			showVideoDetails.putExtra("songplaylistid", playlistId);
			showVideoDetails.putExtra("moviename", movieName);
			showVideoDetails.putExtra("movielistid", movieListId);
			showVideoDetails.putExtra("showthings", showThings);
			showVideoDetails.putExtra("movieyear", movieYear);
			showVideoDetails.putExtra("title",
					(String) titles.get(songPosition));
			showVideoDetails.putExtra("artist",
					(String) artists.get(songPosition));
			showVideoDetails.putExtra("duration",
					(String) durations.get(songPosition));
			showVideoDetails.putExtra("starttime",
					(String) starttimes.get(songPosition));
			showVideoDetails.putExtra("songlyrics",
					(String) songLyrics.get(songPosition));
			showVideoDetails.putExtra("thumburl",
					(String) thumbUrls.get(songPosition));
			showVideoDetails.putExtra("songslistitempositionvlaue", songPosition);
			showVideoDetails.putExtra("movielistitempositionvlaue", moviePosition);
			showVideoDetails.putExtra("herolistitempositionvlaue", heroPosition);
			showVideoDetails.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(showVideoDetails);
			finish();
		}

	}
}
