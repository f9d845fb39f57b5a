/*
 * Lists Bank objects in item_bank rows, split into two sections. The caller sets the positions
 * where the sections begin with setSectionIndex1 and setSectionIndex2. The row at either position
 * shows a type header above the bank's name, image and limits tip.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Bank;
import com.ixlenia.app.ui.adapter.listItem.BankItem;
import com.ixlenia.app.utils.CurrencyUtils;

import java.util.List;

public class BankListAdapter extends BaseListAdapter<BankItem, Integer> {

    /**
     * Both indexes start at 0, so until the setters are called only position 0 shows a header.
     */
    private int sectionIndex1;
    private int sectionIndex2;

    public BankListAdapter(Context context, List mList) {
        super(context, R.layout.item_bank, mList);
    }

    @Override
    protected Integer populateListItem(BankItem listItem, Context mContext, Object
        data) {
        // indexOf returns the first element that equals the data and scans the list each time. If
        // two banks are equal, the later one gets the earlier one's position.
        int position = getDatalist().indexOf(data);

        Bank bank = (Bank) data;

        if (position == sectionIndex1 || position == sectionIndex2) {
            listItem.getTypeView().setVisibility(View.VISIBLE);
            // The header text comes from bank.isLianLian(), not from which section index matched.
            listItem.getTypeView().setText(bank.isLianLian() ? "连连支付" : "银联手机支付");
        } else {
            // The header is hidden explicitly because a recycled row may still show it from an
            // earlier bind.
            listItem.getTypeView().setVisibility(View.GONE);
        }

        listItem.getTitleView().setText(bank.getName());
        listItem.getImageView().setImageResource(bank.getImage());
        // The daily limit is getCountLimit() times getSingleLimit(), so a count of 2 and a single
        // limit of 1000 give 2000.
        listItem.getTipView().setText("单笔最多" + CurrencyUtils.conversion(bank
            .getSingleLimit(), 0) + "元,每日限额" + CurrencyUtils.conversion(bank.getCountLimit() *
            bank.getSingleLimit(), 0) + "元");
        listItem.setTag(bank);
        return null;
    }

    /**
     * The adapter does not refresh itself here, so the new index takes effect on the next bind of
     * each row.
     */
    public void setSectionIndex1(int sectionIndex1) {
        this.sectionIndex1 = sectionIndex1;
    }

    public void setSectionIndex2(int sectionIndex2) {
        this.sectionIndex2 = sectionIndex2;
    }
}
