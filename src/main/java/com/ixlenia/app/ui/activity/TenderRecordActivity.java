/*
 * Shows the tender records of one product in a list that refreshes both ways. The product id from
 * the intent goes to TenderRecordListPresenter, which answers through the ITenderRecordView
 * callbacks: showList fills the adapter, loadCompleted ends the pull animation and
 * showProgressView toggles the spinner. Pulling down reloads the first page and pulling up asks
 * for the next one, so the presenter, not the activity, keeps track of the current page. The
 * pending request is cancelled when the activity is destroyed.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.dynamic.foundations.widget.listview.PullToRefreshListView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.respond.TenderInfo;
import com.ixlenia.app.presenter.TenderRecordListPresenter;
import com.ixlenia.app.ui.adapter.TenderRecordListAdapter;
import com.ixlenia.app.view.ITenderRecordView;

import java.util.List;

/**
 * 投资记录: paged list of the tenders on one product ("EXTRA_PRODUCT_ID", the encoded id). Product
 * data is public, so no login is required.
 */
public class TenderRecordActivity extends BaseActivity implements ITenderRecordView {

    @Bind(R.id.list_main_product)
    PullToRefreshListView listView;
    @Bind(R.id.progress_view)
    CircularProgressView progressView;

    TenderRecordListAdapter adapter;

    /**
     * This is built when the activity object is constructed, so it already exists when doOnCreate
     * gives it the id.
     */
    TenderRecordListPresenter presenter = new TenderRecordListPresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_tender_record;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // The id must be set first, because getFirstPage below starts the first request right
        // after the views are ready.
        presenter.setId(getStringExtra("EXTRA_PRODUCT_ID"));
        setupViews();
        presenter.getFirstPage();
    }

    private void setupViews() {
        // The adapter starts with no data; rows arrive later through showList.
        adapter = new TenderRecordListAdapter(this, null);

        listView.setAdapter(adapter);
        // BOTH turns on pull-down and pull-up, which lead to the two callbacks below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDivider(ContextCompat.getDrawable(context, R.color.line_gray));
        // The divider is drawn with the line_gray colour and is 1 pixel high.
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
    }

    @Override
    public void loadCompleted() {
        // This stops the indicator started by either gesture; without it the list would stay in
        // its refreshing state.
        listView.onRefreshComplete();
    }

    @Override
    public void showList(List<TenderInfo> tenderList) {
        // Whether the rows are replaced or appended is decided by
        // TenderRecordListAdapter.refreshData.
        adapter.refreshData(tenderList);
    }

    @Override
    public void showProgressView(boolean show) {
        // The null check covers a callback that arrives while the view field is not bound.
        if (progressView != null) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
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
        // Cancelling after super.onDestroy keeps a late reply from reaching the finished screen.
        presenter.cancelRequest();
    }
}
