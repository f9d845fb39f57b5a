/*
 * Tender record row whose three text views ButterKnife binds from @Bind ids when setupChildView
 * runs and that callers read through getters; every getter returns null before that call.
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

public class TenderRecordItem extends LinearLayout implements IListItem {
    /**
     * Package-private so the binder can assign these directly; ButterKnife cannot bind private
     * fields.
     */
    @Bind(R.id.tv_acct)
    TextView acctView;
    @Bind(R.id.tv_date)
    TextView dateView;
    @Bind(R.id.tv_amount)
    TextView amountView;

    public TenderRecordItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setupChildView() {
        // Uses TenderRecordItem$$ViewBinder with this view as root, so the children must already
        // be inflated, and a missing id throws.
        ButterKnife.bind(this);
    }

    public TextView getAcctView() {
        return acctView;
    }
    public TextView getDateView() {
        return dateView;
    }
    public TextView getAmountView() {
        return amountView;
    }
}
