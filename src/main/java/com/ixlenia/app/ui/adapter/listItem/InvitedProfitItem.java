/*
 * Is a LinearLayout row that serves as its own view and offers its date, title and amount
 * TextViews through getters for an adapter to fill. The lookups happen only when setupChildView
 * calls ButterKnife.bind on this row, so the getters are usable only after that call.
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

/**
 * Row view for a profit from an invited friend: date, friend name and amount.
 * Fields stay null until setupChildView binds them.
 */
public class InvitedProfitItem extends LinearLayout implements IListItem {
    @Bind(R.id.tv_date)
    TextView dateView;
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tv_amount)
    TextView amountView;

    /**
     * Inflation from XML calls this two-argument constructor.
     */
    public InvitedProfitItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setupChildView() {
        // Call this after the child views exist, for example after inflation; if any required id
        // is missing, it throws.
        ButterKnife.bind(this);
    }

    public TextView getDateView() {
        return dateView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getAmountView() {
        return amountView;
    }
}
