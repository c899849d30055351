package com.zalteza.hindisongsofactionheroakshaykumar.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalteza.hindisongsofactionheroakshaykumar.FeedbackFragment;
import com.zalteza.hindisongsofactionheroakshaykumar.HtmlContentFragment;
import com.zalteza.hindisongsofactionheroakshaykumar.HtmlPageFragment;
import com.zalteza.hindisongsofactionheroakshaykumar.YearsListFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    // Constructor
    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // Returns the fragment shown on the page at the given index
    @Override
    public Fragment getItem(int index) {

        // Case order sets page order, and each call builds a new fragment.
        switch (index) {
            case 0:
                return new HtmlContentFragment();
            case 1:
                return new YearsListFragment();
            case 2:
                return new HtmlPageFragment();
            case 3:
                return new FeedbackFragment();
        }

        // Any index outside 0 to 3 gets null.
        return null;
    }

    // Number of pages
    @Override
    public int getCount() {
        // Must match the cases in getItem(), which covers indices 0 to 3 only.
        return 4;
    }

}
