/*
 * Red-envelope row with four text views that ButterKnife fills from @Bind ids in setupChildView
 * and that callers read through getters; before that call every getter returns null.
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

public class RedbagItem extends LinearLayout implements IListItem {
    /**
     * Package-private because the binder in this package writes them directly; private fields
     * cannot be bound.
     */
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tv_date)
    TextView dateView;
    @Bind(R.id.tv_amount)
    TextView amountView;
    @Bind(R.id.tv_expire_date)
    TextView expireView;

    public RedbagItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setupChildView() {
        // Relies on RedbagItem$$ViewBinder and on the children already being inflated; a missing
        // id throws here.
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

    public TextView getExpireView() {
        return expireView;
    }

}
