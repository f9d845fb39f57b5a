/*
 * Lists the user's bank cards. doOnCreate registers the presenter's event bus, builds an empty
 * list and asks BankAccountsPresenter for the accounts, which arrive later through
 * showBankAccountList. Tapping a card opens AccountRechargeActivity for it marked as bound, and
 * the add item opens BankListActivity to bind a new card.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.dynamic.foundations.widget.listview.PullToRefreshListView;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.BankAccount;
import com.ixlenia.app.presenter.BankAccountsPresenter;
import com.ixlenia.app.ui.adapter.BankAccountListAdapter;
import com.ixlenia.app.ui.widget.MenuItem;
import com.ixlenia.app.view.IBankAccountView;

import java.util.List;

/**
 * Project name: IxleNia
 * <p/>
 * Description: 资产管理>银行卡
 */
public class BankAccountListActivity extends BaseActivity implements IBankAccountView {

    BankAccountListAdapter adapter;

    @Bind(R.id.listView)
    PullToRefreshListView listView;
    @Bind(R.id.menu_add)
    MenuItem addAcctItem;

    BankAccountsPresenter presenter=new BankAccountsPresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_account_list;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        progressDialog.setMessage("正在获取已绑定的银行卡...");

        presenter.registerEventBus();
        // The adapter starts with a null list; showBankAccountList fills it once the presenter's
        // request returns.
        setupListView(null);
        presenter.getBankAccounts();
    }

    private void setupListView(List<BankAccount> accounts) {

        addAcctItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, BankListActivity.class));
            }
        });

        adapter = new BankAccountListAdapter(context, accounts);
        listView.setAdapter(adapter);
        // Pull-to-refresh is turned off, so the list only reloads when the screen is created
        // again.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        listView.getRefreshableView().setDivider(ContextCompat.getDrawable(context, R.color.line_gray));
        listView.getRefreshableView().setDividerHeight(1);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked account is read from the row view's tag, so a row without one does
                // nothing.
                BankAccount account = (BankAccount) view.getTag();
                if (account != null) {
                    // Marking it bound makes AccountRechargeActivity open in recharge mode rather
                    // than card-binding mode.
                    account.setBindindStatus(true);

                    startActivity(new Intent(context, AccountRechargeActivity.class)
                            .putExtra("EXTRA_BANK_ACCOUNT", account));
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void showBankAccountList(List<BankAccount> accounts) {
        adapter.refreshData(accounts);
    }

    @Override
    public void finishView() {

        finish();
    }

    @Override
    public boolean loginCheck() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
        // The pending accounts request is cancelled along with the event bus registration, so no
        // result reaches a destroyed screen.
        presenter.cancelRequest();
    }
}
