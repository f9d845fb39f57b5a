/*
 * Connects RedbagActivity's list, progress spinner, two amount labels and header to the views in
 * its layout, casting each view to the declared field type. unbind drops all five references, so
 * the activity no longer points at views it has released.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class RedbagActivity$$ViewBinder<T extends RedbagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_main_product, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_main_product, "field 'listView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_view, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.tv_redbag, "field 'redbagView'");
    target.redbagView = finder.castView(view, R.id.tv_redbag, "field 'redbagView'");
    view = finder.findRequiredView(source, R.id.tv_cashback, "field 'cashbackView'");
    target.cashbackView = finder.castView(view, R.id.tv_cashback, "field 'cashbackView'");
    // castView throws with the quoted field name if the view under R.id.header is not a
    // HeaderView. A layout mismatch therefore becomes a clear error at bind time.
    view = finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.header, "field 'headerView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.progressView = null;
    target.redbagView = null;
    target.cashbackView = null;
    target.headerView = null;
  }
}
