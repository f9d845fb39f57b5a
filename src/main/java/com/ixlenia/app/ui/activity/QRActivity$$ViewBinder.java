/*
 * Connects QRActivity's image field to the iv_QR view as an ImageView, and nulls it on unbind.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class QRActivity$$ViewBinder<T extends QRActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_QR, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_QR, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
