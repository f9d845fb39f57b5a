/*
 * Looks up MessageDetailActivity's title, date and content text views by id and casts them onto
 * its fields. unbind sets all three back to null. Because the lookups use findRequiredView, a
 * layout that lacks any of these ids makes bind fail.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.<TextView>castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'dateView'");
    target.dateView = finder.<TextView>castView(view, R.id.tv_date, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentView'");
    target.contentView = finder.<TextView>castView(view, R.id.tv_content, "field 'contentView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.dateView = null;
    target.contentView = null;
  }
}
