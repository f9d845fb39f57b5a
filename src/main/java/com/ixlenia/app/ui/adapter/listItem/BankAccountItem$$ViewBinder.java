/*
 * Binds BankAccountItem's three text views and two image views: bind finds each required id in
 * source, casts it to the field's type and stores it, and unbind sets all five fields back to
 * null. findRequiredView fails if an id is missing, and castView fails if a view is not of the
 * field's type; the quoted text names the field in either message.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class BankAccountItem$$ViewBinder<T extends com.ixlenia.app.ui.adapter.listItem.BankAccountItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_acct, "field 'acctView'");
    target.acctView = finder.castView(view, R.id.tv_acct, "field 'acctView'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tv_tip, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.iv_icon, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.iv_tag, "field 'tagView'");
  }

  /**
   * After this, BankAccountItem getters return null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.acctView = null;
    target.tipView = null;
    target.iconView = null;
    target.tagView = null;
  }
}
