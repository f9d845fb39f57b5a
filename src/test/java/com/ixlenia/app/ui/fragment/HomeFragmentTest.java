/*
 * Checks the home tab of the main screen: the banner pages, the investor count and the featured
 * product rows. It also checks that tapping a banner or a row starts the right screen, and that
 * pulling down reloads the data. The promotion label shows only while logged out. The last test
 * shows that when the adapter reuses a row view for the novice product, the countdown is hidden
 * again. Helpers reach the banner pages, simulate row taps, and feed a raw drag to the refresh
 * view.
 */
package com.ixlenia.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.respond.ProductDetailRespond;
import com.ixlenia.app.ui.activity.BrowserActivity;
import com.ixlenia.app.ui.activity.MainActivity;
import com.ixlenia.app.ui.activity.ProductDetailActivity;
import com.ixlenia.app.ui.activity.VerifyPhoneActivity;
import com.ixlenia.app.ui.adapter.listItem.MainProductItem;

import org.junit.Test;

import java.util.List;

public class HomeFragmentTest extends JobTestBase {

    @Test
    public void homeShowsBannersInvestorsAndFeaturedProducts() {
        MainActivity main = open(MainActivity.class);
        // The home tab is the first fragment the main screen adds.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        ListView list = (ListView) main.findViewById(R.id.lv_product);
        // Three rows and a non-empty investor line both have to be present, because they are
        // filled in by separate loads.
        waitFor(() -> list.getCount() == 3 && home.investSumView.getText().length() > 0);

        assertEquals("已有 6 位投资人选择了示例金服", home.investSumView.getText().toString());
        // the novice product, then the hot fixed-term one with the award rate added, and its progress
        List<String> rows = rows(list);
        // Each row's texts are joined with newlines, so a title followed directly by its rate
        // proves they sit in adjacent views.
        assertTrue(rows.get(1), rows.get(1).contains("黄金体验标\n12.00%"));
        // The 13% is the product's sale progress, shown in the same row.
        assertTrue(rows.get(2), rows.get(2).contains("余宝宝\n9.50%") && rows.get(2).contains("13%"));

        // banners: a tap opens the banner's page
        waitFor(() -> pages(home).getChildCount() > 0);
        pages(home).getChildAt(0).performClick();
        Intent browser = started(main);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://m.lending-app.example/product/m/productm-hjtyb.html",
            browser.getStringExtra("EXTRA_WEBVIEW_URL"));

        // a product tap opens its detail
        clickRow(list, 2);
        Intent detail = started(main);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        ProductDetailRespond respond =
            (ProductDetailRespond) detail.getSerializableExtra("EXTRA_PRODUCT_DETAIL_RESPOND");
        assertEquals("余宝宝D1601", respond.getProduct().getTitle());
    }

    @Test
    public void pullingDownReloadsTheProducts() {
        MainActivity main = open(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        ListView list = (ListView) main.findViewById(R.id.lv_product);
        waitFor(() -> list.getCount() == 3);

        // One more user raises the investor count from 6 to 7, which appears only after a reload.
        server.addUser("13800000001", "secret1");
        // a drag down from the banner at the top of the list
        pullDown(main.findViewById(R.id.refreshView), 40, 400);
        waitFor(() -> home.investSumView.getText().toString().contains(" 7 "));
    }

    @Test
    public void promotionOpensVerifyPhoneOnlyWhileLoggedOut() {
        MainActivity main = open(MainActivity.class);
        TextView promotion = (TextView) main.findViewById(R.id.tv_promotiom);
        assertEquals(View.VISIBLE, promotion.getVisibility());
        promotion.performClick();
        assertEquals(VerifyPhoneActivity.class.getName(),
            started(main).getComponent().getClassName());

        // Once logged in, a freshly opened main screen hides the promotion completely (GONE).
        loggedIn("13800000002", "secret2");
        MainActivity again = open(MainActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.tv_promotiom).getVisibility());
    }

    @Test
    public void aRowTakenAgainForTheNoviceProductDropsItsCountdown() {
        // Starting both products an hour from now makes them "coming", so their rows show a
        // countdown.
        long later = System.currentTimeMillis() + 3600000L;
        server.product("1001").start = later;
        server.product("1002").start = later;
        MainActivity main = open(MainActivity.class);
        ListView list = (ListView) main.findViewById(R.id.lv_product);
        waitFor(() -> list.getCount() == 3);

        // the coming product's row, taken again for the novice product, shows no countdown
        MainProductItem row = (MainProductItem) list.getAdapter().getView(2, null, list);
        assertEquals(View.VISIBLE, row.getCountdownView().getVisibility());
        // Passing that view back as convertView for the novice row at position 1 must hide the
        // countdown, or the reused row would keep showing it.
        list.getAdapter().getView(1, row, list);
        assertEquals(View.GONE, row.getCountdownView().getVisibility());
    }

    private static ViewGroup pages(HomeFragment home) {
        // The banner pages sit inside the first child of the scrolling pager.
        return (ViewGroup) home.scrollViewPager.getChildAt(0);
    }

    private static void clickRow(ListView list, int position) {
        // The row is built through the adapter and handed to performItemClick with the adapter's
        // own item id, as a real tap would be.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /** A finger drag down on the view from one height to another, then let go. */
    private static void pullDown(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // All three events use x = 100, with the move 100 ms and the release 200 ms after the
        // press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
