/*
 * Implements TradingManager by forwarding each request to BaseManager.post, each with its own
 * fixed endpoint and response class; none of these calls takes a builderUUID.
 */
package com.ixlenia.app.manager.impl;

import com.ixlenia.app.manager.TradingManager;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.BankRequest;
import com.ixlenia.app.model.entity.request.PurchaseRequest;
import com.ixlenia.app.model.entity.request.RechargeRequest;
import com.ixlenia.app.model.entity.request.WithdrawRequest;
import com.ixlenia.app.model.entity.respond.BankRespond;
import com.ixlenia.app.model.entity.respond.PurchaseRespond;
import com.ixlenia.app.model.entity.respond.RechargeRespond;
import com.ixlenia.app.model.entity.respond.WithdrawRespond;

public class TradingManagerImpl extends BaseManager implements TradingManager {

    @Override
    public void getBankList(BankRequest bankRequest, BaseModel.OnDataLoadListener l) {
        post(bankRequest, "https://m.lending-app.example/getAllBankInfo.do", BankRespond.class, l);
    }

    @Override
    public void purchaseProduct(PurchaseRequest purchaseRequest,
            BaseModel.OnDataLoadListener l) {
        // Posts the PurchaseRequest as given; the listener receives the reply parsed as
        // PurchaseRespond.
        post(purchaseRequest, "https://m.lending-app.example/m_tender.do", PurchaseRespond.class, l);
    }

    @Override
    public void withdraw(WithdrawRequest withdrawRequest, BaseModel.OnDataLoadListener l) {
        // Withdraw and recharge each parse into their own response class, so the two replies share
        // no response type.
        post(withdrawRequest, "https://m.lending-app.example/wap_cash.do", WithdrawRespond.class, l);
    }

    @Override
    public void recharge(RechargeRequest rechargeRequest, BaseModel.OnDataLoadListener l) {
        post(rechargeRequest, "https://m.lending-app.example/app_pay.do", RechargeRespond.class, l);
    }
}
