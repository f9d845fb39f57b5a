/*
 * Binds CouponItem's five text views and one image view: bind finds each required id in source,
 * casts it to the field's type and stores it, and unbind sets all six back to null. The id tv_use
 * goes to the field usedView. findRequiredView fails if an id is missing, and castView fails if a
 * view has the wrong type; the quoted text names the field in either message.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class CouponItem$$ViewBinder<T extends com.ixlenia.app.ui.adapter.listItem.CouponItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_award, "field 'awardView'");
    target.awardView = finder.castView(view, R.id.tv_award, "field 'awardView'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'rateView'");
    target.rateView = finder.castView(view, R.id.tv_rate, "field 'rateView'");
    view = finder.findRequiredView(source, R.id.tv_use, "field 'usedView'");
    target.usedView = finder.castView(view, R.id.tv_use, "field 'usedView'");
    view = finder.findRequiredView(source, R.id.tv_expire, "field 'expireView'");
    target.expireView = finder.castView(view, R.id.tv_expire, "field 'expireView'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.iv_tag, "field 'tagView'");
  }

  /**
   * After this, CouponItem getters return null until bind runs again, including any views that
   * were replaced through the setters.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.awardView = null;
    target.rateView = null;
    target.usedView = null;
    target.expireView = null;
    target.tagView = null;
  }
}
