/*
 * Shows FriendInfo rows as a paged pull-to-refresh list with one-pixel gray dividers. A
 * FriendListPresenter, registered on the event bus from onCreate to onDestroy, loads pages on
 * request and answers through showList and loadCompleted. setupViews asks for the first page once;
 * after that only pulls ask for more. A finish request from the presenter closes the host
 * activity.
 */
package com.ixlenia.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.respond.FriendInfo;
import com.ixlenia.app.presenter.FriendListPresenter;
import com.ixlenia.app.ui.adapter.FriendsListAdapter;
import com.ixlenia.app.view.IInvitedProfitListView;

import java.util.List;

/**
 * 好友列表
 */

public class FriendListFragment extends BaseListFragment implements IInvitedProfitListView{

    /**
     * Built at construction with this fragment as its view; no arguments are needed, so
     * getInstance sets none.
     */
    FriendListPresenter presenter = new FriendListPresenter(this);
    FriendsListAdapter adapter;


    public static FriendListFragment getInstance(){
        FriendListFragment fragment = new FriendListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate until onDestroy.
        presenter.registerEventBus();
    }

    @Override
    public void setupViews(View root) {
        adapter = new FriendsListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        //设置刷新模式
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        //配置分割线
        listView.getRefreshableView().setDivider(ContextCompat.getDrawable(getContext(),R.color.line_gray));
        // A height of 1 makes the color drawable set above show as a thin line between rows.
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
                // A pull up asks the presenter for the page after the one it last loaded.
                presenter.getNextPage();
            }
        });
        //第一页数据
        presenter.getFirstPage();
    }

    @Override
    public void loadCompleted() {
        // Stops the pull indicator in whichever direction was refreshing.
        listView.onRefreshComplete();
    }

    @Override
    public void showList(List<FriendInfo> infoList) {
        // Passes the full list to the adapter as it stands.
        adapter.refreshData(infoList);
    }


    /**
     * Left empty, so progress and dialog requests are ignored here.
     */
    @Override
    public void showProgressDialog(boolean b) {

    }

    @Override
    public void finishView() {
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void showDialog(String s) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
    }
}
