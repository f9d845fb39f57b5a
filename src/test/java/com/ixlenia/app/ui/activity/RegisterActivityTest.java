/*
 * Drives the registration screen. Each test opens it with a phone number extra and asks for an SMS
 * code, then submits code and password in different combinations. Local checks (missing code,
 * wrong code, empty password) stop the request before it is sent, while a server refusal comes
 * back as a toast plus a dialog. Each test uses its own number, so the users and SMS codes it
 * creates never clash.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;

import org.junit.Test;

public class RegisterActivityTest extends JobTestBase {

    /**
     * Every test needs a sent code before submitting, so this helper asks for one and waits for
     * the confirmation toast.
     */
    private RegisterActivity openWithCode(String phone) {
        RegisterActivity activity = open(RegisterActivity.class, new Intent().putExtra("MOBILE", phone));
        click(activity, R.id.tv_verify_code);
        waitForToast("验证码已发送");
        return activity;
    }

    /**
     * Works only while the button shows a countdown: "58秒" becomes 58. Any other label throws
     * NumberFormatException, so callers wait for the trailing 秒 first.
     */
    private static int secondsLeft(RegisterActivity activity) {
        return Integer.parseInt(text(activity, R.id.tv_verify_code).replace("秒", ""));
    }

    @Test
    public void codeAndPasswordCreateTheUser() {
        RegisterActivity activity = openWithCode("13800000021");
        // While the countdown runs, the code button has its click listener removed, so a second
        // request can't be sent.
        assertFalse(activity.findViewById(R.id.tv_verify_code).hasOnClickListeners());
        waitFor(() -> text(activity, R.id.tv_verify_code).endsWith("秒"));
        int first = secondsLeft(activity);
        // Waiting for a smaller number proves the countdown actually ticks rather than showing a
        // fixed label.
        waitFor(() -> secondsLeft(activity) < first);

        type(activity, R.id.edt_verify_code, server.lastSmsCode("13800000021"));
        type(activity, R.id.edt_pwd, "secret1");
        click(activity, R.id.btn_submit);
        Intent next = started(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000021", next.getStringExtra("MOBILE"));
        assertTrue(server.checkPassword("13800000021", "secret1"));
    }

    @Test
    public void missingOrWrongCodeAndEmptyPasswordAreRefused() {
        RegisterActivity activity = openWithCode("13800000022");
        click(activity, R.id.btn_submit);
        waitForToast("请输入短信验证码");
        String code = server.lastSmsCode("13800000022");
        // Picks a six-digit code that is certain to differ from the real one, even in the rare
        // case that the real code is 000000.
        type(activity, R.id.edt_verify_code, code.equals("000000") ? "111111" : "000000");
        type(activity, R.id.edt_pwd, "secret1");
        click(activity, R.id.btn_submit);
        waitForToast("验证码不正确，请重新输入");
        type(activity, R.id.edt_verify_code, code);
        // With the code now right, the empty password is what gets refused, which shows the
        // password is checked after the code.
        type(activity, R.id.edt_pwd, "");
        click(activity, R.id.btn_submit);
        waitForToast("请输入密码");
        // None of the three refused submits reached registration, so no user exists.
        assertNull(server.user("13800000022"));
    }

    @Test
    public void serverRefusalShowsCodeAndMessage() {
        RegisterActivity activity = openWithCode("13800000023");
        type(activity, R.id.edt_verify_code, server.lastSmsCode("13800000023"));
        // A three-character password passes the local non-empty check, so the server decides; its
        // refusal shows as the error code and message joined by a hyphen.
        type(activity, R.id.edt_pwd, "123");
        click(activity, R.id.btn_submit);
        waitFor(() -> "500-密码长度不能少于6位".equals(dialogMessage()));
        assertTrue(toasts().contains("注册失败"));
        assertNull(server.user("13800000023"));
    }
}
