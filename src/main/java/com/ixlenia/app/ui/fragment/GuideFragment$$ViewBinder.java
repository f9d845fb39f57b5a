/*
 * ButterKnife binder for GuideFragment: bind finds the required image view by id and casts it into
 * the target's field, and unbind sets that field back to null.
 */
package com.ixlenia.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_guide, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_guide, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
