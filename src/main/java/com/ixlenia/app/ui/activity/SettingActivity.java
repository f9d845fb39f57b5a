/*
 * Shows the signed-in user's account on a settings screen and routes its actions: name
 * authentication, changing the login password and logging out. The user arrives as a serializable
 * extra; without one, the screen starts phone verification and closes. The presenter is registered
 * on the event bus from creation until onDestroy and drives the view through the ISettingView
 * methods. A confirmed logout dialog calls presenter.logout. An OK result from authentication
 * posts an AccountEvent on the default bus and then closes this screen.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.User;
import com.ixlenia.app.model.entity.event.AccountEvent;
import com.ixlenia.app.presenter.SettingPresenter;
import com.ixlenia.app.ui.widget.MenuItem;
import com.ixlenia.app.view.ISettingView;

import de.greenrobot.event.EventBus;

public class SettingActivity extends BaseActivity implements ISettingView, ISimpleDialogListener {

    @Bind(R.id.iv_avatar) ImageView avatarView;
    @Bind(R.id.tv_states) TextView statesView;
    @Bind(R.id.tv_acct) TextView acctView;
    @Bind(R.id.btn_auth) Button authButton;
    @Bind(R.id.menu_modify_login_pwd) MenuItem loginPwdView;
    @Bind(R.id.menu_modify_traders_pwd) MenuItem modifyTradeView;
    @Bind(R.id.menu_reset_traders_pwd) MenuItem resetTradeView;
    @Bind(R.id.tv_logout) TextView logoutView;

    SettingPresenter presenter = new SettingPresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // Registered before the user check, so it is registered even when the screen finishes at
        // once; onDestroy unregisters it in both cases.
        presenter.registerEventBus();
        User user = (User) getSerializableExtra("EXTRA_USER");
        if (user == null) {
            context.startActivity(new Intent(context, VerifyPhoneActivity.class));
            finish();
        } else {
            // An authenticated user sees the trimmed name and no auth button. INVISIBLE keeps the
            // button's space in the layout.
            authButton.setVisibility(user.isAuthStatus()?View.INVISIBLE:View.VISIBLE);
            statesView.setText(user.isAuthStatus() ? StringUtils.trimToEmpty(user.getName()) : "未实名认证");
            acctView.setText(StringUtils.trimToEmpty(user.getAccount()));
            authButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Request code 1000 is matched in onActivityResult.
                    startActivityForResult(new Intent(context, NameAuthActivity.class), 1000);
                }
            });
            loginPwdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(SettingActivity.this, ResetPwdActivity.class));
                }
            });
            logoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLogoutDialog();
                }
            });
            // Logout is offered only when a token is stored; an empty or missing token hides it
            // with GONE.
            logoutView.setVisibility(StringUtils.isEmpty(preferenceKeyManager.KEY_TOKEN().get()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showAuthStatus(String s) {
        statesView.setText(s);
    }

    @Override
    public void showAcct(String acct) {
        acctView.setText(acct);
    }

    @Override
    public ImageView getAvatarView() {
        return avatarView;
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public Context getContext() {
        return context;
    }

    private void showLogoutDialog() {
        // The dialog's button clicks come back through the ISimpleDialogListener methods below,
        // which this activity implements.
        SimpleDialogFragment.createBuilder(context, getSupportFragmentManager())
                .setTitle("退出登录")
                .setMessage("您确定要退出该账户吗")
                .setPositiveButtonText(getString(R.string.txt_confirm))
                .setNegativeButtonText(getString(R.string.txt_cancel))
                .show();
    }

    @Override
    public void onPositiveButtonClicked(int i) {
        // The request code is ignored, so any positive click from this activity's simple dialogs
        // triggers logout.
        presenter.logout();
    }

    @Override
    public void onNegativeButtonClicked(int i) {

    }

    @Override
    public void onNeutralButtonClicked(int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results other than OK leave the screen open.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new AccountEvent());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
    }
}
