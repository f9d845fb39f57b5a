/*
 * Covers the account tab's figures and mail icon through login and logout. The first test seeds a
 * balance, a purchase, a red packet and two coupons, then reads each figure and menu value. It
 * posts a logout event and checks that the figures are zeroed and the unread dot is gone. The
 * second test opens the tab logged out, which sends the user to phone verification. After a login
 * event it shows figures, and once the token is cleared, bringing the screen back to the front
 * asks for the phone again. The helpers find the tab fragment among the activity's fragments and
 * read texts, menu values and the header icon's resource id.
 */
package com.ixlenia.app.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ixlenia.app.IConstants;
import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.event.LogoutEvent;
import com.ixlenia.app.ui.activity.MainActivity;
import com.ixlenia.app.ui.activity.VerifyPhoneActivity;
import com.ixlenia.app.ui.widget.HeaderView;
import com.ixlenia.app.ui.widget.MenuItem;

import de.greenrobot.event.EventBus;

import org.junit.Test;

import java.math.BigDecimal;

public class AccountFragmentTest extends JobTestBase {

    private static final String PHONE = "13811110001";

    @Test
    public void accountTabShowsTheFiguresAndTheUnreadMailDot() {
        loggedIn(PHONE, "secret1");
        server.setBalance(PHONE, new BigDecimal("10000"));
        // Here buy lowers the balance from 10000 to 9000.
        buy("1002", 1000, null); // 7.2 % for 15 days: 2.95 interest
        server.addRedbag(PHONE, "注册红包", new BigDecimal("20"), 30);
        server.addCoupon(PHONE, "加息券", 1.5, 30);
        server.addCoupon(PHONE, "加息券", 2, 30);

        View account = accountTab();
        // Figures and the unread dot can arrive separately, so the test waits for both.
        waitFor(() -> !text(account, R.id.tv_sum_value).isEmpty());
        waitFor(() -> icon(account) == R.drawable.ic_mail_dot);

        // Total = 9,000.00 available + 1,002.95 still to be collected (1,000 principal + 2.95
        // interest) = 10,002.95.
        assertEquals("10,002.95", text(account, R.id.tv_sum_value));
        assertEquals("9,000.00", text(account, R.id.tv_balance_value));
        assertEquals("0.00", text(account, R.id.tv_frozen_value));
        assertEquals("1,002.95", text(account, R.id.tv_collecting_value));
        assertEquals("2.95", text(account, R.id.tv_acctsum_value));
        assertEquals("20.00元", menuValue(account, R.id.menu_redbag));
        // The count is of coupons, not of their rates, so 1.5 and 2 make 2.
        assertEquals("2张加息券", menuValue(account, R.id.menu_coupon));
        assertEquals("邀请得现金", menuValue(account, R.id.menu_invited));
        // The latest repayment date is taken from the user's first tender as the server holds it.
        assertEquals("最近回款日：" + IConstants.Formatter.yyMMddDateFormat.format(server.tenders(PHONE).get(0).dueTime),
            menuValue(account, R.id.menu_feedback));

        // Logging out (SettingPresenter posts LogoutEvent) zeroes the figures and drops the dot.
        EventBus.getDefault().post(new LogoutEvent());
        // No wait follows the post: the tab must update during the post call itself.
        assertEquals("0.00", text(account, R.id.tv_sum_value));
        assertEquals("", menuValue(account, R.id.menu_coupon));
        assertEquals(R.drawable.ic_menu_mail, icon(account));
    }

    @Test
    public void loggedOutTheExpiredAnswerOpensPhoneVerification() {
        // Nobody is logged in, so opening the tab leads to phone verification.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rl_tab3);
        shadowOf(getMainLooper()).idle();
        waitForPhoneCheck(main);
        View account = accountFragment(main).getView();
        // Without a session, the figures stay empty strings rather than zero.
        assertEquals("", text(account, R.id.tv_sum_value));

        // logged in, the figures show; with the session gone again, coming back to the tab asks
        // for the phone again
        loggedIn(PHONE, "secret1");
        // The login event is what makes the tab load its figures this time, because the tab was
        // opened while logged out.
        EventBus.getDefault().post(new LoginEvent(true, ""));
        waitFor(() -> !text(account, R.id.tv_sum_value).isEmpty());
        prefs.KEY_TOKEN().set("");
        // Taking the activity through pause, stop, start and resume makes the tab check the
        // session again, and it now finds the token empty.
        controller(main).pause().stop().start().resume();
        waitForPhoneCheck(main);
    }

    /**
     * Polls the started intents until one targets phone verification; intents that target other
     * screens are taken from the queue and skipped.
     */
    private void waitForPhoneCheck(MainActivity main) {
        waitFor(() -> {
            android.content.Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(VerifyPhoneActivity.class.getName());
        });
    }

    private View accountTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rl_tab3);
        shadowOf(getMainLooper()).idle();
        return accountFragment(main).getView();
    }

    /**
     * The tab is found by type because its position in the fragment list isn't fixed; if no tab
     * fragment exists, the test fails with an AssertionError.
     */
    private static AccountFragment accountFragment(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) {
                return (AccountFragment) f;
            }
        }
        throw new AssertionError("no account fragment");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String menuValue(View root, int id) {
        // Menu items show their value in the centre-right label, so that is the text read here.
        return ((MenuItem) root.findViewById(id)).getCenterRightText().getText().toString();
    }

    /**
     * Reads the left compound drawable of the header's right view and returns the resource id it
     * was created from, or 0 when no drawable is set.
     */
    private static int icon(View root) {
        Drawable d = ((TextView) ((HeaderView) root.findViewById(R.id.header)).getRightView()).getCompoundDrawables()[0];
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }
}
