/*
 * Submits the real-name form with a name and an ID number, then checks toasts, dialogs and the
 * account's stored state on the test server. submit opens a new screen for every attempt, so each
 * check starts from empty fields.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;

import org.junit.Test;

public class NameAuthActivityTest extends JobTestBase {

    private NameAuthActivity submit(String name, String id) {
        NameAuthActivity activity = open(NameAuthActivity.class);
        type(activity, R.id.edt_name, name);
        type(activity, R.id.edt_id, id);
        click(activity, R.id.btn_submit);
        return activity;
    }

    @Test
    public void nameAndIdVerifyTheAccount() {
        loggedIn("13800000041", "secret1");
        NameAuthActivity activity = submit("张三", "11010519491231002X");
        waitFor(activity::isFinishing);
        assertTrue(toasts().contains("验证成功"));
        assertTrue(server.user("13800000041").isVerified());
        assertEquals("张三", server.user("13800000041").realname);
    }

    @Test
    public void emptyFieldsAndABadIdAreRefused() {
        loggedIn("13800000042", "secret1");
        // An empty name or an empty ID is refused on the device with a toast. The malformed ID
        // reaches the server, whose reply code and message appear in a dialog, and the account
        // stays unverified.
        submit("", "11010519491231002X");
        waitForToast("请输入姓名");
        submit("张三", "");
        waitForToast("请输入身份证号");
        NameAuthActivity activity = submit("张三", "110105194912310021");
        waitFor(() -> "500-身份证号码不正确".equals(dialogMessage()));
        assertTrue(toasts().contains("验证未通过"));
        assertFalse(activity.isFinishing());
        assertFalse(server.user("13800000042").isVerified());
    }
}
