/*
 * Fills item_payback rows from Payback objects with a title, a date followed by a description, an
 * amount with the true flag, and the capital followed by a label. The row item is then stored as
 * its own tag.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;

import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Payback;
import com.ixlenia.app.ui.adapter.listItem.PaybackItem;
import com.ixlenia.app.utils.CurrencyUtils;

import java.util.List;

public class PaybackListAdapter extends BaseListAdapter<PaybackItem, Integer> {

    public PaybackListAdapter(Context context, List mList) {
        super(context, R.layout.item_payback, mList);
    }

    @Override
    protected Integer populateListItem(PaybackItem listItem, Context mContext, Object
        data) {
        Payback record = (Payback) data;
        listItem.getTitleView().setText(record.getTitle());
        // The description is appended straight after the yyMMdd-formatted date, with no separator.
        listItem.getDateView().setText(IConstants.Formatter.yyMMddDateFormat.format
            (record.getDate()) + record.getDesc());
        listItem.getAmountView().setText(CurrencyUtils.formatDecimalCurrency(true, record.getAmount()));
        // This overload takes the value first and the flag second, unlike the amount call above.
        listItem.getCapitalView().setText(CurrencyUtils.formatDecimalCurrency(record.getCapital(), true) +
            " 本金");
        listItem.setTag(listItem);
        return null;
    }

}
