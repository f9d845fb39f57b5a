/*
 * Drives the recharge screen end to end against BackendServer. A logged-in user, usually verified,
 * reaches AccountRechargeActivity in one of two ways: from a bound card picked in
 * BankAccountListActivity, or from a Bank built the way BankListActivity builds it. The test then
 * types a card and amount and submits. The static paid flags on MobileSecurePayer and
 * PayecoPluginLoadingActivity decide whether the payment step succeeds. Each case then checks
 * which screen starts next, the orders the server recorded and the user's balance.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Bank;
import com.ixlenia.app.model.entity.BankAccount;
import com.ixlenia.app.model.entity.event.AccountEvent;
import com.ixlenia.app.model.entity.event.RechargeEvent;
import com.ixlenia.app.utils.MobileSecurePayer;
import com.ixlenia.server.BackendServer;
import com.payeco.android.plugin.PayecoPluginLoadingActivity;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AccountRechargeActivityTest extends JobTestBase {

    private static final String PHONE = "13800000033";
    private static final String CARD = "6222000011112222";

    /**
     * The paid flags are static, so they would outlive the test without this reset. A payment
     * allowed in one test would then carry into the next.
     */
    @After
    public void notPaid() {
        MobileSecurePayer.setPaid(false);
        PayecoPluginLoadingActivity.setPaid(false);
    }

    @Test
    public void aPaidRechargeOfABoundCardEndsOnTheSuccessScreenAndClosesTheCardLists() {
        verifiedUser();
        // Binds one card of bank "1" to the user, so the account list waits for exactly one row.
        server.addCard(PHONE, "1", CARD);
        BankAccountListActivity accounts = open(BankAccountListActivity.class);
        // Opened only so the end of the test can check that the success screen also closes this
        // list.
        BankListActivity banks = open(BankListActivity.class);
        ListView list = accounts.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Clicking the row starts the recharge screen. started(accounts) returns that Intent, and
        // the next line opens the screen from it, card extras included.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AccountRechargeActivity recharge = open(AccountRechargeActivity.class, started(accounts));

        type(recharge, R.id.edt_amount, "500");
        // Set before the click, so the payer reports success for this order.
        MobileSecurePayer.setPaid(true);
        click(recharge, R.id.btn_submit);
        Intent next = started(recharge);
        assertEquals(RechargeSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(recharge.isFinishing());
        BackendServer.Order order = server.orders().get(0);
        // Money is compared as a BigDecimal of scale 2. A typed "500" must arrive as 500.00,
        // because BigDecimal.equals also compares scale.
        assertEquals(new BigDecimal("500.00"), order.money);
        assertEquals(CARD, order.cardNo);
        // The same channel value that rechargeConfirmed in JobTestBase sends as suggestPaymentType
        // for bank "1".
        assertEquals("112", order.channel);
        // the provider notified the backend before the app heard of it
        assertEquals(new BigDecimal("500.00"), server.balance(PHONE));

        RechargeSuccessActivity success = open(RechargeSuccessActivity.class, next);
        // The sixteen-digit card shows as twelve asterisks followed by its last four digits, 2222.
        assertEquals("中国银行 ************2222", text(success, R.id.tv_acct));
        assertTrue(text(success, R.id.tv_amount).contains("500"));
        Events events = new Events();
        // The subscriber is registered only around the back click, so it catches just the events
        // that click posts. The finally block keeps it from staying on the shared default bus
        // after a failure.
        EventBus.getDefault().register(events);
        try {
            click(success, R.id.btn_back);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertTrue(events.account);
        // Set only when the RechargeEvent reports success, so this proves a successful event and
        // not just any event.
        assertTrue(events.recharge);
        assertTrue(success.isFinishing());
        assertTrue(accounts.isFinishing());
        assertTrue(banks.isFinishing());
    }

    @Test
    public void checksTheAccountCardAndAmountBeforeOrdering() {
        verifiedUser();
        // Opened without an EXTRA_BANK_ACCOUNT extra, so the screen shows a toast and finishes at
        // once.
        AccountRechargeActivity none = open(AccountRechargeActivity.class);
        assertTrue(toasts().contains("缺少账户信息"));
        assertTrue(none.isFinishing());

        AccountRechargeActivity recharge = openNewCard("1", "中国银行", Bank.PAYMENT_TYPE_LIANLIAN);
        assertTrue(shownTexts(recharge.findViewById(R.id.header)).contains("绑定银行卡"));
        // For a PAYMENT_TYPE_LIANLIAN card the amount field stays visible; for PAYMENT_TYPE_YILIAN
        // it is hidden, as the next test shows.
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.amountInputView).getVisibility());
        // The checks run in order: card number first, then a missing amount, then the 100 minimum.
        // So 99, one under the minimum, is the last refusal.
        click(recharge, R.id.btn_submit);
        assertTrue(toasts().contains("请填写卡号"));
        type(recharge, R.id.edt_acct, CARD);
        click(recharge, R.id.btn_submit);
        assertTrue(toasts().contains("请输入金额"));
        type(recharge, R.id.edt_amount, "99");
        click(recharge, R.id.btn_submit);
        assertTrue(toasts().contains("充值金额不能小于100元"));
        // None of the refused submits reached the server or opened another screen.
        assertTrue(server.orders().isEmpty());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void anUnpaidLianlianOrderEndsOnTheFailScreen() {
        verifiedUser();
        AccountRechargeActivity recharge = openNewCard("1", "中国银行", Bank.PAYMENT_TYPE_LIANLIAN);
        type(recharge, R.id.edt_acct, CARD);
        type(recharge, R.id.edt_amount, "200");
        // The paid flag is false after the reset, so the payer reports a cancelled payment.
        click(recharge, R.id.btn_submit);
        Intent next = started(recharge);
        assertEquals(RechargeFailActivity.class.getName(), next.getComponent().getClassName());
        RechargeFailActivity fail = open(RechargeFailActivity.class, next);
        assertEquals("用户中途取消支付操作，交易状态码:1006", text(fail, R.id.tv_reason));
        BackendServer.Order order = server.orders().get(0);
        assertEquals(new BigDecimal("200.00"), order.money);
        // The server still records the unpaid order, with pay type "2", and it adds nothing to the
        // balance.
        assertEquals("2", order.payType);
        assertFalse(order.paid);
        assertEquals(0, server.balance(PHONE).signum());
    }

    @Test
    public void aNewPayecoCardIsBoundThroughThePluginForTwoYuan() {
        verifiedUser();
        // A PAYMENT_TYPE_YILIAN bank binds a card through the plug-in. The button names the
        // binding and the amount field is gone, so the test types no amount.
        AccountRechargeActivity recharge = openNewCard("2", "华夏银行", Bank.PAYMENT_TYPE_YILIAN);
        assertEquals("银联手机支付绑卡", text(recharge, R.id.btn_submit));
        assertEquals(View.GONE, recharge.findViewById(R.id.amountInputView).getVisibility());
        type(recharge, R.id.edt_acct, CARD);

        click(recharge, R.id.btn_submit);
        runPlugin(recharge);
        Intent next = started(recharge);
        assertEquals(RechargeFailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户取消", next.getStringExtra("EXTRA_MSG"));
        // The first order is a fixed 2.00 with pay type "1" and channel "111", even though no
        // amount was typed.
        BackendServer.Order order = server.orders().get(0);
        assertEquals(new BigDecimal("2.00"), order.money);
        assertEquals("1", order.payType);
        assertEquals("111", order.channel);

        // The second submit, with the plug-in now paying, creates a second order. The balance of
        // 2.00 shows that only this paid order was credited.
        PayecoPluginLoadingActivity.setPaid(true);
        click(recharge, R.id.btn_submit);
        runPlugin(recharge);
        next = started(recharge);
        assertEquals(BankAccountListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(toasts().contains("银行卡绑定完成,可以开始充值"));
        assertEquals(new BigDecimal("2.00"), server.balance(PHONE));
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void serverRefusalsSendToNameAuthOrTheFailScreen() {
        // Logged in but never verified, so the server refuses the order and the screen sends the
        // user to NameAuthActivity.
        loggedIn(PHONE, "pass1234");
        AccountRechargeActivity unverified = openNewCard("1", "中国银行", Bank.PAYMENT_TYPE_LIANLIAN);
        type(unverified, R.id.edt_acct, CARD);
        type(unverified, R.id.edt_amount, "200");
        click(unverified, R.id.btn_submit);
        assertEquals(NameAuthActivity.class.getName(), started(unverified).getComponent().getClassName());
        assertTrue(unverified.isFinishing());

        server.verify(PHONE, "张三", "110101199001011234");
        AccountRechargeActivity recharge = openNewCard("1", "中国银行", Bank.PAYMENT_TYPE_LIANLIAN);
        // The server rejects a four-digit card number. Its message reaches the fail screen as
        // EXTRA_MSG, and no order is stored.
        type(recharge, R.id.edt_acct, "1234");
        type(recharge, R.id.edt_amount, "200");
        click(recharge, R.id.btn_submit);
        Intent next = started(recharge);
        assertEquals(RechargeFailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("银行卡号不正确", next.getStringExtra("EXTRA_MSG"));
        assertTrue(toasts().contains("充值失败"));
        assertTrue(server.orders().isEmpty());
    }

    private void verifiedUser() {
        loggedIn(PHONE, "pass1234");
        server.verify(PHONE, "张三", "110101199001011234");
    }

    /** Opens the screen as BankListActivity does for a bank picked there. */
    private AccountRechargeActivity openNewCard(String bankId, String name, String paymentType) {
        // Both the bank and the account carry the payment type, and the binding status is false.
        // The screen therefore treats the card as new and asks for its number.
        Bank bank = new Bank();
        bank.setId(bankId);
        bank.setName(name);
        bank.setPaymentType(paymentType);
        bank.setSingleLimit(50000);
        bank.setCountLimit(3);
        bank.setImage(Bank.getBankIcon(bankId));
        BankAccount account = new BankAccount();
        account.setBank(bank);
        account.setBindindStatus(false);
        account.setPaymentType(paymentType);
        return open(AccountRechargeActivity.class, new Intent().putExtra("EXTRA_BANK_ACCOUNT", account));
    }

    /** Runs the Payeco plug-in from the Intent the screen fired; it answers by broadcast. */
    private void runPlugin(AccountRechargeActivity recharge) {
        // The submit must have started the plug-in screen. Setting that activity up runs it, and
        // its answer then reaches the recharge screen.
        Intent intent = started(recharge);
        assertEquals(PayecoPluginLoadingActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(PayecoPluginLoadingActivity.class, intent).setup();
    }

    /**
     * Public class and public onEvent methods: this is the form the greenrobot EventBus looks up
     * by reflection on register.
     */
    public static class Events {
        boolean account;
        boolean recharge;

        public void onEvent(AccountEvent event) {
            account = true;
        }

        public void onEvent(RechargeEvent event) {
            recharge = event.isSuccess();
        }
    }
}
