/*
 * Shows a four-page onboarding pager: doOnCreate builds three image pages plus a closing page,
 * wraps them in an adapter, attaches it to the pager and then links the circle indicator to that
 * pager. The views must already be bound when doOnCreate runs, and the indicator is attached only
 * after the adapter is set. next() moves the pager forward one page.
 */
package com.ixlenia.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.dynamic.foundations.widget.viewpagerindicator.CirclePageIndicator;
import com.ixlenia.app.R;
import com.ixlenia.app.ui.adapter.SectionsPagerAdapter;
import com.ixlenia.app.ui.fragment.GuideEndFragment;
import com.ixlenia.app.ui.fragment.GuideFragment;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.pager)
    ViewPager mViewPager;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), getFragments(), this);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // A limit of 3 keeps all four pages alive, since the other three pages always fit within
        // the offscreen limit of the page on screen.
        mViewPager.setOffscreenPageLimit(3);
        indicator.setViewPager(mViewPager);
    }

    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GuideFragment.getInstance(ContextCompat.getDrawable(context, R.drawable.guide1)));
        fragments.add(GuideFragment.getInstance(ContextCompat.getDrawable(context, R.drawable.guide2)));
        fragments.add(GuideFragment.getInstance(ContextCompat.getDrawable(context, R.drawable.guide3)));
        fragments.add(GuideEndFragment.getInstance(ContextCompat.getDrawable(context, R.drawable.guide4)));
        return fragments;
    }


    public void next() {
        // From page 1 of four this sets page 2; the current page is kept only when the next index
        // would exceed the page count.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1 > mSectionsPagerAdapter.getCount() ? mViewPager.getCurrentItem() : mViewPager.getCurrentItem() + 1);
    }
}
