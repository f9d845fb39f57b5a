/*
 * Turns each Product into a list row, filling rate, progress, term, minimum amount and badges on
 * every bind, then lets setCountdown decide whether the row counts down to the product's start.
 * The countdown runs on a CountDownTimer that ticks about once a second and, when it ends, posts a
 * RefreshProductListEvent on the default EventBus. The timer sits in the countdown view's tag
 * inside a SoftReference, so rebinding a recycled row finds it and cancels it first.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.dynamic.foundations.common.utils.DateUtils;
import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Product;
import com.ixlenia.app.model.entity.event.RefreshProductListEvent;
import com.ixlenia.app.ui.adapter.listItem.GeneralProductItem;

import de.greenrobot.event.EventBus;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ProductListAdapter extends BaseListAdapter<GeneralProductItem, Integer> {


    /**
     * Minutes and seconds of a countdown; the whole hours are written before them. Shared by every
     * row, so setCountdown re-applies the zone before each use; format runs on the main thread
     * only, through the timers.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
    /**
     * Set on formatter before each countdown; only minutes and seconds are printed, so a
     * whole-hour offset leaves those digits unchanged.
     */
    TimeZone TM = TimeZone.getTimeZone("ETC/GMT-8");

    /**
     * Rows are inflated from item_product, and every element of data must be a Product because
     * populateListItem casts it.
     */
    public ProductListAdapter(Context context, List data) {
        super(context, R.layout.item_product, data);
    }

    /**
     * Rewrites every field because rows are reused and a value from the previous product would
     * otherwise stay visible; always returns null.
     */
    @Override
    protected Integer populateListItem(final GeneralProductItem listItem, Context context, Object item) {
        Product product = (Product) item;

        boolean isHJTYB = product.getType() == Product.Type.TYPE_HJTYB;

        listItem.getTitleView().setText(product.getType().getName());
        listItem.getSubTitleView().setText(product.getTitle());

        SpannableString ss1 = new SpannableString("%");
        ss1.setSpan(new RelativeSizeSpan(0.7f), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder rate = new SpannableStringBuilder();
        SpannableString rateNumber = new SpannableString("" + IConstants.Formatter.decimalFormat.format(product.getAnnualizedRates()));
        // Shrinks the last two characters of the formatted rate, e.g. the 50 of 12.50; a result
        // shorter than two characters gives a negative start and setSpan throws.
        rateNumber.setSpan(new RelativeSizeSpan(0.7f), rateNumber.length() - 2, rateNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rate.append(rateNumber).append(ss1);
        listItem.getRateView().setText(rate);

        listItem.getRateTitleView().setText("预计年化利率");

        // Shown again on each bind because setCountdown hides it for rows still counting down, and
        // a recycled row may carry that state.
        listItem.getProgressView().setVisibility(View.VISIBLE);

        // Only exactly 100 counts as sold out and empties the ring; other values are truncated, so
        // 99.7 shows a ring at 99 and the text 99%.
        if (product.getProgress() == 100) {
            listItem.getDonutProgress().setProgress(0);
            listItem.getTextProgress().setText("已抢光");
            listItem.getTextProgress().setTextSize(15);
            listItem.getTextProgress().setTextColor(context.getResources().getColor(R.color.txt_gray_light));
        } else {
            listItem.getDonutProgress().setProgress((int) product.getProgress());

            SpannableStringBuilder ssProgress = new SpannableStringBuilder();
            ssProgress.append("" + (int) product.getProgress()).append(ss1);

            listItem.getTextProgress().setText(ssProgress);
            listItem.getTextProgress().setTextSize(20);
            listItem.getTextProgress().setTextColor(context.getResources().getColor(R.color.bg_theme_red));
        }

        listItem.getCycleView().setText(product.getPeriod() + Product.getUnit(product.getCycleType()));
        listItem.getMinView().setText(product.getMinInvest() + "元起投");
        listItem.getTagView().setVisibility(View.GONE);
        listItem.getPromoView().setVisibility(isHJTYB ? View.VISIBLE : View.GONE);
        listItem.getGuaranteeView().setText(Product.getGuaranteeType(product.getType()));
        listItem.getHotView().setVisibility(product.isHot() ? View.VISIBLE : View.GONE);
        listItem.getRedbagView().setVisibility(product.isCashback() ? View.VISIBLE : View.GONE);


        // Runs last so it can hide the progress view made visible above.
        setCountdown(product, listItem);


        listItem.setTag(product);
        return null;
    }

    /**
     * A positive difference starts a countdown of that many milliseconds; zero or negative hides
     * the countdown view, and an earlier timer is cancelled either way.
     */
    private void setCountdown(Product product, final GeneralProductItem listItem) {
        //同步日历时区
        formatter.setTimeZone(TM);

        long timeLeft = DateUtils.getTimerDiffer(product.getStartTime(), product.getServerTime());

        boolean isCountDown = timeLeft > 0;

        View countdownView = listItem.getCountdownView();
        countdownView.setVisibility(isCountDown ? View.VISIBLE : View.GONE);

        // The tag holds the timer started for the product this view showed before; left running,
        // it would keep writing that product's time here. A reference the garbage collector has
        // cleared is skipped.
        final SoftReference<CountDownTimer> oldTimer = (SoftReference<CountDownTimer>) countdownView.getTag();
        if (oldTimer != null && oldTimer.get() != null) {
            oldTimer.get().cancel();
        }

        if (isCountDown) {
            listItem.getProgressView().setVisibility(View.GONE);

            final SoftReference<CountDownTimer> timer = new SoftReference<>(new CountDownTimer(timeLeft, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Formats the remaining milliseconds as hours, minutes and seconds, so
                    // 3,725,000 ms shows 01:02:05 and two days show 48:00:00.
                    listItem.getCountdownTextView().setText(String.format("%02d:", millisUntilFinished / 3600000)
                            + formatter.format(new Date(millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    // Posted once, when the time runs out, so subscribers can act on the product
                    // having started.
                    EventBus.getDefault().post(new RefreshProductListEvent("LIST_DEFAULT"));
                }
            });

            timer.get().start();
            // Kept on the view so the next bind of this row can cancel it.
            countdownView.setTag(timer);
        }
    }

}
