/*
 * Seeds a user with a balance and two coupons and spends one of them on a purchase. It then checks
 * that the coupon screen's first tab lists the unused coupon and its second tab the used one. It
 * rebuilds the activity from saved state to check that each tab keeps its kind. Finally it checks
 * that both tabs' presenters leave the event bus on close.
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

public class CouponActivityTest extends JobTestBase {

    private static final String PHONE = "13811110005";

    @Test
    public void tabsShowUnusedAndUsedCoupons() {
        loggedIn(PHONE, "secret1");
        server.setBalance(PHONE, new BigDecimal("5000"));
        // The row shows the rate with two decimals, so 1.5 appears as 1.50% and 2 as 2.00%.
        BackendServer.Coupon unused = server.addCoupon(PHONE, "新手加息券", 1.5, 30);
        BackendServer.Coupon used = server.addCoupon(PHONE, "投资加息券", 2, 10);
        // buy spends the second coupon on a 1000 purchase of product 2001, which moves it to the
        // used tab.
        buy("2001", 1000, used.id);

        CouponActivity screen = open(CouponActivity.class);
        ListView unusedList = tabList(screen, 0);
        ListView usedList = tabList(screen, 1);
        // Each tab loads on its own, so one wait covers both counts.
        waitFor(() -> unusedList.getAdapter().getCount() == 1 && usedList.getAdapter().getCount() == 1);

        String row = rows(unusedList).get(0);
        assertTrue(row, row.contains("新手加息券") && row.contains("1.50%")
            && row.contains(IConstants.Formatter.yyMMddDateFormat.format(unused.sent) + " 赠送")
            && row.contains(IConstants.Formatter.yyMMddDateFormat.format(unused.validEnd) + " 到期"));
        row = rows(usedList).get(0);
        // A used coupon shows the "已过期" label in place of its expiry date.
        assertTrue(row, row.contains("投资加息券") && row.contains("2.00%") && row.contains("已过期"));

        // made again from its saved state (a rotation), each tab keeps its kind
        CouponActivity again = recreate(screen);
        waitFor(() -> tabList(again, 0).getCount() == 1 && tabList(again, 1).getCount() == 1);
        assertTrue(rows(tabList(again, 0)).get(0).contains("新手加息券"));
        assertTrue(rows(tabList(again, 1)).get(0).contains("投资加息券"));

        // closed, the tabs leave the event bus
        Fragment unusedTab = tab(again, 0);
        Fragment usedTab = tab(again, 1);
        close(again);
        assertFalse(presenterOnBus(unusedTab) || presenterOnBus(usedTab));
    }
}
