/*
 * Bank row view with an icon, title, tip and type field, all filled by ButterKnife when
 * setupChildView runs. The getters return null before that call, and the layout must define all
 * four ids or binding fails.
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

public class BankItem extends LinearLayout implements IListItem {

    @Bind(R.id.iv_icon)
    ImageView imageView;
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tv_tip)
    TextView tipView;
    @Bind(R.id.tv_type)
    TextView typeView;

    public BankItem(Context context, AttributeSet attrs) {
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

    public TextView getTipView() {
        return tipView;
    }


    /**
     * Returns the view bound to iv_icon.
     */
    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTypeView() {
        return typeView;
    }
}
