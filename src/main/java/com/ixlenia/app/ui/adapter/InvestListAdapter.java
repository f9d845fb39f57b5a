/*
 * Fills item_invest rows from InvestRecord objects with title, date, rate, amount, interest and
 * remaining time. The record is stored as the row tag.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;

import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.InvestRecord;
import com.ixlenia.app.ui.adapter.listItem.InvestItem;
import com.ixlenia.app.utils.CurrencyUtils;

import java.util.List;

public class InvestListAdapter extends BaseListAdapter<InvestItem, Integer> {

    public InvestListAdapter(Context context, List mList) {
        super(context, R.layout.item_invest, mList);
    }

    @Override
    protected Integer populateListItem(InvestItem listItem, Context mContext, Object
        data) {
        InvestRecord record = (InvestRecord) data;
        listItem.getTitleView().setText(record.getTitle());
        listItem.getDateView().setText(IConstants.Formatter.simpleDateFormat.format(record
            .getDate()));
        // The rate is joined with "%" as plain text, with none of the size spans the coupon and
        // product lists use.
        listItem.getRateView().setText(record.getRate() + "%");
        // This is the one-argument formatDecimalCurrency, unlike the true-flag call the asset and
        // balance lists use.
        listItem.getAmountView().setText(CurrencyUtils.formatDecimalCurrency(record
            .getAmount()));
        listItem.getIntrestView().setText(CurrencyUtils.formatDecimalCurrency(record
            .getIntrest()));
        // Adding "" hands setText a String; a bare int passed to setText is read as a string
        // resource id.
        listItem.getRemainView().setText(record.getRemainTime() + "");
        listItem.setTag(record);
        return null;
    }

}
