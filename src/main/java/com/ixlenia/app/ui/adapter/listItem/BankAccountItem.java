/*
 * Bank account row view with title, account, tip, icon and tag views, all filled by ButterKnife
 * when setupChildView runs. The getters return null before that call, and the two image views
 * share the layout with the text fields, so the layout must define all five ids.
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

public class BankAccountItem extends LinearLayout implements IListItem {

    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tv_acct)
    TextView acctView;
    @Bind(R.id.tv_tip)
    TextView tipView;
    @Bind(R.id.iv_icon)
    ImageView iconView;
    @Bind(R.id.iv_tag)
    ImageView tagView;

    public BankAccountItem(Context context, AttributeSet attrs) {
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

    public TextView getAcctView() {
        return acctView;
    }

    public TextView getTipView() {
        return tipView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public ImageView getTagView() {
        return tagView;
    }
}
