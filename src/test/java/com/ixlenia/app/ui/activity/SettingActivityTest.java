/*
 * Tests the settings screen both on its way in from the account tab and when opened directly. The
 * first test seeds a verified user with a balance, opens settings from the tab header, and logs
 * out through the confirm dialog. It then checks that the stored token is cleared and that the
 * tab's figures fall back to their empty rendering. The second test covers an unverified user, who
 * is offered verification, and a null user, who is sent to phone verification; it also checks that
 * both screens unregister from the event bus once closed.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.User;
import com.ixlenia.app.ui.widget.HeaderView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;

public class SettingActivityTest extends JobTestBase {

    @Test
    public void settingsShowTheUserAndLogoutEmptiesTheAccountTab() {
        loggedIn("13800000051", "secret1");
        server.verify("13800000051", "张三", "11010519491231002X");
        server.setBalance("13800000051", new BigDecimal("1234.56"));
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rl_tab3);
        // The tab's views exist only after its fragment is added, so the null check must be passed
        // before the balance text is read; the balance is shown with thousands separators.
        waitFor(() -> main.findViewById(R.id.tv_balance_value) != null
            && text(main, R.id.tv_balance_value).contains("1,234.56"));
        // Nothing is frozen, so this label holds the tab's rendering of zero, which the figures
        // are compared to after logout.
        String zero = text(main, R.id.tv_frozen_value);

        ((HeaderView) main.findViewById(R.id.header)).getLeftView().performClick();
        Intent intent = started(main);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is reused so that settings receives the user object that the tab put
        // into it.
        SettingActivity setting = open(SettingActivity.class, intent);
        assertEquals("张三", text(setting, R.id.tv_states));
        assertEquals("13800000051", text(setting, R.id.tv_acct));
        // For a verified user the verify button stays in the layout but is hidden.
        assertEquals(View.INVISIBLE, setting.findViewById(R.id.btn_auth).getVisibility());

        click(setting, R.id.tv_logout);
        waitFor(() -> "您确定要退出该账户吗".equals(dialogMessage()));
        // Only the positive button of the confirmation dialog performs the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(setting::isFinishing);
        // After logout the token preference holds an empty string.
        assertEquals("", prefs.KEY_TOKEN().get());
        // The tab, still open behind settings, reacts to the logout by putting the zero rendering
        // back into its balance and total.
        waitFor(() -> text(main, R.id.tv_balance_value).equals(zero));
        assertEquals(zero, text(main, R.id.tv_sum_value));
    }

    @Test
    public void unverifiedUserIsOfferedVerificationAndNoUserGoesToPhoneCheck() {
        loggedIn("13800000052", "secret1");
        User user = new User();
        user.setAccount("13800000052");
        user.setAuthStatus(false);
        // The user is built by hand with authStatus false, so this test needs no server lookup.
        SettingActivity setting = open(SettingActivity.class, new Intent().putExtra("EXTRA_USER", user));
        assertEquals("未实名认证", text(setting, R.id.tv_states));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.btn_auth).getVisibility());
        click(setting, R.id.btn_auth);
        assertEquals(NameAuthActivity.class.getName(), started(setting).getComponent().getClassName());

        // A null user extra makes the screen start phone verification and finish itself right
        // away.
        SettingActivity empty = open(SettingActivity.class, new Intent().putExtra("EXTRA_USER", (User) null));
        assertEquals(VerifyPhoneActivity.class.getName(), started(empty).getComponent().getClassName());
        assertTrue(empty.isFinishing());

        // closed, the screens leave the event bus
        close(setting);
        close(empty);
        // Both screens, the one with a user and the empty one, must have left the bus; if either
        // stayed registered, it would keep receiving events after it was closed.
        assertFalse(presenterOnBus(setting) || presenterOnBus(empty));
    }
}
