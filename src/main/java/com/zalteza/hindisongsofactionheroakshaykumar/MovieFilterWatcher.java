/*
 * Live filter for the year list. On every text change it rebuilds the fragment's filteredItems
 * from the full items list. It keeps entries whose "movieslist" value contains the search box
 * text, ignoring case. Then it tells the fragment's adapter to redraw.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.HashMap;

class MovieFilterWatcher implements TextWatcher {
	final YearsListFragment fragment;
	private final EditText searchBox;

	MovieFilterWatcher(YearsListFragment fragment, EditText searchBox){
		this.fragment = fragment;
		this.searchBox = searchBox;
	}

	@Override
	public void afterTextChanged(final Editable s) {}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {}

	@Override
	public void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
		
		//get the text in the EditText
		
		String searchString=searchBox.getText().toString();

		

		int textLength=searchString.length();

		// Clearing first makes the result depend only on the current text; the fragment's adapter
		// was built on this same list, so it shows the result without being rebuilt.
		fragment.filteredItems.clear();
		for (int i=0;i<fragment.items.size();i++){

			String year=((String) fragment.items.get(i)
					.get("movieslist"));
			// An entry shorter than the query cannot contain it, so it is skipped before the
			// substring test; an empty query keeps every entry because "" is found at index 0.
			if(textLength<=year.length()){

				//compare the String in EditText with Names in the ArrayList

				if(year.toLowerCase().indexOf(searchString.toLowerCase())>=0)
					fragment.filteredItems.add(fragment.items.get(i));
			}
		}
		fragment.adapter.notifyDataSetChanged();
	}
}
