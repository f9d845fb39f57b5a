/*
 * Finds the title, date and content TextViews in a message row by id and stores them in
 * MessageItem's package-visible fields; unbind sets all three back to null.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlenia.app.R;

/**
 * ButterKnife binder for MessageItem; all three views are required.
 */
public class MessageItem$$ViewBinder<T extends MessageItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is not found, with the field name in the message, so
    // a row without tv_title, tv_date or tv_content fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.tv_date, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.tv_content, "field 'contentView'");
  }

  /**
   * After this, the three fields stay null until the row is bound again.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.dateView = null;
    target.contentView = null;
  }
}
