/*
 * ViewPager listener that keeps the MainActivity action bar in step with swipes. On each page
 * selection it selects the tab at the same index and sets the title from tabTitles.
 */
package com.zalteza.hindisongsofactionheroakshaykumar;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;

	PageChangeListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(final int state) {
		// do nothing
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
		// do nothing
	}

	@Override
	public void onPageSelected(final int position) {
		// When swiping between pages, select the
		// corresponding tab.
		activity.actionBar.setSelectedNavigationItem(position);
		// tabTitles is indexed by page position, so it needs one entry per page.
		activity.actionBar.setTitle(activity.tabTitles[position]);
	}
}
