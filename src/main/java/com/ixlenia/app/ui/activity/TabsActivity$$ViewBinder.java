/*
 * Binds the header, the ViewPager and the tab strip of the tabbed layout into any TabsActivity
 * subclass through ButterKnife's ViewBinder. Each lookup is required and typed, and unbind nulls
 * the three fields.
 */
package com.ixlenia.app.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ixlenia.app.R;
import com.ixlenia.app.ui.widget.HeaderView;

public class TabsActivity$$ViewBinder<T extends TabsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  @Override public void unbind(T target) {
    target.header = null;
    target.mViewPager = null;
    target.tabs = null;
  }
}
