/*
 * Fills the three text views of a TenderRecordItem row by id and nulls them on unbind.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlenia.app.R;

public class TenderRecordItem$$ViewBinder<T extends TenderRecordItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is not under source; castView
    // throws if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_acct, "field 'acctView'");
    target.acctView = finder.castView(view, R.id.tv_acct, "field 'acctView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.tv_date, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.tv_amount, "field 'amountView'");
  }

  /**
   * The item's getters return null after this.
   */
  @Override public void unbind(T target) {
    target.acctView = null;
    target.dateView = null;
    target.amountView = null;
  }
}
