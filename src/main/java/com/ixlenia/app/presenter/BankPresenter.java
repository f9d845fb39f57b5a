package com.ixlenia.app.presenter;

import android.content.Context;

import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.BankRequest;
import com.ixlenia.app.model.entity.respond.BankRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.view.IBankListView;

public class BankPresenter extends BasePresenter {

    IBankListView view;
    /**
     * context is never assigned in this class, so the expiry and network-error paths here pass or
     * dereference a null context.
     */
    Context context;

    public BankPresenter(IBankListView view) {
        this.view = view;
    }

    public void getBankList() {
        view.showProgressDialog(true);
        BankRequest params = new BankRequest();

        tradingManager.getBankList(params, new BaseModel.OnDataLoadListener<BankRespond>() {
            @Override
            public void onSuccess(BankRespond bankRespond) {
                // A successful reply is discarded; only failures reach the view.
                if (!bankRespond.isSuccess()) {
                    if(bankRespond.isExpired()) {
                        doOnExpired(bankRespond,context);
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
                view.showDialog(context.getResources().getString(R.string.msg_network_error));
            }

            @Override
            public void onFinish() {
                view.showProgressDialog(false);
            }
        });
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        // Reloads on every login event, successful or not, after showing its message.
        view.toast(event.getMsg());
        getBankList();
    }

    public void cancelRequest() {
        tradingManager.cancelRequest("TAG_DEFAULT");
    }
}
