/*
 * Looks up the pager, tab strip, segment control and message label of the product screen by id and
 * stores them in ProductFragment's fields, each cast to its field's type. findRequiredView fails
 * with the quoted field description when an id is missing from the layout. unbind sets the same
 * four fields back to null.
 */
package com.ixlenia.app.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ixlenia.app.R;
import com.ixlenia.app.ui.widget.SegmentControl;

public class ProductFragment$$ViewBinder<T extends ProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.segment_control, "field 'segmentControl'");
    target.segmentControl = finder.castView(view, R.id.segment_control, "field 'segmentControl'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'msgView'");
    target.msgView = finder.castView(view, R.id.tv_message, "field 'msgView'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.tabs = null;
    target.segmentControl = null;
    target.msgView = null;
  }
}
