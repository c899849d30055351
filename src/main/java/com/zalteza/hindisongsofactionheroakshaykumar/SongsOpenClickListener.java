package com.zalteza.hindisongsofactionheroakshaykumar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Reopens SongsListView with the ids from the details view's own intent, plus the three list
 * positions so that screen can restore its place.
 */
class SongsOpenClickListener implements View.OnClickListener {
	final VideoDetailsView detailsView;
	
	//Song playlist id, movie name, movie list id, year and showthings parameters
	String songPlaylistId;
	String movieName;
	String movieListId;
	String movieYear;
	String showThings;

	SongsOpenClickListener(VideoDetailsView detailsView) {
		this.detailsView = detailsView;
	}
	@Override public void onClick(final View v) {
		// finish() only marks the activity as finishing, so its intent and fields can still be
		// read below.
		detailsView.finish();
	    //Execute the intent for SongsListView.java and pass the playlist id and movie name
		Bundle bundle = detailsView.getIntent().getExtras();
         // With no extras, the fields keep the values from an earlier click (or null), and those
         // are sent on.
         if(bundle != null)
         {
        	 songPlaylistId = bundle.getString("songplaylistid");
        	 movieListId = bundle.getString("movielistid");
        	 movieName = bundle.getString("moviename");
        	 movieYear = bundle.getString("movieyear");
        	 showThings = bundle.getString("showthings");
         }
        //Open the songs list
        Intent goSongs = new Intent(detailsView, SongsListView.class);
   	    //adding id to Intent
   	     
   	    goSongs.putExtra("songplaylistid", songPlaylistId);
   	    goSongs.putExtra("movielistid", movieListId);
   	    goSongs.putExtra("showthings", showThings);
   	    goSongs.putExtra("moviename", movieName);
   	    goSongs.putExtra("movieyear", movieYear);
   	    //passing the information for moving into previous listview
   	    goSongs.putExtra("callfromdetailsview", true);
   	    // These extra keys, spelled "vlaue" as they stand, have to match the keys the receiving
   	    // screen reads.
   	    goSongs.putExtra("songslistitempositionvlaue", detailsView.songPosition);
   	    goSongs.putExtra("movielistitempositionvlaue", detailsView.moviePosition);
   	    goSongs.putExtra("herolistitempositionvlaue", detailsView.heroPosition);
   	    
   	    detailsView.startActivity(goSongs);
	}

}
