/*
 * Covers two flows. In the forgotten-password flow, an SMS code leads the server to replace the
 * password and text the new one. In the change-password flow, the old, new and repeated passwords
 * are checked before the server is asked. change opens a new ResetPwdActivity for each attempt,
 * fills the three fields and submits, so every call starts from a blank form.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;

import org.junit.Test;

/** Forgot password (RetrievePwdActivity) and change password (ResetPwdActivity). */
public class PasswordTest extends JobTestBase {

    private ResetPwdActivity change(String old, String pwd, String repeat) {
        ResetPwdActivity activity = open(ResetPwdActivity.class);
        type(activity, R.id.edt_origin_pwd, old);
        type(activity, R.id.edt_new_pwd, pwd);
        type(activity, R.id.edt_repeat_pwd, repeat);
        click(activity, R.id.btn_submit);
        return activity;
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() {
        server.addUser("13800000031", "secret1");
        RetrievePwdActivity activity = open(RetrievePwdActivity.class,
            new Intent().putExtra("EXTRA_MOBILE", "13800000031"));
        click(activity, R.id.tv_verify_code);
        waitForToast("验证码已发送");
        // The code is read back from the SMS the server recorded for that phone.
        type(activity, R.id.edt_verify_code, server.lastSmsCode("13800000031"));
        click(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
        assertTrue(toasts().contains("新密码已发送到绑定手机"));
        // The old password no longer works, and the new one is delivered only by SMS.
        assertFalse(server.checkPassword("13800000031", "secret1"));
        assertTrue(server.lastSms("13800000031").startsWith("您的新密码为"));
    }

    @Test
    public void changedPasswordIsKeptAndLogsIn() {
        loggedIn("13800000032", "secret1");
        ResetPwdActivity activity = change("secret1", "newpass2", "newpass2");
        waitFor(activity::isFinishing);
        assertTrue(toasts().contains("重置密码成功"));
        assertTrue(server.checkPassword("13800000032", "newpass2"));

        // Logging in on a new login screen with the new password shows that the change reached the
        // server.
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("MOBILE", "13800000032"));
        type(login, R.id.edt_pwd, "newpass2");
        click(login, R.id.btn_submit);
        waitForToast("登录成功");
    }

    @Test
    public void changeRefusesEmptyFieldsMismatchAndWrongOldPassword() {
        loggedIn("13800000033", "secret1");
        // Device checks run in this order: old password, new password, repeat, then match. Only
        // the wrong old password reaches the server, which refuses it in a dialog and keeps the
        // first password.
        change("", "newpass2", "newpass2");
        waitForToast("请输入原密码");
        change("secret1", "", "newpass2");
        waitForToast("请输入新密码");
        change("secret1", "newpass2", "");
        waitForToast("请重复新密码");
        change("secret1", "newpass2", "newpass3");
        waitForToast("新密码不一致");
        ResetPwdActivity activity = change("wrong1", "newpass2", "newpass2");
        waitFor(() -> "原密码错误".equals(dialogMessage()));
        assertTrue(toasts().contains("重置密码失败"));
        assertFalse(activity.isFinishing());
        assertTrue(server.checkPassword("13800000033", "secret1"));
    }
}
