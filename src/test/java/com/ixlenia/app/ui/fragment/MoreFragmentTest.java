/*
 * Goes through the "more" tab in a single test: the version label and its long-press dialog, three
 * menu items that open the in-app browser, three contact items that copy text to the clipboard,
 * and the service item that opens the dialer.
 */
package com.ixlenia.app.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.ui.activity.BrowserActivity;
import com.ixlenia.app.ui.activity.MainActivity;

import org.junit.Test;

public class MoreFragmentTest extends JobTestBase {

    @Test
    public void moreTabOpensPagesCopiesContactsDialsAndShowsTheVersion() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rl_tab4);
        // The tab's views are inflated only after switching tabs, so the test waits for one to
        // appear.
        waitFor(() -> main.findViewById(R.id.menu_about) != null);
        assertEquals("版本 1.0", text(main, R.id.tv_version));
        // A long press on the about item shows the bare version number in a dialog.
        main.findViewById(R.id.menu_about).performLongClick();
        waitFor(() -> "1.0".equals(dialogMessage()));

        assertBrowser(main, R.id.menu_about, "https://m.finance-app.example/aboutusm.html", "关于国金宝");
        // The activity page is opened with no title; assertBrowser compares against null, which
        // requires the title extra to be absent.
        assertBrowser(main, R.id.menu_activity, "https://m.finance-app.example/hdzxm.html", null);
        assertBrowser(main, R.id.menu_help, "https://m.finance-app.example/helpm.html", "帮助中心");

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Items and expected texts are parallel arrays paired by index; the clipboard is checked
        // first, and then the toast that quotes the copied text.
        int[] items = {R.id.menu_wechat, R.id.menu_weibo, R.id.menu_qq};
        String[] copied = {"示例理财平台", "@示例理财", "10000001"};
        for (int i = 0; i < items.length; i++) {
            click(main, items[i]);
            assertEquals(copied[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            waitForToast("\"" + copied[i] + "\"已复制到粘贴板");
        }

        // The service item only opens the dialer with the number filled in; it does not place a
        // call.
        click(main, R.id.serviceView);
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /**
     * Taps the item and checks that the browser was started with exactly this address and title; a
     * null title means no title extra was put.
     */
    private void assertBrowser(MainActivity main, int item, String url, String title) {
        click(main, item);
        Intent browser = started(main);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(url, browser.getStringExtra("EXTRA_WEBVIEW_URL"));
        assertEquals(title, browser.getStringExtra("EXTRA_WEBVIEW_TITLE"));
    }
}
