/*
 * Binds the four text views of a RedbagItem row by id into its fields and nulls them on unbind;
 * every field is required, so one absent id fails the whole bind.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlenia.app.R;

public class RedbagItem$$ViewBinder<T extends RedbagItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both findRequiredView and castView throw with the quoted field name in the message, for an
    // absent id and a non-TextView view respectively.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.tv_date, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.tv_amount, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.tv_expire_date, "field 'expireView'");
    target.expireView = finder.castView(view, R.id.tv_expire_date, "field 'expireView'");
  }

  /**
   * The getters return null after this, until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.dateView = null;
    target.amountView = null;
    target.expireView = null;
  }
}
