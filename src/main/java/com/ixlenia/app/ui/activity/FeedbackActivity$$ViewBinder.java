/*
 * Binds the contact and content inputs and the submit button of the feedback screen by id into the
 * activity's fields. If any view is missing, bind fails with the field name in the message. unbind
 * nulls all three fields so the activity no longer holds the views.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_contact, "field 'contactView'");
    target.contactView = finder.castView(view, R.id.edt_contact, "field 'contactView'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.edt_content, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitView'");
    target.submitView = finder.castView(view, R.id.btn_submit, "field 'submitView'");
  }

  @Override
  public void unbind(T target) {
    target.contactView = null;
    target.contentView = null;
    target.submitView = null;
  }
}
