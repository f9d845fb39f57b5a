/*
 * Tests the asset record screen, whose pager holds a fund tab and two cash tabs (recharges and
 * withdrawals), each found through tabList in JobTestBase. moveMoney moves money through the
 * server and the app's managers so that every record type exists. After it, the fund tab lists six
 * rows and each cash tab one. Further cases cover recreation and leaving the event bus, paging by
 * pull-up, and sending logged-out users to phone verification.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.ManagerFactory;
import com.ixlenia.app.model.entity.request.WithdrawRequest;
import com.ixlenia.app.model.entity.respond.BaseRespond;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class AssetListActivityTest extends JobTestBase {

    private static final String PHONE = "13811110002";

    @Test
    public void fundRecordsNameEachTradeType() {
        moveMoney();
        ListView fund = tabList(open(AssetListActivity.class), 0);
        // Six fund rows: withdrawal, interest, principal, red packet cash back, investment and
        // recharge, newest first as expected below.
        waitFor(() -> fund.getAdapter().getCount() == 6);

        List<String> rows = rows(fund);
        // Amounts are shown with a yuan sign, grouping and two decimals, so the 1000 recharge
        // reads ¥1,000.00.
        String[][] expected = {{"取现", "¥200.00"}, {"回款利息", "¥3.49"}, {"回款本金", "¥500.00"},
            {"红包返现", "¥5.00"}, {"投资", "¥500.00"}, {"充值", "¥1,000.00"}};
        for (int i = 0; i < expected.length; i++) {
            // shownTexts ends each text with a newline, so a row starting with the type name plus
            // a newline has that name as its first text. The row text is the failure message.
            assertTrue(rows.get(i), rows.get(i).startsWith(expected[i][0] + "\n") && rows.get(i).contains(expected[i][1]));
        }
    }

    @Test
    public void rechargeAndWithdrawalTabsListTheirRecords() {
        moveMoney();
        AssetListActivity screen = open(AssetListActivity.class);
        ListView recharges = tabList(screen, 1);
        ListView withdrawals = tabList(screen, 2);
        // Both cash tabs load without being selected, so the test waits for both at once.
        waitFor(() -> recharges.getAdapter().getCount() == 1 && withdrawals.getAdapter().getCount() == 1);

        String recharge = rows(recharges).get(0);
        String withdrawal = rows(withdrawals).get(0);
        assertTrue(recharge, recharge.contains("充值成功") && recharge.contains("¥1,000.00"));
        assertTrue(withdrawal, withdrawal.contains("取现处理中") && withdrawal.contains("¥200.00"));

        // made again from its saved state (a rotation), each tab lists its records again
        AssetListActivity again = recreate(screen);
        // The recreated screen's tabs are found again by their pager tags, so these are the
        // fragments the system restored.
        waitFor(() -> tabList(again, 0).getCount() == 6 && tabList(again, 1).getCount() == 1
            && tabList(again, 2).getCount() == 1);
        assertTrue(rows(tabList(again, 1)).get(0).contains("充值成功"));
        assertTrue(rows(tabList(again, 2)).get(0).contains("取现处理中"));

        // closed, the tabs leave the event bus
        List<Fragment> tabs = Arrays.asList(tab(again, 0), tab(again, 1), tab(again, 2));
        close(again);
        for (Fragment tab : tabs) {
            assertFalse(presenterOnBus(tab));
        }
    }

    /** Fund list: pull-up pages, past the last page "没有更多记录"; cash lists also tell an empty page. */
    @Test
    public void listsLoadTheNextPageOnPullUpAndTellEmptyAndLastPages() {
        loggedIn(PHONE, "secret1");
        // The balance of 2000 covers eleven buys of 100, which cost 1100.
        server.setBalance(PHONE, new BigDecimal("2000"));
        // Eleven tenders: the first page holds ten, so a second pull-up page holds the last one
        // (11 = 10 + 1).
        for (int i = 0; i < 11; i++) {
            buy("1002", 100, null);
        }
        AssetListActivity screen = open(AssetListActivity.class);
        ListView fund = tabList(screen, 0);
        ListView recharges = tabList(screen, 1);
        // The two cash tabs have empty first pages here, because the balance was set directly and
        // nothing was withdrawn. Each shows the empty-page toast once, hence two.
        waitFor(() -> fund.getAdapter().getCount() == 10 && toastCount("没有更多数据") == 2);

        // Pulling up an empty cash list gives the last-page toast, not another page.
        pullUp(recharges);
        waitFor(() -> toastCount("没有更多记录") == 1);
        pullUp(fund);
        waitFor(() -> fund.getAdapter().getCount() == 11);
        // A third page past the eleventh tender is empty, so the toast count rises to two and the
        // row count stays at eleven.
        pullUp(fund);
        waitFor(() -> toastCount("没有更多记录") == 2);
        assertEquals(11, fund.getAdapter().getCount());
    }

    @Test
    public void recordScreensSendLoggedOutUsersToPhoneVerification() {
        // No loggedIn call comes first, so no token is stored. Each record screen must start
        // VerifyPhoneActivity and finish.
        for (Class<? extends Activity> cls : Arrays.asList(AssetListActivity.class, InvestingRecordsActivity.class,
                PaybackActivity.class, CouponActivity.class, RedbagActivity.class)) {
            Activity screen = open(cls);
            assertEquals(cls.getSimpleName(), VerifyPhoneActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(cls.getSimpleName(), screen.isFinishing());
        }
    }

    /** Recharges 1000, buys 500 of a cash-back product with a red packet, is repaid, withdraws 200. */
    private void moveMoney() {
        loggedIn(PHONE, "secret1");
        server.verify(PHONE, "张三", "110101199003078515");
        rechargeConfirmed(PHONE, 1000);
        server.addRedbag(PHONE, "注册红包", new BigDecimal("10"), 30);
        buy("1001", 500, null);
        server.repay(server.tenders(PHONE).get(0).id);
        WithdrawRequest r = new WithdrawRequest();
        // String.valueOf(200.0) gives "200.0", the same text that the signed pairs below use for
        // money. The signature is built from that text.
        r.setMoney(String.valueOf(200.0));
        r.setSign(sign("money=200.0&appToken=" + r.getAppToken() + "&deviceNumber=" + r.getDeviceNumber()));
        BaseRespond reply = send(l -> ManagerFactory.getInstance().getTradingManager().withdraw(r, l));
        // The server's message becomes the failure text if the withdrawal is refused.
        assertTrue(reply.getMessage(), reply.isSuccess());
    }
}
