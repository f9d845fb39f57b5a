/*
 * Withdrawal account row holding three text views and one image, which ButterKnife binds from
 * @Bind ids when setupChildView runs; callers then read them through the getters, and all of them
 * return null before that call.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dynamic.foundations.view.IListItem;
import com.ixlenia.app.R;

public class WithdrawAccountItem extends LinearLayout implements IListItem {
    /**
     * Package-private because the binder writes these directly, and ButterKnife refuses private
     * fields.
     */
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tv_acct)
    TextView acctView;
    @Bind(R.id.tv_amount)
    TextView amountView;
    @Bind(R.id.iv_icon)
    ImageView iconView;

    public WithdrawAccountItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setupChildView() {
        // Binds through WithdrawAccountItem$$ViewBinder, so the children must already be inflated,
        // and any missing id or wrong view type throws here.
        ButterKnife.bind(this);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getAcctView() {
        return acctView;
    }

    public TextView getAmountView() {
        return amountView;
    }
    public ImageView getIconView() {
        return iconView;
    }

}
