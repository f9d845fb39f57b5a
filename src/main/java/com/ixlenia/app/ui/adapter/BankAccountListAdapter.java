/*
 * Fills item_account rows from BankAccount objects. Each row shows the bank's icon and name, the
 * account number from getCoveredAccountNo, a limits tip and a badge chosen by payment type. The
 * account is stored as the row tag.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;

import com.dynamic.foundations.common.utils.StringUtils;
import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Bank;
import com.ixlenia.app.model.entity.BankAccount;
import com.ixlenia.app.ui.adapter.listItem.BankAccountItem;
import com.ixlenia.app.utils.CurrencyUtils;

import java.util.List;

public class BankAccountListAdapter extends BaseListAdapter<BankAccountItem, Integer> {

    public BankAccountListAdapter(Context context, List mList) {
        super(context, R.layout.item_account, mList);
    }

    @Override
    protected Integer populateListItem(BankAccountItem listItem, Context mContext, Object
        data) {
        BankAccount bankAccount = (BankAccount) data;
        // getBank is dereferenced several times in this method, so an account with a null bank
        // throws here.
        listItem.getIconView().setImageResource(bankAccount.getBank().getImage());
        listItem.getTitleView().setText(bankAccount.getBank().getName());
        listItem.getAcctView().setText(bankAccount.getCoveredAccountNo());
        // The daily figure is count limit times single limit, so a single limit of 5000 with a
        // count limit of 3 gives 15000. Both numbers go through CurrencyUtils.conversion with 0 as
        // the second argument.
        listItem.getTipView().setText("单笔最多" + CurrencyUtils
            .conversion(bankAccount.getBank()
                .getSingleLimit(), 0) + "元,每日限额" + CurrencyUtils.conversion(bankAccount.getBank()
            .getCountLimit() *
            bankAccount.getBank().getSingleLimit(), 0) + "元");
        // Accounts whose payment type equals Bank.PAYMENT_TYPE_LIANLIAN get ic_pay_lianlian. Any
        // other value, including null, gets ic_pay_yilian.
        listItem.getTagView().setImageResource(StringUtils.equals(bankAccount
            .getPaymentType(), Bank.PAYMENT_TYPE_LIANLIAN) ? R.drawable.ic_pay_lianlian : R.drawable.ic_pay_yilian);
        listItem.setTag(bankAccount);
        return null;
    }

}
