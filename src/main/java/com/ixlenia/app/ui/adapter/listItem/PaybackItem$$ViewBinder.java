/*
 * Binds the four text views of a PaybackItem row by id into its fields and clears them on unbind;
 * each lookup is independent, so their order does not matter.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlenia.app.R;

public class PaybackItem$$ViewBinder<T extends PaybackItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view that is not a TextView throws an exception naming the quoted field,
    // so binding stops at the first bad entry.
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.tv_amount, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.tv_date, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_capital, "field 'capitalView'");
    target.capitalView = finder.castView(view, R.id.tv_capital, "field 'capitalView'");
  }

  /**
   * Afterwards the item's getters return null.
   */
  @Override public void unbind(T target) {
    target.amountView = null;
    target.dateView = null;
    target.titleView = null;
    target.capitalView = null;
  }
}
