/*
 * Binds and releases BankAccountListActivity's list view and add-card menu item for ButterKnife,
 * failing the bind if either id is missing from the layout.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class BankAccountListActivity$$ViewBinder<T extends com.ixlenia.app.ui.activity.BankAccountListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.menu_add, "field 'addAcctItem'");
    target.addAcctItem = finder.castView(view, R.id.menu_add, "field 'addAcctItem'");
  }

  /**
   * Clears the same two fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.addAcctItem = null;
  }
}
