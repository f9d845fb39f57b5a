/*
 * Binds Product objects to item_main_product rows. Each bind sets the title, a rate built from
 * annualized plus extra rates, a donut progress and text, the cycle, tags and flags, then calls
 * setCountdown. setCountdown starts a CountDownTimer when the product's start time is still ahead
 * of the server time. The timer is kept in the countdown view's tag, so the next bind of a
 * recycled row can cancel it first. When a timer finishes, it posts a RefreshProductListEvent on
 * the default EventBus.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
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
import com.ixlenia.app.ui.adapter.listItem.MainProductItem;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MainProductListAdapter extends BaseListAdapter<MainProductItem, Integer> {

    /**
     * Countdown display format for minutes and seconds; the whole hours are written before them.
     * One instance is shared by every row's timer, and setCountdown changes its time zone on each
     * call.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
    /**
     * This zone is applied to the shared formatter at the start of each setCountdown call.
     */
    TimeZone TM = TimeZone.getTimeZone("ETC/GMT-8");

    public MainProductListAdapter(Context context, List mList) {
        super(context, R.layout.item_main_product, mList);
    }

    @Override
    protected Integer populateListItem(MainProductItem listItem, Context mContext, Object data) {
        Product product = (Product) data;
        // Rows of type TYPE_HJTYB show a different rate label and background, a different tag
        // image and the promo view, and have no progress view and no countdown.
        boolean isHJTYB = product.getType() == Product.Type.TYPE_HJTYB;
        listItem.getTitleView().setText(product.getType().getName());
        SpannableString span1 = new SpannableString("%");
        span1.setSpan(new RelativeSizeSpan(0.7f), 0, span1.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString span2 = new SpannableString(""
                + IConstants.Formatter.decimalFormat.format(product.getAnnualizedRates() + product.getExtraRates()));
        span2.setSpan(new RelativeSizeSpan(0.7f), span2.length() - 2, span2.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(span2).append(span1);
        listItem.getRateView().setText(builder);

        listItem.getRateTitleView().setText(isHJTYB ? "预计年化利率" : "参与活动最高年化利率");
        listItem.getRateTitleView().setBackgroundResource(isHJTYB ? R.color.transparent : R.drawable.bg_tag);
        // The rate colour is set on every bind, so recycled rows always use txt_blue_product.
        listItem.getRateView().setTextColor(mContext.getResources().getColor(
                R.color.txt_blue_product));
        // The progress view is hidden for HJTYB. setCountdown may later make it INVISIBLE on a row
        // that is counting down.
        listItem.getProgressView().setVisibility(isHJTYB ? View.GONE : View.VISIBLE);

        // The cast truncates, so a progress of 99.9 shows 99 on the donut and in the text.
        listItem.getDonutProgress().setProgress((int) product.getProgress());

        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        builder1.append("" + (int) product.getProgress()).append(span1);

        listItem.getTextProgress().setText(builder1);

        // Only a progress exactly equal to 100 counts as full. The donut is reset to 0, and the
        // percentage text is replaced with a fixed label in a smaller gray style.
        if (product.getProgress() == 100) {
            listItem.getDonutProgress().setProgress(0);
            listItem.getTextProgress().setText("已抢光");
            listItem.getTextProgress().setTextSize(15);
            listItem.getTextProgress().setTextColor(mContext.getResources().getColor(
                    R.color.txt_gray_light));
        } else {
            // Size and colour are set in both branches so a recycled row that was full does not
            // keep the gray style.
            listItem.getTextProgress().setTextSize(20);
            listItem.getTextProgress().setTextColor(mContext.getResources().getColor(
                    R.color.txt_red_theme));
        }

        // The period is followed by the unit text that Product.getUnit returns for the cycle type.
        listItem.getCycleView().setText(product.getPeriod() + Product.getUnit(product
                .getCycleType()));
        listItem.getTagView().setImageResource(isHJTYB ? R.drawable.ic_tag_new : R.drawable
                .ic_tag_promo);
        listItem.getPromoView().setVisibility(isHJTYB ? View.VISIBLE : View.GONE);
        listItem.getGuaranteeView().setText(Product.getGuaranteeType(product.getType()));
        listItem.getHotView().setVisibility(product.isHot
                () ? View.VISIBLE : View.GONE);
        listItem.getRedbagView().setVisibility(product
                .isCashback() ? View.VISIBLE : View.GONE);

        // HJTYB rows never start a timer; setCountdown still hides and stops a recycled row's.
        setCountdown(product, listItem);

        listItem.setTag(product);
        return null;
    }

    /**
     * Shows or hides the row's countdown view and cancels any timer stored on it from an earlier
     * bind. If the product still has time before its start, it starts a new timer and stores it in
     * the view's tag.
     */
    private void setCountdown(Product product, final MainProductItem listItem) {
        // Set on every call because all rows share one formatter.
        formatter.setTimeZone(TM);
        // The value is used both as the countdown test and as the timer's total length in
        // milliseconds.
        long diff = DateUtils.getTimerDiffer(product.getStartTime(), product
                .getServerTime());

        // Logs the start and server times on every bind.
        Logger.i("--START--" + IConstants.Formatter.simpleDateFormat.format(product
                .getStartTime()) + "--Server--" + IConstants.Formatter
                .simpleDateFormat.format(product.getServerTime()));
        // A countdown runs only for a product other than HJTYB whose start time is still after
        // the server time.
        final boolean isCountdown = diff > 0 && product.getType() != Product.Type.TYPE_HJTYB;
        final View countView = listItem.getCountdownView();
        countView.setVisibility(isCountdown ? View.VISIBLE : View.GONE);
        // The timer lives in the view tag, wrapped in a SoftReference. The cast is unchecked, so
        // the tag must hold nothing else.
        SoftReference<CountDownTimer> oldTimer = (SoftReference<CountDownTimer>) countView
                .getTag();

        // get() returns null once the soft reference is cleared.
        if (oldTimer != null && oldTimer.get() != null) {
            // Cancelling stops the earlier product's timer from writing into this recycled row.
            oldTimer.get().cancel();
        }
        if (isCountdown) {
            // INVISIBLE hides the progress view but keeps its space in the layout.
            listItem.getProgressView().setVisibility(View.INVISIBLE);

            // The timer ticks every 1000 ms over diff milliseconds.
            final SoftReference<CountDownTimer> timer = new SoftReference<CountDownTimer>(new CountDownTimer(diff, 1000) {

                @Override
                public void onTick(long lastTime) {
                    // The remaining milliseconds as hours, minutes and seconds, so 90000 shows
                    // 00:01:30 and two days show 48:00:00.
                    listItem.getCountdownTextView().setText(String.format("%02d:", lastTime / 3600000)
                            + formatter.format(new Date(lastTime)));
                }

                @Override
                public void onFinish() {
                    // "LIST_MAIN" tells subscribers which list to reload, so the product can be
                    // shown again once its start time has passed.
                    EventBus.getDefault().post(new RefreshProductListEvent
                            ("LIST_MAIN"));
                }
            });
            // The timer starts at once, and its reference is saved in the tag for the next bind to
            // cancel.
            timer.get().start();
            countView.setTag(timer);
        }
    }
}
