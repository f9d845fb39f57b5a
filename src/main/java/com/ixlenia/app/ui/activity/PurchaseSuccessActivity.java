/*
 * Shows the purchase success screen with two exits: one button opens the investing records list
 * and the other closes this screen. doOnCreate only wires the buttons; the tip and message views
 * keep the layout's text.
 */
package com.ixlenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlenia.app.R;

public class PurchaseSuccessActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_purchase_success;
    }

    @Bind(R.id.tv_tip)
    TextView tipView;
    @Bind(R.id.tv_msg)
    TextView msgView;
    @Bind(R.id.btn_jump)
    Button jumpButton;
    @Bind(R.id.btn_return)
    Button returnButton;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished here, so going back from the records list returns to
                // it.
                startActivity(new Intent(context, InvestingRecordsActivity.class));
            }
        });
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
