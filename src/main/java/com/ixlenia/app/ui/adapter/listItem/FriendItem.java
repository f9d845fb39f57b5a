/*
 * Is a LinearLayout row that returns itself as its own view and exposes its three TextViews
 * through getters, so an adapter can fill them. The children are looked up by ButterKnife.bind on
 * this view, and only when setupChildView runs.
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
 * Row view for an invited friend: join date, name and phone.
 * Fields stay null until setupChildView binds them.
 */
public class FriendItem extends LinearLayout implements IListItem {
    @Bind(R.id.tv_date)
    TextView dateView;
    @Bind(R.id.tv_name)
    TextView nameView;
    @Bind(R.id.tv_phone)
    TextView phoneView;

    /**
     * This two-argument constructor is the one that XML inflation calls.
     */
    public FriendItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setupChildView() {
        // This must run after the children are in place, for example once inflation has finished;
        // otherwise the required lookups throw.
        ButterKnife.bind(this);
    }

    public TextView getDateView() {
        return dateView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getPhoneView() {
        return phoneView;
    }
}
