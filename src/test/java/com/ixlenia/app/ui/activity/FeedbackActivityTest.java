/*
 * Covers the feedback form. Its content field is filled from a draft kept in the prefs. A submit
 * sends phone, contact and content to the server, then closes with a thanks toast. Empty fields
 * are refused with a toast before any request. Content the server refuses leaves the screen open
 * with no toast, while an expired session closes it.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;

import org.junit.Test;

public class FeedbackActivityTest extends JobTestBase {
    private static final String PHONE = "13800000001";

    @Test
    public void sendsTheRestoredDraftThanksAndCloses() {
        loggedIn(PHONE, "secret1");
        prefs.KEY_FEEDBACK().set("希望增加更多产品");
        FeedbackActivity screen = open(FeedbackActivity.class);
        assertEquals("希望增加更多产品", text(screen, R.id.edt_content));
        type(screen, R.id.edt_content, "希望增加更多短期产品");
        type(screen, R.id.edt_contact, "13900000000");
        click(screen, R.id.btn_submit);
        waitForToast("提交成功,感谢您的参与");
        assertTrue(screen.isFinishing());
        // The server records each feedback as phone, contact and content, in that order.
        assertArrayEquals(new String[]{PHONE, "13900000000", "希望增加更多短期产品"}, server.feedback().get(0));
        // After sending, the pref holds the text just sent, not the draft it restored.
        assertEquals("希望增加更多短期产品", prefs.KEY_FEEDBACK().get());
    }

    @Test
    public void emptyContentOrContactIsRefusedBeforeSending() {
        loggedIn(PHONE, "secret1");
        FeedbackActivity screen = open(FeedbackActivity.class);
        type(screen, R.id.edt_contact, "13900000000");
        click(screen, R.id.btn_submit);
        assertEquals("请输入反馈内容", toasts().get(0));
        type(screen, R.id.edt_content, "意见");
        type(screen, R.id.edt_contact, "");
        click(screen, R.id.btn_submit);
        assertEquals("请输入联系方式", toasts().get(1));
        assertFalse(screen.isFinishing());
        assertTrue(server.feedback().isEmpty());
    }

    @Test
    public void aServerRefusalIsSilentAndAnExpiredSessionCloses() {
        loggedIn(PHONE, "secret1");
        FeedbackActivity screen = open(FeedbackActivity.class);
        // Three spaces get past the screen's empty check: the wait on the progress dialog shows a
        // request went out, and the server's refusal adds no toast.
        type(screen, R.id.edt_content, "   ");
        type(screen, R.id.edt_contact, "13900000000");
        click(screen, R.id.btn_submit);
        waitFor(() -> !screen.getProgressDialog().isShowing());
        assertFalse(screen.isFinishing());
        assertTrue(toasts().isEmpty());

        server.expireTokens(PHONE);
        type(screen, R.id.edt_content, "意见");
        click(screen, R.id.btn_submit);
        waitFor(screen::isFinishing);
        assertTrue(server.feedback().isEmpty());
    }
}
