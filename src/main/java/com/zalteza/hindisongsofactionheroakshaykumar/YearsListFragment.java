package com.zalteza.hindisongsofactionheroakshaykumar;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Year list screen. It downloads the years XML feed, shows it with a text filter, and opens
 * MoviesListView for the tapped year, after an interstitial ad when ads are on and one is loaded.
 */
public class YearsListFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	private ArrayList moviesLists;
	private ArrayList showThingsList;
	private ArrayList mids;
	private ArrayList movieListIds;
	private String showThings;
	private ArrayList movieNames;
	private ArrayList playlistIds;
	private ArrayList movieYears;
	private ArrayList movieInfos;
	private ArrayList imageUrls;
	private ArrayList durations;
	private boolean pendingOpen;

	//For ListView-Search implementation
	ArrayList<HashMap<String, String>> items;
	YearListAdapter adapter;
	
	ArrayList<HashMap<String, String>> filteredItems;
	
	//imageLoader
	private AQuery imageLoader;
	
    private Boolean enabled = true;   

  	//interstitial
	private InterstitialAd interstitialAd = null;
	
	private int selectedPosition;
	
	ListView listView;
	EditText searchBox;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.listview_item, container, false);
		//interstitial set
		interstitialAd = new InterstitialAd(getActivity()); // use activity context
		interstitialAd.setAdUnitId(getString(R.string.ui_ad_uint_id2));
		//imageLoader
		imageLoader = new AQuery(getActivity(), view);
		
		//For ListView
		EditText filterText = (EditText) view.findViewById(R.id.search_box);
		
		// admob integrate
		AdRequest adRequest = new AdRequest.Builder().build();
	    interstitialAd.loadAd(adRequest);
		
		
		//Getting the selected year list position
		Bundle bundle = getActivity().getIntent().getExtras();
        if(bundle!= null){
        // The position to restore comes from the activity's intent; getInt gives 0 when the key is
        // absent.
        selectedPosition = bundle.getInt("herolistitempositionvlaue");
		}
        
        // A permit-all thread policy lets the feed download below run on this thread without a
        // StrictMode violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
		

		//Getting Year list XML from server and create a arraylist
		items = new ArrayList<HashMap<String, String>>();

		//Create Arraylist for getting common items
		playlistIds = new ArrayList();  
		movieYears = new ArrayList();
		movieListIds = new ArrayList();
		moviesLists = new ArrayList();
		showThingsList = new ArrayList();
		mids = new ArrayList();
		movieNames = new ArrayList();
		movieInfos = new ArrayList();
		imageUrls = new ArrayList();
		durations = new ArrayList();

		XmlFeedParser parser = new XmlFeedParser();

		String xml = parser
				.fetchXml("http://feeds.example/hindisongsofakshaykumaraction/yearslist.xml");

		Document doc = parser.parseDocument(xml); // getting DOM element
		// The screen needs at least one <videos> element, because showThingsList.get(0) below
		// throws on an empty list.
		NodeList nl = doc.getElementsByTagName("videos");
		// looping through all <videos> nodes
		for (int i = 0; i < nl.getLength(); i++) {
			// creating new HashMap
			HashMap<String, String> map = new HashMap<String, String>();

			// Each <videos> element adds one map to items and one value to every parallel list, so
			// index i is the same row in all of them.
			Element e = (Element) nl.item(i);
			// adding each child node to HashMap key => value
			map.put("movieyear", parser.getValue(e, "movieyear"));
			map.put("movieslist", parser.getValue(e, "movieslist"));

			map.put("movielistid", parser.getValue(e, "movielistid"));
			map.put("showthings", parser.getValue(e, "showthings"));

			map.put("mid", parser.getValue(e, "mid"));
			map.put("moviename", parser.getValue(e, "moviename"));

			map.put("playlistid", parser.getValue(e, "playlistid"));
			map.put("movieinfo", parser.getValue(e, "movieinfo"));

			map.put("imageurl", parser.getValue(e, "imageurl"));
			map.put("duration", parser.getValue(e, "duration"));
			
			/**
				   * Add all the items to the common arraylist.
			*/
			playlistIds.add(parser.getValue(e, "playlistid"));
			movieYears.add(parser.getValue(e, "movieyear"));
			movieListIds.add(parser.getValue(e, "movielistid"));
			moviesLists.add(parser.getValue(e, "movieslist"));
			showThingsList.add(parser.getValue(e, "showthings"));
			mids.add(parser.getValue(e, "mid"));
			movieNames.add(parser.getValue(e, "moviename"));
			movieInfos.add(parser.getValue(e, "movieinfo"));
			imageUrls.add(parser.getValue(e, "imageurl"));
			durations.add(parser.getValue(e, "duration"));
	
			// adding HashList to ArrayList
			items.add(map);
		}
		
		listView = (ListView) view.findViewById(R.id.list);
		searchBox = (EditText) view.findViewById(R.id.search_box);

		//For ListView-Search implementation
		filteredItems = new ArrayList(items);

		adapter = new YearListAdapter(filteredItems,imageLoader, getActivity());

		listView.setAdapter(adapter);
		
		//Restore the selected year position passed in the intent
		if(selectedPosition>0){
			listView.setSelection(selectedPosition);
			listView.setSelected(true);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}
		
		searchBox.addTextChangedListener(new MovieFilterWatcher(this,filterText));
		
		listView.setOnItemClickListener(this);
		// The first row alone decides showThings for the whole screen: the ads and the
		// "showthings" extra passed on.
		showThings = (String) showThingsList.get(0);
		
		//for ads(adview)
		AdView adView = (AdView) view.findViewById(R.id.ui_ad_adview);
		adView.setVisibility(View.GONE);
		
		// Any value other than "no" shows the banner and loads it with the same request as the
		// interstitial.
		if (!((String) showThingsList.get(0)).equals("no")) {
			adView.setVisibility(View.VISIBLE);
		    adView.loadAd(adRequest);
		}
		
		return view;
	}
	
	public void showInterstitialAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/*
	 * This method calls on click of listitem
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		// interstitial ads
		if (!((String) showThingsList.get(0)).equals("no") && interstitialAd.isLoaded()) {
			
			// With ads on and an interstitial loaded, opening is held back. The tapped position is stored and pendingOpen
			// set, and onStop() opens the movie list later.
			showInterstitialAd();
			pendingOpen = true;
			selectedPosition = position;
			view.setSelected(true);
			
		} else {
			
			pendingOpen = false;
			selectedPosition = position;
			view.setSelected(true);
			Intent goMovie = new Intent(getActivity(), MoviesListView.class);

			// An empty filteredItems makes the position index items; otherwise it indexes
			// filteredItems. Either way it must be within that list.
			if (filteredItems.size() == 0) {
				goMovie.putExtra("movielistid",(String) items.get(selectedPosition).get("movielistid"));
				goMovie.putExtra("movieyear",(String) items.get(selectedPosition).get("movieyear"));
				goMovie.putExtra("showthings", showThings);
				//Passing year list item position
				goMovie.putExtra("herolistitempositionvlaue", selectedPosition);
				//Clear the activities above the target activity
				goMovie.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			} else if (filteredItems.size() > 0) {
				goMovie.putExtra("movielistid",(String) filteredItems.get(selectedPosition).get("movielistid"));
				goMovie.putExtra("movieyear",(String) filteredItems.get(selectedPosition).get("movieyear"));
				goMovie.putExtra("showthings", showThings);
				//Passing year list item position
				goMovie.putExtra("herolistitempositionvlaue", selectedPosition);
				//Clear the activities above the target activity
				goMovie.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
			startActivity(goMovie);
			getActivity().finish();
		}
	}

	/*
	 * Opens the movie list that was held back while the interstitial ad was shown
	 */
	@Override
	public void onStop() {
		super.onStop();

		// The flag is cleared first, so a later call opens nothing unless another tap sets it
		// again.
		if (pendingOpen) {
			pendingOpen = false;
			Intent goMovie = new Intent(getActivity(), MoviesListView.class);

			// selectedPosition is the index tapped earlier, read against filteredItems as it
			// stands now.
			if (filteredItems.size() == 0) {
				goMovie.putExtra("movielistid",(String) items.get(selectedPosition).get("movielistid"));
				goMovie.putExtra("movieyear",(String) items.get(selectedPosition).get("movieyear"));
				goMovie.putExtra("showthings", showThings);
				//Passing year list item position
				goMovie.putExtra("herolistitempositionvlaue", selectedPosition);
				//Clear the activities above the target activity
				goMovie.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			} else if (filteredItems.size() > 0) {
				goMovie.putExtra("movielistid",(String) filteredItems.get(selectedPosition).get("movielistid"));
				goMovie.putExtra("movieyear",(String) filteredItems.get(selectedPosition).get("movieyear"));
				goMovie.putExtra("showthings", showThings);
				//Passing year list item position
				goMovie.putExtra("herolistitempositionvlaue", selectedPosition);
				//Clear the activities above the target activity
				goMovie.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
			startActivity(goMovie);
			getActivity().finish();
		}
	}
}
