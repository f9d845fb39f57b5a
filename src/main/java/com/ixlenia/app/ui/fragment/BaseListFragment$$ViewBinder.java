/*
 * Looks up the list view and the progress view of the shared list layout and stores them in
 * BaseListFragment's fields; unbind clears them again.
 */
package com.ixlenia.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class BaseListFragment$$ViewBinder<T extends com.ixlenia.app.ui.fragment.BaseListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if either id is missing from the source, and castView converts each
   * view to its field's type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_main_product, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_main_product, "field 'listView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_view, "field 'progressView'");
  }

  /**
   * After this, showProgressView does nothing, because of its null check.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.progressView = null;
  }
}
