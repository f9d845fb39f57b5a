/*
 * Binds the three text views and the icon of a WithdrawAccountItem row by id into its fields and
 * nulls all four on unbind.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlenia.app.R;

public class WithdrawAccountItem$$ViewBinder<T extends WithdrawAccountItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // castView casts to the type of the receiving field, so tv_title, tv_acct and tv_amount must
    // be TextViews and iv_icon an ImageView; an absent id or a wrong type throws, naming the
    // quoted field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_acct, "field 'acctView'");
    target.acctView = finder.castView(view, R.id.tv_acct, "field 'acctView'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.tv_amount, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.iv_icon, "field 'iconView'");
  }

  /**
   * The getters, the icon included, return null after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.acctView = null;
    target.amountView = null;
    target.iconView = null;
  }
}
