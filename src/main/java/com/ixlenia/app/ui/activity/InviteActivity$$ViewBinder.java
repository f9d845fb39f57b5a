/*
 * Connects the eight widgets of InviteActivity to views by resource id, and clears them on unbind.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class InviteActivity$$ViewBinder<T extends com.ixlenia.app.ui.activity.InviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a layout missing any of these ids fails at bind time with
    // an error naming the field.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'button'");
    target.button = finder.castView(view, R.id.btn_submit, "field 'button'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'ruleView'");
    target.ruleView = finder.castView(view, R.id.tv_rule, "field 'ruleView'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.tv_amount, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'numView'");
    target.numView = finder.castView(view, R.id.tv_num, "field 'numView'");
    view = finder.findRequiredView(source, R.id.inviteView, "field 'inviteView'");
    // inviteView, qrCodeView and countView are declared as plain View, so the found view is
    // assigned directly without a cast; only their click listeners are used.
    target.inviteView = view;
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'inviteCodeView'");
    target.inviteCodeView = finder.castView(view, R.id.tv_invite_code, "field 'inviteCodeView'");
    view = finder.findRequiredView(source, R.id.qrCodeView, "field 'qrCodeView'");
    target.qrCodeView = view;
    view = finder.findRequiredView(source, R.id.countView, "field 'countView'");
    target.countView = view;
  }

  @Override public void unbind(T target) {
    // unbind nulls all eight fields so the activity no longer refers to the destroyed views.
    target.button = null;
    target.ruleView = null;
    target.amountView = null;
    target.numView = null;
    target.inviteView = null;
    target.inviteCodeView = null;
    target.qrCodeView = null;
    target.countView = null;
  }
}
