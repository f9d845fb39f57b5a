/*
 * Connects the eleven widgets of InvestingDetailActivity to their views by resource id: ten text
 * fields for the title, dates, amounts, rate, benefit, policies and payback data, plus one layout
 * for the agreement row. Each lookup uses the same find-then-cast pattern, and unbind clears every
 * field.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class InvestingDetailActivity$$ViewBinder<T extends com.ixlenia.app.ui.activity.InvestingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from the inflated layout, so a layout missing any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    // castView converts the found view to the field's declared type, TextView here, and reports
    // the description string if the view has a different type.
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_bid_date, "field 'bidDateView'");
    target.bidDateView = finder.castView(view, R.id.tv_bid_date, "field 'bidDateView'");
    view = finder.findRequiredView(source, R.id.tv_value_date, "field 'valueDateView'");
    target.valueDateView = finder.castView(view, R.id.tv_value_date, "field 'valueDateView'");
    view = finder.findRequiredView(source, R.id.tv_invest_amount, "field 'investAmountView'");
    target.investAmountView = finder.castView(view, R.id.tv_invest_amount, "field 'investAmountView'");
    view = finder.findRequiredView(source, R.id.tv_annualized_rate, "field 'annualizedRateView'");
    target.annualizedRateView = finder.castView(view, R.id.tv_annualized_rate, "field 'annualizedRateView'");
    view = finder.findRequiredView(source, R.id.tv_expected_benefit, "field 'expectedBenefitView'");
    target.expectedBenefitView = finder.castView(view, R.id.tv_expected_benefit, "field 'expectedBenefitView'");
    view = finder.findRequiredView(source, R.id.tv_insurance_policy, "field 'insurancePolicyView'");
    target.insurancePolicyView = finder.castView(view, R.id.tv_insurance_policy, "field 'insurancePolicyView'");
    view = finder.findRequiredView(source, R.id.tv_payback_policy, "field 'paybackPolicyView'");
    target.paybackPolicyView = finder.castView(view, R.id.tv_payback_policy, "field 'paybackPolicyView'");
    view = finder.findRequiredView(source, R.id.tv_payback_amount, "field 'paybackAmountView'");
    target.paybackAmountView = finder.castView(view, R.id.tv_payback_amount, "field 'paybackAmountView'");
    view = finder.findRequiredView(source, R.id.tv_payback_date, "field 'paybackDateView'");
    target.paybackDateView = finder.castView(view, R.id.tv_payback_date, "field 'paybackDateView'");
    view = finder.findRequiredView(source, R.id.agreementView, "field 'agreementView'");
    // The agreement row is bound as a LinearLayout, so the layout entry for this id must be that
    // type or a subclass.
    target.agreementView = finder.castView(view, R.id.agreementView, "field 'agreementView'");
  }

  @Override public void unbind(T target) {
    // Clearing each field releases the activity's hold on the view tree; after unbind these fields
    // are null and must not be used.
    target.titleView = null;
    target.bidDateView = null;
    target.valueDateView = null;
    target.investAmountView = null;
    target.annualizedRateView = null;
    target.expectedBenefitView = null;
    target.insurancePolicyView = null;
    target.paybackPolicyView = null;
    target.paybackAmountView = null;
    target.paybackDateView = null;
    target.agreementView = null;
  }
}
