package com.ixlenia.app.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, with optional tab titles. PagerSlidingTabStrip reads
 * getPageTitle, which therefore never returns null. The Context argument is not needed.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private String[] titles;

    /**
     * The context is ignored. The fragment list is kept by reference, not copied.
     */
    public SectionsPagerAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles, a short array and null entries all give "". For example, 2 titles over 3
        // fragments leaves the third tab blank.
        if (titles == null || position < 0 || position >= titles.length || titles[position] == null) {
            return "";
        }
        return titles[position];
    }
}
