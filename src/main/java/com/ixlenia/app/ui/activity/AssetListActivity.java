/*
 * Tabbed asset-detail screen built on TabsActivity: it supplies three list fragments, each given
 * its own presenter, with matching tab titles, sets the header text and marks the screen as
 * needing login.
 */
package com.ixlenia.app.ui.activity;

import android.net.Uri;
import android.support.v4.app.Fragment;

import com.ixlenia.app.presenter.AssetListPresenter;
import com.ixlenia.app.presenter.BalanceListPresenter;
import com.ixlenia.app.ui.fragment.AssetListFragment;
import com.ixlenia.app.ui.fragment.BalanceListFragment;
import com.ixlenia.app.ui.fragment.BaseFragment;
import com.ixlenia.app.ui.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Project name: IxleNia
 * <p/>
 * Description: 资产明细
 */
public class AssetListActivity extends TabsActivity implements BaseFragment.OnFragmentInteractionListener{
    @Override
    List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the titles in getTitles: the asset list first, then balance
        // lists whose presenters are given "1" and "2".
        fragments.add(AssetListFragment.getInstance(new AssetListPresenter()));
        fragments.add(BalanceListFragment.getInstance(new BalanceListPresenter("1")));
        fragments.add(BalanceListFragment.getInstance(new BalanceListPresenter("2")));
        return fragments;
    }

    @Override
    String[] getTitles() {
        return new String[]{"资金记录","充值记录","取现记录"};
    }

    @Override
    void getHeader(HeaderView header) {
        header.setMidText("资产明细");
    }

    /**
     * Left empty; the interface is implemented so the fragments can call back into this activity.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Returning true marks this screen as one that needs a logged-in user.
     */
    @Override
    public boolean loginCheck() {
        return true;
    }
}
