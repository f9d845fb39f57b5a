/*
 * Holds a splash layout for FREEZE_TIME milliseconds. It then opens the guide or the main screen,
 * depending on the stored first-login flag, and finishes itself.
 */
package com.ixlenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ixlenia.app.R;

public class SplashActivity extends BaseActivity {

    public final int FREEZE_TIME = 1000;

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setupTimer();
    }

    private void setupTimer() {
        // Runs after FREEZE_TIME (1000 ms). finish() follows the start so that Back from the next
        // screen does not return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 跳转到引导页或主页
                openGuide();
                // 退出这个启动页
                finish();
            }
        }, FREEZE_TIME);
    }

    // 首次登录打开引导页，否则打开主页
    private void openGuide() {
        if (preferenceKeyManager.KEY_FIRST_LOGIN().get()) {
            Intent intent = new Intent(context, GuideActivity.class);
            startActivity(intent);
        }else {
            startActivity(new Intent(context, MainActivity.class));
        }
    }
}
