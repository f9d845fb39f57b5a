/*
 * Fetches the user's bank accounts through userManager and shows them in an IBankAccountView,
 * reusing one list that each successful reply refills. Failing replies are routed by kind: expired
 * replies go to doOnExpired, unauthenticated ones go to doOnUnAuth and then close the view, and
 * anything else shows a dialog. A successful LoginEvent reloads the list, and a successful
 * RechargeEvent closes the view.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.BankAccount;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.event.RechargeEvent;
import com.ixlenia.app.model.entity.request.BankAccountRequest;
import com.ixlenia.app.model.entity.respond.BankAccountInfo;
import com.ixlenia.app.model.entity.respond.BankAccountRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.view.IBankAccountView;

import java.util.ArrayList;
import java.util.List;

public class BankAccountsPresenter extends BasePresenter {

    IBankAccountView view;
    /**
     * The same list instance is passed to the view on every success, after being cleared and
     * refilled.
     */
    List<BankAccount> bankAccounts = new ArrayList<BankAccount>();

    public BankAccountsPresenter(IBankAccountView view) {
        this.view = view;
    }

    public void getBankAccounts() {
        view.showProgressDialog(true);
        BankAccountRequest params = new BankAccountRequest();

        userManager.getUserBankAccounts(params, new BaseModel.OnDataLoadListener<BankAccountRespond>() {
            @Override
            public void onSuccess(BankAccountRespond bankAccountRespond) {
                if (bankAccountRespond.isSuccess()) {
                    bankAccounts.clear();
                    // Each entry is converted in its own try, so an entry that throws is printed
                    // and skipped while the rest are still listed.
                    for (BankAccountInfo bankAccountInfo : bankAccountRespond.getBank()) {

                        try {
                            BankAccount bankAccount = bankAccountInfo.getBankAccountEntity();
                            bankAccounts.add(bankAccount);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    view.showBankAccountList(bankAccounts);

                } else {

                    // Expired is checked before unauth, so a reply flagged as both goes to
                    // doOnExpired only.
                    if(bankAccountRespond.isExpired()) {
                        doOnExpired(bankAccountRespond, view.getContext());
                    } else if (bankAccountRespond.isUnAuth()) {
                        doOnUnAuth(bankAccountRespond, view.getContext());
                        // The view is closed after unauth handling, while the other failure paths
                        // leave it open.
                        view.finishView();
                    } else {
                        view.showDialog(bankAccountRespond.getMessage());
                    }


                }

            }

            @Override
            public void onFail(MsgRespond msgRespond) {

                view.showDialog(msgRespond.getMessage());
            }

            @Override
            public void onNetworkError(String netErrorMsg) {
                view.showDialog(view.getContext().getResources().getString(R.string.msg_network_error));
            }

            @Override
            public void onFinish() {
                // Progress is hidden here rather than in onSuccess or the error callbacks.
                view.showProgressDialog(false);
            }
        });
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        if (event.isSuccess()) {
            getBankAccounts();
        }
    }

    public void onEventMainThread(RechargeEvent event) {
        if (event.isSuccess()) {
            view.finishView();
        }
    }

    public void cancelRequest() {
        userManager.cancelRequest("TAG_DEFAULT");
    }


}
