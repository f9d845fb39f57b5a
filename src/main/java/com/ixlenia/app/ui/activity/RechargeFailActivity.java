/*
 * Shows why a recharge failed, using the EXTRA_MSG extra. On Back, it posts an AccountEvent on the
 * default EventBus and then closes the screen.
 */
package com.ixlenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.event.AccountEvent;

import de.greenrobot.event.EventBus;

public class RechargeFailActivity extends BaseActivity{

    @Bind(R.id.tv_reason)
    TextView resultView;
    @Bind(R.id.btn_back)
    Button backButton;

    @Override
    public int getLayout() {
        return R.layout.activity_recharge_fail;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        String failMsg = getStringExtra("EXTRA_MSG");
        resultView.setText(failMsg);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every subscriber to AccountEvent is notified before this screen finishes. Unlike
                // the success screen, no RechargeEvent is sent here.
                EventBus.getDefault().post(new AccountEvent());
                RechargeFailActivity.this.finish();

            }
        });
    }


}
