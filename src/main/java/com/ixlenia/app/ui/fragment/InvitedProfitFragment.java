/*
 * Shows FriendInfo rows from an InvitedProfitPresenter as a paged pull-to-refresh list with
 * one-pixel gray dividers. The presenter is registered on the event bus from onCreate to
 * onDestroy. setupViews asks it for the first page, and pulls down or up ask for the first or next
 * page. Results come back through showList and loadCompleted, and finish, progress and dialog
 * requests do nothing here.
 */
package com.ixlenia.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.respond.FriendInfo;
import com.ixlenia.app.presenter.InvitedProfitPresenter;
import com.ixlenia.app.ui.adapter.InvitedProfitListAdapter;
import com.ixlenia.app.view.IInvitedProfitListView;

import java.util.List;

/**
 * 已注册的好友
 */

public class InvitedProfitFragment extends BaseListFragment implements IInvitedProfitListView {

    /**
     * Built at construction with this fragment as its view, so getInstance needs no arguments.
     */
    InvitedProfitPresenter presenter = new InvitedProfitPresenter(this);
    InvitedProfitListAdapter adapter;


    public static InvitedProfitFragment getInstance(){
        InvitedProfitFragment fragment = new InvitedProfitFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.registerEventBus();
    }

    @Override
    public void setupViews(View root) {
        // The adapter starts empty; rows come only from showList.
        adapter = new InvitedProfitListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        //设置刷新模式
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        //配置分割线
        listView.getRefreshableView().setDivider(ContextCompat.getDrawable(getContext(),R.color.line_gray));
        listView.getRefreshableView().setDividerHeight(1);
        //设置刷新监听器
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull down reloads from the first page.
                presenter.getFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull up takes no index here, so the presenter tracks which page comes next.
                presenter.getNextPage();
            }
        });
        //第一页数据
        presenter.getFirstPage();
    }

    @Override
    public void loadCompleted() {
        // Stops the pull indicator; without it the refreshing header or footer stays shown.
        listView.onRefreshComplete();
    }

    @Override
    public void showList(List<FriendInfo> infoList) {
        // Passes the whole list to the adapter as given.
        adapter.refreshData(infoList);
    }

    /**
     * Left empty, as are finishView and showDialog, so these presenter requests have no effect.
     */
    @Override
    public void showProgressDialog(boolean b) {

    }

    @Override
    public void finishView() {

    }

    @Override
    public void showDialog(String s) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate so the presenter stops receiving events once
        // the fragment is gone.
        presenter.unregisterEventBus();
    }
}
