/*
 * Supplies a tabbed screen through the TabsActivity hooks: two fragments, two tab titles in
 * matching order, and a header with a middle title and a right-hand action. The screen requires a
 * signed-in user.
 */
package com.ixlenia.app.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixlenia.app.ui.fragment.FriendListFragment;
import com.ixlenia.app.ui.fragment.InvitedProfitFragment;
import com.ixlenia.app.ui.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class FriendListActivity extends TabsActivity {
    @Override
    List<Fragment> getFragments() {
        // Fragment order must match the title order from getTitles, so the earnings page is the
        // first tab and the friend list the second.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InvitedProfitFragment.getInstance());
        fragments.add(FriendListFragment.getInstance());
        return fragments;
    }

    @Override
    String[] getTitles() {
        return new String[]{"收益记录", "邀请好友"};
    }

    @Override
    void getHeader(HeaderView header) {
        header.setMidText("邀请收益");
        header.setRightText("规则");
        header.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("规则");
            }
        });
        header.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FriendListActivity.this, InviteActivity.class));
            }
        });
    }

    @Override
    public boolean loginCheck() {
        // Returning true marks this screen as one that needs a logged-in user.
        return true;
    }
}
