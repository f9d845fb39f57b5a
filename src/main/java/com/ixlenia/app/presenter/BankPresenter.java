/*
 * Loads the bank list through tradingManager for an IBankListView, converting each BankInfo into a
 * Bank and showing the result. Failures split into two kinds: expired replies go to doOnExpired,
 * and others show a toast plus the server message. Every LoginEvent, successful or not, shows its
 * message and triggers a reload. Completion hides progress and calls loadCompleted.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.Bank;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.BankRequest;
import com.ixlenia.app.model.entity.respond.BankInfo;
import com.ixlenia.app.model.entity.respond.BankRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.view.IBankListView;

import java.util.LinkedList;
import java.util.List;

public class BankPresenter extends BasePresenter {

    IBankListView view;

    public BankPresenter(IBankListView view) {
        this.view = view;
    }

    public void getBankList() {
        view.showProgressDialog(true);
        BankRequest params = new BankRequest();

        tradingManager.getBankList(params, new BaseModel.OnDataLoadListener<BankRespond>() {
            @Override
            public void onSuccess(BankRespond bankRespond) {
                if (bankRespond.isSuccess()) {
                    // A successful reply without a bank list shows nothing new.
                    if (bankRespond.getAllBankList() != null) {
                        List<Bank> banks = new LinkedList<Bank>();
                        for (BankInfo bankInfo : bankRespond.getAllBankList()) {
                            banks.add(bankInfo.getBank());
                        }
                        view.showBankList(banks);
                    }
                } else {
                    if(bankRespond.isExpired()) {
                        doOnExpired(bankRespond,view.getContext());
                    } else {
                        view.toast("获取银行列表失败");
                        view.showDialog(bankRespond.getMessage());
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
                view.showProgressDialog(false);
                // Besides hiding progress, tells the view that loading has ended.
                view.loadCompleted();
            }
        });
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        // There is no success check here, so the event message is toasted and the list reloaded
        // for every LoginEvent.
        view.toast(event.getMsg());
        getBankList();
    }

    public void cancelRequest() {
        // Cancels tradingManager requests under "TAG_DEFAULT"; getBankList passes no tag of its
        // own.
        tradingManager.cancelRequest("TAG_DEFAULT");
    }
}
