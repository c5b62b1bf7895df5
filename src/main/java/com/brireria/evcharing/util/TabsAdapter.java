package com.brireria.evcharing.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pager adapter for tabs: the fragments in the order added, titled by the titles of the same
 * position (a TabLayout set up with the pager shows them).
 */
public class TabsAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = new String[0];

    public TabsAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Titles pair with fragments by index, and the array is kept as given; pages past its length
     * get no title.
     */
    public void setTitles(String[] titles) {
        mTitles = titles;
    }

    public void addFragments(Fragment... fragments) {
        mFragments.addAll(Arrays.asList(fragments));
        // Tells an attached ViewPager the page count changed; fragments are appended after the
        // ones already added, never replacing them.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * A page without a title of its own gets none.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.length ? mTitles[position] : null;
    }
}
