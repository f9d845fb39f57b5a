/*
 * Binds the calculator screen's five views by id into the activity's fields: the amount input, the
 * rate, period and expected-benefit texts, and the close image. Each lookup is required, so a
 * missing id fails during bind with the field name in the message. unbind sets all five fields
 * back to null.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class CalculatorActivity$$ViewBinder<T extends CalculatorActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_input, "field 'inputView'");
    target.inputView = finder.castView(view, R.id.edt_input, "field 'inputView'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rateView'");
    target.rateView = finder.castView(view, R.id.tv_rate, "field 'rateView'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'periodView'");
    target.periodView = finder.castView(view, R.id.tv_period, "field 'periodView'");
    view = finder.findRequiredView(source, R.id.tv_expected_benefit, "field 'profitView'");
    target.profitView = finder.castView(view, R.id.tv_expected_benefit, "field 'profitView'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'closeView'");
    target.closeView = finder.castView(view, R.id.iv_close, "field 'closeView'");
  }

  @Override
  public void unbind(T target) {
    target.inputView = null;
    target.rateView = null;
    target.periodView = null;
    target.profitView = null;
    target.closeView = null;
  }
}
