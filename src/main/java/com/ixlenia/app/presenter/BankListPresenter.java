/*
 * Fetches the list of banks through tradingManager and shows it in an IBankListView. A successful
 * reply is converted entry by entry into Bank objects. An expired reply goes to doOnExpired, and
 * any other failure shows a toast and the server message. A successful LoginEvent reloads the
 * list, and a successful RechargeEvent closes the view.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.Bank;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.event.RechargeEvent;
import com.ixlenia.app.model.entity.request.BankRequest;
import com.ixlenia.app.model.entity.respond.BankInfo;
import com.ixlenia.app.model.entity.respond.BankRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.view.IBankListView;

import java.util.LinkedList;
import java.util.List;

public class BankListPresenter extends BasePresenter {

    IBankListView view;


    public BankListPresenter(IBankListView view) {
        this.view = view;

    }

    public void getBanks() {
        view.showProgressDialog(true);
        BankRequest params = new BankRequest();

        tradingManager.getBankList(params, new BaseModel.OnDataLoadListener<BankRespond>() {
            @Override
            public void onSuccess(BankRespond bankRespond) {
                if (bankRespond.isSuccess()) {
                    List<Bank> banks;
                    // If a successful reply has no bank list, nothing is shown and the view keeps
                    // what it had.
                    if (bankRespond.getAllBankList() != null) {
                        // A fresh list is built for each reply, so the view never receives an
                        // instance that is later changed here.
                        banks = new LinkedList<Bank>();
                         for (BankInfo bankInfo : bankRespond.getAllBankList()) {
                            banks.add(bankInfo.getBank());
                        }
                        view.showBankList(banks);
                    }

                } else {
                    if (bankRespond.isExpired()) {
                        doOnExpired(bankRespond, view.getContext());
                    } else {
                        view.toast( "获取银行列表失败");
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
                // Only hides progress; unlike BankPresenter, this does not call loadCompleted.
                view.showProgressDialog(false);
            }
        });
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        if (event.isSuccess()) {
            getBanks();
        }
    }

    /**
     * 充值成功后关闭银行列表
     */
    public void onEventMainThread(RechargeEvent event) {
        if (event.isSuccess()) {
            view.finishView();
        }
    }

    /**
     * Cancels requests on tradingManager under "TAG_DEFAULT"; getBanks passes no tag of its own.
     */
    public void cancelRequest() {
        tradingManager.cancelRequest("TAG_DEFAULT");
    }
}
