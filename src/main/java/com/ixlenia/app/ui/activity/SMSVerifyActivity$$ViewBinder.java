/*
 * Binds the four views of the SMS verification screen into the activity's fields via ButterKnife's
 * ViewBinder. On unbind it sets every one back to null, so the activity keeps no view references
 * afterwards.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class SMSVerifyActivity$$ViewBinder<T extends SMSVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails the bind, and the
    // quoted field name appears in the error.
    view = finder.findRequiredView(source, R.id.edt_code, "field 'inputView'");
    target.inputView = finder.castView(view, R.id.edt_code, "field 'inputView'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'codeButton'");
    target.codeButton = finder.castView(view, R.id.btn_code, "field 'codeButton'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.btn_submit, "field 'submitButton'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'closeView'");
    target.closeView = finder.castView(view, R.id.iv_close, "field 'closeView'");
  }

  @Override public void unbind(T target) {
    target.inputView = null;
    target.codeButton = null;
    target.submitButton = null;
    target.closeView = null;
  }
}
