/*
 * Exercises the message list and message detail screens against the test backend. It covers read
 * and unread styling, paging by pulling up, and the handling of refusals and expired sessions.
 * Each test logs in through the base class, changes the server's messages for that phone and opens
 * the screen. It then waits on the list adapter, toasts or dialogs for the result. accountMailIcon
 * opens a new main screen to read which mail icon the account tab settles on, so the icon reflects
 * the server's unread state at that moment.
 */
package com.ixlenia.app.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dynamic.foundations.widget.listview.PullToRefreshListView;
import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.MsgInfo;
import com.ixlenia.app.model.entity.respond.Time;
import com.ixlenia.app.ui.fragment.AccountFragment;
import com.ixlenia.app.ui.widget.HeaderView;
import com.ixlenia.server.BackendServer;

import org.junit.Test;

public class MessageActivityTest extends JobTestBase {
    private static final String PHONE = "13800000001";

    @Test
    public void readingAnUnreadMessageGreysItAndClearsTheAccountDot() {
        loggedIn(PHONE, "secret1");
        BackendServer.Message welcome = server.user(PHONE).messages.get(0);
        BackendServer.Message gift = server.user(PHONE).messages.get(1);
        // Only the second message stays unread, so the account tab starts with the dotted mail
        // icon.
        welcome.read = true;
        assertEquals(R.drawable.ic_mail_dot, accountMailIcon());

        MessageActivity screen = open(MessageActivity.class);
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_main_product)).getRefreshableView();
        // Rows come newest first. The unread gift is row 0 in the darker gray, and the read
        // welcome is row 1 in the light gray.
        waitFor(() -> list.getChildCount() == 2);
        View newest = list.getChildAt(0);
        assertEquals(gift.title, title(newest).getText().toString());
        assertEquals(color(screen, R.color.txt_gray), title(newest).getCurrentTextColor());
        assertEquals(welcome.title, title(list.getChildAt(1)).getText().toString());
        assertEquals(color(screen, R.color.txt_gray_light), title(list.getChildAt(1)).getCurrentTextColor());

        // Clicking greys the row at once, before the detail screen has told the server. It also
        // starts the detail screen with a MsgInfo that holds the message id.
        list.performItemClick(newest, 0, 0);
        Intent detail = started(screen);
        assertEquals(gift.id, ((MsgInfo) detail.getSerializableExtra("EXTRA_MSG_INFO")).getId());
        assertEquals(color(screen, R.color.txt_gray_light), title(newest).getCurrentTextColor());
        MessageDetailActivity shown = open(MessageDetailActivity.class, detail);
        assertEquals(gift.title, text(shown, R.id.tv_title));
        assertEquals(gift.content, text(shown, R.id.tv_content));
        // Opening the detail marks the message read on the server. With no unread message left,
        // the account tab falls back to the plain mail icon.
        waitFor(() -> gift.read);
        assertEquals(R.drawable.ic_menu_mail, accountMailIcon());
    }

    @Test
    public void pullingUpLoadsOlderMessagesUntilNoneAreLeft() {
        loggedIn(PHONE, "secret1");
        // Nine more on top of the account's two make 11. The first page holds 10, one pull up adds
        // the oldest (the welcome message), and a further pull finds none.
        for (int i = 1; i <= 9; i++) {
            server.addMessage(PHONE, "通知" + i, "内容" + i);
        }
        MessageActivity screen = open(MessageActivity.class);
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_main_product)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 10);
        pullUp(list);
        waitFor(() -> list.getAdapter().getCount() == 11);
        assertTrue(rows(list).get(10).startsWith("欢迎注册\n"));
        pullUp(list);
        waitForToast("没有更多记录");
    }

    @Test
    public void listRefusalsAreShownAndAnExpiredSessionClosesTheScreens() {
        loggedIn(PHONE, "secret1");
        // A disabled account makes the list request fail: first a toast, then a dialog carrying
        // the server's message.
        server.setDisabled(PHONE, true);
        open(MessageActivity.class);
        waitForToast("获取列表失败");
        waitFor(() -> "账户已被冻结，请联系客服".equals(dialogMessage()));

        server.setDisabled(PHONE, false);
        // With its tokens expired, each screen finishes itself. That covers the list, the detail
        // opened with a message, and the detail opened with no extra at all, which is finishing
        // without any wait.
        server.expireTokens(PHONE);
        MessageActivity list = open(MessageActivity.class);
        waitFor(list::isFinishing);
        MsgInfo info = new MsgInfo();
        info.setId(server.user(PHONE).messages.get(0).id);
        info.setMessageSendDateTime(new Time());
        MessageDetailActivity detail = open(MessageDetailActivity.class, new Intent().putExtra("EXTRA_MSG_INFO", info));
        waitFor(detail::isFinishing);
        assertTrue(open(MessageDetailActivity.class).isFinishing());
    }

    /**
     * The mail icon the account tab of a newly opened main screen ends with; replies are held back
     * until the layout's own icon is known, so the check waits for the unread reply to replace it.
     */
    private int accountMailIcon() {
        MainActivity main = open(MainActivity.class);
        TextView mail = null;
        Drawable before;
        // If the reply landed before the first icon was stored in before, the wait below would
        // compare against the already replaced icon and never end.
        synchronized (server) {
            click(main, R.id.rl_tab3);
            // Running the main looper completes the tab switch, so the account fragment's view and
            // header exist before they are searched.
            shadowOf(getMainLooper()).idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof AccountFragment) {
                    mail = (TextView) ((HeaderView) f.getView().findViewById(R.id.header)).getRightView();
                }
            }
            before = mail.getCompoundDrawables()[0];
        }
        TextView icon = mail;
        waitFor(() -> icon.getCompoundDrawables()[0] != before);
        // Returns the resource id the final drawable was created from, so it can be compared with
        // R.drawable constants.
        return shadowOf(icon.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private static TextView title(View row) {
        return row.findViewById(R.id.tv_title);
    }

    private static int color(MessageActivity screen, int id) {
        return ContextCompat.getColor(screen, id);
    }
}
