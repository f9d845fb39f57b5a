/*
 * Binds RegisterActivity's SMS-code, password and invite-code inputs, the send-code label, the
 * password-visibility checkbox, the submit button and the agreement link to its layout. Six fields
 * go through castView to their declared types. agreementView is a plain View, so it is stored
 * without a cast. unbind nulls all seven.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_verify_code, "field 'smsCodeView'");
    target.smsCodeView = finder.castView(view, R.id.edt_verify_code, "field 'smsCodeView'");
    view = finder.findRequiredView(source, R.id.tv_verify_code, "field 'sendView'");
    target.sendView = finder.castView(view, R.id.tv_verify_code, "field 'sendView'");
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'pwdView'");
    target.pwdView = finder.castView(view, R.id.edt_pwd, "field 'pwdView'");
    // The invite-code box must exist in the layout, even though the activity lets the user leave
    // it empty.
    view = finder.findRequiredView(source, R.id.edt_invite_code, "field 'invitedCodeView'");
    target.invitedCodeView = finder.castView(view, R.id.edt_invite_code, "field 'invitedCodeView'");
    view = finder.findRequiredView(source, R.id.ckb_visible_switch, "field 'pwdSwitch'");
    target.pwdSwitch = finder.castView(view, R.id.ckb_visible_switch, "field 'pwdSwitch'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.btn_submit, "field 'submitButton'");
    // Any view type works for this id, because the field is typed View and no cast is checked.
    view = finder.findRequiredView(source, R.id.agreementView, "field 'agreementView'");
    target.agreementView = view;
  }

  @Override public void unbind(T target) {
    target.smsCodeView = null;
    target.sendView = null;
    target.pwdView = null;
    target.invitedCodeView = null;
    target.pwdSwitch = null;
    target.submitButton = null;
    target.agreementView = null;
  }
}
