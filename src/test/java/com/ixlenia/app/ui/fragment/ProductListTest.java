/*
 * Checks the two product list tabs inside the product page. Each tab's pager fragment loads its
 * own product group, and rows are ordered on sale first, then coming, then sold out. A tap starts
 * the detail screen with the chosen product. After the activity is recreated, the restored
 * fragments load again. Pull-up appends the next page, and a refresh event reloads the current
 * page without repeating rows.
 */
package com.ixlenia.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.event.RefreshProductListEvent;
import com.ixlenia.app.model.entity.respond.ProductDetailRespond;
import com.ixlenia.app.ui.activity.MainActivity;
import com.ixlenia.app.ui.activity.ProductDetailActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;

import java.util.List;

public class ProductListTest extends JobTestBase {

    @Test
    public void bothTabsLoadTheirGroupsAndATapOpensTheDetail() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rl_tab2);
        // Each list is fetched only after the pager has created its fragment and that fragment has
        // a list view.
        ListView ding = list(main, 0);
        ListView qd = list(main, 1);
        // Tab 0 holds four products and tab 1 holds three; both load at once because the pager
        // creates both pages.
        waitFor(() -> ding.getCount() == 4 && qd.getCount() == 3);

        // on sale first, then coming, then sold out
        List<String> rows = rows(ding);
        assertTrue(rows.get(0), rows.get(0).contains("余宝宝D1601") && rows.get(0).contains("8.50%"));
        assertTrue(rows.get(2), rows.get(2).contains("余宝宝D1603"));
        assertTrue(rows.get(3), rows.get(3).contains("余宝宝D1599") && rows.get(3).contains("已抢光"));
        assertTrue(rows(qd).get(0), rows(qd).get(0).contains("企贷通Q1601") && rows(qd).get(0).contains("1000元起投"));

        ((ViewGroup) main.findViewById(R.id.segment_control)).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());

        View row = qd.getAdapter().getView(1, null, qd);
        // Row 1 of the second tab is the second product in that group.
        qd.performItemClick(row, 1, 1);
        Intent detail = started(main);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("企贷通Q1602", ((ProductDetailRespond) detail
            .getSerializableExtra("EXTRA_PRODUCT_DETAIL_RESPOND")).getProduct().getTitle());

        // made again from its saved state (a rotation), the restored tabs load their groups
        MainActivity again = recreate(main);
        // Restored fragments get their views later than the activity, so the test first waits for
        // the lists to exist and then for their counts.
        waitFor(() -> restoredList(again, 0) != null && restoredList(again, 1) != null);
        waitFor(() -> restoredList(again, 0).getCount() == 4 && restoredList(again, 1).getCount() == 3);
    }

    @Test
    public void pullingUpAddsTheNextPage() {
        // Seven more products in the first group make 4 + 7 = 11, one more than a ten-row first
        // page.
        for (int i = 1; i <= 7; i++) {
            server.addProduct("1002", "110" + i, "余宝宝E160" + i);
        }
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rl_tab2);
        ListView ding = list(main, 0);
        // Page one ends with the third original product at row 9.
        waitFor(() -> ding.getCount() == 10);
        assertTrue(rows(ding).get(9), rows(ding).get(9).contains("余宝宝D1603"));

        pullUp(ding);
        // Page two adds one row, the sold-out product, which stays last at row 10.
        waitFor(() -> ding.getCount() == 11);
        assertTrue(rows(ding).get(0), rows(ding).get(0).contains("余宝宝D1601"));
        assertTrue(rows(ding).get(10), rows(ding).get(10).contains("余宝宝D1599"));

        // a row's countdown ending reloads the current page, whose rows then show once
        server.addProduct("1003", "1108", "余宝宝E1608");
        // Posting the refresh event as a row's countdown would reloads the current page; 11 + 1
        // new product = 12 shows that the page-two rows were replaced rather than appended twice.
        EventBus.getDefault().post(new RefreshProductListEvent("LIST_DEFAULT"));
        waitFor(() -> ding.getCount() == 12);
        assertTrue(rows(ding).get(10), rows(ding).get(10).contains("余宝宝E1608"));
    }

    /** The list of a product tab that the system restored with the screen, once it has a view. */
    private static ListView restoredList(MainActivity main, int tab) {
        // Restored fragments aren't reachable through the pager adapter, so this searches the
        // fragment manager for the product page and asks its child manager for the tab. It gives
        // null until the page and its list view exist, and it looks only at the first product page
        // it finds.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductFragment) {
                ProductListFragment page = (ProductListFragment) pagerFragment(f.getChildFragmentManager(), tab);
                return page == null || page.getListView() == null ? null : page.getListView().getRefreshableView();
            }
        }
        return null;
    }

    /** The list of the tab's fragment, once the pager has made it. */
    private ListView list(MainActivity main, int tab) {
        // The one-element array lets the polling lambda store the fragment it found for use after
        // the wait.
        ProductListFragment[] fragment = new ProductListFragment[1];
        waitFor(() -> {
            ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
            // The pager, or its adapter, is missing until the product page has been set up, so an
            // early poll just tries again.
            if (pager == null || pager.getAdapter() == null) {
                return false;
            }
            fragment[0] = (ProductListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            return fragment[0].getListView() != null;
        });
        return fragment[0].getListView().getRefreshableView();
    }
}
