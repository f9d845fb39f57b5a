/*
 * Walks the buying screen from entering an amount, through SMS verification, to the success or
 * fail screen. It checks the numbers shown and the balance, tenders and coupons left on the test
 * server. Each test opens the screen through openPurchase with a product from the borrowInfo.do
 * reply, waits for the balance to load, then types and submits. The SMS step is started for a
 * result. The tests either run SMSVerifyActivity themselves or hand RESULT_OK straight back with
 * receiveResult, and the tender is placed only once that result arrives.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.server.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;
import java.util.List;

public class PurchaseActivityTest extends JobTestBase {

    private static final String PHONE = "13800000001";

    @Test
    public void buyingWithACouponPlacesTheTender() {
        loggedIn(PHONE, "secret1");
        server.setBalance(PHONE, new BigDecimal(5000));
        // This adds a 1.5% coupon for the phone; the coupon menu is visible once the screen has
        // loaded the user's coupons.
        BackendServer.Coupon coupon = server.addCoupon(PHONE, "加息券", 1.5, 10);
        PurchaseActivity purchase = openPurchase("2001");
        waitFor(() -> text(purchase, R.id.tv_balance).equals("5,000.00元"));
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.menu_interest_coupon).getVisibility());

        click(purchase, R.id.menu_interest_coupon);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog coupons = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The coupon list offers each coupon first, then a final entry for using none.
        assertTrue(coupons.getItems()[0].toString().startsWith("1.5%加息券"));
        assertEquals("暂不使用", coupons.getItems()[1].toString());
        coupons.clickOnItem(0);

        // 1000 at 10 % for 6 months, and 1.5 % more from the coupon
        type(purchase, R.id.edt_input, "1000");
        // Expected interest is 1000 × 10% × 6/12 = 50.00. The coupon adds 1000 × 1.5% × 6/12 =
        // 7.50, for a total of 57.50.
        assertEquals("50.00", text(purchase, R.id.tv_expected));
        assertEquals("7.50", text(purchase, R.id.tv_interest));
        assertEquals("57.50", text(purchase, R.id.tv_total_benefit));

        click(purchase, R.id.btn_submit);
        ShadowActivity.IntentForResult sms = shadowOf(purchase).getNextStartedActivityForResult();
        shadowOf(purchase).getNextStartedActivity(); // the same SMS intent, so the next one is new
        assertEquals(SMSVerifyActivity.class.getName(), sms.intent.getComponent().getClassName());
        assertEquals(PHONE, sms.intent.getStringExtra("EXTRA_MOBILE"));
        SMSVerifyActivity verify = open(SMSVerifyActivity.class, sms.intent);
        waitForToast("验证码已发送");
        type(verify, R.id.edt_code, server.lastSmsCode(PHONE));
        click(verify, R.id.btn_submit);
        // SMSVerifyActivity only sets its result; the test passes that result on to the buying
        // screen itself.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        shadowOf(purchase).receiveResult(sms.intent, Activity.RESULT_OK, null);

        assertEquals(PurchaseSuccessActivity.class.getName(), started(purchase).getComponent().getClassName());
        assertTrue(toasts().contains("购买成功"));
        assertTrue(purchase.isFinishing());
        // The balance is 5000 less the 1000 bought, and the coupon is marked used along with the
        // tender.
        assertEquals(new BigDecimal("4000.00"), server.balance(PHONE));
        List<BackendServer.Tender> tenders = server.tenders(PHONE);
        assertEquals(1, tenders.size());
        assertEquals(server.product("2001"), tenders.get(0).product);
        assertEquals(new BigDecimal("1000.00"), tenders.get(0).amount);
        assertTrue(coupon.used);
    }

    @Test
    public void emptyTooSmallAndUncoveredAmountsAreRefused() {
        loggedIn(PHONE, "secret1");
        server.setBalance(PHONE, new BigDecimal(5000));
        PurchaseActivity purchase = openPurchase("2001");
        waitFor(() -> text(purchase, R.id.tv_balance).equals("5,000.00元"));

        // The device refuses a missing amount and one below the 1000 minimum, and starts no screen
        // for either. 6000 passes both checks but is refused against the 5000 balance with a
        // dialog and a toast.
        click(purchase, R.id.btn_submit);
        waitForToast("请输入金额");
        type(purchase, R.id.edt_input, "500");
        click(purchase, R.id.btn_submit);
        waitForToast("起购金额不能小于1000元");
        assertNull(shadowOf(purchase).getNextStartedActivity());

        type(purchase, R.id.edt_input, "6000");
        click(purchase, R.id.btn_submit);
        waitFor(() -> "您的余额不足，请充值".equals(dialogMessage()));
        assertTrue(toasts().contains("您的余额不足，请充值"));
        // The dialog's positive button leads to the bank account list, and nothing is taken from
        // the balance.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(BankAccountListActivity.class.getName(), started(purchase).getComponent().getClassName());
        assertEquals(new BigDecimal("5000.00"), server.balance(PHONE));
    }

    @Test
    public void aRefusedTenderOpensTheFailScreenWithTheServersMessage() {
        loggedIn(PHONE, "secret1");
        server.setBalance(PHONE, new BigDecimal(100000));
        PurchaseActivity purchase = openPurchase("1002");
        waitFor(() -> text(purchase, R.id.tv_balance).equals("100,000.00元"));
        // 60000 is over this product's 50000 per-tender limit, which the server refuses after the
        // SMS step. The test feeds RESULT_OK straight back without opening the SMS screen.
        type(purchase, R.id.edt_input, "60000");
        click(purchase, R.id.btn_submit);
        Intent sms = shadowOf(purchase).getNextStartedActivityForResult().intent;
        shadowOf(purchase).getNextStartedActivity();
        shadowOf(purchase).receiveResult(sms, Activity.RESULT_OK, null);

        Intent fail = started(purchase);
        assertEquals(PurchaseFailActivity.class.getName(), fail.getComponent().getClassName());
        assertTrue(toasts().contains("购买失败"));
        // The fail screen shows the server's own message, and neither the balance nor the tenders
        // change.
        PurchaseFailActivity failed = open(PurchaseFailActivity.class, fail);
        assertEquals("投资金额不能超过50000元", text(failed, R.id.tv_reason));
        assertEquals(new BigDecimal("100000.00"), server.balance(PHONE));
        assertTrue(server.tenders(PHONE).isEmpty());
    }

    @Test
    public void loggedOutBuyingAsksForThePhone() {
        // With no one logged in, the screen sends the user to phone verification and closes.
        PurchaseActivity purchase = openPurchase("2001");
        assertEquals(VerifyPhoneActivity.class.getName(), started(purchase).getComponent().getClassName());
        assertTrue(purchase.isFinishing());
    }

    @Test
    public void theAgreementShowsInADialog() {
        loggedIn(PHONE, "secret1");
        PurchaseActivity purchase = openPurchase("2001");
        click(purchase, R.id.agreementView);
        // The agreement text is filled in with the product's name, rate and term, and leaves the
        // lender's name as a blank line.
        waitFor(() -> dialogMessage() != null && dialogMessage().contains("投资协议"));
        String agreement = dialogMessage();
        assertTrue(agreement, agreement.startsWith("企贷通Q1601 投资协议\n甲方（出借人）：________\n"));
        assertTrue(agreement, agreement.contains("年化利率 10%，期限 6个月"));
    }

    /** The buying screen as the detail screen opens it: with the product of borrowInfo.do's reply. */
    private PurchaseActivity openPurchase(String id) {
        return open(PurchaseActivity.class, new Intent().putExtra("EXTRA_PRODUCT", productDetail(id).getProduct()));
    }
}
