/*
 * Fills item_invited_profit rows from FriendInfo objects with the recharge date, the user's real
 * name and the recharge amount. The object is stored as the row tag.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;

import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.respond.FriendInfo;
import com.ixlenia.app.ui.adapter.listItem.InvitedProfitItem;
import com.ixlenia.app.utils.CurrencyUtils;

import java.util.List;

public class InvitedProfitListAdapter extends BaseListAdapter<InvitedProfitItem, Integer> {

    public InvitedProfitListAdapter(Context context, List mList) {
        super(context, R.layout.item_invited_profit, mList);
    }

    @Override
    protected Integer populateListItem(InvitedProfitItem listItem, Context mContext, Object
        data) {
        FriendInfo fInfo = (FriendInfo) data;
        try {
            // A failure here, such as a null recharge time, is only printed; the row still gets
            // its title and amount.
            listItem.getDateView().setText(IConstants.Formatter.simpleDateFormat.format
                (fInfo.getRecharge_addtime().getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        listItem.getTitleView().setText(fInfo.getUserRealname());
        // The recharge money uses the true-flag format, as the asset and balance lists do.
        listItem.getAmountView().setText(CurrencyUtils.formatDecimalCurrency(true, fInfo
            .getRecharge_money()));
        listItem.setTag(fInfo);
        return null;
    }

}
