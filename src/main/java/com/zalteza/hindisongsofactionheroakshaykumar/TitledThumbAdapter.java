/*
 * List adapter for rows with a title, a subtitle and a thumbnail, built from maps with "title" and
 * "thumb_url" keys. Unlike the movie and year adapters, it reuses convertView and inflates a new
 * row only when none is supplied. subtitleMode "no" shows the fixed subtitle and passes an empty
 * URL to AQuery. Any other value clears the subtitle and loads the row's thumbnail, with
 * R.drawable.loading as the fallback.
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

public class TitledThumbAdapter extends BaseAdapter {
	
	private Context context;
    private static LayoutInflater inflater=null;
    private ArrayList items;
    //essential for image loading
    private AQuery imageLoader;
    
    private String subtitleMode;
    private String subtitle;
    
    public TitledThumbAdapter(ArrayList items, AQuery imageLoader, Context context, String subtitleMode, String subtitle){
        this.items = items;
        this.context = context;
        this.subtitleMode = subtitleMode;
        this.subtitle = subtitle;
        //we pass the imageloader here
        this.imageLoader = imageLoader;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the position, not the row's map, so getItem(0) gives 0.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row still holds the previous item's text and image, so every field below is
        // set again on each call.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.thumb_with_title_subtitle, null);
            }
        
        TextView header = (TextView)v.findViewById(R.id.text);
        TextView subText = (TextView)v.findViewById(R.id.subtext);
        TextView trackName = (TextView)v.findViewById(R.id.info);
        ImageView thumb_image=(ImageView)v.findViewById(R.id.ImageView02); // thumb image
       
        // The unchecked cast needs every element of items to be a String-to-String map.
        HashMap<String, String> item = (HashMap<String, String>) items.get(position);
	    
        header.setText(item.get("title"));
          
	 // Both branches set the subtitle and the image, so a reused row never keeps the subtitle or
	 // thumbnail of the item it showed before.
	 if (subtitleMode.equals("no")) {
		imageLoader.id(thumb_image).image("",true, true, 0, R.drawable.loading);
		subText.setText(subtitle);
	} else {
	   subText.setText("");
	   imageLoader.id(thumb_image).image(item.get("thumb_url"), true, true, 0, R.drawable.loading);
	}

     return v;
 }
}
