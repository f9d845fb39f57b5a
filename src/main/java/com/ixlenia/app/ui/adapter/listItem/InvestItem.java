/*
 * Investment record row whose six text views ButterKnife fills from the @Bind ids when
 * setupChildView runs; callers then read those views through the getters, and every getter returns
 * null before that call.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dynamic.foundations.view.IListItem;
import com.ixlenia.app.R;

public class InvestItem extends LinearLayout implements IListItem {
    /**
     * These fields are package-private because the binder in this package assigns them directly,
     * and ButterKnife cannot bind private fields.
     */
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tv_date)
    TextView dateView;
    @Bind(R.id.tv_amount)
    TextView amountView;
    @Bind(R.id.tv_interest)
    TextView intrestView;
    @Bind(R.id.tv_rate)
    TextView rateView;
    @Bind(R.id.tv_remain_date)
    TextView remainView;

    public InvestItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setupChildView() {
        // Finds InvestItem$$ViewBinder for this class and binds with this view as the root, so the
        // children must already be inflated; any missing id throws here.
        ButterKnife.bind(this);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDateView() {
        return dateView;
    }

    public TextView getAmountView() {
        return amountView;
    }

    public TextView getRateView() {
        return rateView;
    }

    public TextView getRemainView() {
        return remainView;
    }

    public TextView getIntrestView() {
        return intrestView;
    }
}
