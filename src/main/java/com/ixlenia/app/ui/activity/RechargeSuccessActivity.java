/*
 * Confirms a completed recharge by showing the account from EXTRA_MSG and the amount from
 * EXTRA_AMOUNT. On Back, it posts two events and closes. Subscribers to AccountEvent and
 * RechargeEvent hear of the result only when the user leaves, not when the screen opens.
 */
package com.ixlenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.event.AccountEvent;
import com.ixlenia.app.model.entity.event.RechargeEvent;
import com.ixlenia.app.utils.CurrencyUtils;

import de.greenrobot.event.EventBus;

public class RechargeSuccessActivity extends BaseActivity{

    @Bind(R.id.tv_acct)
    TextView acctView;
    @Bind(R.id.tv_amount)
    TextView amountView;
    @Bind(R.id.btn_back)
    Button backButton;

    @Override
    public int getLayout() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        String acct = getStringExtra("EXTRA_MSG");
        double amount = getDoubleExtra("EXTRA_AMOUNT");
        acctView.setText(acct);
        // The true flag puts "¥" before the amount.
        amountView.setText(CurrencyUtils.formatDecimalCurrency(true, amount));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AccountEvent());
                // RechargeEvent is sent with true after AccountEvent, so account listeners are
                // notified first. The failure screen never sends this event.
                EventBus.getDefault().post(new RechargeEvent(true));
                RechargeSuccessActivity.this.finish();

            }
        });
    }
}
