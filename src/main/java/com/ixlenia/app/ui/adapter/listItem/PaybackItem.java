/*
 * Repayment row whose four text views ButterKnife binds from @Bind ids in setupChildView. Callers
 * read them through the getters and can swap them through the setters. Every getter returns null
 * until the first bind.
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

public class PaybackItem extends LinearLayout implements IListItem {
    /**
     * Package-private so the binder can assign these directly; ButterKnife refuses private fields.
     */
    @Bind(R.id.tv_amount)
    TextView amountView;
    @Bind(R.id.tv_date)
    TextView dateView;
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tv_capital)
    TextView capitalView;

    public PaybackItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setupChildView() {
        // Uses PaybackItem$$ViewBinder with this view as root, so the children must already be
        // inflated, and a missing id throws.
        ButterKnife.bind(this);
    }

    public TextView getAmountView() {
        return amountView;
    }

    /**
     * Each setter replaces a bound view with any TextView the caller supplies, including null; a
     * later setupChildView rebinds from the layout and overwrites it.
     */
    public void setAmountView(TextView amountView) {
        this.amountView = amountView;
    }

    public TextView getDateView() {
        return dateView;
    }

    public void setDateView(TextView dateView) {
        this.dateView = dateView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public TextView getCapitalView() {
        return capitalView;
    }

    public void setCapitalView(TextView capitalView) {
        this.capitalView = capitalView;
    }

}
