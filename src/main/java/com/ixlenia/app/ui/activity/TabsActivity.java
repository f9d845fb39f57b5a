/*
 * Gives subclasses a tabbed screen. They supply the fragments, the tab titles and the header
 * setup, and doOnCreate wires these into a pager adapter, a ViewPager and a tab strip.
 */
package com.ixlenia.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.astuetz.PagerSlidingTabStrip;
import com.dynamic.foundations.common.utils.DisplayUtil;
import com.ixlenia.app.R;
import com.ixlenia.app.ui.adapter.SectionsPagerAdapter;
import com.ixlenia.app.ui.widget.HeaderView;

import java.util.List;

public abstract class TabsActivity extends BaseActivity{

    @Bind(R.id.header) HeaderView header;
    @Bind(R.id.pager) ViewPager mViewPager;
    @Bind(R.id.tabs) PagerSlidingTabStrip tabs;

    private SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), getFragments(), this);
        // Titles are set on the adapter before it is attached, so they are in place when
        // setViewPager builds the tabs.
        mSectionsPagerAdapter.setTitles(getTitles());

        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so with four tabs no
        // fragment page is destroyed while switching.
        mViewPager.setOffscreenPageLimit(3);

        tabs.setTextSize(DisplayUtil.dip2px(15.0F, this));
        tabs.setViewPager(mViewPager);
        getHeader(header);
    }

    abstract List<Fragment> getFragments();
    abstract String[] getTitles();
    abstract void getHeader(HeaderView header);


}
