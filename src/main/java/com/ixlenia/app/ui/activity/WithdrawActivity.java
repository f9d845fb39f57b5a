/*
 * The balance passed in the intent is both displayed and used as the upper limit for the amount. A
 * submit click parses the typed text, rejects zero, negative, blank, unparseable or too-large
 * amounts with a toast, and hands the rest to WithdrawPresenter.withdraw. The presenter's pending
 * request is cancelled on destroy.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.presenter.WithdrawPresenter;
import com.ixlenia.app.utils.CurrencyUtils;
import com.ixlenia.app.view.IWithdrawView;

/**
 * 提现: shows the available balance ("EXTRA_BALANCE") and sends the typed amount. The user picks
 * no card; the server splits the amount over the bound cards and the success screen lists them.
 */
public class WithdrawActivity extends BaseActivity implements IWithdrawView {

    @Bind(R.id.tv_balance)
    TextView balanceView;
    @Bind(R.id.edt_amount)
    EditText amountView;
    @Bind(R.id.btn_submit)
    Button submitButton;

    WithdrawPresenter presenter = new WithdrawPresenter(this);

    double balance;

    @Override
    public int getLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public boolean loginCheck() {
        return true;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        progressDialog.setMessage("提交申请中...");
        // The balance comes only from the intent and is not refreshed here, so the limit check
        // below uses the value from when the screen opened.
        balance = getDoubleExtra("EXTRA_BALANCE");
        balanceView.setText(CurrencyUtils.formatDecimalCurrency(balance));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = getEditText(amountView);
                double amount;
                try {
                    // Blank and unparseable text both become 0; for example "abc" or "" gives 0
                    // and lands in the first branch below.
                    amount = StringUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                // With a balance of 500: typing 600 shows 余额不足, typing 0 or -5 shows 请输入金额, and
                // typing 250 goes to the presenter.
                if (amount <= 0) {
                    toast("请输入金额");
                } else if (amount > balance) {
                    toast("余额不足");
                } else {
                    // The presenter refuses amounts below 100 itself.
                    presenter.withdraw(amount);
                }
            }
        });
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
        // Cancelling keeps a late withdrawal reply from reaching the finished screen.
        presenter.cancelRequest();
    }
}
