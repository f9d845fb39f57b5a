/*
 * Checks that the payback screen splits a user's tenders into a pending tab and a paid tab. Each
 * row shows the product, due date, amount due and principal, and the split must survive
 * recreation. Tenders are placed through the base class's buy helper, and one is marked repaid on
 * the server before the screen opens.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.ixlenia.app.IConstants;
import com.ixlenia.app.JobTestBase;
import com.ixlenia.server.BackendServer;

import org.junit.Test;

import java.math.BigDecimal;

public class PaybackActivityTest extends JobTestBase {

    private static final String PHONE = "13811110004";

    @Test
    public void tabsShowPendingAndPaidPaybacks() {
        loggedIn(PHONE, "secret1");
        // The balance covers both purchases, 1000 and 2000.
        server.setBalance(PHONE, new BigDecimal("5000"));
        buy("1002", 1000, null);
        buy("2001", 2000, null);
        BackendServer.Tender paid = server.tenders(PHONE).get(0);
        BackendServer.Tender pending = server.tenders(PHONE).get(1);
        // Only the first tender is repaid, so each tab ends with exactly one row.
        server.repay(paid.id);

        PaybackActivity screen = open(PaybackActivity.class);
        ListView pendingList = tabList(screen, 0);
        ListView paidList = tabList(screen, 1);
        waitFor(() -> pendingList.getAdapter().getCount() == 1 && paidList.getAdapter().getCount() == 1);

        String row = rows(pendingList).get(0);
        // The pending row's amount is principal plus interest: 2000 at 10% for six months gives
        // 2000 + 100 = 2,100.00.
        assertTrue(row, row.contains("企贷通Q1601")
            && row.contains(IConstants.Formatter.yyMMddDateFormat.format(pending.dueTime) + "到期还本付息")
            && row.contains("¥2,100.00") && row.contains("2,000.00元 本金"));
        row = rows(paidList).get(0);
        assertTrue(row, row.contains("余宝宝D1602")
            && row.contains(IConstants.Formatter.yyMMddDateFormat.format(paid.dueTime) + "已回款")
            && row.contains("¥1,002.95") && row.contains("1,000.00元 本金"));

        // made again from its saved state (a rotation), each tab keeps its kind
        PaybackActivity again = recreate(screen);
        waitFor(() -> tabList(again, 0).getCount() == 1 && tabList(again, 1).getCount() == 1);
        assertTrue(rows(tabList(again, 0)).get(0).contains("企贷通Q1601"));
        assertTrue(rows(tabList(again, 1)).get(0).contains("余宝宝D1602"));

        // closed, the tabs leave the event bus
        Fragment pendingTab = tab(again, 0);
        Fragment paidTab = tab(again, 1);
        close(again);
        assertFalse(presenterOnBus(pendingTab) || presenterOnBus(paidTab));
    }
}
