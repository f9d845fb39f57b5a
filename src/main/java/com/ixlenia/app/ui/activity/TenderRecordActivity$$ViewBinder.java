package com.ixlenia.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dynamic.foundations.widget.listview.PullToRefreshListView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ixlenia.app.R;

/**
 * Looks up the pull-to-refresh list and the progress view in the activity's layout and assigns
 * them to its package-visible fields; unbind clears both.
 */
public class TenderRecordActivity$$ViewBinder<T extends TenderRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, naming the field in the message, so a layout
    // without list_main_product fails at bind time.
    view = finder.findRequiredView(source, R.id.list_main_product, "field 'listView'");
    target.listView = finder.<PullToRefreshListView>castView(view, R.id.list_main_product, "field 'listView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = finder.<CircularProgressView>castView(view, R.id.progress_view, "field 'progressView'");
  }

  /**
   * Nulling the references stops the activity from keeping the old views after unbinding.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.progressView = null;
  }
}
