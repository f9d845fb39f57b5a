/*
 * Connects RechargeFailActivity's reason label and back button to the views in its layout, and
 * clears both again on teardown. bind must run before the activity reads either field; unbind sets
 * each one to null.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;

public class RechargeFailActivity$$ViewBinder<T extends RechargeFailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so a layout without
    // tv_reason stops binding at this step.
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'resultView'");
    target.resultView = finder.castView(view, R.id.tv_reason, "field 'resultView'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backButton'");
    target.backButton = finder.castView(view, R.id.btn_back, "field 'backButton'");
  }

  @Override public void unbind(T target) {
    target.resultView = null;
    target.backButton = null;
  }
}
