/*
 * Checks the phone entry screen, which decides between login and registration. A known number
 * opens login with the number passed on and finishes the screen. An unknown number opens
 * registration. An empty field is refused locally with a toast, while a malformed number is
 * refused by the server and the screen stays open.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;

import org.junit.Test;

public class VerifyPhoneActivityTest extends JobTestBase {

    /**
     * Types the number, submits, and returns the intent the screen started, which the tests then
     * check for target and extras.
     */
    private Intent submit(VerifyPhoneActivity activity, String phone) {
        type(activity, R.id.edt_phone, phone);
        click(activity, R.id.btn_submit);
        return started(activity);
    }

    @Test
    public void registeredPhoneOpensLogin() {
        // Adding the user beforehand is what makes the server answer that the number is known.
        server.addUser("13800000001", "secret1");
        VerifyPhoneActivity activity = open(VerifyPhoneActivity.class);
        Intent next = submit(activity, "13800000001");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("MOBILE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newPhoneOpensRegistration() {
        VerifyPhoneActivity activity = open(VerifyPhoneActivity.class);
        Intent next = submit(activity, "13800000002");
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000002", next.getStringExtra("MOBILE"));
    }

    @Test
    public void emptyOrRefusedPhoneStaysWithAMessage() {
        VerifyPhoneActivity activity = open(VerifyPhoneActivity.class);
        // An empty field is caught before any request goes out, so only the toast appears.
        click(activity, R.id.btn_submit);
        waitForToast("请输入手机号");
        // Five digits pass the local check, so the server decides; its refusal arrives as a dialog
        // with the code and message joined by a hyphen.
        type(activity, R.id.edt_phone, "12345");
        click(activity, R.id.btn_submit);
        waitFor(() -> "500-手机号码格式不正确".equals(dialogMessage()));
        assertFalse(activity.isFinishing());
    }
}
