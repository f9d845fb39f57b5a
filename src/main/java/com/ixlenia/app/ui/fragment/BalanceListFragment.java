/*
 * Shows one kind of balance record in a paged list that can be pulled down or up. The kind comes
 * from the presenter's getListType. getInstance also stores it in the arguments, so onCreate can
 * rebuild the presenter when none was set. Unlike the asset list, the event bus is registered in
 * onCreate and unregistered in onDestroy, so the two calls pair one to one. Page 1 loads at setup
 * and on each pull-down, and the next page on each pull-up.
 */
package com.ixlenia.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.BalanceRecord;
import com.ixlenia.app.presenter.BalanceListPresenter;
import com.ixlenia.app.ui.adapter.BalanceListAdapter;
import com.ixlenia.app.view.IBalanceListView;

import java.util.List;

/**
 * 余额记录列表
 */
public class BalanceListFragment extends BaseListFragment implements IBalanceListView{

    BalanceListPresenter presenter;
    BalanceListAdapter adapter;

    /**
     * The presenter must not be null here, because getListType is called on it right away.
     */
    public static BalanceListFragment getInstance(BalanceListPresenter presenter) {
        BalanceListFragment fragment = new BalanceListFragment();
        fragment.setPresenter(presenter);
        // Kept, so a fragment recreated by the system makes its presenter again in onCreate.
        Bundle args = new Bundle();
        args.putString("EXTRA_TYPE", presenter.getListType());
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Takes effect only if called before onCreate.
     */
    public void setPresenter(BalanceListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter given through getInstance is kept. Otherwise a new one is built from the
        // "EXTRA_TYPE" argument, which exists only if the fragment was first made through
        // getInstance.
        if (presenter == null) {
            presenter = new BalanceListPresenter(getArguments().getString("EXTRA_TYPE"));
        }
        presenter.init(this,getContext());
        // Registered once per onCreate, which matches the single unregister in onDestroy.
        presenter.registerEventBus();
    }

    @Override
    public void setupViews(View view) {
        // Starts empty; showBalanceList fills it through refreshData.
        adapter = new BalanceListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        // BOTH lets a top pull reload page 1 and a bottom pull request the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDivider(ContextCompat.getDrawable(getContext(),R.color.line_gray));
        listView.getRefreshableView().setDividerHeight(1);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // A pull-down always goes back to page 1.
                presenter.loadBalanceRecord(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                presenter.showNextPage();
            }
        });
        // The first load runs once the adapter and refresh listener are set.
        presenter.loadBalanceRecord(1);
    }

    @Override
    public void loadCompleted() {
        // Stops the refresh indicator after either kind of load.
        listView.onRefreshComplete();
    }

    @Override
    public void showBalanceList(List<BalanceRecord> balanceRecords) {
        adapter.refreshData(balanceRecords);
    }

    @Override
    public void showProgressDialog(boolean isShow) {

    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
    }
}
