/*
 * Checks the red-packet screen against the fake backend: it seeds packets and a purchase, opens
 * the screen, then reads the totals, list rows and toasts it shows. Each test logs in first,
 * because the list request needs a session token. The list is paged ten rows at a time, so the
 * second test seeds eleven packets to force one extra page and then the end-of-list toast. The
 * last test covers the two failure paths, a server refusal and an expired session.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.ixlenia.app.IConstants;
import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.ui.widget.HeaderView;
import com.ixlenia.server.BackendServer;

import org.junit.Test;

import java.math.BigDecimal;

public class RedbagActivityTest extends JobTestBase {

    /**
     * One account for every test here, so seeding calls and screen reads refer to the same user.
     */
    private static final String PHONE = "13811110006";

    @Test
    public void showsTheTotalsAndTheRedPackets() {
        loggedIn(PHONE, "secret1");
        server.setBalance(PHONE, new BigDecimal("5000"));
        server.addRedbag(PHONE, "注册红包", new BigDecimal("20"), 30);
        BackendServer.Redbag later = server.addRedbag(PHONE, "活动红包", new BigDecimal("10"), 30);
        // The purchase draws on the seeded balance, so setBalance must come before buy or the
        // order would fail.
        buy("1001", 1000, null); // 30 days: 1 % cash back (10.00) from the first packet

        RedbagActivity screen = open(RedbagActivity.class);
        ListView list = list(screen);
        // Both packets must be listed before any text is read, because the totals and rows arrive
        // from the same asynchronous load.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("20.00", text(screen, R.id.tv_redbag));
        assertEquals("10.00", text(screen, R.id.tv_cashback));
        // Row 0 is the packet added last, so the list runs newest first; its expiry date is
        // formatted the way the row formats it, so the comparison matches exactly.
        String row = rows(list).get(0);
        assertTrue(row, row.contains("活动红包") && row.contains("¥10.00")
            && row.contains(IConstants.Formatter.yyMMddDateFormat.format(later.validEnd) + "到期"));
        assertTrue(rows(list).get(1).contains("注册红包"));

        ((HeaderView) screen.findViewById(R.id.header)).getRightView().performClick();
        // The header's right button opens the rules page in the in-app browser, passing its
        // address and title as intent extras.
        Intent rules = started(screen);
        assertEquals(BrowserActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("https://www.lender-app.example/userulem.html", rules.getStringExtra("EXTRA_WEBVIEW_URL"));
        assertEquals("红包规则", rules.getStringExtra("EXTRA_WEBVIEW_TITLE"));
    }

    /** Payback, coupon and red-packet lists share this presenter shape: page on, then "没有更多记录". */
    @Test
    public void pullUpLoadsTheNextPageUntilTheLast() {
        loggedIn(PHONE, "secret1");
        // Eleven packets are one more than a first page of ten, which leaves a second page holding
        // a single row.
        for (int i = 0; i < 11; i++) {
            server.addRedbag(PHONE, "红包" + i, new BigDecimal("5"), 30);
        }
        RedbagActivity screen = open(RedbagActivity.class);
        ListView list = list(screen);
        waitFor(() -> list.getAdapter().getCount() == 10);

        // The first pull-up fetches page two and adds its one row, giving 11.
        pullUp(list);
        waitFor(() -> list.getAdapter().getCount() == 11);
        pullUp(list);
        // A second pull-up finds nothing left, shows the toast exactly once and leaves the count
        // at 11.
        waitFor(() -> toastCount("没有更多记录") == 1);
        assertEquals(11, list.getAdapter().getCount());
    }

    /** A refused list toasts "获取列表失败" with the server's message; an expired session closes it. */
    @Test
    public void refusedListsSaySoAndExpiredOnesClose() {
        loggedIn(PHONE, "secret1");
        // A disabled account makes the server refuse the list; the toast comes first and the
        // server's own message goes into the dialog.
        server.setDisabled(PHONE, true);
        open(RedbagActivity.class);
        waitForToast("获取列表失败");
        assertEquals("账户已被冻结，请联系客服", dialogMessage());

        // With the tokens expired, a freshly opened screen finishes itself instead of showing an
        // error.
        server.expireTokens(PHONE);
        RedbagActivity expired = open(RedbagActivity.class);
        waitFor(expired::isFinishing);
    }

    /**
     * The screen's id holds a pull-to-refresh wrapper; the rows live in the inner ListView that it
     * hands back.
     */
    private static ListView list(RedbagActivity screen) {
        return ((com.dynamic.foundations.widget.listview.PullToRefreshListView)
            screen.findViewById(R.id.list_main_product)).getRefreshableView();
    }
}
