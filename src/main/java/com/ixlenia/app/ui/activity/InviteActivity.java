/*
 * Runs the invite screen. doOnCreate registers the presenter on the event bus and attaches click
 * handlers for copying the invite code, opening the rules page, requesting the QR code, sharing
 * and counting. It then asks InvitePresenter for the invite data. The presenter answers through
 * the IInviteView callbacks, which fill in the friend count, earned amount and invite code, or
 * open QRActivity with a QR image. Registration in doOnCreate is paired with unregistration in
 * onDestroy, and activity results are passed on to the SharePanel singleton.
 */
package com.ixlenia.app.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlenia.app.R;
import com.ixlenia.app.manager.SharePanel;
import com.ixlenia.app.presenter.InvitePresenter;
import com.ixlenia.app.utils.CurrencyUtils;
import com.ixlenia.app.view.IInviteView;

public class InviteActivity extends BaseActivity implements IInviteView {
    @Bind(R.id.btn_submit)
    Button button;
    @Bind(R.id.tv_rule)
    TextView ruleView;
    @Bind(R.id.tv_amount)
    TextView amountView;
    @Bind(R.id.tv_num)
    TextView numView;
    @Bind(R.id.inviteView)
    View inviteView;
    @Bind(R.id.tv_invite_code)
    TextView inviteCodeView;
    @Bind(R.id.qrCodeView)
    View qrCodeView;
    @Bind(R.id.countView)
    View countView;
    InvitePresenter presenter = new InvitePresenter(this);
    /**
     * Holds the last code passed to showInviteCode; the copy handler reads this field when tapped,
     * not when the listener is created.
     */
    String inviteCode = "";


    @Override
    public int getLayout() {
        return R.layout.activity_invite;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        presenter.registerEventBus();
        // cmb is assigned only here, so this must run before any tap can reach copyByClick.
        cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Sets the message of the inherited progress dialog before getInfo runs at the end of this
        // method.
        progressDialog.setMessage("获取好友信息...");

        inviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyByClick(inviteCode);
            }
        });
        ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, BrowserActivity.class)
                        .putExtra("EXTRA_WEBVIEW_TITLE", "邀请规则")
                        .putExtra("EXTRA_WEBVIEW_URL", "https://m.invest.example/huodong/huodong20151124ap.html"));
            }
        });
        qrCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getQRCode();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSharelick();
            }
        });
        countView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCountlick();
            }
        });
        presenter.getInfo();
    }

    @Override
    public void showFriendNum(int num) {
        numView.setText(num + "位好友");
    }

    @Override
    public void showInviteAmount(double amount) {
        amountView.setText(CurrencyUtils.formatDecimalCurrency(amount));
    }

    @Override
    public void showInviteCode(String txt) {
        inviteCode = txt;
        inviteCodeView.setText("推荐码:" + txt);
    }

    @Override
    public void showQRCode(String txt) {
        // The QR text from the presenter is handed to QRActivity under EXTRA_IMAGE; this screen
        // does not display it itself.
        startActivity(new Intent(context, QRActivity.class).putExtra("EXTRA_IMAGE", txt));
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public Activity getActivity() {
        // Returns the activity itself, unlike getContext, which returns the inherited context
        // field.
        return this;
    }

    ClipboardManager cmb;

    /**
     * 复制到系统剪切板
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void copyByClick(String s) {
        // From Honeycomb on, the clipboard takes a labelled plain-text ClipData; on older versions
        // the setText call is used instead. Either way, the toast then quotes the copied text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipData clip = ClipData
                    .newPlainText("示例应用", s);
            cmb.setPrimaryClip(clip);
        } else {
            cmb.setText(s);
        }
        toast("\"" + s + "\"已复制到粘贴板");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the superclass handles the result, it is passed to the SharePanel singleton so
        // that a share started from this screen can complete its callback.
        SharePanel.getInstance().weiboCallback(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in doOnCreate, so the presenter stops receiving bus events
        // once the screen is destroyed.
        presenter.unregisterEventBus();
    }
}
