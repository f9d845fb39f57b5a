/*
 * Shows a paged, pull-to-refresh list of coupons of one type. onCreate reads the type from the
 * arguments and gives it to a CouponPresenter. setupViews then asks for the first page, and pulls
 * down or up ask for the first or next page. The presenter answers through showList and
 * loadCompleted. Its event bus registration lasts from onCreate to onDestroy, and onCreate runs
 * before the views exist, so the type is set before any page is asked for.
 */
package com.ixlenia.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.ixlenia.app.model.entity.Coupon;
import com.ixlenia.app.presenter.CouponPresenter;
import com.ixlenia.app.ui.adapter.CouponListAdapter;
import com.ixlenia.app.view.ICouponListView;

import java.util.List;

public class CouponListFragment extends BaseListFragment implements ICouponListView {

    CouponListAdapter adapter;
    /**
     * Built with the fragment as its view before the arguments can be read, so it gets its type
     * only later, in onCreate.
     */
    CouponPresenter presenter = new CouponPresenter(this);

    /**
     * The type is kept in the arguments, and onCreate hands it to the presenter, so a fragment
     * recreated by the system keeps it.
     */
    public static CouponListFragment getInstance(String type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only forwards to the presenter; the fragment keeps no copy of the type.
     */
    public void setType(String type) {
        presenter.setType(type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is set only by getInstance, and the key here must match the one written
        // there.
        setType(getArguments().getString("EXTRA_TYPE"));
        // Registered here until onDestroy.
        presenter.registerEventBus();
    }

    @Override
    public void setupViews(View root) {
        // The adapter starts with no data; rows arrive only through showList.
        adapter = new CouponListAdapter(getActivity(),null);
        listView.setAdapter(adapter);
        //设置刷新模式
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        //配置分割线
        listView.getRefreshableView().setDividerHeight(0);

        //设置刷新监听器
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull down restarts paging from the first page.
                presenter.getFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull up takes no index here, so the paging position lives in the presenter.
                presenter.getNextPage();
            }
        });
        //第一页数据
        presenter.getFirstPage();

    }

    @Override
    public void loadCompleted() {
        // Ends the refreshing state the list entered on a pull; without it the header or footer
        // indicator keeps showing.
        listView.onRefreshComplete();
    }

    @Override
    public void showList(List<Coupon> couponList) {
        // Hands the whole list to the adapter; this fragment does no merging of pages.
        adapter.refreshData(couponList);
    }

    /**
     * Left empty, so presenter requests for progress, finishing or dialogs have no effect on this
     * screen.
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
        presenter.unregisterEventBus();
    }
}
