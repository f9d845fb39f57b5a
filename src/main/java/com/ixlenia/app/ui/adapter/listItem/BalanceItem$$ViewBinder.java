/*
 * Binds BalanceItem's three text views: bind finds each required id in source, casts it to the
 * field's type and stores it, and unbind sets the same fields back to null. findRequiredView fails
 * when an id is absent, and the quoted text names the field for that message.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class BalanceItem$$ViewBinder<T extends com.ixlenia.app.ui.adapter.listItem.BalanceItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.tv_date, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.tv_amount, "field 'amountView'");
  }

  /**
   * After this, BalanceItem getters return null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.dateView = null;
    target.amountView = null;
  }
}
