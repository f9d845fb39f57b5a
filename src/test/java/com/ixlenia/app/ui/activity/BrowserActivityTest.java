/*
 * Opens the in-app web screen with a title and an address passed as Intent extras. It checks,
 * through Robolectric's WebView shadow, which address was loaded and that the header shows the
 * title. An address that is absent or empty must show a toast and finish the screen.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

public class BrowserActivityTest extends JobTestBase {

    /**
     * The page spinner's endless animation starts when the screen shows and stops only when a page
     * finishes, which Robolectric's WebView never reports; frames then wait for the clock.
     */
    @Before
    public void holdFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void loadsTheAddressUnderTheTitle() {
        BrowserActivity browser = open(BrowserActivity.class, new Intent()
            .putExtra("EXTRA_WEBVIEW_TITLE", "帮助中心")
            .putExtra("EXTRA_WEBVIEW_URL", "https://m.finance-app.example/helpm.html"));
        WebView web = (WebView) browser.findViewById(R.id.webView);
        assertEquals("https://m.finance-app.example/helpm.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shownTexts(browser.findViewById(R.id.header)).contains("帮助中心"));
    }

    @Test
    public void anEmptyAddressToastsAndCloses() {
        // Without any extras the address extra is absent altogether; the next case passes it as an
        // empty string and expects the same close.
        BrowserActivity noExtras = open(BrowserActivity.class);
        waitForToast("empty url!");
        assertTrue(noExtras.isFinishing());

        BrowserActivity blank = open(BrowserActivity.class, new Intent()
            .putExtra("EXTRA_WEBVIEW_TITLE", "产品说明").putExtra("EXTRA_WEBVIEW_URL", ""));
        assertTrue(blank.isFinishing());
    }
}
