/*
 * Fills item_coupon rows from Coupon objects: a title, a start date with a suffix, the rate with a
 * smaller "%" and smaller last two digits, an expiry line, a used date and a tag image. What the
 * row shows depends on isUsed.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Coupon;
import com.ixlenia.app.ui.adapter.listItem.CouponItem;

import java.util.List;

public class CouponListAdapter extends BaseListAdapter<CouponItem, Integer> {

    public CouponListAdapter(Context context, List mList) {
        super(context, R.layout.item_coupon, mList);
    }

    @Override
    protected Integer populateListItem(CouponItem listItem, Context mContext, Object
        data) {
        Coupon coupon = (Coupon) data;

        listItem.getTitleView().setText(coupon.getTitle());
        // Long.valueOf gives a Long, which the DateFormat formats as milliseconds since the epoch.
        listItem.getAwardView().setText(IConstants.Formatter.yyMMddDateFormat.format(Long.valueOf
            (coupon.getStartTime())) + " 赠送");

        SpannableString span1 = new SpannableString("%");
        // The "%" is drawn at 70% of the text size.
        span1.setSpan(new RelativeSizeSpan(0.7f), 0, span1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString span2 = new SpannableString(IConstants.Formatter.decimalFormat.format(coupon
            .getRate()));
        // The last two characters of the formatted rate are drawn at 70% size, so "8.50" shows
        // "50" smaller. The formatted rate must have at least two characters, or the span start is
        // negative and setSpan throws.
        span2.setSpan(new RelativeSizeSpan(0.7f), span2.length() - 2, span2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(span2).append(span1);
        listItem.getRateView().setText(builder);

        // When isUsed is true, this line shows a fixed label in place of the expiry date.
        listItem.getExpireView().setText(coupon.isUsed() ? "已过期" : IConstants.Formatter
            .yyMMddDateFormat.format(Long.valueOf(coupon.getExpireTime())) + " 到期");
        listItem.getUsedView().setVisibility(coupon.isUsed() ? View.VISIBLE : View.GONE);
        // Unused coupons get an empty string so a recycled row does not keep an old use date.
        listItem.getUsedView().setText(coupon.isUsed() ? IConstants.Formatter.yyMMddDateFormat
            .format(Long.valueOf(coupon.getUseTime())) : "");

        // Used coupons get the gray image, all others the red one.
        listItem.getTagView().setImageResource(coupon.isUsed() ? R.drawable.ic_coupon_gray :
            R.drawable.ic_coupon_red);

        listItem.setTag(coupon);
        return null;
    }

}
