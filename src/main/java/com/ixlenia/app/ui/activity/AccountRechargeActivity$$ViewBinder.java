package com.ixlenia.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;
import com.ixlenia.app.ui.widget.HeaderView;

public class AccountRechargeActivity$$ViewBinder<T extends com.ixlenia.app.ui.activity.AccountRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.header, "field 'headerView'");
    target.headerView = (HeaderView) finder.castView(view, R.id.header, "field 'headerView'");
    view = (View) finder.findRequiredView(source, R.id.edt_amount, "field 'inputView'");
    target.inputView = (EditText) finder.castView(view, R.id.edt_amount, "field 'inputView'");
    view = (View) finder.findRequiredView(source, R.id.edt_acct, "field 'acctNoView'");
    target.acctNoView = (EditText) finder.castView(view, R.id.edt_acct, "field 'acctNoView'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.tv_title, "field 'titleView'");
    view = (View) finder.findRequiredView(source, R.id.tv_acct, "field 'acctView'");
    target.acctView = (TextView) finder.castView(view, R.id.tv_acct, "field 'acctView'");
    view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tipView'");
    target.tipView = (TextView) finder.castView(view, R.id.tv_tip, "field 'tipView'");
    view = (View) finder.findRequiredView(source, R.id.tv_tip2, "field 'tip2View'");
    target.tip2View = (TextView) finder.castView(view, R.id.tv_tip2, "field 'tip2View'");
    view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'iconView'");
    target.iconView = (ImageView) finder.castView(view, R.id.iv_icon, "field 'iconView'");
    view = (View) finder.findRequiredView(source, R.id.iv_tag, "field 'tagView'");
    target.tagView = (ImageView) finder.castView(view, R.id.iv_tag, "field 'tagView'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'submitButton'");
    target.submitButton = (Button) finder.castView(view, R.id.btn_submit, "field 'submitButton'");
    view = (View) finder.findRequiredView(source, R.id.acctInputView, "field 'acctInputView'");
    target.acctInputView = view;
    view = (View) finder.findRequiredView(source, R.id.amountInputView, "field 'amountInputView'");
    target.amountInputView = view;
  }

  @Override public void unbind(T target) {
    target.headerView = null;
    target.inputView = null;
    target.acctNoView = null;
    target.titleView = null;
    target.acctView = null;
    target.tipView = null;
    target.tip2View = null;
    target.iconView = null;
    target.tagView = null;
    target.submitButton = null;
    target.acctInputView = null;
    target.amountInputView = null;
  }
}
