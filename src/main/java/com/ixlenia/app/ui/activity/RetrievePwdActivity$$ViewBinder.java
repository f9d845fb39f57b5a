/*
 * Binds the three views of the password-retrieval screen into the activity's fields through
 * ButterKnife's ViewBinder interface, and nulls them again on unbind.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class RetrievePwdActivity$$ViewBinder<T extends RetrievePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails the bind, and the
    // quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.edt_verify_code, "field 'smsCodeView'");
    target.smsCodeView = finder.castView(view, R.id.edt_verify_code, "field 'smsCodeView'");
    view = finder.findRequiredView(source, R.id.tv_verify_code, "field 'sendView'");
    target.sendView = finder.castView(view, R.id.tv_verify_code, "field 'sendView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.btn_submit, "field 'submitButton'");
  }

  @Override public void unbind(T target) {
    target.smsCodeView = null;
    target.sendView = null;
    target.submitButton = null;
  }
}
