/*
 * Looks up fifteen views in the account screen's layout by resource id and stores each in the
 * matching field of an AccountFragment; unbind later clears those same fields. AccountFragment
 * calls bind through ButterKnife.bind in onCreateView, and unbind through ButterKnife.unbind in
 * onDestroyView.
 */
package com.ixlenia.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

/**
 * The type bound is T rather than AccountFragment, so the binder can also serve any subclass that
 * inherits these fields.
 */
public class AccountFragment$$ViewBinder<T extends com.ixlenia.app.ui.fragment.AccountFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails when the source has no view with that id,
   * and castView converts the view to the field's declared type. The quoted field description
   * appears in the error message when either step fails.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The fields are assigned in this order, but none depends on another, so the order can change
    // freely.
    view = finder.findRequiredView(source, R.id.menu_asset, "field 'assetItem'");
    target.assetItem = finder.castView(view, R.id.menu_asset, "field 'assetItem'");
    view = finder.findRequiredView(source, R.id.menu_investment, "field 'investmentItem'");
    target.investmentItem = finder.castView(view, R.id.menu_investment, "field 'investmentItem'");
    view = finder.findRequiredView(source, R.id.tv_sum_value, "field 'totalAmountView'");
    target.totalAmountView = finder.castView(view, R.id.tv_sum_value, "field 'totalAmountView'");
    view = finder.findRequiredView(source, R.id.tv_balance_value, "field 'availableAmountView'");
    target.availableAmountView = finder.castView(view, R.id.tv_balance_value, "field 'availableAmountView'");
    view = finder.findRequiredView(source, R.id.tv_frozen_value, "field 'freezeAmountView'");
    target.freezeAmountView = finder.castView(view, R.id.tv_frozen_value, "field 'freezeAmountView'");
    view = finder.findRequiredView(source, R.id.tv_collecting_value, "field 'dueInTotalAmountView'");
    target.dueInTotalAmountView = finder.castView(view, R.id.tv_collecting_value, "field 'dueInTotalAmountView'");
    view = finder.findRequiredView(source, R.id.tv_acctsum_value, "field 'dueInInterestAmount'");
    target.dueInInterestAmount = finder.castView(view, R.id.tv_acctsum_value, "field 'dueInInterestAmount'");
    view = finder.findRequiredView(source, R.id.menu_redbag, "field 'redbagItem'");
    target.redbagItem = finder.castView(view, R.id.menu_redbag, "field 'redbagItem'");
    view = finder.findRequiredView(source, R.id.menu_feedback, "field 'feedbackItem'");
    target.feedbackItem = finder.castView(view, R.id.menu_feedback, "field 'feedbackItem'");
    view = finder.findRequiredView(source, R.id.menu_coupon, "field 'couponItem'");
    target.couponItem = finder.castView(view, R.id.menu_coupon, "field 'couponItem'");
    view = finder.findRequiredView(source, R.id.menu_invited, "field 'invitedItem'");
    target.invitedItem = finder.castView(view, R.id.menu_invited, "field 'invitedItem'");
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.header, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'withdrawButton'");
    target.withdrawButton = finder.castView(view, R.id.btn_withdraw, "field 'withdrawButton'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'rechargeButton'");
    target.rechargeButton = finder.castView(view, R.id.btn_recharge, "field 'rechargeButton'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment keeps no references to views of a
   * destroyed layout.
   */
  @Override public void unbind(T target) {
    target.assetItem = null;
    target.investmentItem = null;
    target.totalAmountView = null;
    target.availableAmountView = null;
    target.freezeAmountView = null;
    target.dueInTotalAmountView = null;
    target.dueInInterestAmount = null;
    target.redbagItem = null;
    target.feedbackItem = null;
    target.couponItem = null;
    target.invitedItem = null;
    target.headerView = null;
    target.withdrawButton = null;
    target.rechargeButton = null;
    target.refreshView = null;
  }
}
