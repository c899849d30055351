/*
 * List adapter for the year list. It shows one row per year map and sets only the row's main text,
 * from the "movieyear" key. YearsListFragment hands it the filteredItems list that
 * MovieFilterWatcher rewrites, so getCount follows the filtered size once notifyDataSetChanged is
 * called.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;

public class YearListAdapter extends BaseAdapter {
	
	private Context context;
    private static LayoutInflater inflater=null;
    private ArrayList items;
    //essential for image loading
    private AQuery imageLoader;

    public YearListAdapter(ArrayList items, AQuery imageLoader, Context context){
        this.items = items;
        this.context = context;
        //we pass the imageloader here
        this.imageLoader = imageLoader;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the position, not the year map, so getItem(2) gives 2.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // The static inflater is only looked up when no recycled view is given, but a new year row
        // is inflated on every call, replacing convertView.
        if (convertView == null) {
             inflater = ( LayoutInflater )context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        v = inflater.inflate(R.layout.year_list_row, null);   
       
        TextView moviename= (TextView)v.findViewById(R.id.text);
        TextView movieinfo= (TextView)v.findViewById(R.id.track);
        TextView subTextView = (TextView)v.findViewById(R.id.info);
        
        // The unchecked cast needs every element of items to be a String-to-String map.
        HashMap<String, String> item = (HashMap<String, String>) items.get(position);
	    
        moviename.setText(item.get("movieyear"));

     return v;
 }
}
