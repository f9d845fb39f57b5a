package com.ixlenia.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;

/**
 * Pager adapter type of HomeFragment's unused banner adapter field; it holds no pages. The banner
 * itself is {@link com.ixlenia.app.ui.widget.SimpleImageBanner}.
 */
public class AutoScrollPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        // Always empty, so ViewPager never asks for a page and no instantiateItem override is
        // needed.
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
