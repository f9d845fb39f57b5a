/*
 * ButterKnife binder for the four @Bind views of HomeFragment: the promotion text, the progress
 * view, the product list and the pull-to-refresh container. bind requires each id in the source
 * and casts it to the field's type, failing if one is missing. unbind nulls all four, and
 * HomeFragment calls it from onDestroyView.
 */
package com.ixlenia.app.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.view.pullview.AbPullToRefreshView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ixlenia.app.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_promotiom, "field 'promotionView'");
    target.promotionView = finder.castView(view, R.id.tv_promotiom, "field 'promotionView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_view, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.lv_product, "field 'lvProduct'");
    target.lvProduct = finder.castView(view, R.id.lv_product, "field 'lvProduct'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.promotionView = null;
    target.progressView = null;
    target.lvProduct = null;
    target.refreshView = null;
  }
}
