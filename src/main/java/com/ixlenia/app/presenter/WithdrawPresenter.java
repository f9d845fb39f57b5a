/*
 * Runs a withdrawal. Amounts below 100 are refused with a toast before any request; otherwise a
 * signed request goes through tradingManager. On success it opens WithdrawSuccessActivity with the
 * bank list. On failure it checks first for an expired session, then for missing authorization,
 * and otherwise opens WithdrawFailActivity with the server message. The progress dialog is shown
 * before the request and hidden in onFinish.
 */
package com.ixlenia.app.presenter;

import android.content.Intent;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.WithdrawRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.WithdrawRespond;
import com.ixlenia.app.ui.activity.WithdrawFailActivity;
import com.ixlenia.app.ui.activity.WithdrawSuccessActivity;
import com.ixlenia.app.utils.Des3;
import com.ixlenia.app.view.IWithdrawView;

import java.io.Serializable;

public class WithdrawPresenter extends BasePresenter {

    IWithdrawView view;

    public WithdrawPresenter(IWithdrawView view){

        this.view=view;
    }
    public void withdraw(final double amount){

        // The limit is inclusive: 100.0 passes and 99.99 is refused.
        if(amount<100){
            view.toast("提现金额不能小于100元");
        }else{
            view.showProgressDialog(true);
            WithdrawRequest request=new WithdrawRequest();
            // String.valueOf on a double adds a decimal part, so 150 is sent and signed as 150.0,
            // and very large amounts use exponent form, such as 1.0E7.
            request.setMoney(String.valueOf(amount));
            StringBuilder sign=new StringBuilder();
            sign.append("money="+request.getMoney()+"&");
            sign.append("appToken="+request.getAppToken()+"&");
            sign.append("deviceNumber="+request.getDeviceNumber());
            try {
                // The sign is money, appToken and deviceNumber joined with &, encoded and stripped
                // of spaces. An encoding error leaves the sign unset, but the request still goes
                // out.
                request.setSign(StringUtils.replace(Des3.encode(sign.toString()), " ", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tradingManager.withdraw(request, new BaseModel.OnDataLoadListener<WithdrawRespond>() {
                @Override
                public void onSuccess(WithdrawRespond respond) {
                    if(respond.isSuccess()){
                        view.toast("提现成功");
                        view.getContext().startActivity(new Intent(view.getContext(), WithdrawSuccessActivity.class)
                                .putExtra("EXTRA_WITHDRAW_ACCOUNT", (Serializable) respond.getBankList()));
                    }else{
                        // An expired session returns before finishView, so the screen stays open
                        // after doOnExpired. An unauthorized user goes to doOnUnAuth, and the
                        // screen closes.
                        if(respond.isExpired()){
                            doOnExpired(respond,view.getContext());
                            return;
                        }
                        if(respond.isUnAuth()){
                            doOnUnAuth(respond,view.getContext());
                            view.finishView();
                            return;
                        }
                        view.toast("提现失败");
                        view.getContext().startActivity(new Intent(view.getContext(), WithdrawFailActivity.class)
                                .putExtra("EXTRA_MSG", respond.getMessage()));
                    }
                    // Reached after a success and after a plain failure, so the withdraw screen
                    // closes behind the result activity.
                    view.finishView();
                }

                @Override
                public void onFail(MsgRespond respond) {
                    view.showDialog(respond.getMessage());
                }

                @Override
                public void onNetworkError(String msg) {
                    // Shows a fixed network-error string resource instead of the message passed
                    // in.
                    view.showDialog(view.getContext().getResources().getString(R.string.msg_network_error));
                }

                @Override
                public void onFinish() {
                    view.showProgressDialog(false);
                }
            });
        }
    }

    /**
     * The empty body means LoginEvents cause no action in this presenter.
     */
    @Override
    public void onEventMainThread(LoginEvent event) {

    }

    public void cancelRequest(){
        tradingManager.cancelRequest("TAG_DEFAULT");
    }
}
