/*
 * Verifies a phone number by SMS and reports the outcome as an activity result. A code is
 * requested as soon as the views are set up. The presenter then checks the typed code: a match
 * sets RESULT_OK and finishes, and a mismatch shows an error toast. The presenter toggles the
 * resend button through switchVerifyButton. A locked button runs a one-second timer whose ticks
 * come back through the handler on the UI thread until it unlocks at zero.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.presenter.VerifyCodePresenter;
import com.ixlenia.app.view.IVerifyCodeView;

import java.util.Timer;
import java.util.TimerTask;

public class SMSVerifyActivity extends BaseActivity implements IVerifyCodeView {

    @Bind(R.id.edt_code) EditText inputView;
    @Bind(R.id.btn_code) Button codeButton;
    @Bind(R.id.btn_submit) Button submitButton;
    @Bind(R.id.iv_close) ImageView closeView;

    VerifyCodePresenter presenter = new VerifyCodePresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_sms_verify;
    }

    String phone;
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        phone = getStringExtra("EXTRA_MOBILE");
        setupViews();

    }

    private void setupViews() {
        // Cancelled is the default, so leaving through the close icon or Back reports failure
        // unless a correct code was submitted.
        setResult(RESULT_CANCELED);
        codeButton.setOnClickListener(verifyCodelistener);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(inputView.getText().toString())) {
                    toast("请输入短信验证码");
                } else if (!presenter.checkVerifyCode(inputView.getText().toString())) {
                    // Resets to cancelled after a wrong code, so a later close still reports
                    // failure.
                    setResult(RESULT_CANCELED);
                    toast("验证码不正确，请重新输入");
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Requests the first code at once, without the empty-phone check that the resend listener
        // makes.
        presenter.getVerifyCode(phone);
    }

    View.OnClickListener verifyCodelistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (StringUtils.isEmpty(phone)) {
                toast("没有手机号");
            }else {
                presenter.getVerifyCode(phone);
            }
        }
    };
    @Override
    public void switchVerifyButton(boolean isAvailable) {
        codeButton.setText(isAvailable ? "获取验证码" : "60秒");
        // Only the text colour and the listener change between states here; the background stays
        // the same.
        codeButton.setTextColor(ContextCompat.getColor(this, isAvailable ? R.color.txt_blue_product : R.color.txt_gray_dark));
        codeButton.setOnClickListener(isAvailable ? verifyCodelistener:null);
        if (!isAvailable) {
            setTimer();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msgId = msg.what;
            switch (msgId) {
                case 1:
                    // arg1 is the seconds left, counting from 59 down to 0. Zero unlocks the
                    // button and reattaches the resend listener.
                    codeButton.setText(msg.arg1 + "秒");
                    if (msg.arg1 == 0) {
                        switchVerifyButton(true);
                    }
                    break;
            }
        }
    };

    /**
     * The running countdown, cancelled when the screen goes.
     */
    Timer timer;

    private void setTimer() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            // Starts at 60 and is decremented before sending. The first, immediate run therefore
            // shows 59, and the run at 59 s sends 0 and cancels the timer.
            int count = 60;
            @Override
            public void run() {
                count--;
                Message message = new Message();
                message.what = 1;
                message.arg1 = count;
                handler.sendMessage(message);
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
        if (timer != null) {
            timer.cancel();
        }
    }
}
