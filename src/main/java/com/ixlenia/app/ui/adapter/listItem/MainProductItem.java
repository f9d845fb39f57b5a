/*
 * Product row for the main list with the same child views as GeneralProductItem except the
 * subtitle. setupChildView finds each view by id into a package-private field, and the getters
 * hand them out for callers to fill. Before that call every getter returns null. After it, a field
 * is null wherever the layout lacks the id, since findViewById returns null rather than throwing.
 * getView returns the item itself.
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

public class MainProductItem extends RelativeLayout implements IListItem {

    /**
     * Package-private and unassigned until setupChildView; there is no subtitle field here, so a
     * caller written for GeneralProductItem cannot ask this row for one.
     */
    TextView titleView;
    TextView rateView, rateTitleView;
    TextView textProgress;
    TextView minView, maxView, guaranteeView;
    TextView cycleView;
    ImageView tagView, hotView, redbagView;
    View progressView, promoView, countdownView;
    DonutProgress donutProgress;
    TextView countdownTextView;

    /**
     * LayoutInflater uses this constructor for XML inflation, and the XML children are attached
     * only after it returns, so view lookups are deferred to setupChildView.
     */
    public MainProductItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setupChildView() {
        // A wrong view type behind an id throws ClassCastException on its cast; an absent id just
        // leaves that field null.
        titleView = (TextView) findViewById(R.id.tv_title);
        rateView = (TextView) findViewById(R.id.tv_rate);
        rateTitleView = (TextView) findViewById(R.id.tv_rate_title);
        cycleView = (TextView) findViewById(R.id.tv_cycle);
        minView = (TextView) findViewById(R.id.tv_min_invest);
        maxView = (TextView) findViewById(R.id.tv_limit_amount);
        tagView = (ImageView) findViewById(R.id.iv_tag);
        hotView = (ImageView) findViewById(R.id.iv_hot);
        redbagView = (ImageView) findViewById(R.id.iv_redbag);
        progressView = findViewById(R.id.progressView);
        donutProgress = (DonutProgress) findViewById(R.id.donut_progress);
        textProgress = (TextView) findViewById(R.id.tv_progress);
        promoView = findViewById(R.id.promoMarker);
        countdownView = findViewById(R.id.countdown_view);
        guaranteeView = (TextView) findViewById(R.id.tv_guarantee);
        countdownTextView = (TextView) findViewById(R.id.tv_countdown);
    }

    public TextView getTitleView() {
        return titleView;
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
