/*
 * Checks the invite screen against the test server. Once loaded, it shows the user's invite code,
 * the number of invited friends and the commission earned. Tapping the code copies it, the share
 * button opens a chooser, and the QR view opens a screen drawing a 400-pixel-wide bitmap of a
 * register address carrying the code. Logged out, each action goes to phone verification; with the
 * account disabled, the QR action does too, after a failure toast and dialog.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;

import org.junit.Test;

public class InviteActivityTest extends JobTestBase {

    @Test
    public void showsTheInviteTotalsAndCopiesSharesAndDrawsTheCode() {
        loggedIn("13800000001", "secret1");
        // The code comes from the server's user record, so the expectations follow whatever code
        // the server assigned.
        String code = server.user("13800000001").inviteCode;
        invitedBy("13800000001", "13800000002");
        invitedBy("13800000001", "13800000003");
        server.verify("13800000002", "王小明", "110101199003074477");
        rechargeConfirmed("13800000002", 1000);

        InviteActivity invite = open(InviteActivity.class);
        waitFor(() -> text(invite, R.id.tv_invite_code).equals("推荐码:" + code));
        assertEquals("2位好友", text(invite, R.id.tv_num));
        // One verified friend's confirmed 1000 recharge is expected to show as 10.00.
        assertEquals("10.00", text(invite, R.id.tv_amount));

        click(invite, R.id.inviteView);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitForToast("\"" + code + "\"已复制到粘贴板");

        click(invite, R.id.btn_submit);
        // The started intent is a chooser; the share intent it wraps is read from its
        // EXTRA_INTENT.
        Intent chooser = started(invite);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("送您1000元现金红包") && shared.endsWith(" http://www.invite-share.example"));

        click(invite, R.id.qrCodeView);
        Intent qr = started(invite);
        assertEquals(QRActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("http://www.invite-share.example/register?inviteCode=" + code, qr.getStringExtra("EXTRA_IMAGE"));
        QRActivity qrScreen = open(QRActivity.class, qr);
        ImageView image = qrScreen.findViewById(R.id.iv_QR);
        // The QR image appears asynchronously, so the test polls until the ImageView holds a
        // BitmapDrawable.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(400, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void loggedOutActionsAskForThePhoneFirst() {
        InviteActivity invite = open(InviteActivity.class);
        // The load still runs with no login; waiting for the progress dialog to close ensures it
        // finished before the empty count is checked.
        waitFor(() -> !invite.getProgressDialog().isShowing());
        assertEquals("", text(invite, R.id.tv_num));
        assertTrue(toasts().isEmpty());
        for (int id : new int[]{R.id.qrCodeView, R.id.btn_submit, R.id.countView}) {
            click(invite, id);
            assertEquals(VerifyPhoneActivity.class.getName(), started(invite).getComponent().getClassName());
        }
    }

    @Test
    public void aRefusalOtherThanExpiryIsShownAndKeepsTheActionsClosed() {
        loggedIn("13800000001", "secret1");
        server.setDisabled("13800000001", true);
        InviteActivity invite = open(InviteActivity.class);
        waitForToast("获取列表失败");
        waitFor(() -> "账户已被冻结，请联系客服".equals(dialogMessage()));
        click(invite, R.id.qrCodeView);
        assertEquals(VerifyPhoneActivity.class.getName(), started(invite).getComponent().getClassName());
    }
}
