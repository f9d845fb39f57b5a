/*
 * Fills a row of item_redbag from a Redbag: title, amount as currency, date, and expiry date with
 * a suffix. Any exception while filling is printed and swallowed, so a bad item leaves a partly
 * filled row instead of failing the list.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;

import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Redbag;
import com.ixlenia.app.ui.adapter.listItem.RedbagItem;
import com.ixlenia.app.utils.CurrencyUtils;

import java.util.List;

public class RedbagListAdapter extends BaseListAdapter<RedbagItem, Integer> {


    public RedbagListAdapter(Context context, List data) {
        super(context, R.layout.item_redbag, data);
    }

    @Override
    protected Integer populateListItem(final RedbagItem listItem, Context context, Object item) {
        // Starts as null so that, if the cast throws, the row's tag is set to null.
        Redbag redbag = null;
        try {
            redbag = (Redbag) item;
            listItem.getTitleView().setText(redbag.getTitle());
            listItem.getAmountView().setText(CurrencyUtils.formatDecimalCurrency(true, redbag.getAmount()));
            // A missing date shows as empty text instead of throwing.
            listItem.getDateView().setText(redbag.getDate() == null ? "" : IConstants.Formatter.simpleDateFormat.format(redbag.getDate()));
            listItem.getExpireView().setText(redbag.getExpireDate() == null ? "" : IConstants.Formatter.yyMMddDateFormat.format(redbag.getExpireDate()) + "到期");
        } catch (Exception e) {
            e.printStackTrace();
        }
        listItem.setTag(redbag);
        return null;
    }


}
