/*
 * Completes sign-up for the phone number passed in the MOBILE extra. The user requests an SMS
 * code, enters it with a password and an optional invite code, and submits everything to
 * RegisterPresenter. The send-code label doubles as a countdown: switchVerifyButton(false)
 * disables it and starts a Timer, whose background ticks reach the UI through the handler. The
 * tick that reaches zero re-enables the label.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.presenter.RegisterPresenter;
import com.ixlenia.app.view.IRegisterView;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements IRegisterView {

    @Bind(R.id.edt_verify_code)
    EditText smsCodeView;
    @Bind(R.id.tv_verify_code)
    TextView sendView;
    @Bind(R.id.edt_pwd)
    EditText pwdView;
    @Bind(R.id.edt_invite_code)
    EditText invitedCodeView;
    @Bind(R.id.ckb_visible_switch)
    CheckBox pwdSwitch;
    @Bind(R.id.btn_submit)
    Button submitButton;
    @Bind(R.id.agreementView)
    View agreementView;

    /**
     * Read once in doOnCreate and used by both the code request and the register call. An empty
     * value blocks only the code request.
     */
    String phone;
    RegisterPresenter presenter = new RegisterPresenter(this);
    /**
     * Kept as a field so switchVerifyButton can detach it during the countdown and reattach the
     * same instance afterwards.
     */
    View.OnClickListener verifyCodelistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (StringUtils.isEmpty(phone)) {
                toast("没有手机号");
            } else
                presenter.getVerifyCode(phone);
        }
    };
    /**
     * Created on the main thread along with the activity, so handleMessage runs there. That lets
     * it update sendView even though the timer posts from its own thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msgId = msg.what;
            switch (msgId) {
                case 1:
                    // arg1 holds the seconds left. With a 60-second start, the label reads 59秒 on
                    // the first tick and counts down to 0秒.
                    sendView.setText(msg.arg1 + "秒");
                    if (msg.arg1 == 0) {
                        switchVerifyButton(true);
                    }
                    break;
            }

        }
    };


    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        phone = getStringExtra("MOBILE");
        pwdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示为明文
                    pwdView.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //显示为密码
                    pwdView.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                //将光标移动到最后
                pwdView.postInvalidate();
                CharSequence text = pwdView.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });

        sendView.setOnClickListener(verifyCodelistener);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure: a missing SMS code, then
                // a code the presenter rejects, then a missing password. The invite code is passed
                // even when it is empty.
                if (StringUtils.isEmpty(smsCodeView.getText().toString()))
                    toast("请输入短信验证码");
                else if (!presenter.checkVerifyCode(smsCodeView.getText().toString()))
                    toast("验证码不正确，请重新输入");
                else if (StringUtils.isEmpty(pwdView.getText().toString()))
                    toast("请输入密码");
                else {
                    // The password goes through encode before it reaches the presenter. The phone
                    // and invite code are sent as entered.
                    presenter.register(phone, encode(pwdView.getText().toString()),
                            invitedCodeView.getText().toString());
                }
            }
        });

        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, BrowserActivity.class)
                        .putExtra("EXTRA_WEBVIEW_URL", "https://m.lender-app.example/product/m/GVRP.html")
                        .putExtra("EXTRA_WEBVIEW_TITLE", "注册协议"));
            }
        });
    }

    @Override
    public void switchVerifyButton(boolean isAvailable) {
        // The 60 matches the TimerTask's starting count. Its first tick runs immediately and
        // overwrites this label with 59秒.
        sendView.setText(isAvailable ? "获取验证码" : 60 + "秒");
        sendView.setTextColor(ContextCompat.getColor(this, isAvailable ? R.color.white
                : R.color.txt_gray_dark));
        // Removing the listener while the button is unavailable is what blocks repeat requests
        // during the countdown. Only the false branch below starts a timer.
        sendView.setOnClickListener(isAvailable ? verifyCodelistener : null);
        sendView.setBackgroundResource(
                isAvailable ? R.drawable.btn_blue_selector : R.drawable.btn_gray_selector);
        if (!isAvailable)
            setTimer();
    }

    @Override
    public void finishView() {
        finish();
    }

    /**
     * The running countdown, cancelled when the screen goes.
     */
    Timer timer;

    private void setTimer() {
        // The field keeps this Timer so onDestroy can cancel it if the screen closes
        // mid-countdown.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            int count = 60;

            @Override
            public void run() {
                count--;
                Message message = new Message();
                message.what = 1;
                message.arg1 = count;
                handler.sendMessage(message);
                // After the tick that sends 0, the timer cancels itself. With zero delay and a
                // 1000 ms period, that gives 60 messages from 59 down to 0, one second apart.
                if (count <= 0) {
                    timer.cancel();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null until the first countdown starts. Cancelling here stops further
        // ticks from reaching the handler.
        if (timer != null) {
            timer.cancel();
        }
    }
}
