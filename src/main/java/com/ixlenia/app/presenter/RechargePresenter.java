/*
 * Submits a signed recharge request for a chosen bank account. When the server answers with
 * payment data, it hands that data to the payment channel matching the account. recharge first
 * picks the IPayment through getPayment and stores it in payment, which pay reads later from the
 * response callback, so this order must hold. The request's pay type and money depend on whether
 * the account is LianLian or YiLian and, for YiLian, on its binding status. Responses that are not
 * successful are routed to expiry, authorization or failure-screen handling.
 */
package com.ixlenia.app.presenter;

import android.app.Activity;
import android.content.Intent;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.ManagerFactory;
import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.BankAccount;
import com.ixlenia.app.model.entity.IPayment;
import com.ixlenia.app.model.entity.IPaymentFactory;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.RechargeRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.RechargeRespond;
import com.ixlenia.app.ui.activity.RechargeFailActivity;
import com.ixlenia.app.utils.Des3;
import com.ixlenia.app.view.IRechargeView;
import com.orhanobut.logger.Logger;

/**
 * 充值界面
 */
public class RechargePresenter extends BasePresenter {

    IRechargeView view;
    /**
     * The amount the user asked to recharge. It is kept even when the request sends a different
     * money value.
     */
    private int amount = 0;
    /**
     * Supplies the channel-specific IPayment objects that getPayment chooses between.
     */
    IPaymentFactory paymentFactory = ManagerFactory.getInstance().getPaymentFactory();
    /**
     * The channel chosen by the last recharge call. It is null when the account is neither
     * LianLian nor YiLian.
     */
    private IPayment payment;

    public RechargePresenter(IRechargeView view) {
        this.view = view;
    }

    public void recharge(final int amount, BankAccount bankAccount) {
        payment = getPayment(bankAccount);
        view.showProgressDialog(true);
        this.amount = amount;
        RechargeRequest rechargeRequest = new RechargeRequest();
        rechargeRequest.setMoney(String.valueOf(amount));
        rechargeRequest.setAllBankId(bankAccount.getBank().getId());
        rechargeRequest.setBankaccount(bankAccount.getAccountNo());
        rechargeRequest.setSuggestPaymentType(bankAccount.getPaymentType());
        // LianLian accounts use pay type 2. An unbound YiLian account uses pay type 1 and sends
        // money 2 instead of the entered amount. A bound YiLian account uses pay type 2 with the
        // entered amount. Other accounts leave the pay type unset.
        if (bankAccount.isLianLian()) {
            rechargeRequest.setPayType("2");
        } else if (bankAccount.isYiLian()) {
            rechargeRequest.setPayType(bankAccount.isBindindStatus() ? "2" : "1");
            if (!bankAccount.isBindindStatus()) {
                rechargeRequest.setMoney(String.valueOf(2));
            }
        }

        StringBuilder builder = new StringBuilder();

        // Every value is read back from the request, so the YiLian money override is signed
        // exactly as it is sent.
        builder.append("money=" + rechargeRequest.getMoney() + "&")
                .append("allBankId=" + rechargeRequest.getAllBankId() + "&")
                .append("bankaccount=" + rechargeRequest.getBankaccount() + "&")
                .append("suggestPaymentType=" + rechargeRequest.getSuggestPaymentType() + "&")
                .append("appToken=" + rechargeRequest.getAppToken() + "&")
                .append("deviceNumber=" + rechargeRequest.getDeviceNumber());

        // payType is signed only for YiLian accounts, even though LianLian requests also carry it.
        if (bankAccount.isYiLian()) {
            builder.append("&payType=" + rechargeRequest.getPayType());
        }

        String sign = builder.toString();
        try {
            // Spaces are removed from the encoded sign. If encoding throws, the exception is
            // printed and the request still goes out.
            rechargeRequest.setSign(StringUtils.replace(Des3.encode(sign), " ", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }


        tradingManager.recharge(rechargeRequest, new BaseModel.OnDataLoadListener<RechargeRespond>() {
            @Override
            public void onSuccess(RechargeRespond rechargeRespond) {
                if (rechargeRespond.isSuccess()) {
                    // pay
                    if (StringUtils.isEmpty(rechargeRespond.getData())) {
                        view.toast("服务器没有返回支付信息");
                        return;
                    }
                    pay(rechargeRespond.getData());

                } else {
                    // Expired and unavailable sessions share doOnExpired. An unauthorized account
                    // is handled and the recharge screen is closed. Any other failure opens
                    // RechargeFailActivity with the server message.
                    if (rechargeRespond.isExpired() || rechargeRespond.isUnavailable()) {
                        doOnExpired(rechargeRespond, view.getContext());
                    } else {
                        if (rechargeRespond.isUnAuth()) {
                            doOnUnAuth(rechargeRespond, view.getContext());
                            view.finishView();
                        } else {
                            view.toast("充值失败");
                            view.getContext().startActivity(new Intent(view.getContext(), RechargeFailActivity.class).putExtra("EXTRA_MSG", rechargeRespond.getMessage()));
                        }
                    }
                }

            }

            @Override
            public void onFail(MsgRespond respond) {
                view.showDialog(respond.getMessage());
            }

            @Override
            public void onNetworkError(String error) {
                view.showDialog(view.getContext().getResources().getString(R.string.msg_network_error));
            }

            @Override
            public void onFinish() {
                view.showProgressDialog(false);
            }
        });
    }


    /**
     * 调用支付
     *
     * @param orderString 订单信息
     */
    private void pay(final String orderString) {

        if (orderString == null) {
            view.toast("没有获得订单信息");
            return;
        }

        // Logs the order string, then lets the channel chosen in recharge process it. Without a
        // channel, the user is told that no payment method exists.
        Logger.i("---order_info:" + StringUtils.trimToEmpty(orderString));
        if (payment != null) {
            payment.pay(orderString);
        } else {
            view.toast("没有支付方式");
        }
    }

    private IPayment getPayment(BankAccount bankAccount) {
        IPayment result = null;
        if (bankAccount.isLianLian()) {
            // The LianLian channel needs the view's context cast to Activity plus the view's
            // handler, so this view must be hosted by an Activity.
            result = paymentFactory.getLianlianPayment((Activity) view.getContext(), view.getHandler());
        } else if (bankAccount.isYiLian()) {
            result = paymentFactory.getYilianPayment(view.getContext());
        }

        return result;
    }

    public int getAmount() {
        return amount;
    }


    /**
     * 显示事件消息
     */
    @Override
    public void onEventMainThread(LoginEvent loginEvent) {
        // Only shows the event's message; the base implementation is not called.
        this.view.toast(loginEvent.getMsg());
    }

    /**
     * 取消网络请求
     */
    public void cancelRequest() {
        // Cancels pending trading requests registered under TAG_DEFAULT.
        tradingManager.cancelRequest("TAG_DEFAULT");
    }
}
