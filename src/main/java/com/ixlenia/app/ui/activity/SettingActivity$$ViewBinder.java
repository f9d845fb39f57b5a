/*
 * Binds the eight views of the settings screen into the activity's fields using ButterKnife's
 * ViewBinder, and nulls each field again on unbind. These are the account texts, the auth button,
 * the avatar, three MenuItem entries and the logout text.
 */
package com.ixlenia.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlenia.app.R;
import com.ixlenia.app.ui.widget.MenuItem;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required: if the id is missing from the source or the view cannot be cast to
    // the field's type, binding fails with the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.tv_states, "field 'statesView'");
    target.statesView = finder.castView(view, R.id.tv_states, "field 'statesView'");
    view = finder.findRequiredView(source, R.id.tv_acct, "field 'acctView'");
    target.acctView = finder.castView(view, R.id.tv_acct, "field 'acctView'");
    view = finder.findRequiredView(source, R.id.btn_auth, "field 'authButton'");
    target.authButton = finder.castView(view, R.id.btn_auth, "field 'authButton'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.iv_avatar, "field 'avatarView'");
    // The three menu_ ids are cast to the app's MenuItem widget, so the layout must use that
    // widget for these entries.
    view = finder.findRequiredView(source, R.id.menu_modify_login_pwd, "field 'loginPwdView'");
    target.loginPwdView = finder.castView(view, R.id.menu_modify_login_pwd, "field 'loginPwdView'");
    view = finder.findRequiredView(source, R.id.menu_modify_traders_pwd, "field 'modifyTradeView'");
    target.modifyTradeView = finder.castView(view, R.id.menu_modify_traders_pwd, "field 'modifyTradeView'");
    view = finder.findRequiredView(source, R.id.menu_reset_traders_pwd, "field 'resetTradeView'");
    target.resetTradeView = finder.castView(view, R.id.menu_reset_traders_pwd, "field 'resetTradeView'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'logoutView'");
    target.logoutView = finder.castView(view, R.id.tv_logout, "field 'logoutView'");
  }

  @Override public void unbind(T target) {
    target.statesView = null;
    target.acctView = null;
    target.authButton = null;
    target.avatarView = null;
    target.loginPwdView = null;
    target.modifyTradeView = null;
    target.resetTradeView = null;
    target.logoutView = null;
  }
}
