/*
 * Fills the six text views of an InvestItem row by id and clears them again: bind looks up each
 * one under source and casts it into the matching target field, and unbind sets the same fields
 * back to null.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlenia.app.R;

public class InvestItem$$ViewBinder<T extends InvestItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so an
    // incomplete layout fails at bind time instead of leaving a null field; castView likewise
    // fails when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.tv_date, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.tv_amount, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.tv_interest, "field 'intrestView'");
    target.intrestView = finder.castView(view, R.id.tv_interest, "field 'intrestView'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rateView'");
    target.rateView = finder.castView(view, R.id.tv_rate, "field 'rateView'");
    view = finder.findRequiredView(source, R.id.tv_remain_date, "field 'remainView'");
    target.remainView = finder.castView(view, R.id.tv_remain_date, "field 'remainView'");
  }

  /**
   * After this, the target's getters return null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.dateView = null;
    target.amountView = null;
    target.intrestView = null;
    target.rateView = null;
    target.remainView = null;
  }
}
