/*
 * Exercises the invite-friends screen: its first tab lists commissions and its second the invited
 * friends, both loaded from the test server. Names show masked, and phones show with their middle
 * four digits starred. The two rows' order shows that the latest invite comes first. The header's
 * right view opens the invite screen, pull-up fetches the next page of ten, and refusals show
 * failures or close the screen.
 */
package com.ixlenia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.ixlenia.app.JobTestBase;
import com.ixlenia.app.R;
import com.ixlenia.app.ui.widget.HeaderView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FriendListActivityTest extends JobTestBase {
    private static final String INVITER = "13800000001";

    @Test
    public void listsTheCommissionsAndTheInvitedFriends() {
        loggedIn(INVITER, "secret1");
        invitedBy(INVITER, "13800000002");
        invitedBy(INVITER, "13800000003");
        server.verify("13800000002", "王小明", "110101199003074477");
        // The verified friend's confirmed 1000 recharge is what yields the single commission row
        // of 10.00.
        rechargeConfirmed("13800000002", 1000);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        FriendListActivity screen = open(FriendListActivity.class);
        ListView profits = tabList(screen, 0);
        ListView friends = tabList(screen, 1);
        waitFor(() -> profits.getAdapter().getCount() == 1 && friends.getAdapter().getCount() == 2);
        String profit = rows(profits).get(0);
        assertTrue(profit, profit.startsWith("王*明\n") && profit.contains("¥10.00") && profit.contains(today));
        List<String> invited = rows(friends);
        // An unverified friend shows a status text where the name would be, and 13800000003 shows
        // as 138****0003.
        assertTrue(invited.get(0), invited.get(0).startsWith("未认证\n138****0003\n" + today));
        assertTrue(invited.get(1), invited.get(1).startsWith("王*明\n138****0002\n" + today));

        ((HeaderView) screen.findViewById(R.id.header)).getRightView().performClick();
        assertEquals(InviteActivity.class.getName(), started(screen).getComponent().getClassName());

        // closed, the friend list leaves the event bus
        Fragment friendTab = tab(screen, 1);
        close(screen);
        assertFalse(presenterOnBus(friendTab));
    }

    @Test
    public void pullingUpLoadsTheNextTenUntilNoneAreLeft() {
        loggedIn(INVITER, "secret1");
        // Eleven friends, 13800000010 through 13800000020, which is one more than a page.
        for (int i = 10; i <= 20; i++) {
            invitedBy(INVITER, "138000000" + i);
        }
        FriendListActivity screen = open(FriendListActivity.class);
        ListView friends = tabList(screen, 1);
        waitFor(() -> friends.getAdapter().getCount() == 10);
        pullUp(friends);
        waitFor(() -> friends.getAdapter().getCount() == 11);
        // The row added by pull-up is the earliest invite, 13800000010.
        assertTrue(rows(friends).get(10).contains("138****0010"));
        pullUp(friends);
        waitForToast("没有更多记录");
        assertEquals(11, friends.getAdapter().getCount());
    }

    @Test
    public void refusalsShowAFailureAndAnExpiredSessionClosesTheList() {
        loggedIn(INVITER, "secret1");
        server.setDisabled(INVITER, true);
        open(FriendListActivity.class);
        // Both tabs request on open, so a disabled account yields the failure toast twice.
        waitFor(() -> toastCount("获取列表失败") == 2);

        server.setDisabled(INVITER, false);
        server.expireTokens(INVITER);
        FriendListActivity screen = open(FriendListActivity.class);
        waitFor(screen::isFinishing);
    }
}
