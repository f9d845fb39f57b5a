/*
 * Two-tab coupon list screen that requires login. The tabs hold CouponListFragment instances for
 * codes 2 and 3 under a fixed header title, and getTitles must list the tab titles in the same
 * order as getFragments.
 */
package com.ixlenia.app.ui.activity;

import android.support.v4.app.Fragment;

import com.ixlenia.app.ui.fragment.CouponListFragment;
import com.ixlenia.app.ui.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends TabsActivity {
    @Override
    List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CouponListFragment.getInstance("2"));
        fragmentList.add(CouponListFragment.getInstance("3"));
        return fragmentList;
    }

    @Override
    String[] getTitles() {
        return new String[]{"未使用", "已使用"};
    }

    @Override
    void getHeader(HeaderView header) {
       header.setMidText("我的礼券");
    }

    @Override
    public boolean loginCheck() {
        return true;
    }
}
