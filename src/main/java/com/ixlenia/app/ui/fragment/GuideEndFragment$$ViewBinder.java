/*
 * ButterKnife binder for GuideEndFragment. bind finds each of the two required views by id in the
 * source and casts it into its target field, failing if an id is absent. unbind nulls both fields.
 */
package com.ixlenia.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class GuideEndFragment$$ViewBinder<T extends GuideEndFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_end, "field 'button'");
    target.button = finder.castView(view, R.id.btn_end, "field 'button'");
    view = finder.findRequiredView(source, R.id.iv_guide, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_guide, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.button = null;
    target.imageView = null;
  }
}
