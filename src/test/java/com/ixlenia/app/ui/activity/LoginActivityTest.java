/*
 * Drives the login screen with the phone passed as the MOBILE extra and the password typed in. A
 * right password for a verified user stores phone and token in the prefs, toasts, posts one
 * successful LoginEvent and closes. An unverified user is sent to name authentication, but only
 * after the account's reply. An empty or wrong password is refused and no token is stored.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.event.LoginEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class LoginActivityTest extends JobTestBase {

    /** Records the LoginEvents posted while registered. */
    public static class Events {
        final List<LoginEvent> received = new ArrayList<>();

        public void onEventMainThread(LoginEvent event) {
            received.add(event);
        }
    }

    /**
     * Opens login for a phone, types the password and submits; the caller waits for the outcome.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity activity = open(LoginActivity.class, new Intent().putExtra("MOBILE", phone));
        type(activity, R.id.edt_pwd, password);
        click(activity, R.id.btn_submit);
        return activity;
    }

    @Test
    public void rightPasswordStoresTheSessionAndCloses() {
        server.addUser("13800000011", "secret1");
        server.verify("13800000011", "张三", "11010519491231002X");
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Unregistering in finally keeps the listener off the shared default bus even when an
        // assertion fails.
        try {
            LoginActivity activity = login("13800000011", "secret1");
            waitFor(activity::isFinishing);
            assertEquals("13800000011", prefs.KEY_PHONE().get());
            assertFalse(prefs.KEY_TOKEN().get().isEmpty());
            assertTrue(toasts().contains("登录成功"));
            assertEquals(1, events.received.size());
            assertTrue(events.received.get(0).isSuccess());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void unverifiedUserIsSentToNameAuth() throws InterruptedException {
        server.addUser("13800000012", "secret1");
        LoginActivity activity = login("13800000012", "secret1");
        // Polls for up to 500 × 20 ms, ten seconds in all, until the server has issued a token for
        // the user.
        for (int i = 0; i < 500 && !server.hasToken("13800000012"); i++) {
            Thread.sleep(20);
        }
        // the server, held once it has logged the user in, keeps the account's answer back:
        // until it comes, the screen stays
        synchronized (server) {
            waitForToast("登录成功");
            assertFalse(activity.isFinishing());
        }
        assertEquals(NameAuthActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongOrEmptyPasswordIsRefused() {
        server.addUser("13800000013", "secret1");
        LoginActivity activity = login("13800000013", "");
        // An empty password is refused with a toast before any request.
        waitForToast("请输入密码");
        type(activity, R.id.edt_pwd, "wrong1");
        click(activity, R.id.btn_submit);
        waitFor(() -> "密码错误".equals(dialogMessage()));
        assertTrue(toasts().contains("登录失败"));
        assertFalse(activity.isFinishing());
        assertTrue(prefs.KEY_TOKEN().get() == null || prefs.KEY_TOKEN().get().isEmpty());
    }
}
