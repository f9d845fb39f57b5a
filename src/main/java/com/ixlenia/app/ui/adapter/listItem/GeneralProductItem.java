/*
 * Product list row that finds its child views by id once they are inflated, keeps them in
 * package-private fields, and hands them to callers through getters so the title, subtitle, rate,
 * cycle, limits, progress ring, badges and countdown can be filled in. Lookups happen only in
 * setupChildView, so every getter returns null before that call. After it, a field is still null
 * wherever the layout has no child with that id, because findViewById returns null rather than
 * failing. getView returns the item itself, so one object is both the list item and its root view.
 */
package com.ixlenia.app.ui.adapter.listItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dynamic.foundations.view.IListItem;
import com.ixlenia.app.R;
import com.ixlenia.app.ui.view.DonutProgress;

public class GeneralProductItem extends RelativeLayout implements IListItem {

    /**
     * Package-private, so classes in this package can reach these fields without the getters; all
     * of them stay null until setupChildView assigns them.
     */
    TextView titleView, subTitleView, rateView, rateTitleView, cycleView;
    TextView textProgress;
    TextView minView, maxView, guaranteeView;
    ImageView tagView, hotView, redbagView;
    View progressView, promoView, countdownView;
    DonutProgress donutProgress;
    TextView countdownTextView;

    /**
     * LayoutInflater calls this two-argument constructor when it inflates the row from XML; the
     * XML children are not attached yet at this point, which is why the lookups wait for
     * setupChildView.
     */
    public GeneralProductItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setupChildView() {

        // Each cast assumes the id names a view of that type: a view of another type throws
        // ClassCastException here, while a missing id leaves the field null without any error.
        titleView = (TextView) findViewById(R.id.tv_title);
        subTitleView = (TextView) findViewById(R.id.tv_sub_title);
        rateView = (TextView) findViewById(R.id.tv_rate);
        rateTitleView = (TextView) findViewById(R.id.tv_rate_title);
        cycleView = (TextView) findViewById(R.id.tv_cycle);
        minView = (TextView) findViewById(R.id.tv_min_invest);
        guaranteeView = (TextView) findViewById(R.id.tv_guarantee);
        maxView = (TextView) findViewById(R.id.tv_limit_amount);
        tagView = (ImageView) findViewById(R.id.iv_tag);
        hotView = (ImageView) findViewById(R.id.iv_hot);
        redbagView = (ImageView) findViewById(R.id.iv_redbag);
        progressView = findViewById(R.id.progressView);
        donutProgress = (DonutProgress) findViewById(R.id.donut_progress);
        textProgress = (TextView) findViewById(R.id.tv_progress);
        promoView = findViewById(R.id.promoMarker);
        countdownView = findViewById(R.id.countdown_view);
        countdownTextView = (TextView) findViewById(R.id.tv_countdown);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSubTitleView() {
        return subTitleView;
    }

    public TextView getRateView() {
        return rateView;
    }

    public TextView getRateTitleView() {
        return rateTitleView;
    }

    public TextView getTextProgress() {
        return textProgress;
    }

    public TextView getCycleView() {
        return cycleView;
    }

    public TextView getMinView() {
        return minView;
    }

    public TextView getMaxView() {
        return maxView;
    }

    public ImageView getTagView() {
        return tagView;
    }

    public ImageView getHotView() {
        return hotView;
    }

    public View getPromoView() {
        return promoView;
    }

    public View getCountdownView() {
        return countdownView;
    }

    public View getProgressView() {
        return progressView;
    }

    public DonutProgress getDonutProgress() {
        return donutProgress;
    }

    public TextView getGuaranteeView() {
        return guaranteeView;
    }

    public TextView getCountdownTextView() {
        return countdownTextView;
    }

    public ImageView getRedbagView() {
        return redbagView;
    }
}
