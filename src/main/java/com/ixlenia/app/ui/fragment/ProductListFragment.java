/*
 * Shows one product list whose data comes from whichever ProductListPresenter subclass it is
 * given. getInstance stores both the presenter and its class; onCreate rebuilds the presenter from
 * that class when none is set, then init links it to this view. setupViews registers the presenter
 * on the event bus, makes the adapter and loads page 1. A pull reloads page 1 or asks for the page
 * after getCurrentIndex, and tapping a row asks for that product's detail. The presenter reports
 * back through showProduct and loadCompleted, and onDestroy cancels the pending request and
 * unregisters.
 */
package com.ixlenia.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Product;
import com.ixlenia.app.presenter.ProductListPresenter;
import com.ixlenia.app.ui.adapter.ProductListAdapter;
import com.ixlenia.app.view.IProductView;

import java.util.List;

public class ProductListFragment extends BaseListFragment implements IProductView {

    ProductListAdapter adapter;
    ProductListPresenter presenter;

    /**
     * The given presenter is used straight away. Its class must have an accessible no-argument
     * constructor, because onCreate recreates it through newInstance.
     */
    public static ProductListFragment getInstance(ProductListPresenter presenter) {
        ProductListFragment productListFragment = new ProductListFragment();
        productListFragment.setPresenter(presenter);
        // Kept, so a fragment recreated by the system makes its presenter again in onCreate.
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_PRESENTER", presenter.getClass());
        productListFragment.setArguments(args);
        return productListFragment;
    }

    public void setPresenter(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is null only when the fragment was made without setPresenter, as when the
        // system recreates it from its arguments. A failed reflective construction becomes an
        // IllegalStateException.
        if (presenter == null) {
            try {
                presenter = (ProductListPresenter) ((Class<?>) getArguments().getSerializable("EXTRA_PRESENTER")).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // init runs on both paths, so a recreated presenter is also linked to this view.
        presenter.init(this);
    }

    @Override
    public void setupViews(View view) {
        presenter.registerEventBus();
        adapter = new ProductListAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDivider(ContextCompat.getDrawable(getContext(), R.color.transparent));
        // A transparent 30-pixel divider leaves a gap between rows.
        listView.getRefreshableView().setDividerHeight(30);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the adapter having set each row view's tag to its Product.
                Product product = (Product) view.getTag();
                presenter.getDetail(product.getEncodedID());
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.loadProduct(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The presenter tracks the last page loaded; if getCurrentIndex returns 2, a pull
                // up asks for page 3.
                presenter.loadProduct(presenter.getCurrentIndex() + 1);
            }
        });
        presenter.loadProduct(1);
    }

    @Override
    public void loadCompleted() {
        listView.onRefreshComplete();
    }

    @Override
    public void showProduct(List<Product> products) {
        adapter.refreshData(products);
    }

    /**
     * Toasts, progress and dialog requests from the presenter are ignored by this view.
     */
    @Override
    public void toast(String text) {

    }

    @Override
    public void showProgressDialog(boolean open) {

    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending request is cancelled before the presenter leaves the event bus.
        presenter.cancelRequest();
        presenter.unregisterEventBus();
    }
}
