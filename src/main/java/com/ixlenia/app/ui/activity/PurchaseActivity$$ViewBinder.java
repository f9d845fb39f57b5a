/*
 * Connects each view field of a PurchaseActivity to its view in the inflated layout, and clears
 * all of those fields again on unbind. bind walks the fields one by one: it looks up each view by
 * its resource id and, where the field is narrower than View, casts it to the field's type. unbind
 * is the counterpart and nulls the same nineteen fields, so bind must run before the activity
 * reads any of them.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

/**
 * Typed on the activity subclass so that one binder serves PurchaseActivity and any subclass of
 * it, writing straight into its package-visible fields.
 */
public class PurchaseActivity$$ViewBinder<T extends PurchaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails at bind time if the layout lacks the id, so a
   * renamed or deleted view surfaces at once rather than as a later null field. The quoted field
   * name in each call is only used to describe the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.tv_product_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.tv_product_type, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.tv_product_type, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rateView'");
    target.rateView = finder.castView(view, R.id.tv_rate, "field 'rateView'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'durationView'");
    target.durationView = finder.castView(view, R.id.tv_duration, "field 'durationView'");
    view = finder.findRequiredView(source, R.id.tv_available, "field 'availableView'");
    target.availableView = finder.castView(view, R.id.tv_available, "field 'availableView'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'balanceView'");
    target.balanceView = finder.castView(view, R.id.tv_balance, "field 'balanceView'");
    // totalIncomeView and agreementView are declared as plain View, so the found view is assigned
    // without a cast; the other fields go through castView to their TextView, Button, EditText or
    // MenuItem type.
    view = finder.findRequiredView(source, R.id.totalIncomeView, "field 'totalIncomeView'");
    target.totalIncomeView = view;
    view = finder.findRequiredView(source, R.id.tv_total_benefit_title, "field 'totalBenefitTitleView'");
    target.totalBenefitTitleView = finder.castView(view, R.id.tv_total_benefit_title, "field 'totalBenefitTitleView'");
    view = finder.findRequiredView(source, R.id.tv_total_benefit, "field 'totalBenefitView'");
    target.totalBenefitView = finder.castView(view, R.id.tv_total_benefit, "field 'totalBenefitView'");
    view = finder.findRequiredView(source, R.id.tv_interest_title, "field 'interestTitleView'");
    target.interestTitleView = finder.castView(view, R.id.tv_interest_title, "field 'interestTitleView'");
    view = finder.findRequiredView(source, R.id.tv_interest, "field 'interestView'");
    target.interestView = finder.castView(view, R.id.tv_interest, "field 'interestView'");
    view = finder.findRequiredView(source, R.id.tv_expected, "field 'expectedView'");
    target.expectedView = finder.castView(view, R.id.tv_expected, "field 'expectedView'");
    view = finder.findRequiredView(source, R.id.tv_feedback_title, "field 'feedbackTitleView'");
    target.feedbackTitleView = finder.castView(view, R.id.tv_feedback_title, "field 'feedbackTitleView'");
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'feedbackView'");
    target.feedbackView = finder.castView(view, R.id.tv_feedback, "field 'feedbackView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.btn_submit, "field 'submitButton'");
    view = finder.findRequiredView(source, R.id.edt_input, "field 'inputView'");
    target.inputView = finder.castView(view, R.id.edt_input, "field 'inputView'");
    view = finder.findRequiredView(source, R.id.menu_interest_coupon, "field 'couponMenu'");
    target.couponMenu = finder.castView(view, R.id.menu_interest_coupon, "field 'couponMenu'");
    view = finder.findRequiredView(source, R.id.agreementView, "field 'agreementView'");
    target.agreementView = view;
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'rechargeView'");
    target.rechargeView = finder.castView(view, R.id.tv_recharge, "field 'rechargeView'");
  }

  /**
   * Clears every bound field so the activity no longer holds references to its views after
   * unbinding; any code touching these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.nameView = null;
    target.typeView = null;
    target.rateView = null;
    target.durationView = null;
    target.availableView = null;
    target.balanceView = null;
    target.totalIncomeView = null;
    target.totalBenefitTitleView = null;
    target.totalBenefitView = null;
    target.interestTitleView = null;
    target.interestView = null;
    target.expectedView = null;
    target.feedbackTitleView = null;
    target.feedbackView = null;
    target.submitButton = null;
    target.inputView = null;
    target.couponMenu = null;
    target.agreementView = null;
    target.rechargeView = null;
  }
}
