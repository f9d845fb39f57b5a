/*
 * Lists the user's red packets in a pull-to-refresh list and shows the red-packet and cash-back
 * totals. The activity is the view half of RedbagListPresenter. It asks for pages on create and on
 * each pull. The presenter calls back through IRedbagListView to fill the adapter, set the totals,
 * toggle the spinner and end the refresh. The presenter's event-bus registration lasts from
 * setupViews to onDestroy.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.dynamic.foundations.widget.listview.PullToRefreshListView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Redbag;
import com.ixlenia.app.presenter.RedbagListPresenter;
import com.ixlenia.app.ui.adapter.RedbagListAdapter;
import com.ixlenia.app.ui.widget.HeaderView;
import com.ixlenia.app.view.IRedbagListView;

import java.util.List;

public class RedbagActivity extends BaseActivity implements IRedbagListView {

    @Bind(R.id.list_main_product)
    PullToRefreshListView listView;
    @Bind(R.id.progress_view)
    CircularProgressView progressView;
    @Bind(R.id.tv_redbag)
    TextView redbagView;
    @Bind(R.id.tv_cashback)
    TextView cashbackView;
    @Bind(R.id.header)
    HeaderView headerView;

    /**
     * Created in setupViews with no data. showRedbagList hands it each list the presenter
     * delivers.
     */
    RedbagListAdapter redbagListAdapter;
    /**
     * Built during field initialisation with this activity as its view, so it already exists when
     * doOnCreate calls into it.
     */
    RedbagListPresenter presenter = new RedbagListPresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_redbag;
    }

    @Override
    public boolean loginCheck() {
        return true;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setupViews();
    }

    private void setupViews() {
        // Paired with unregisterEventBus in onDestroy, so the registration lasts as long as the
        // screen.
        presenter.registerEventBus();
        redbagListAdapter = new RedbagListAdapter(this, null);

        headerView.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RedbagActivity.this, BrowserActivity.class)
                        .putExtra("EXTRA_WEBVIEW_URL", "https://www.lender-app.example/userulem.html")
                        .putExtra("EXTRA_WEBVIEW_TITLE", "红包规则"));
            }
        });

        listView.setAdapter(redbagListAdapter);
        // BOTH enables two gestures: pulling down reloads the first page, and pulling up asks for
        // the next one.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDivider(
                ContextCompat.getDrawable(context, R.color.line_gray));
        // Set after setDivider, which resets the height from the drawable. Doing it in this order
        // keeps the line at 1 pixel.
        listView.getRefreshableView().setDividerHeight(1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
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
        presenter.getFirstPage();
    }

    @Override
    public void loadCompleted() {
        // Ends the pull indicator. Without this call after a page request, the list stays in its
        // refreshing state.
        listView.onRefreshComplete();
    }

    @Override
    public void showRedbagList(List<Redbag> list) {
        redbagListAdapter.refreshData(list);
    }

    @Override
    public void showProgressView(boolean show) {
        // The null check makes the call do nothing when the spinner field is unset.
        if (progressView != null)
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRedbagAmount(String amount) {
        redbagView.setText(amount);
    }

    @Override
    public void showCashbackAmount(String amount) {

        cashbackView.setText(amount);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
    }
}
