/*
 * Shows a pull-to-refresh list of payback records of one type, driven by a PaybackPresenter. The
 * constructor creates the presenter. onCreate gives it the type from the arguments and registers
 * it on the event bus. setupViews makes the adapter and asks for the first page. The presenter
 * answers through the IPaybackListView methods: showList hands records to the adapter and
 * loadCompleted ends the refresh animation. onDestroy unregisters the presenter, pairing with the
 * registration in onCreate.
 */
package com.ixlenia.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Payback;
import com.ixlenia.app.presenter.PaybackPresenter;
import com.ixlenia.app.ui.adapter.PaybackListAdapter;
import com.ixlenia.app.view.IPaybackListView;

import java.util.List;

/**
 * 回款记录列表fragment.
 */
public class PaybackListFragment extends BaseListFragment implements IPaybackListView {

    /**
     * Created in setupViews; showList relies on it existing by then.
     */
    PaybackListAdapter adapter;
    PaybackPresenter presenter;

    /**
     * Keeps the type in the arguments; onCreate hands it to the presenter, also for a fragment
     * recreated by the system, so the first load uses it.
     */
    public static PaybackListFragment getInstance(String type) {
        PaybackListFragment paybackListFragment = new PaybackListFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TYPE", type);
        paybackListFragment.setArguments(args);
        return paybackListFragment;
    }

    /**
     * The presenter is built here, so it already exists when onCreate calls setType on it.
     */
    public PaybackListFragment() {
        presenter = new PaybackPresenter(this);
    }

    public void setType(String type) {
        presenter.setType(type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments that getInstance sets; a fragment built with the bare constructor
        // has none.
        setType(getArguments().getString("EXTRA_TYPE"));
        presenter.registerEventBus();
    }

    @Override
    public void setupViews(View view) {
        adapter = new PaybackListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        // BOTH enables both gestures: pulling down reloads the first page and pulling up fetches
        // the next one.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDivider(ContextCompat.getDrawable(getContext(), R.color.line_gray));
        // Rows are separated by a one-pixel line in the line_gray colour.
        listView.getRefreshableView().setDividerHeight(1);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getNextPage();
            }
        });
        // The first page loads each time the views are set up, without waiting for a pull.
        presenter.getFirstPage();
    }

    @Override
    public void loadCompleted() {
        listView.onRefreshComplete();
    }

    @Override
    public void showList(List<Payback> paybacks) {
        adapter.refreshData(paybacks);
    }

    /**
     * Progress, finish and dialog requests from the presenter are ignored by this view.
     */
    @Override
    public void showProgressDialog(boolean open) {

    }

    @Override
    public void finishView() {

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
