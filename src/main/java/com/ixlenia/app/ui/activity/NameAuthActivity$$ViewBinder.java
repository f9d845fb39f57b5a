/*
 * Wires NameAuthActivity's name field, ID-number field and submit button from the source by id,
 * casting each to its declared type. unbind drops all three references. findRequiredView makes
 * bind fail if the layout lacks any of these ids.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class NameAuthActivity$$ViewBinder<T extends NameAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_name, "field 'nameView'");
    target.nameView = finder.<EditText>castView(view, R.id.edt_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.edt_id, "field 'idView'");
    target.idView = finder.<EditText>castView(view, R.id.edt_id, "field 'idView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitButton'");
    target.submitButton = finder.<Button>castView(view, R.id.btn_submit, "field 'submitButton'");
  }

  @Override public void unbind(T target) {
    target.nameView = null;
    target.idView = null;
    target.submitButton = null;
  }
}
