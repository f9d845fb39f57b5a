/*
 * Runs the SMS step of password retrieval. A mobile number arrives in the launching intent, the
 * send control asks the presenter for a code, and submit has the presenter check the typed code
 * before retrievePwd is called. The presenter locks or unlocks the send control through
 * switchVerifyButton. Locking starts a one-second timer whose ticks reach the UI thread through
 * the handler, and the handler unlocks the control at zero.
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
import android.widget.TextView;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.presenter.RetrievePwdPresenter;
import com.ixlenia.app.view.IRetrivePwdView;

import java.util.Timer;
import java.util.TimerTask;

public class RetrievePwdActivity extends BaseActivity implements IRetrivePwdView{

    @Bind(R.id.edt_verify_code) EditText smsCodeView;
    @Bind(R.id.tv_verify_code) TextView sendView;
    @Bind(R.id.btn_submit) Button submitButton;

    RetrievePwdPresenter presenter = new RetrievePwdPresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_retrieve_pwd;
    }

    String phone;
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // May be null or empty when the extra is missing; the send listener checks this before
        // requesting a code.
        phone = getStringExtra("EXTRA_MOBILE");
        sendView.setOnClickListener(verifyCodelistener);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(smsCodeView.getText().toString())){
                    toast("请输入短信验证码");
                } else if (!presenter.checkVerifyCode(smsCodeView.getText().toString())){
                    toast("验证码不正确，请重新输入");
                } else {
                    presenter.retrievePwd(phone);
                }
            }
        });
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
        // The locked state shows a fixed 60-second label at once; the timer's first run, with no
        // delay, replaces it with 59.
        sendView.setText(isAvailable ? "获取验证码" : "60秒");
        sendView.setTextColor(ContextCompat.getColor(this, isAvailable ? R.color.white : R.color.txt_gray_dark));
        // Removing the listener while locked is what blocks repeated sends; unlocking reattaches
        // the same verifyCodelistener.
        sendView.setOnClickListener(isAvailable ? verifyCodelistener:null);
        sendView.setBackgroundResource(isAvailable ? R.drawable.btn_blue_selector : R.drawable.btn_gray_selector);
        if (!isAvailable) {
            setTimer();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled, and arg1 carries the seconds left. At zero the control is
            // unlocked, and no new timer starts because isAvailable is true.
            int msgId = msg.what;
            switch (msgId) {
                case 1:
                    sendView.setText(msg.arg1 + "秒");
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
            // Decremented before each send, so the runs at 0 s, 1 s, … report 59, 58, …; the 60th
            // run, at 59 s, reports 0 and cancels the timer.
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
    public void finishView() {
        finish();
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
