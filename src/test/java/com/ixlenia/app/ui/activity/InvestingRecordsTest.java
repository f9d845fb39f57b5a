/*
 * Tests the investment records screen and its detail screen. Tenders are made through buy and
 * repaid on the test server, then the first tab should list tenders still repaying and the second
 * those repaid. It checks row contents, reloading after a rebuild from saved state, refresh on
 * pull-down, and removal of both presenters from the event bus on close. A row opens the detail
 * with the tender id and agreement address, and the detail's title opens the product. Pull-up
 * paging stops at an empty page with a toast.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.ixlenia.app.IConstants;
import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.respond.ProductDetailRespond;
import com.ixlenia.server.BackendServer;

import org.junit.Test;

import java.math.BigDecimal;

public class InvestingRecordsTest extends JobTestBase {

    private static final String PHONE = "13811110003";

    @Test
    public void tabsListRepayingAndRepaidTenders() {
        loggedIn(PHONE, "secret1");
        server.setBalance(PHONE, new BigDecimal("5000"));
        buy("1002", 1000, null);
        buy("2001", 2000, null);
        // tenders(PHONE) lists in purchase order here, so index 0 is the 1000 tender of product
        // 1002, which moves to the repaid tab.
        server.repay(server.tenders(PHONE).get(0).id);

        InvestingRecordsActivity screen = open(InvestingRecordsActivity.class);
        ListView repaying = tabList(screen, 0);
        ListView repaid = tabList(screen, 1);
        waitFor(() -> repaying.getAdapter().getCount() == 1 && repaid.getAdapter().getCount() == 1);

        String row = rows(repaying).get(0);
        // 2000 × 10 % × 6 / 12 gives the 100.00 of earnings shown for the 2001 tender.
        assertTrue(row, row.contains("企贷通Q1601") && row.contains("10.0%") && row.contains("2,000.00") && row.contains("100.00"));
        row = rows(repaid).get(0);
        assertTrue(row, row.contains("余宝宝D1602") && row.contains("7.2%") && row.contains("1,000.00") && row.contains("2.95"));

        // made again from its saved state (a rotation), each tab lists its tenders again
        InvestingRecordsActivity again = recreate(screen);
        ListView repayingAgain = tabList(again, 0);
        waitFor(() -> repayingAgain.getCount() == 1 && tabList(again, 1).getCount() == 1);
        assertTrue(rows(repayingAgain).get(0).contains("企贷通Q1601"));

        // once repaid, a pull-down empties the repaying tab
        server.repay(server.tenders(PHONE).get(1).id);
        pullDown(repayingAgain);
        waitFor(() -> repayingAgain.getCount() == 0);

        // closed, the tabs' presenters leave the event bus
        Fragment repayingTab = tab(again, 0);
        Fragment repaidTab = tab(again, 1);
        close(again);
        assertFalse(presenterOnBus(repayingTab) || presenterOnBus(repaidTab));
    }

    @Test
    public void aRecordOpensItsDetailWhoseTitleOpensTheProduct() {
        loggedIn(PHONE, "secret1");
        server.setBalance(PHONE, new BigDecimal("5000"));
        buy("2001", 1000, null);
        BackendServer.Tender tender = server.tenders(PHONE).get(0);

        InvestingRecordsActivity screen = open(InvestingRecordsActivity.class);
        ListView list = tabList(screen, 0);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The row is built through the adapter and clicked at position 0, the only tender.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent intent = started(screen);
        assertEquals(InvestingDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tender.id, intent.getStringExtra("EXTRA_TENDER_ID"));
        assertEquals("https://m.finance-app.example/agreement/tender-" + tender.id + ".html",
            intent.getStringExtra("EXTRA_AGREEMENT"));

        InvestingDetailActivity detail = open(InvestingDetailActivity.class, intent);
        // The detail fills in its tender asynchronously, so a non-empty title marks the reply as
        // applied.
        waitFor(() -> !text(detail, R.id.tv_title).isEmpty());
        assertEquals("企贷通Q1601", text(detail, R.id.tv_title));
        assertEquals(IConstants.Formatter.yyMMddDateFormat.format(tender.time), text(detail, R.id.tv_bid_date));
        assertEquals("1,000.00元", text(detail, R.id.tv_invest_amount));
        assertEquals("10.0%", text(detail, R.id.tv_annualized_rate));
        // Expected earnings 1000 × 10 % × 6 / 12 = 50.00; the payback amount adds them to the
        // principal, giving 1,050.00.
        assertEquals("50.00元", text(detail, R.id.tv_expected_benefit));
        assertEquals("政府回购担保", text(detail, R.id.tv_insurance_policy));
        assertEquals("按月付息到期还本", text(detail, R.id.tv_payback_policy));
        assertEquals("1,050.00元", text(detail, R.id.tv_payback_amount));
        assertEquals(IConstants.Formatter.yyMMddDateFormat.format(tender.dueTime), text(detail, R.id.tv_payback_date));

        click(detail, R.id.tv_title);
        Intent product = started(detail);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("企贷通Q1601",
            ((ProductDetailRespond) product.getSerializableExtra("EXTRA_PRODUCT_DETAIL_RESPOND")).getBorrow_title());

        // Opened without a tender id, the detail tells so and closes.
        InvestingDetailActivity empty = open(InvestingDetailActivity.class);
        assertTrue(toasts().contains("没有产品id"));
        assertTrue(empty.isFinishing());
    }

    /** Pull-up asks from the last control on; an empty page (also past the end) says "没有更多数据". */
    @Test
    public void pullUpLoadsTheNextTendersAndAnEmptyPageSaysSo() {
        loggedIn(PHONE, "secret1");
        // A 2000 balance covers eleven purchases of 100.
        server.setBalance(PHONE, new BigDecimal("2000"));
        for (int i = 0; i < 11; i++) {
            buy("1002", 100, null);
        }
        InvestingRecordsActivity screen = open(InvestingRecordsActivity.class);
        ListView repaying = tabList(screen, 0);
        // The repaid tab is empty, so its first load already gives one such toast.
        waitFor(() -> repaying.getAdapter().getCount() == 10 && toastCount("没有更多数据") == 1); // repaid tab empty

        pullUp(repaying);
        waitFor(() -> repaying.getAdapter().getCount() == 11);
        pullUp(repaying);
        // The second pull-up finds nothing past the eleventh tender, so the toast count reaches 2
        // and no row is added.
        waitFor(() -> toastCount("没有更多数据") == 2);
        assertEquals(11, repaying.getAdapter().getCount());
    }
}
