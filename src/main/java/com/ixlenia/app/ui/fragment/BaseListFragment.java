/*
 * Base class for the list screens above, using a single layout that holds a pull-to-refresh list
 * and a circular progress view. Subclasses use the shared listView field and supply setupViews to
 * set up adapters and listeners. showProgressView toggles the spinner.
 */
package com.ixlenia.app.ui.fragment;

import android.view.View;

import butterknife.Bind;

import com.dynamic.foundations.widget.listview.PullToRefreshListView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ixlenia.app.R;

/**
 * 带列表的fragment
 */
public abstract class BaseListFragment extends BaseFragment {

    //列表
    @Bind(R.id.list_main_product)
    PullToRefreshListView listView;
    //progress view
    @Bind(R.id.progress_view)
    CircularProgressView progressView;
    

    /**
     * Every subclass inflates this same layout, so each must rely only on the two bound views.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

    /**
     * Redeclared abstract so each list fragment must supply its own setup.
     */
    @Override
    public abstract void setupViews(View view);


    public PullToRefreshListView getListView() {
        return listView;
    }

    public CircularProgressView getProgressView() {
        return progressView;
    }

    /**
     * 显示progress view
     * @param isShow 是否显示
     */
    public void showProgressView(boolean isShow) {
        // The null check turns a call made before binding or after unbinding into a no-op. GONE
        // also frees the view's space, unlike INVISIBLE.
        if(progressView!=null) progressView.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

}
