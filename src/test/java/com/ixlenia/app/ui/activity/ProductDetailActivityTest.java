/*
 * Opens the product detail screen with a borrowInfo.do reply for a product id. It checks the
 * fields shown, the screens that the menu entries, the share header and the buttons start, and how
 * the buy button follows the sale's state. Every test opens the screen through openDetail, so all
 * of them read the product from the test server's reply. The countdown test moves a product's
 * start time on the server before opening the screen, then advances the main looper's clock past
 * it.
 */
package com.ixlenia.app.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Product;

import org.junit.Test;

import java.time.Duration;

public class ProductDetailActivityTest extends JobTestBase {

    @Test
    public void detailShowsTheProductItsPagesAndOpensTheBuying() {
        ProductDetailActivity detail = openDetail("2001");
        assertEquals("企贷通", text(detail, R.id.tv_product_type));
        assertEquals("企贷通Q1601", text(detail, R.id.tv_product_name));
        assertEquals("10.00%", text(detail, R.id.tv_rate));
        assertEquals("期限6个月", text(detail, R.id.tv_time_limit));
        assertEquals("1000元起投", text(detail, R.id.tv_min_invest));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_max_invest).getVisibility());
        assertEquals("100万元", text(detail, R.id.tv_loan));
        assertEquals("10%", text(detail, R.id.tv_loaned_progress));
        // The remaining amount follows from the loan and the progress: 100万 with 10% lent leaves
        // 90.0万.
        assertEquals("90.0万", text(detail, R.id.tv_remain_money));
        assertEquals("担保方式:政府回购担保", text(detail, R.id.tv_guarantee));
        assertEquals("按月付息到期还本", text(detail, R.id.tv_bearing));
        // The record item lists the one tender already placed on this product.
        assertTrue(shownTexts(detail.recordItem).contains("已投资1笔"));

        click(detail, R.id.menu_product_state);
        Intent state = started(detail);
        assertEquals(BrowserActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("https://m.lending-app.example/product/m/productm-qdt.html", state.getStringExtra("EXTRA_WEBVIEW_URL"));
        click(detail, R.id.menu_product_overview);
        assertEquals("https://m.lending-app.example/product/m/overview-qdt.html",
            started(detail).getStringExtra("EXTRA_WEBVIEW_URL"));
        // Invest records are keyed by the product's eid, not by the id used to open the screen.
        click(detail, R.id.menu_invest_record);
        Intent records = started(detail);
        assertEquals(TenderRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(server.product("2001").eid, records.getStringExtra("EXTRA_PRODUCT_ID"));

        // share: the header opens a chooser with the product's text
        detail.header.performClick();
        Intent chooser = started(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("鑫盈国资理财平台，企业贷年化利率高达10.0%，注册即送1000元红包！ http://www.finance.example",
            ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The buy label is set after the screen is up, so the test waits for it before clicking.
        waitFor(() -> text(detail, R.id.btn_submit).startsWith("立即投资"));
        click(detail, R.id.btn_submit);
        Intent purchase = started(detail);
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("企贷通Q1601", ((Product) purchase.getSerializableExtra("EXTRA_PRODUCT")).getTitle());

        click(detail, R.id.iv_calculator);
        assertEquals(CalculatorActivity.class.getName(), started(detail).getComponent().getClassName());
    }

    @Test
    public void buyingOnlyWhileOnSale() {
        ProductDetailActivity coming = openDetail("1003");
        waitFor(() -> text(coming, R.id.btn_submit).startsWith("即将开始"));
        click(coming, R.id.btn_submit);
        ProductDetailActivity soldOut = openDetail("2003");
        assertEquals("您来晚了", text(soldOut, R.id.btn_submit));
        click(soldOut, R.id.btn_submit);
        // Neither button started anything, whether the sale had not begun or was sold out.
        assertNull(shadowOf(coming).getNextStartedActivity());
        assertNull(shadowOf(soldOut).getNextStartedActivity());
    }

    @Test
    public void theStartCountdownCountsWholeHoursAndOpensTheSale() {
        // The start is fifty hours ahead, and the label counts whole hours rather than days.
        // Either 49 or 50 is accepted, since time passes between setting the start and drawing the
        // label.
        server.product("1003").start = System.currentTimeMillis() + 50 * 3600000L;
        ProductDetailActivity later = openDetail("1003");
        waitFor(() -> text(later, R.id.btn_submit).startsWith("即将开始"));
        assertTrue(text(later, R.id.btn_submit), text(later, R.id.btn_submit).matches("(?s).*距离开始:(49|50)小时\\d\\d分\\d\\d秒"));

        // The start is two seconds ahead. Three seconds on the main looper's clock carry the
        // countdown past zero, after which the button offers buying and opens PurchaseActivity.
        server.product("1003").start = System.currentTimeMillis() + 2000;
        ProductDetailActivity soon = openDetail("1003");
        waitFor(() -> text(soon, R.id.btn_submit).startsWith("即将开始"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> text(soon, R.id.btn_submit).startsWith("立即投资"));
        click(soon, R.id.btn_submit);
        assertEquals(PurchaseActivity.class.getName(), started(soon).getComponent().getClassName());

        // closed, the screen leaves the event bus
        close(soon);
        assertFalse(presenterOnBus(soon));
    }

    @Test
    public void theNoviceProductHasNoRecordsOrOverview() {
        ProductDetailActivity novice = openDetail("4001");
        // The novice product hides the record and overview entries and shows its own panel, with
        // its period and maximum, instead.
        assertEquals(View.GONE, novice.findViewById(R.id.menu_invest_record).getVisibility());
        assertEquals(View.GONE, novice.findViewById(R.id.menu_product_overview).getVisibility());
        assertEquals(View.VISIBLE, novice.findViewById(R.id.HJTYBView).getVisibility());
        assertEquals("7天", text(novice, R.id.tv_hjtyb_period));
        assertEquals("10000元", text(novice, R.id.tv_hjtyb_max));
    }

    /** The detail screen as the lists open it: with borrowInfo.do's reply for the product. */
    private ProductDetailActivity openDetail(String id) {
        return open(ProductDetailActivity.class, new Intent().putExtra("EXTRA_PRODUCT_DETAIL_RESPOND", productDetail(id)));
    }
}
