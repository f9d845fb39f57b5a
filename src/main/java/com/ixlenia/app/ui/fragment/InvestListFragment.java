/*
 * Shows invest records for one status as a paged pull-to-refresh list and opens a detail screen on
 * tap. The InvestListPresenter is either handed in by getInstance or rebuilt in onCreate from the
 * status in the arguments. onCreate then ties it to this fragment and the context and registers it
 * on the event bus, which onDestroy undoes. Pages are asked for by index: 0 on setup and on a pull
 * down, and the presenter's current index plus one on a pull up.
 */
package com.ixlenia.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.InvestRecord;
import com.ixlenia.app.presenter.InvestListPresenter;
import com.ixlenia.app.ui.activity.InvestingDetailActivity;
import com.ixlenia.app.ui.adapter.InvestListAdapter;
import com.ixlenia.app.view.IInvestListView;

import java.util.List;

/**
 * 投资记录列表
 */

public class InvestListFragment extends BaseListFragment implements IInvestListView {

    /**
     * Supplied by getInstance; a fragment recreated by the system makes one in onCreate for the
     * status kept in its arguments.
     */
    InvestListPresenter presenter;
    InvestListAdapter   adapter;

    public static InvestListFragment getInstance(InvestListPresenter presenter){
        InvestListFragment fragment = new InvestListFragment();
        fragment.setPresenter(presenter);
        Bundle args = new Bundle();
        args.putString("EXTRA_STATUS", presenter.getStatus());
        fragment.setArguments(args);
        return fragment;
    }

    public void setPresenter(InvestListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A presenter given through getInstance is kept; only a null one is replaced.
        if (presenter == null) {
            presenter = new InvestListPresenter(getArguments().getString("EXTRA_STATUS"));
        }
        // Runs on every onCreate for the supplied or rebuilt presenter alike. getContext() is
        // non-null here because onCreate follows attach.
        presenter.init(this,getContext());
        presenter.registerEventBus();
    }

    @Override
    public void setupViews(View root) {
        adapter = new InvestListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        //设置刷新模式
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        //配置分割线
        listView.getRefreshableView().setDivider(ContextCompat.getDrawable(getContext(),R.color.line_gray));
        // A height of 1 shows the color drawable above as a thin divider.
        listView.getRefreshableView().setDividerHeight(1);
        //点击条目跳转详情
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the tapped row view carrying its InvestRecord as its tag.
                InvestRecord record = (InvestRecord)view.getTag();
                // The agreement value is joined straight onto the fixed root with no separator
                // added.
                String addr = "https://m.finance-app.example" + record.getAgreement();
                startActivity(new Intent(getContext(), InvestingDetailActivity.class)
                        .putExtra("EXTRA_TENDER_ID",record.getId())
                        .putExtra("EXTRA_AGREEMENT", addr));
            }
        });
        //设置刷新监听器
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Index 0 restarts from the first page.
                presenter.loadInvestRecoed(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for one past the presenter's current index; if that index is 1, the pull up
                // requests page 2.
                presenter.loadInvestRecoed(presenter.getCurrentIndex()+1);
            }
        });
        //第一页数据
        presenter.loadInvestRecoed(0);
    }

    @Override
    public void loadCompleted() {
        // Ends the refreshing state of whichever pull started the load.
        listView.onRefreshComplete();
    }

    @Override
    public void showInvestList(List<InvestRecord> investRecords) {
        // Gives the full list to the adapter; no merging is done in this fragment.
        adapter.refreshData(investRecords);
    }

    /**
     * Left empty, so progress and dialog requests are ignored here.
     */
    @Override
    public void showProgressDialog(boolean b) {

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
