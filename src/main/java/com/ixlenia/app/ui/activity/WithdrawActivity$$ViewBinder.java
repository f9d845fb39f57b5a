/*
 * Assigns the activity's balance TextView, amount EditText and submit Button from the layout to
 * its fields, and clears them on unbind.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

/**
 * Binds the balance text, amount field and submit button; all three are required.
 */
public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is absent, naming the field, so a layout missing
    // tv_balance, edt_amount or btn_submit fails when binding.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'balanceView'");
    target.balanceView = finder.castView(view, R.id.tv_balance, "field 'balanceView'");
    view = finder.findRequiredView(source, R.id.edt_amount, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.edt_amount, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.btn_submit, "field 'submitButton'");
  }

  /**
   * After this the activity's three view fields are null until it is bound again.
   */
  @Override public void unbind(T target) {
    target.balanceView = null;
    target.amountView = null;
    target.submitButton = null;
  }
}
