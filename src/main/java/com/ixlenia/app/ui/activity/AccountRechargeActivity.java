/*
 * Screen that binds a new bank card and recharges an account from a BankAccount passed in the
 * launching intent. doOnCreate registers the presenter's event bus and a payment broadcast
 * receiver, checks the extras, and setupViews chooses which inputs show by card type and binding
 * status. The submit button validates input and calls RechargePresenter.recharge; results come
 * back either as a Message to MyHandler, obtained by the presenter through getHandler, or as a
 * broadcast to payecoPayBroadcastReceiver. Each path opens a success or failure screen, and
 * onDestroy undoes both registrations.
 */
package com.ixlenia.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Bank;
import com.ixlenia.app.model.entity.BankAccount;
import com.ixlenia.app.presenter.RechargePresenter;
import com.ixlenia.app.ui.widget.HeaderView;
import com.ixlenia.app.utils.CurrencyUtils;
import com.ixlenia.app.view.IRechargeView;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Project name: IxleNia
 * <p/>
 * Description: 资产管理>账户充值
 * 绑定银行卡(输入卡号)、充值(发起充值、并在充值完成后绑定银行卡)
 */
public class AccountRechargeActivity extends BaseActivity implements IRechargeView {
    @Bind(R.id.header)
    HeaderView headerView;
    @Bind(R.id.edt_amount)
    EditText inputView;
    @Bind(R.id.edt_acct)
    EditText acctNoView;
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tv_acct)
    TextView acctView;
    @Bind(R.id.tv_tip)
    TextView tipView;
    @Bind(R.id.tv_tip2)
    TextView tip2View;
    @Bind(R.id.iv_icon)
    ImageView iconView;
    @Bind(R.id.iv_tag)
    ImageView tagView;
    @Bind(R.id.btn_submit)
    Button submitButton;

    @Bind(R.id.acctInputView)
    View acctInputView;
    @Bind(R.id.amountInputView)
    View amountInputView;

    /**
     * Account being bound or recharged; set once in doOnCreate and read by the click listener, the
     * handler and the receiver.
     */
    BankAccount bankAccount;

    /**
     * True when the account passed in is not yet bound; decides the header text, which inputs show
     * and whether a card number is required.
     */
    boolean isNewAcct;
    Bank bank;

    /**
     * Built with this view at construction, before doOnCreate runs.
     */
    RechargePresenter presenter = new RechargePresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_account_recharge;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {

        // Registration happens before the extras are checked, so an early finish() still leaves
        // onDestroy to unregister it.
        presenter.registerEventBus();

        //注册广播接收者
        initPayecoPayBroadcastReceiver();
        // The receiver must be created first, because registration passes the
        // payecoPayBroadcastReceiver field.
        registerPayecoPayBroadcastReceiver();

        progressDialog.setMessage("提交申请中...");

        // BankAccountListActivity puts this extra after marking the account as bound.
        bankAccount = (BankAccount) getSerializableExtra("EXTRA_BANK_ACCOUNT");

        if (bankAccount == null) {
            toast("缺少账户信息");
            finish();
            return;
        }

        if (bankAccount.getBank() == null) {
            toast("缺少银行信息");
            finish();
            return;
        }

        //未绑定
        isNewAcct = !bankAccount.isBindindStatus();

        // Reached only when both the account and its bank exist, so setupViews can dereference
        // them without checks.
        setupViews();
    }

    private void setupViews() {

        // A YiLian card that is not yet bound shows the second tip and the "银联手机支付绑卡" button text.
        boolean isNewYilian = bankAccount.isYiLian() && !bankAccount.isBindindStatus();

        headerView.setMidText(isNewAcct ? "绑定银行卡" : "充值");

        iconView.setImageResource(bankAccount.getBank().getImage());
        titleView.setText(bankAccount.getBank().getName());
        acctView.setText(bankAccount.getCoveredAccountNo());

        // The daily limit shown is the single limit times the count limit, e.g. a single limit of
        // 5000 with a count limit of 10 gives 50000 before CurrencyUtils.conversion formats it.
        tipView.setText(
                "单笔最多" + CurrencyUtils.conversion(bankAccount.getBank().getSingleLimit(), 0) + ","
                        + "每日限额"
                        + CurrencyUtils.conversion(bankAccount.getBank().getCountLimit() * bankAccount.getBank().getSingleLimit(), 0) + "元");

        // Any account that is not LianLian gets the YiLian tag icon.
        tagView.setImageResource(bankAccount.isLianLian() ? R.drawable.ic_pay_lianlian : R.drawable.ic_pay_yilian);

        tip2View.setVisibility(isNewYilian ? View.VISIBLE : View.GONE);

        // A new YiLian card asks only for the card number, a new LianLian card asks for both
        // number and amount, and a bound card hides the number input.
        if (isNewAcct && bankAccount.isYiLian()) {
            //新的银联卡不输入金额
            acctInputView.setVisibility(View.VISIBLE);
            amountInputView.setVisibility(View.GONE);
        } else if (isNewAcct && bankAccount.isLianLian()) {
            //连连
            acctInputView.setVisibility(View.VISIBLE);
            amountInputView.setVisibility(View.VISIBLE);
        } else {
            // The amount input keeps its layout visibility in this branch.
            acctInputView.setVisibility(View.GONE);
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For a new card the entered number and the bank's payment type are written onto
                // bankAccount before recharge is called.
                if (isNewAcct) {
                    //新的卡
                    if (StringUtils.isEmpty(acctNoView.getText().toString())) {
                        toast("请填写卡号");
                        return;
                    } else {
                        bankAccount.setAccountNo(acctNoView.getText().toString());
                        bankAccount.setPaymentType(bankAccount.getBank().getPaymentType());
                    }
                }

                String amount = inputView.getText().toString();

                // A new YiLian card skips the amount input and always sends "2"; every other case
                // needs an integer of at least 100, e.g. "99" is rejected and "100" is sent.
                if (isNewAcct && bankAccount.isYiLian()) {
                    //新的银联卡
                    amount = "2";
                } else {
                    if (StringUtils.isEmpty(amount)) {
                        toast("请输入金额");
                        return;
                    } else if (Integer.valueOf(amount) < 100) {
                        toast("充值金额不能小于100元");
                        return;
                    }
                }

                // The amount string has already passed the checks above, so the second parse gives
                // the same integer that was validated.
                presenter.recharge(Integer.valueOf(amount), bankAccount);
            }
        });

        submitButton.setText(isNewYilian ? "银联手机支付绑卡" : "下一步");
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public Handler getHandler() {
        // A new MyHandler is made on each call, so callers should keep the instance they receive.
        return createHandler();
    }

    @Override
    public Context getContext() {
        return context;
    }

    private Handler createHandler() {
        return new MyHandler();
    }

    /**
     * handler接收并解析处理返回码
     */
    class MyHandler extends Handler {
        /**
         * Only messages with what == 1 are handled, and their obj must be a JSON string. ret_code
         * "0000" with result_pay "SUCCESS" opens the success screen and closes this one; "0000"
         * with any other result_pay, or any code except "2008", opens the failure screen and
         * leaves this screen open; "2008" shows a dialog only when result_pay is "PROCESSING".
         * Unparsable JSON is only printed.
         */
        @Override
        public void handleMessage(Message msg) {
            String strRet = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject objContent = new JSONObject(strRet);
                        Logger.i("Payment result---:" + objContent.toString());
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        // optDouble returns NaN when "money_order" is missing, and that value is
                        // passed on as the amount.
                        double money = objContent.optDouble("money_order");

                        if ("0000".equals(retCode)) {
                            // 支付结果
                            String resulPay = objContent.optString("result_pay");
                            if ("SUCCESS".equalsIgnoreCase(resulPay)) {
                                // 支付成功后续处理
                                Logger.i("支付成功，交易状态码：" + retCode);
                                startActivity(
                                        new Intent(context, RechargeSuccessActivity.class)
                                                .putExtra("EXTRA_MSG", bankAccount.getBank().getName() + " " + bankAccount.getCoveredAccountNo())
                                                .putExtra("EXTRA_AMOUNT", money));
                                finish();
                            } else {
                                startActivity(
                                        new Intent(context, RechargeFailActivity.class)
                                                .putExtra("EXTRA_MSG", retMsg + "，交易状态码:" + retCode));
                            }
                        } else if ("2008".equals(retCode)) {
                            // 订单处理中
                            String resulPay = objContent.optString("result_pay");
                            if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                showDialog(objContent.optString("ret_msg") + "交易状态码：" + retCode);
                            }

                        } else {
                            startActivity(
                                    new Intent(context, RechargeFailActivity.class)
                                            .putExtra("EXTRA_MSG", retMsg + "，交易状态码:" + retCode));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * 注册广播接收者
     */
    private void registerPayecoPayBroadcastReceiver() {

        // The action and default category here must match the broadcast sent back after payment,
        // or onReceive is never called.
        IntentFilter filter = new IntentFilter();
        // 指定广播的名称（即动态注册的name）
        filter.addAction("com.merchant.demo.broadcast");

        filter.addCategory(Intent.CATEGORY_DEFAULT);
        this.registerReceiver(payecoPayBroadcastReceiver, filter);

    }

    /**
     * 反注册
     */
    private void unRegisterPayecoPayBroadcastReceiver() {
        // Nulling after unregistering makes a second call a no-op instead of unregistering a
        // receiver that is no longer registered.
        if (payecoPayBroadcastReceiver != null) {
            this.unregisterReceiver(payecoPayBroadcastReceiver);
            payecoPayBroadcastReceiver = null;
        }
    }

    /**
     * 广播接收者
     */
    BroadcastReceiver payecoPayBroadcastReceiver;

    /**
     * 广播接收者初始化
     */
    private void initPayecoPayBroadcastReceiver() {

        // Reads the JSON in the "upPay.Rsp" extra. A respCode other than "0000" shows respDesc on
        // the failure screen; with respCode "0000", a Status other than "0000" shows the status on
        // the failure screen. When both are "0000", an unbound account is sent to the bank account
        // list as freshly bound and this screen closes, while a bound account opens the success
        // screen with Amount parsed as a double.
        payecoPayBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 获取广播的actionName
                String action = intent.getAction();
                // 接受指定的广播
                if ("com.merchant.demo.broadcast".equals(action)) {
                    // 获取到Demo响应跳转页返回等数据
                    String result = intent.getExtras().getString("upPay.Rsp");

                    Logger.i("payment---" + result);

                    try {
                        JSONObject order = new JSONObject(result);
                        String status = order.optString("Status");
                        String amount = order.optString("Amount");
                        String respCode = order.optString("respCode");
                        String respDesc = order.optString("respDesc");
                        if (StringUtils.equals(respCode, "0000")) {
                            //服务请求成功才处理相关
                            if (StringUtils.equals(status, "0000")) {
                                // Reads the binding status the account had when the screen opened;
                                // nothing here changes it after binding.
                                if (!bankAccount.isBindindStatus()) {
                                    //可以开始充值
                                    toastLong("银行卡绑定完成,可以开始充值");
                                    startActivity(new Intent(context, BankAccountListActivity.class));
                                    finish();
                                } else {
                                    startActivity(new Intent(context, RechargeSuccessActivity.class)
                                            .putExtra("EXTRA_MSG", bankAccount.getBank().getName() + " " + bankAccount.getCoveredAccountNo())
                                            .putExtra("EXTRA_AMOUNT", Double.valueOf(amount)));
                                }
                            } else {
                                startActivity(new Intent(context, RechargeFailActivity.class)
                                        .putExtra("EXTRA_MSG", "状态码:" + status));
                            }

                        } else {
                            startActivity(new Intent(context, RechargeFailActivity.class)
                                    .putExtra("EXTRA_MSG", respDesc));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unlike MyHandler, a parse failure here is also shown to the user in a
                        // dialog.
                        showMsgDialog(e.getMessage(), true);
                    }
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations made in doOnCreate are undone here.
        unRegisterPayecoPayBroadcastReceiver();
        presenter.unregisterEventBus();
    }
}
