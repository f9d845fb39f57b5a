/*
 * Finds the date, name and phone TextViews among the row's children by id and stores them in
 * FriendItem's package-visible fields; unbind sets them back to null.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlenia.app.R;

/**
 * ButterKnife binder for FriendItem; all three views are required.
 */
public class FriendItem$$ViewBinder<T extends FriendItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is absent, so a row layout missing any of tv_date, tv_name or
    // tv_phone fails when it is bound.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.tv_date, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.tv_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.tv_phone, "field 'phoneView'");
  }

  /**
   * After this, FriendItem's getters return null until the row is bound again.
   */
  @Override public void unbind(T target) {
    target.dateView = null;
    target.nameView = null;
    target.phoneView = null;
  }
}
