/*
 * Screen that lists the banks a user can top up from. On create it asks the presenter for banks,
 * and the presenter reports back through showBankList. That method sorts the banks into two
 * payment-type groups, joins them into one list with the second group after the first, and marks
 * where each section starts on a single adapter. Tapping a row builds an unbound BankAccount from
 * the row's Bank and opens AccountRechargeActivity with it, and onDestroy undoes the presenter's
 * event-bus registration and cancels its request.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.StringUtils;
import com.dynamic.foundations.widget.listview.PullToRefreshBase;
import com.dynamic.foundations.widget.listview.PullToRefreshListView;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Bank;
import com.ixlenia.app.model.entity.BankAccount;
import com.ixlenia.app.presenter.BankListPresenter;
import com.ixlenia.app.ui.adapter.BankListAdapter;
import com.ixlenia.app.view.IBankListView;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity implements IBankListView {

    @Bind(R.id.listView_top)
    PullToRefreshListView topListView;

    BankListAdapter lianlianAdapter;
    BankListAdapter yilianAdapter;

    /**
     * Banks whose payment type is the lianlian constant; after showBankList the yilian banks are
     * appended at its end, and it is the list passed to the adapter.
     */
    List<Bank> lianlian = new ArrayList<>();
    List<Bank> yilian = new ArrayList<>();

    BankListPresenter presenter = new BankListPresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_banklist;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // Sets the text of the shared progress dialog, which BaseActivity.onCreate creates before
        // doOnCreate runs.
        progressDialog.setMessage("正在获取可充值银行...");
        // Registration comes before the request; onDestroy unregisters and cancels it.
        presenter.registerEventBus();
        presenter.getBanks();
    }

    @Override
    public void loadCompleted() {
    }

    private void setupTopList(List<Bank> banks) {
        lianlianAdapter = new BankListAdapter(context, banks);
        topListView.setAdapter(lianlianAdapter);
        topListView.setMode(PullToRefreshBase.Mode.DISABLED);
        topListView.getRefreshableView().setDivider(ContextCompat.getDrawable(context, R.color.line_gray));
        topListView.getRefreshableView().setDividerHeight(1);

        topListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's Bank is read from its view tag; a row whose tag is null does
                // nothing.
                Bank bank = (Bank) view.getTag();

                if (bank == null) {
                    return;
                }

                BankAccount bankAccount = new BankAccount();
                bankAccount.setBank(bank);
                // The account is marked unbound and takes the bank's payment type, and the
                // recharge screen receives it under EXTRA_BANK_ACCOUNT.
                bankAccount.setBindindStatus(false);
                bankAccount.setPaymentType(bank.getPaymentType());

                startActivity(new Intent(context, AccountRechargeActivity.class)
                        .putExtra("EXTRA_BANK_ACCOUNT", bankAccount));


            }
        });

    }

    private void setupBottomList(List<Bank> banks) {
    }


    @Override
    public void showProgressView(boolean isLoading) {

    }

    @Override
    public void showBankList(List<Bank> banks) {

        // The adapter is set up on the lianlian list before the loop below fills it; refreshData
        // then passes the filled list.
        setupTopList(lianlian);
        // Banks with any other payment type are left out of both groups.
        for (Bank bank : banks) {
            if (StringUtils.equals(bank.getPaymentType(), Bank.PAYMENT_TYPE_LIANLIAN)) {
                lianlian.add(bank);
            } else if (StringUtils.equals(bank.getPaymentType(), Bank.PAYMENT_TYPE_YILIAN)) {
                yilian.add(bank);
            }
        }
        // Example: with 3 lianlian and 2 yilian banks, section 1 starts at 0 and section 2 at 3,
        // and the joined list has 5 rows with the yilian banks at positions 3 and 4. The size must
        // be read before addAll, or it would count both groups.
        lianlianAdapter.setSectionIndex1(0);
        lianlianAdapter.setSectionIndex2(lianlian.size());
        lianlian.addAll(yilian);
        lianlianAdapter.refreshData(lianlian);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Returning true makes BaseActivity check the saved token before the layout is set; an empty
     * token opens VerifyPhoneActivity and finishes this screen.
     */
    @Override
    public boolean loginCheck() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
        presenter.cancelRequest();
    }
}
