/*
 * Shows one AssetRecord per item_asset row: the name of the record's type as the title, the amount
 * passed through CurrencyUtils with the true flag, and the date in the shared simple date format.
 * The record is stored as the row's tag so code that holds the row can get its record back.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;

import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.AssetRecord;
import com.ixlenia.app.ui.adapter.listItem.AssetItem;
import com.ixlenia.app.utils.CurrencyUtils;

import java.util.List;

public class AssetListAdapter extends BaseListAdapter<AssetItem, Integer> {
    public AssetListAdapter(Context context, List mList) {
        super(context, R.layout.item_asset, mList);
    }

    @Override
    protected Integer populateListItem(AssetItem listItem, Context mContext, Object data) {
        // The cast assumes every list element is an AssetRecord; any other element throws
        // ClassCastException here.
        AssetRecord record = (AssetRecord) data;

        // A record with no type shows an empty title instead of failing on getName.
        listItem.getTitleView().setText(record.getType() != null ? record.getType().getName() : "");
        listItem.getAmountView().setText(CurrencyUtils.formatDecimalCurrency(true, record.getAmount()));
        listItem.getDateView().setText(IConstants.Formatter.simpleDateFormat.format(record.getDate()));
        listItem.setTag(record);
        // The Integer result carries nothing here; each populateListItem in these adapters returns
        // null.
        return null;
    }

}
