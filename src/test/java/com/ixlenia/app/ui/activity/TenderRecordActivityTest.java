/*
 * Checks the per-product investment record list. The first test buys ten times and reads the first
 * page newest first. A pull-up then adds the three older records that the fake server already
 * holds for that product. The second test opens a product with a single record and checks that
 * pulling up past it shows the end toast and leaves the list unchanged.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.dynamic.foundations.widget.listview.PullToRefreshListView;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;

public class TenderRecordActivityTest extends JobTestBase {

    @Test
    public void listsTheTendersNewestFirstPageByPage() {
        loggedIn("13800000001", "secret1");
        server.setBalance("13800000001", new BigDecimal(10000));
        // Purchases of 100, 200 … 1000 are made in order, so newest first puts 1,000.00 in row 0
        // and 100.00 in row 9.
        for (int i = 1; i <= 10; i++) {
            buy("1001", 100 * i, null);
        }
        TenderRecordActivity records = openRecords("1001");
        ListView list = list(records);
        waitFor(() -> list.getCount() == 10);
        List<String> rows = rows(list);
        // Investor phone numbers are shown masked, with the middle four digits starred.
        assertTrue(rows.get(0), rows.get(0).contains("138****0001") && rows.get(0).contains("1,000.00"));
        assertTrue(rows.get(9), rows.get(9).contains("¥100.00"));

        pullUp(list);
        // Page two brings the three records the server already held for this product, so 10
        // becomes 13.
        waitFor(() -> list.getCount() == 13);
        assertTrue(rows(list).get(12), rows(list).get(12).contains("139****0001") && rows(list).get(12).contains("20,000.00"));
    }

    @Test
    public void pullingUpPastTheLastTenderSaysSo() {
        TenderRecordActivity records = openRecords("1002");
        ListView list = list(records);
        // This product starts with exactly one record.
        waitFor(() -> list.getCount() == 1);
        pullUp(list);
        waitForToast("没有更多数据");
        // the tender shown stays
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0), rows(list).get(0).contains("139****0004"));
    }

    private TenderRecordActivity openRecords(String id) {
        // The screen is keyed by the product's eid field, not by the id string the server uses for
        // lookup.
        return open(TenderRecordActivity.class, new Intent().putExtra("EXTRA_PRODUCT_ID", server.product(id).eid));
    }

    private static ListView list(TenderRecordActivity records) {
        return ((PullToRefreshListView) records.findViewById(R.id.list_main_product)).getRefreshableView();
    }
}
