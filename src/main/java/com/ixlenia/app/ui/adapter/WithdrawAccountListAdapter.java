/*
 * Fills a row of item_withdraw_account from a WithdrawAccount: a bank icon looked up by bank id,
 * the bank name, the account number in parentheses and a prefixed currency amount.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;

import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.R;
import com.ixlenia.app.model.BankFactory;
import com.ixlenia.app.model.entity.respond.WithdrawAccount;
import com.ixlenia.app.ui.adapter.listItem.WithdrawAccountItem;
import com.ixlenia.app.utils.CurrencyUtils;

import java.util.List;

public class WithdrawAccountListAdapter extends BaseListAdapter<WithdrawAccountItem, Integer> {


    public WithdrawAccountListAdapter(Context context, List data) {
        super(context, R.layout.item_withdraw_account, data);
    }

    @Override
    protected Integer populateListItem(final WithdrawAccountItem listItem, Context context, Object item) {
        // Cast sits outside the try, so a wrong element type still throws, while failures inside
        // the try are only printed.
        WithdrawAccount account = (WithdrawAccount) item;
        try {
            listItem.getIconView().setImageResource(BankFactory.getIcon(account.getBank_id()));
            listItem.getTitleView().setText(account.getBank_name());
            listItem.getAcctView().setText("(" + account.getCoveredAccountNo() + ")");
            // Arguments come in the opposite order to the other adapters' calls, so this uses a
            // different overload of formatDecimalCurrency.
            listItem.getAmountView().setText("提现金额" + CurrencyUtils.formatDecimalCurrency(account.getCashMoney(), true));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tag is set even when filling failed.
        listItem.setTag(account);
        return null;
    }


}
