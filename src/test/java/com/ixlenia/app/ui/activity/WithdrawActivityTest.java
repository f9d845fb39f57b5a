/*
 * Follows a withdrawal from the account tab through the withdraw screen to its result screens. The
 * tab passes the balance as a double extra, and the screen shows it formatted. A request of 150
 * moves money from the available balance into frozen funds and opens the success screen, which
 * lists the bound card. Amounts under 100 are refused before any request is sent. The server sends
 * an unverified user to name verification and a user without a card to the failure screen.
 */
package com.ixlenia.app.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;

import org.junit.Test;

import java.math.BigDecimal;

public class WithdrawActivityTest extends JobTestBase {

    /**
     * One account for every test, so seeding and balance reads always refer to the same user.
     */
    private static final String PHONE = "13800000034";

    @Test
    public void theAccountTabWithdrawsToTheBoundCard() {
        loggedIn(PHONE, "pass1234");
        server.verify(PHONE, "张三", "110101199001011234");
        server.addCard(PHONE, "1", "6222000011112222");
        server.setBalance(PHONE, new BigDecimal("1000"));
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rl_tab3);
        // Idling lets the tab's fragment be added before its balance view is looked up; otherwise
        // the lookup could return null.
        shadowOf(getMainLooper()).idle();
        TextView balance = main.findViewById(R.id.tv_balance_value);
        waitFor(() -> balance.getText().toString().equals("1,000.00"));
        click(main, R.id.btn_withdraw);
        Intent intent = started(main);
        assertEquals(WithdrawActivity.class.getName(), intent.getComponent().getClassName());
        // The balance travels as a double; a delta of 0 requires an exact 1000.0.
        assertEquals(1000.0, intent.getDoubleExtra("EXTRA_BALANCE", 0), 0);

        WithdrawActivity withdraw = open(WithdrawActivity.class, intent);
        assertEquals("1,000.00", text(withdraw, R.id.tv_balance));
        // Withdrawing 150 from 1000 leaves 850.00 available and 150.00 frozen, which the server
        // checks below confirm.
        type(withdraw, R.id.edt_amount, "150");
        click(withdraw, R.id.btn_submit);
        Intent next = started(withdraw);
        assertEquals(WithdrawSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(toasts().contains("提现成功"));
        assertTrue(withdraw.isFinishing());
        assertEquals(new BigDecimal("850.00"), server.balance(PHONE));
        assertEquals(new BigDecimal("150.00"), server.frozen(PHONE));

        WithdrawSuccessActivity success = open(WithdrawSuccessActivity.class, next);
        ListView list = success.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        // Row 0 is built through the adapter directly, and all of its visible texts are joined
        // into one string for matching.
        String row = shownTexts(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("中国银行"));
        // The card number is masked except for its last four digits, 2222.
        assertTrue(row, row.contains("(************2222)"));
        assertTrue(row, row.contains("提现金额150.00"));
    }

    @Test
    public void lessThanAHundredIsRefusedBeforeAsking() {
        loggedIn(PHONE, "pass1234");
        server.setBalance(PHONE, new BigDecimal("1000"));
        WithdrawActivity withdraw = openWithBalance(1000);
        // 99 is under the minimum of 100, so the toast appears at once and no request is made.
        type(withdraw, R.id.edt_amount, "99");
        click(withdraw, R.id.btn_submit);
        assertTrue(toasts().contains("提现金额不能小于100元"));
        // The looper is drained so that any pending start would be visible before asserting that
        // nothing started.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(withdraw).getNextStartedActivity());
        // The balance is still 1000.00, which proves the server was never asked.
        assertEquals(new BigDecimal("1000.00"), server.balance(PHONE));
    }

    @Test
    public void serverRefusalsSendToNameAuthOrTheFailScreen() {
        loggedIn(PHONE, "pass1234");
        server.setBalance(PHONE, new BigDecimal("1000"));
        // Before verification the server refuses the withdrawal, and the screen hands off to name
        // verification and finishes.
        WithdrawActivity unverified = openWithBalance(1000);
        type(unverified, R.id.edt_amount, "150");
        click(unverified, R.id.btn_submit);
        assertEquals(NameAuthActivity.class.getName(), started(unverified).getComponent().getClassName());
        assertTrue(unverified.isFinishing());

        // Once verified, the only thing missing is a bound card, so the refusal now goes to the
        // failure screen, which carries the server's reason.
        server.verify(PHONE, "张三", "110101199001011234");
        WithdrawActivity noCard = openWithBalance(1000);
        type(noCard, R.id.edt_amount, "150");
        click(noCard, R.id.btn_submit);
        Intent next = started(noCard);
        assertEquals(WithdrawFailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(toasts().contains("提现失败"));
        assertTrue(noCard.isFinishing());
        WithdrawFailActivity fail = open(WithdrawFailActivity.class, next);
        assertEquals("请先绑定银行卡", text(fail, R.id.tv_reason));
        // A refused withdrawal leaves the balance untouched.
        assertEquals(new BigDecimal("1000.00"), server.balance(PHONE));
    }

    /** Opens the screen as the account tab does. */
    private WithdrawActivity openWithBalance(double balance) {
        // The same double extra that the account tab sends.
        return open(WithdrawActivity.class, new Intent().putExtra("EXTRA_BALANCE", balance));
    }
}
