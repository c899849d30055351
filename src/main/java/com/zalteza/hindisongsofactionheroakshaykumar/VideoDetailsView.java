/*
 * Shows one song's details (title, artist, duration, thumbnail and lyrics), all taken from intent
 * extras set by SongsListView. The showthings value switches between two forms. With "no", the
 * movie name header is shown, the external-site button is hidden and the thumbnail URL is not
 * loaded. Otherwise the header is blank, the button is visible and the thumbnail is fetched.
 * SongsOpenClickListener and ExternalIntentClickListener handle the play image and the button, and
 * back recreates SongsListView with the stored positions.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class VideoDetailsView extends android.support.v4.app.FragmentActivity {
	String videoId;
	String songTitle,titleHeader;
	String artist, startTime, lyrics,duration, thumbUrl, playlistId, movieName, movieListId, showThings, movieYear;
	int heroPosition, songPosition, moviePosition;
	private com.androidquery.AQuery imageLoader;

	
	@Override
    public void onBackPressed() {
		// songPosition lets SongsListView scroll to and select the song that was open; the movie
		// and hero positions serve the screens before it.
		finish();
		Intent showSongsList = new Intent(this, SongsListView.class);
		showSongsList.putExtra("songplaylistid", playlistId);
		showSongsList.putExtra("movielistid", movieListId);
		showSongsList.putExtra("showthings", showThings);
		showSongsList.putExtra("moviename", movieName);
		showSongsList.putExtra("movieyear", movieYear);
		showSongsList.putExtra("callfromdetailsview", true);
		showSongsList.putExtra("songslistitempositionvlaue", songPosition);
		showSongsList.putExtra("movielistitempositionvlaue", moviePosition);
		showSongsList.putExtra("herolistitempositionvlaue", heroPosition);
		startActivity(showSongsList);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.video_details);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			playlistId = extras.getString("songplaylistid");
			movieListId = extras.getString("movielistid");
			movieName = extras.getString("moviename");
			movieYear = extras.getString("movieyear");
			songPosition = extras.getInt("songslistitempositionvlaue");
			moviePosition = extras.getInt("movielistitempositionvlaue");
			heroPosition = extras.getInt("herolistitempositionvlaue");
			videoId = extras.getString("videoid");
			songTitle = extras.getString("title");
			// One title extra fills both the header and the details title.
			titleHeader = extras.getString("title");
			artist = extras.getString("artist");
			startTime = extras.getString("starttime");
			lyrics = extras.getString("songlyrics");
			duration = extras.getString("duration");
			thumbUrl = extras.getString("thumburl");
			showThings = extras.getString("showthings");
		}
		imageLoader = new com.androidquery.AQuery(this);
		TextView titleTextView = (TextView) findViewById(R.id.title_header);
		TextView videosDetailsTitleView = (TextView) findViewById(R.id.title_text);
		TextView artistTextView = (TextView) findViewById(R.id.artist_text);
		TextView durationTextView = (TextView) findViewById(R.id.duration_text);
		TextView movieNamehead = (TextView) findViewById(R.id.moviename_head);
		ImageView bigAlbumImage = (ImageView) findViewById(R.id.big_thumb_image);
		Button externalSiteIntentButton = (Button) findViewById(R.id.downloadbutton);
		
		// showThings must be non-null; without extras it stays null and equals throws.
		if( showThings.equals("no")){
			movieNamehead.setText( movieName);
			externalSiteIntentButton.setVisibility(View.GONE);
		}else{
		movieNamehead.setText( "");
		externalSiteIntentButton.setVisibility(View.VISIBLE);
		}
		
		
		View playVideoImage = findViewById(R.id.imageViewPlay);
		playVideoImage.setOnClickListener(new SongsOpenClickListener(this));

		WebView lyricsWebView = (WebView) findViewById(R.id.webView1);
		lyricsWebView.loadDataWithBaseURL("file:///android_res/drawable/",
				lyrics, "text/html", "UTF-8", null);

		// Overview mode zooms out to fit the page width, and the built-in zoom controls let the
		// user enlarge the lyrics.
		lyricsWebView.getSettings().setLoadWithOverviewMode(true);
		lyricsWebView.getSettings().setBuiltInZoomControls(true);
		
		videosDetailsTitleView.setText(songTitle);
		titleTextView.setText(titleHeader);
		artistTextView.setText(artist);
		durationTextView.setText(duration);
		if( showThings.equals("no")){
		// With "no", the thumbnail URL is skipped; either way the image is cached in memory and on
		// file, not resized, and falls back to no_top_banner.
		imageLoader.id(bigAlbumImage).image("", true, true, 0,R.drawable.no_top_banner);
		}else{
		imageLoader.id(bigAlbumImage).image(thumbUrl, true, true, 0,R.drawable.no_top_banner);
		}
		externalSiteIntentButton.setOnClickListener(new ExternalIntentClickListener(this));
	}
}
