package com.ixlenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;

import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.event.AccountEvent;
import com.ixlenia.app.ui.adapter.WithdrawAccountListAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 提现成功: lists how the withdrawal was split over the cards ("EXTRA_WITHDRAW_ACCOUNT", a list of
 * WithdrawAccount that may be null); the back button asks account screens to refresh.
 */
public class WithdrawSuccessActivity extends BaseActivity {

    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.btn_back)
    Button backButton;

    @Override
    public int getLayout() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // A raw List cast. A missing extra gives null, which the adapter receives as is.
        List accounts = (List) getSerializableExtra("EXTRA_WITHDRAW_ACCOUNT");
        listView.setAdapter(new WithdrawAccountListAdapter(this, accounts));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts before finishing so account screens refresh when the user returns.
                EventBus.getDefault().post(new AccountEvent());
                WithdrawSuccessActivity.this.finish();
            }
        });
    }
}
