/*
 * List adapter that builds one movie row per map in items. It fills the name and info text from
 * the "moviename" and "movieinfo" keys. subtitleMode picks the row's look: "no" shows the fixed
 * subtitle text and gives AQuery an empty image URL. Any other value clears the subtitle and loads
 * the row's "imageurl", with memory and file caching and R.drawable.loading as the fallback image.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieListAdapter extends BaseAdapter {
	
	private Context context;
    private static LayoutInflater inflater=null;
    private ArrayList items;
    //essential for image loading
    private AQuery imageLoader;
    
    private String subtitleMode;
    private String subtitle;

    public MovieListAdapter(ArrayList items, AQuery imageLoader, Context context, String subtitleMode, String subtitle){
        this.items = items;
        this.context = context;
        this.subtitle = subtitle;
        this.subtitleMode = subtitleMode;
        //we pass the imageloader here
        this.imageLoader = imageLoader;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row's map, so getItem(3) gives 3.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // The static inflater is only looked up when no recycled view is passed in, yet the next
        // line inflates a new row on every call and replaces convertView.
        if (convertView == null) {
             inflater = ( LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        v = inflater.inflate(R.layout.movie_list_row, null);   
       
        TextView moviename= (TextView)v.findViewById(R.id.text);
        ImageView thumb_image=(ImageView)v.findViewById(R.id.ImageView02); // thumb image
        TextView subTextView = (TextView)v.findViewById(R.id.subtitle);
        TextView movieinfo= (TextView)v.findViewById(R.id.track);
        
        // The unchecked cast needs every element of items to be a String-to-String map.
        HashMap<String, String> item = (HashMap<String, String>) items.get(position);
	    
        moviename.setText(item.get("moviename"));
        movieinfo.setText(item.get("movieinfo"));
        
	 // subtitleMode is dereferenced here, so the adapter must be built with a non-null mode.
	 if (subtitleMode.equals("no")) {
		 subTextView.setText(subtitle);
		 imageLoader.id(thumb_image).image("",true, true, 0, R.drawable.loading);
	 } else {
	     subTextView.setText("");
	     imageLoader.id(thumb_image).image(item.get("imageurl"), true, true, 0, R.drawable.loading);
	 }

     return v;
 }
}
