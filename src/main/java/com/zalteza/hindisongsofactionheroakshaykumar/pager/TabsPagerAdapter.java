package com.zalteza.hindisongsofactionheroakshaykumar.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.o;
import android.support.v4.app.v;

import com.zalteza.hindisongsofactionheroakshaykumar.FeedbackFragment;
import com.zalteza.hindisongsofactionheroakshaykumar.HtmlContentFragment;
import com.zalteza.hindisongsofactionheroakshaykumar.HtmlPageFragment;
import com.zalteza.hindisongsofactionheroakshaykumar.YearsListFragment;

public class TabsPagerAdapter extends v {

    // Constructor
    public TabsPagerAdapter(o fm) {
        super(fm);
    }

    // Returns the fragment shown on the page at the given index
    @Override
    public Fragment a(int index) {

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
    public int b() {
        // Must match the cases in a(), which covers indices 0 to 3 only.
        return 4;
    }

}
