/*
 * Coupon row view on a RelativeLayout with title, award, rate, used, expire and tag views, filled
 * by ButterKnife when setupChildView runs. Each field also has a setter that replaces the bound
 * view; the getters then return the replacement, while the view from the layout stays where it is
 * in the row. Getters return null before setupChildView is called.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dynamic.foundations.view.IListItem;
import com.ixlenia.app.R;

public class CouponItem extends RelativeLayout implements IListItem {

    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.tv_award)
    TextView awardView;
    @Bind(R.id.tv_rate)
    TextView rateView;
    @Bind(R.id.tv_use)
    TextView usedView;
    @Bind(R.id.tv_expire)
    TextView expireView;
    @Bind(R.id.iv_tag)
    ImageView tagView;


    public CouponItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Needs the child views already inflated; call it before any getter or setter is used.
     */
    @Override
    public void setupChildView() {
        ButterKnife.bind(this);
    }

    public TextView getAwardView() {
        return awardView;
    }

    /**
     * Only swaps the reference the getter returns; the view bound from the layout is not removed,
     * and a later unbind clears this field too.
     */
    public void setAwardView(TextView awardView) {
        this.awardView = awardView;
    }

    public TextView getRateView() {
        return rateView;
    }

    public void setRateView(TextView rateView) {
        this.rateView = rateView;
    }

    public TextView getUsedView() {
        return usedView;
    }

    public void setUsedView(TextView usedView) {
        this.usedView = usedView;
    }

    public TextView getExpireView() {
        return expireView;
    }

    public void setExpireView(TextView expireView) {
        this.expireView = expireView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }


    public ImageView getTagView() {
        return tagView;
    }

    /**
     * Same as the other setters: the tag view shown in the layout does not change, only the
     * reference the getter returns.
     */
    public void setTagView(ImageView tagView) {
        this.tagView = tagView;
    }
}
