/*
 * Feeds a ViewPager the fragments of a caller-supplied list, page i being element i and the page
 * count the list's size. The list is held, not copied.
 */
package com.brireria.evcharing.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, in list order.
 */
public class InvoiceFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public InvoiceFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
