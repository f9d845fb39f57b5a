/*
 * Fills a row of item_tender_record from a TenderInfo: the account, the tender amount formatted as
 * currency, and the add time shown exactly as the string it arrives in.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;

import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.respond.TenderInfo;
import com.ixlenia.app.ui.adapter.listItem.TenderRecordItem;
import com.ixlenia.app.utils.CurrencyUtils;

import java.util.List;

public class TenderRecordListAdapter extends BaseListAdapter<TenderRecordItem, Integer> {


    public TenderRecordListAdapter(Context context, List data) {
        super(context, R.layout.item_tender_record, data);
    }

    @Override
    protected Integer populateListItem(final TenderRecordItem listItem, Context context, Object item) {
        // Unguarded cast, so any element that is not a TenderInfo throws here.
        TenderInfo tenderInfo = (TenderInfo) item;

        listItem.getAcctView().setText(tenderInfo.getUser_account());
        listItem.getAmountView().setText(CurrencyUtils.formatDecimalCurrency(true, tenderInfo.getTender_amount()));
        listItem.getDateView().setText(tenderInfo.getTender_addtime());
        // The bound TenderInfo stays on the row as its tag.
        listItem.setTag(tenderInfo);
        return null;
    }


}
