/*
 * Binds and releases the view fields of AccountRechargeActivity for ButterKnife: bind looks up
 * each required view by id in the source and assigns it to the matching field, and unbind clears
 * the same twelve fields.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class AccountRechargeActivity$$ViewBinder<T extends com.ixlenia.app.ui.activity.AccountRechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails the bind if its id is absent from the layout; the quoted
   * field name is used in that failure message, and castView converts the view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.header, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.edt_amount, "field 'inputView'");
    target.inputView = finder.castView(view, R.id.edt_amount, "field 'inputView'");
    view = finder.findRequiredView(source, R.id.edt_acct, "field 'acctNoView'");
    target.acctNoView = finder.castView(view, R.id.edt_acct, "field 'acctNoView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_acct, "field 'acctView'");
    target.acctView = finder.castView(view, R.id.tv_acct, "field 'acctView'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tv_tip, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.tv_tip2, "field 'tip2View'");
    target.tip2View = finder.castView(view, R.id.tv_tip2, "field 'tip2View'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.iv_icon, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.iv_tag, "field 'tagView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.btn_submit, "field 'submitButton'");
    // The last two fields are declared as plain View, so the found view is assigned with no cast.
    view = finder.findRequiredView(source, R.id.acctInputView, "field 'acctInputView'");
    target.acctInputView = view;
    view = finder.findRequiredView(source, R.id.amountInputView, "field 'amountInputView'");
    target.amountInputView = view;
  }

  /**
   * Nulling every field drops the activity's references to its views after unbinding, and must
   * list the same fields bind sets.
   */
  @Override public void unbind(T target) {
    target.headerView = null;
    target.inputView = null;
    target.acctNoView = null;
    target.titleView = null;
    target.acctView = null;
    target.tipView = null;
    target.tip2View = null;
    target.iconView = null;
    target.tagView = null;
    target.submitButton = null;
    target.acctInputView = null;
    target.amountInputView = null;
  }
}
