/*
 * Connects PurchaseFailActivity's reason text and jump button to their layout views by id, failing
 * if either is missing, and nulls both fields on unbind.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class PurchaseFailActivity$$ViewBinder<T extends PurchaseFailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'resultView'");
    target.resultView = finder.castView(view, R.id.tv_reason, "field 'resultView'");
    view = finder.findRequiredView(source, R.id.btn_jump, "field 'jumpButton'");
    target.jumpButton = finder.castView(view, R.id.btn_jump, "field 'jumpButton'");
  }

  @Override public void unbind(T target) {
    target.resultView = null;
    target.jumpButton = null;
  }
}
