/*
 * Main tabbed screen: an action bar with four text tabs above a ViewPager filled by
 * TabsPagerAdapter. Selecting a tab moves the pager to the same index, and a PageChangeListener is
 * registered on the pager to handle page changes. Deeper screens come back here with the
 * callfromdetailsview extra, which opens the second page at once. Back asks for confirmation
 * before leaving.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.zalteza.hindisongsofactionheroakshaykumar.pager.TabsPagerAdapter;

@SuppressLint("NewApi")
public class MainActivity extends android.support.v4.app.FragmentActivity implements
		ActionBar.TabListener {
	
	private TabsPagerAdapter pagerAdapter;
	ActionBar actionBar;
	/**
	 * Static, so it is shared by every instance of this activity.
	 */
	private static ViewPager viewPager;
	private Boolean fromDetailsView = false;
	/**
	 * The order here fixes the page index each tab selects; index 1 is the page opened when
	 * returning from a details screen.
	 */
	public String[] tabTitles={"Home","Menu","About","Contact"};
	@Override
    public void onBackPressed() {
		 // The positive button hands control to ExitClickListener; the negative button has no
		 // listener, so it only closes the dialog.
		 new AlertDialog.Builder(MainActivity.this)
		 .setTitle("Closing Application")
		 .setMessage("Are you sure you want to close this application?")
		 .setPositiveButton("Yes", new ExitClickListener(MainActivity.this))
		 .setNegativeButton("No", null)
		 .show();
    }
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		int[] tabIcons={R.drawable.background_1,R.drawable.background_2,R.drawable.background_3,R.drawable.background_4};
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			fromDetailsView = extras.getBoolean("callfromdetailsview");
		}
		viewPager = (ViewPager) findViewById(R.id.pager);
		actionBar = getActionBar();
		pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		for (int i = 0; i < tabTitles.length; i++) {
	            actionBar.addTab(actionBar.newTab()
	                    .setText(tabTitles[i])
	                    .setTabListener(MainActivity.this));
	        }
		viewPager.setOnPageChangeListener(new PageChangeListener(MainActivity.this));
		
		// coming back from a details screen: open the second tab directly
		if(fromDetailsView == true){
			// Passing false jumps to the page without the scroll animation.
			viewPager.setCurrentItem(1, false);
		}
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}
	@SuppressWarnings("deprecation")
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());

	}
	@SuppressWarnings("deprecation")
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

}
