/*
 * Shows investment records as two tabs. Each tab is an InvestListFragment backed by its own
 * InvestListPresenter, and the screen has a header title and requires a logged-in user.
 */
package com.ixlenia.app.ui.activity;

import android.net.Uri;
import android.support.v4.app.Fragment;

import com.ixlenia.app.presenter.InvestListPresenter;
import com.ixlenia.app.ui.fragment.BaseFragment;
import com.ixlenia.app.ui.fragment.InvestListFragment;
import com.ixlenia.app.ui.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class InvestingRecordsActivity extends TabsActivity implements BaseFragment.OnFragmentInteractionListener {


    @Override
    List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The string given to each presenter is the only thing that differs between the tabs; "3"
        // goes with the first title and "4" with the second, so this list and getTitles must stay
        // in the same order.
        fragments.add(InvestListFragment.getInstance(new InvestListPresenter("3")));
        fragments.add(InvestListFragment.getInstance(new InvestListPresenter("4")));
        return fragments;
    }

    @Override
    String[] getTitles() {
        return new String[]{"回款中", "已回款"};
    }

    @Override
    void getHeader(HeaderView header) {
        header.setMidText("投资记录");
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean loginCheck() {
        return true;
    }
}
