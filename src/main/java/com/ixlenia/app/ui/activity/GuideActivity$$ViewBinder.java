/*
 * Attaches the pager and the circle indicator of GuideActivity to views found by resource id, and
 * clears both fields again on unbind.
 */
package com.ixlenia.app.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dynamic.foundations.widget.viewpagerindicator.CirclePageIndicator;
import com.ixlenia.app.R;

public class GuideActivity$$ViewBinder<T extends com.ixlenia.app.ui.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView fails with an error that quotes the field
    // description.
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    // Nulling both fields drops the activity's references to the old views.
    target.mViewPager = null;
    target.indicator = null;
  }
}
