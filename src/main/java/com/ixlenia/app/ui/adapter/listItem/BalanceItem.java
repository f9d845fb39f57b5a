/*
 * Balance row view: three text fields are filled from the layout by ButterKnife when
 * setupChildView runs. The getters return null until that call, since the fields start unset.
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

public class BalanceItem extends LinearLayout implements IListItem {

    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tv_date)
    TextView dateView;
    @Bind(R.id.tv_amount)
    TextView amountView;

    public BalanceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Needs the child views already inflated; call it before any getter is used.
     */
    @Override
    public void setupChildView() {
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
}
