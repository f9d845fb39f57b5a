/*
 * Hosts two product lists in a ViewPager, with a tab strip and a segment control kept in step with
 * it. setupViews builds the two child list fragments, each with its own presenter type, and hands
 * them with their titles to the pager adapter. It then links paging to the controls: scrolling
 * updates the description text through getMsgbyIndex, selecting a page moves the segment control,
 * and clicking a segment moves the pager. Index 0 and index 1 mean the same product in the
 * fragment list, the titles and the descriptions, so the three must stay in the same order.
 */
package com.ixlenia.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.astuetz.PagerSlidingTabStrip;
import com.dynamic.foundations.common.utils.DisplayUtil;
import com.dynamic.foundations.widget.listview.PullToRefreshListView;
import com.ixlenia.app.R;
import com.ixlenia.app.presenter.YBBListPresenter;
import com.ixlenia.app.presenter.YLBListPresenter;
import com.ixlenia.app.ui.adapter.SectionsPagerAdapter;
import com.ixlenia.app.ui.widget.SegmentControl;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private PullToRefreshListView mPullRefreshListView;

    private List<Fragment> fragments;

    @Bind(R.id.pager)
    ViewPager mViewPager;

    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @Bind(R.id.segment_control)
    SegmentControl segmentControl;

    @Bind(R.id.tv_message)
    TextView msgView;

    @Override
    public void setupViews(final View view) {
        fragments = new ArrayList<>();
        setDefaultFragment();
        // The child fragment manager nests the pages under this fragment, so their lifecycle
        // follows it.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), fragments, getActivity());
        mSectionsPagerAdapter.setTitles(new String[]{"余宝宝","余流宝"});
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // A limit of 3 exceeds the two pages, so both list fragments stay alive once created and
        // neither is torn down when off-screen.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost page currently visible. While dragging from page 0
                // toward page 1 it stays 0, so the text switches only once page 1 fills the
                // screen.
                msgView.setText(getMsgbyIndex(position));
            }

            @Override
            public void onPageSelected(int position) {
                segmentControl.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 15 dp is converted to pixels before it is given to the tab strip.
        tabs.setTextSize(DisplayUtil.dip2px(15, getContext()));
        tabs.setViewPager(mViewPager);
        segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_product;
    }

    private void setDefaultFragment() {
        fragments.add(ProductListFragment.getInstance(new YBBListPresenter()));
        fragments.add(ProductListFragment.getInstance(new YLBListPresenter()));
    }

    /**
     * Maps a page index to its description; 0 and 1 are the only cases, and any other index
     * returns "".
     */
    public String getMsgbyIndex(int index){
        String msg = "";
        switch (index) {
            case 0:
                msg = "余宝宝主要匹配于银行短期与中长期业务合作产品。";
                break;
            case 1:
                msg = "余流宝资金用于某政府保障房项目和综合体广场施工建设。";
                break;
        }
        return msg;
    }
}
