/*
 * Shows why a purchase failed, taking the message from the EXTRA_MSG extra, and closes when the
 * user taps the button.
 */
package com.ixlenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;

public class PurchaseFailActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_purchase_fail;
    }

    @Bind(R.id.tv_reason)
    TextView resultView;
    @Bind(R.id.btn_jump)
    Button jumpButton;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        String msg = getStringExtra("EXTRA_MSG");
        // trimToEmpty turns a missing extra into an empty string, so the view shows blank text
        // instead of failing on null.
        resultView.setText(StringUtils.trimToEmpty(msg));
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
