/*
 * Connects PurchaseSuccessActivity's tip text, message text, jump button and return button to
 * their layout views. Each lookup requires the id to exist and casts the view to the field's type;
 * unbind nulls all four fields so the activity stops holding the views.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class PurchaseSuccessActivity$$ViewBinder<T extends PurchaseSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tv_tip, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'msgView'");
    target.msgView = finder.castView(view, R.id.tv_msg, "field 'msgView'");
    view = finder.findRequiredView(source, R.id.btn_jump, "field 'jumpButton'");
    target.jumpButton = finder.castView(view, R.id.btn_jump, "field 'jumpButton'");
    view = finder.findRequiredView(source, R.id.btn_return, "field 'returnButton'");
    target.returnButton = finder.castView(view, R.id.btn_return, "field 'returnButton'");
  }

  @Override public void unbind(T target) {
    target.tipView = null;
    target.msgView = null;
    target.jumpButton = null;
    target.returnButton = null;
  }
}
