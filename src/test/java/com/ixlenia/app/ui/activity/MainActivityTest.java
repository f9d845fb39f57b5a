/*
 * Drives the main screen under Robolectric through the shared base class's open, click and wait
 * helpers. Tab clicks change which fragment is visible, and two back presses close the screen. The
 * update check asks its question through a shadowed dialog, and the push and analytics agents
 * follow whichever screen is resumed. The update tests replace UpdateConfirmDialog with
 * AnsweringUpdateDialog. Its static record and answer outlive a single test, so each update test
 * resets the record before opening anything. The server's update file is built from XML with three
 * placeholders.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.ui.fragment.AccountFragment;
import com.ixlenia.app.ui.fragment.HomeFragment;
import com.ixlenia.app.ui.fragment.MoreFragment;
import com.ixlenia.app.ui.fragment.ProductFragment;
import com.ixlenia.app.ui.view.UpdateConfirmDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends JobTestBase {

    /**
     * The placeholders are, in order, the minimum version, the text shown as the dialog message
     * and the offered version. The url inside the android part is what a confirmed upgrade opens.
     */
    private static final String XML = "<update><minversion>%s</minversion><addtion>%s</addtion>"
        + "<andriod><version>%s</version><url>https://m.app-vendor.example/app.apk</url></andriod></update>";

    @Test
    public void tabsSwitchFragmentsAndBackTwiceCloses() {
        MainActivity main = open(MainActivity.class);
        assertShown(main, HomeFragment.class);
        // Tabs are visited second, third, fourth and then first, so the last step checks that
        // returning to the home tab shows HomeFragment again. tabs[i] and shown[i] must stay
        // paired.
        int[] tabs = {R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4, R.id.rl_tab1};
        Class<?>[] shown = {ProductFragment.class, AccountFragment.class, MoreFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            waitFor(() -> true);
            assertShown(main, shown[i]);
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }

        // The first back press only warns with a toast and keeps the screen open; only the second
        // press closes it.
        back(main);
        waitForToast(main.getString(R.string.msg_double_click));
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    /**
     * UpdateConfirmDialog waits for the answer in a nested Looper.loop() that it leaves by throwing
     * from a Handler; Robolectric's main looper stalls on that throw, so the shadow records what is
     * asked and answers instead. UpdateTask runs inline, so each check is done once the screen is up.
     */
    @Test
    @Config(shadows = AnsweringUpdateDialog.class)
    public void newerServerVersionAsksToUpgradeForcedBelowMinversion() {
        AnsweringUpdateDialog.asked.clear();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        open(MainActivity.class);
        // With the server's default update file, nothing is asked when the screen opens.
        assertTrue(AnsweringUpdateDialog.asked.isEmpty());

        // Offering 1.1 with minversion 1.0 gives an optional question, recorded with mode 0.
        // upgrade is still false, so the question is declined.
        server.setUpdateXml(String.format(XML, "1.0", "新功能", "1.1"));
        ActivityController<MainActivity> optional = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(List.of("0 版本更新 新功能"), AnsweringUpdateDialog.asked);
        // Declined once, not asked again on this screen.
        optional.pause().resume();
        waitFor(() -> true);
        assertEquals(1, AnsweringUpdateDialog.asked.size());

        // minversion 1.1 and the recorded mode 1 mark this question as forced. upgrade is set for
        // this one answer only, since showComfirmDialog resets it.
        server.setUpdateXml(String.format(XML, "1.1", "必须升级", "1.2"));
        AnsweringUpdateDialog.upgrade = true;
        ActivityController<MainActivity> forced = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("1 版本更新 必须升级", AnsweringUpdateDialog.asked.get(1));
        // No market app here: "升级" opens the file's url.
        Intent store = started(forced.get());
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://m.app-vendor.example/app.apk", store.getDataString());
        // Forced: asked again on every resume.
        forced.pause().resume();
        // The third entry in the record is the forced question asked again.
        waitFor(() -> AnsweringUpdateDialog.asked.size() == 3);
    }

    /** Lines may end in a bare "\n"; a file without its android part offers no update. */
    @Test
    @Config(shadows = AnsweringUpdateDialog.class)
    public void theUpdateFileIsReadWhateverItsLineEnds() {
        AnsweringUpdateDialog.asked.clear();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server.setUpdateXml("<update>\n<minversion>1.0</minversion>\n<addtion>新功能</addtion>\n<andriod>\n"
            + "<version>1.1</version>\n<url>https://m.app-vendor.example/app.apk</url>\n</andriod>\n</update>\n");
        open(MainActivity.class);
        assertEquals(List.of("0 版本更新 新功能"), AnsweringUpdateDialog.asked);

        server.setUpdateXml("<update><minversion>1.0</minversion><addtion>新功能</addtion></update>");
        open(MainActivity.class);
        assertEquals(1, AnsweringUpdateDialog.asked.size());
    }

    /**
     * Stands in for UpdateConfirmDialog's static methods. Each question is appended to asked as
     * "mode title message", using the mode last passed to setMode.
     */
    @Implements(UpdateConfirmDialog.class)
    public static class AnsweringUpdateDialog {
        static final List<String> asked = new ArrayList<>();
        static boolean upgrade;
        private static int mode;

        @Implementation
        protected static void setMode(int mode) {
            AnsweringUpdateDialog.mode = mode;
        }

        /**
         * Uses up the answer: upgrade goes back to false after every question, so one true answers
         * exactly one dialog and later ones are declined.
         */
        @Implementation
        protected static boolean showComfirmDialog(Activity context, String title, String msg) {
            asked.add(mode + " " + title + " " + msg);
            boolean answer = upgrade;
            upgrade = false;
            return answer;
        }
    }

    @Test
    public void pushAndAnalyticsFollowTheScreensAndLoginAddsTheAlias() {
        server.addUser("13800138021", "secret1");
        MainActivity main = open(MainActivity.class);
        PushAgent push = PushAgent.getInstance(main);
        // Opening the main screen starts the push agent and leaves it enabled, and analytics
        // reports the screen as the resumed page by class name.
        assertTrue(push.isAppStarted() && push.isEnabled());
        assertEquals(MainActivity.class.getName(), MobclickAgent.getResumedPage());

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
            new Intent(main, LoginActivity.class).putExtra("MOBILE", "13800138021")).setup();
        assertEquals(LoginActivity.class.getName(), MobclickAgent.getResumedPage());
        type(login.get(), R.id.edt_pwd, "secret1");
        click(login.get(), R.id.btn_submit);
        // A successful login sets the push alias of type customer to the account's phone number.
        waitFor(() -> "13800138021".equals(push.getAlias("customer")));
        // closed once the account's answer is in
        waitFor(login.get()::isFinishing);
        // Pausing the login screen ends its analytics page, so no page is reported as resumed,
        // while the main screen underneath stays open.
        login.pause();
        assertNull(MobclickAgent.getResumedPage());
        assertFalse(main.isFinishing());
    }

    /**
     * Checks every fragment the activity holds: only those of class shown may be added and not
     * hidden. The simple class name is the failure message, so a failure names the fragment that
     * was wrong.
     */
    private static void assertShown(MainActivity main, Class<?> shown) {
        for (Fragment f : main.fragments) {
            assertEquals(f.getClass().getSimpleName(), f.getClass() == shown, f.isAdded() && !f.isHidden());
        }
    }

    /**
     * Sends only the key-down half of a back press through dispatchKeyEvent.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
