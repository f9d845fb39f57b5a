/*
 * Fills RechargeSuccessActivity's account, amount and back-button fields from the bound layout,
 * looking each one up by id and casting it to the field's type. unbind nulls all three, so the
 * activity holds no views after teardown.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class RechargeSuccessActivity$$ViewBinder<T extends RechargeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_acct, "field 'acctView'");
    target.acctView = finder.castView(view, R.id.tv_acct, "field 'acctView'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.tv_amount, "field 'amountView'");
    // The back button uses the same btn_back id as the failure screen, so each of the two layouts
    // must define it.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backButton'");
    target.backButton = finder.castView(view, R.id.btn_back, "field 'backButton'");
  }

  @Override public void unbind(T target) {
    target.acctView = null;
    target.amountView = null;
    target.backButton = null;
  }
}
