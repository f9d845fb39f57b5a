/*
 * Binds BankItem's icon and three text views: bind finds each required id in source, casts it to
 * the field's type and stores it, and unbind sets all four back to null. The icon id is bound to
 * the field imageView, and findRequiredView fails with the quoted field name if an id is missing.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class BankItem$$ViewBinder<T extends com.ixlenia.app.ui.adapter.listItem.BankItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_icon, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tipView'");
    target.tipView = finder.castView(view, R.id.tv_tip, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.tv_type, "field 'typeView'");
  }

  /**
   * After this, BankItem getters return null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleView = null;
    target.tipView = null;
    target.typeView = null;
  }
}
