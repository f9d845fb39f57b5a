/*
 * Paged message list. MsgListPresenter loads pages and sends results back through showList,
 * loadCompleted and showProgressView. Pulling down reloads the first page and pulling up asks for
 * the next one. Tapping a row opens MessageDetailActivity with that row's MsgInfo and greys the
 * row at once.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.dynamic.foundations.widget.listview.PullToRefreshListView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.MsgInfo;
import com.ixlenia.app.presenter.MsgListPresenter;
import com.ixlenia.app.ui.adapter.MessageListAdapter;
import com.ixlenia.app.ui.adapter.listItem.MessageItem;
import com.ixlenia.app.view.IMsgListView;

import java.util.List;

public class MessageActivity extends BaseActivity implements IMsgListView {

    @Bind(R.id.list_main_product)
    PullToRefreshListView listView;

    @Bind(R.id.progress_view)
    CircularProgressView progressView;

    MessageListAdapter messageListAdapter;

    MsgListPresenter presenter = new MsgListPresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // Registered before setupViews and the first page request, and paired with
        // unregisterEventBus in onDestroy.
        presenter.registerEventBus();
        setupViews();
        presenter.getFirstPage();
    }

    private void setupViews() {
        // The adapter starts with no data; rows appear once showList passes a page to refreshData.
        messageListAdapter = new MessageListAdapter(this, null);

        listView.setAdapter(messageListAdapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The divider is a color resource loaded as a drawable and drawn 1 pixel high.
        listView.getRefreshableView().setDivider(ContextCompat.getDrawable(context, R.color.line_gray));
        listView.getRefreshableView().setDividerHeight(1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each row view carries its MsgInfo as its tag and must be a MessageItem for the
                // casts below. Rows with no tag are ignored.
                MsgInfo msgInfo = (MsgInfo) view.getTag();
                if (msgInfo != null) {
                    startActivity(new Intent(context, MessageDetailActivity.class)
                            .putExtra("EXTRA_MSG_INFO", msgInfo));
                    // Marking the tagged object as read and greying its title and content updates
                    // the visible row right away, without waiting for a list reload.
                    msgInfo.setMessageStatus(MsgInfo.STATUS_READ);
                    view.setTag(msgInfo);
                    ((MessageItem) view).getTitleView().setTextColor(ContextCompat.getColor(context, R.color.txt_gray_light));
                    ((MessageItem) view).getContentView().setTextColor(ContextCompat.getColor(context, R.color.txt_gray_light));
                }
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                presenter.getFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                presenter.getNextPage();
            }
        });
    }

    @Override
    public void loadCompleted() {
        listView.onRefreshComplete();
    }

    @Override
    public void showList(List<MsgInfo> messageList) {
        messageListAdapter.refreshData(messageList);
    }

    @Override
    public void showProgressView(boolean toShow) {
        // Guarded because the field may be null, for example after the binder's unbind has cleared
        // it.
        if (progressView != null) {
            progressView.setVisibility(toShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
    }

    @Override
    public boolean loginCheck() {
        return true;
    }
}
