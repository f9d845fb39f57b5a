/*
 * Fills item_balance rows from BalanceRecord objects with a title, an amount formatted with the
 * true flag, and a date. The record becomes the row tag.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;

import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.BalanceRecord;
import com.ixlenia.app.ui.adapter.listItem.BalanceItem;
import com.ixlenia.app.utils.CurrencyUtils;

import java.util.List;

public class BalanceListAdapter extends BaseListAdapter<BalanceItem, Integer> {

    public BalanceListAdapter(Context context, List mList) {
        super(context, R.layout.item_balance, mList);
    }

    @Override
    protected Integer populateListItem(BalanceItem listItem, Context mContext, Object
        data) {
        // Every list element must be a BalanceRecord, or this cast throws ClassCastException.
        BalanceRecord record = (BalanceRecord) data;
        listItem.getTitleView().setText(record.getTitle());
        listItem.getAmountView().setText(CurrencyUtils.formatDecimalCurrency(true, record
            .getAmount()));
        // The date goes to setText as it comes from the record, with no date formatter, unlike the
        // asset and invest lists.
        listItem.getDateView().setText(record.getDate());
        listItem.setTag(record);
        return null;
    }

}
