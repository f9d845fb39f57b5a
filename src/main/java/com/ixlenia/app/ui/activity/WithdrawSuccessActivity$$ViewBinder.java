/*
 * Assigns the success screen's card ListView and back Button from the layout to its fields, and
 * clears both on unbind.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

/**
 * Binds the card list and the back button; both are required.
 */
public class WithdrawSuccessActivity$$ViewBinder<T extends WithdrawSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup throws if list_view is missing, naming the field, so the layout must contain
    // both ids.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backButton'");
    target.backButton = finder.castView(view, R.id.btn_back, "field 'backButton'");
  }

  /**
   * The fields stay null after this until the activity is bound again.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.backButton = null;
  }
}
