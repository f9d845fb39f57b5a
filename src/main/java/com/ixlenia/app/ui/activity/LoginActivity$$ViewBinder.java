/*
 * Binds five LoginActivity widgets from a layout source onto its fields, then clears them again.
 * bind looks up each id with findRequiredView and casts the view to the field's type. unbind nulls
 * the same five fields so the activity no longer holds the views.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing one of these ids fails here rather than
   * leaving a null field for LoginActivity to use later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.edt_pwd, "field 'edtPwd'");
    view = finder.findRequiredView(source, R.id.tv_acct, "field 'acctView'");
    target.acctView = finder.castView(view, R.id.tv_acct, "field 'acctView'");
    view = finder.findRequiredView(source, R.id.tv_retrieve, "field 'retrieveView'");
    target.retrieveView = finder.castView(view, R.id.tv_retrieve, "field 'retrieveView'");
    view = finder.findRequiredView(source, R.id.ckb_visible_switch, "field 'visibleSwitch'");
    target.visibleSwitch = finder.castView(view, R.id.ckb_visible_switch, "field 'visibleSwitch'");
  }

  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.edtPwd = null;
    target.acctView = null;
    target.retrieveView = null;
    target.visibleSwitch = null;
  }
}
