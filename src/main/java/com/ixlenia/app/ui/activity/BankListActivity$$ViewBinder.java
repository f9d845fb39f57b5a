/*
 * Looks up the required list view by id in the given source and stores it in the activity's
 * topListView field; unbind clears that field again.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class BankListActivity$$ViewBinder<T extends BankListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_top, "field 'topListView'");
    target.topListView = finder.castView(view, R.id.listView_top, "field 'topListView'");
  }

  @Override
  public void unbind(T target) {
    target.topListView = null;
  }
}
