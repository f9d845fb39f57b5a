/*
 * Attaches ResetPwdActivity's original, new and repeat password inputs and its submit button to
 * their layout views, cast to the field types. unbind clears all four. The activity's submit
 * handler reads these fields, so bind must finish before the first click.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_origin_pwd, "field 'originPwdView'");
    target.originPwdView = finder.castView(view, R.id.edt_origin_pwd, "field 'originPwdView'");
    view = finder.findRequiredView(source, R.id.edt_new_pwd, "field 'newPwdView'");
    target.newPwdView = finder.castView(view, R.id.edt_new_pwd, "field 'newPwdView'");
    // If the layout has no edt_repeat_pwd, binding stops with an error that names repeatPwdView.
    view = finder.findRequiredView(source, R.id.edt_repeat_pwd, "field 'repeatPwdView'");
    target.repeatPwdView = finder.castView(view, R.id.edt_repeat_pwd, "field 'repeatPwdView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.btn_submit, "field 'submitButton'");
  }

  @Override public void unbind(T target) {
    target.originPwdView = null;
    target.newPwdView = null;
    target.repeatPwdView = null;
    target.submitButton = null;
  }
}
