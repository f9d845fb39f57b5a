/*
 * Assigns the activity's phone EditText and submit Button from the layout to its fields, and
 * clears both on unbind.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

/**
 * Binds the phone field and the submit button; both are required.
 */
public class VerifyPhoneActivity$$ViewBinder<T extends VerifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the field name in the message.
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'phoneView'");
    // castView casts the found view to the field's declared type, so a different widget under this
    // id fails here.
    target.phoneView = finder.castView(view, R.id.edt_phone, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.btn_submit, "field 'submitButton'");
  }

  @Override public void unbind(T target) {
    target.phoneView = null;
    target.submitButton = null;
  }
}
