/*
 * Shows the user's asset records in a paged list that can be pulled down or up. The presenter is
 * either passed in through getInstance or made in onCreate, and it is then initialised with this
 * fragment as its view. The presenter loads page 1 on first setup and on each pull-down, and loads
 * the next page on each pull-up. It sends results to showAssetList and ends the refresh through
 * loadCompleted.
 */
package com.ixlenia.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.AssetRecord;
import com.ixlenia.app.presenter.AssetListPresenter;
import com.ixlenia.app.ui.adapter.AssetListAdapter;
import com.ixlenia.app.view.IAssetListView;

import java.util.List;

/**
 * 账户记录
 */
public class AssetListFragment extends BaseListFragment implements IAssetListView{

    /**
     * May be set before onCreate by getInstance; otherwise onCreate creates it.
     */
    AssetListPresenter presenter;
    /**
     * Made in setupViews with no data; showAssetList later fills it through refreshData.
     */
    AssetListAdapter adapter;

    /**
     * The presenter is handed over through a setter; a fragment recreated by the system makes its
     * own in onCreate.
     */
    public static AssetListFragment getInstance(AssetListPresenter presenter) {
        AssetListFragment fragment = new AssetListFragment();
        fragment.setPresenter(presenter);
        return fragment;
    }


    /**
     * Must be called before onCreate for the passed presenter to be used, since onCreate keeps any
     * presenter that is already set.
     */
    public void setPresenter(AssetListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new AssetListPresenter();
        }
        // init runs on every onCreate, whether the presenter was passed in or made here, which
        // links it to this fragment and its context.
        presenter.init(this,getContext());
    }

    @Override
    public void setupViews(View view) {
        // Registered each time views are set up; onDestroy unregisters.
        presenter.registerEventBus();
        adapter = new AssetListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        // BOTH allows a pull from the top (reload) and from the bottom (next page).
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDivider(ContextCompat.getDrawable(getContext(),R.color.line_gray));
        listView.getRefreshableView().setDividerHeight(1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AssetRecord ar = (AssetRecord) view.getTag();
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Page numbers start at 1, so a pull-down reloads from the first page.
                presenter.loadAssetRecoed(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // The presenter tracks which page is current; the fragment only asks for the next
                // one.
                presenter.showNextPage();
            }
        });
        // Initial load of the first page once the list and its listeners are in place.
        presenter.loadAssetRecoed(1);
    }

    @Override
    public void loadCompleted() {
        // Stops the refresh indicator for either direction after the presenter finishes a load.
        listView.onRefreshComplete();
    }

    @Override
    public void showAssetList(List<AssetRecord> assetRecords ) {
        // Hands the presenter's list to the adapter through refreshData.
        adapter.refreshData(assetRecords);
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
