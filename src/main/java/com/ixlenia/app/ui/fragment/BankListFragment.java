/*
 * Lists the user's bank cards in a pull-to-refresh list. The presenter is created when the field
 * is initialised, with this fragment as its view. It fetches the whole list at setup and on every
 * pull, sends results to showBankList and ends the refresh through loadCompleted. No paging is
 * involved, so a pull in either direction fetches the same full list.
 */
package com.ixlenia.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Bank;
import com.ixlenia.app.presenter.BankPresenter;
import com.ixlenia.app.ui.adapter.BankListAdapter;
import com.ixlenia.app.view.IBankListView;

import java.util.List;

/**
 * 银行卡管理列表
 */
public class BankListFragment extends BaseListFragment implements IBankListView {

    /**
     * The bank list's presenter, made with this fragment as its view.
     */
    BankPresenter presenter = new BankPresenter(this);
    /**
     * Made empty in setupViews and filled by showBankList.
     */
    BankListAdapter adapter;

    /**
     * Takes no arguments, because the presenter is built in the field initialiser whenever the
     * fragment is instantiated.
     */
    public static BankListFragment getInstance() {
        BankListFragment fragment = new BankListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The adapter must be in place before getBankList is called at the end, since the result is
     * delivered to it.
     */
    @Override
    public void setupViews(View view) {
        adapter = new BankListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        // Pulling is allowed both ways even though both do the same thing.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDivider(ContextCompat.getDrawable(getContext(),R.color.line_gray));
        listView.getRefreshableView().setDividerHeight(1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row's bank; the value is never used.
                Bank bank = (Bank) view.getTag();
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // The banks come in one list, so both refresh directions and the initial load
                // fetch it whole.
                presenter.getBankList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                presenter.getBankList();
            }
        });
        // Initial fetch once the list is ready.
        presenter.getBankList();
    }

    @Override
    public void loadCompleted() {
        // Ends the refresh indicator for whichever pull started the fetch.
        listView.onRefreshComplete();
    }

    @Override
    public void finishView() {

    }

    @Override
    public void showProgressDialog(boolean isShow) {

    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void showBankList(List<Bank> banks) {
        // Replaces the adapter's data with the full list from the presenter.
        adapter.refreshData(banks);
    }
}
