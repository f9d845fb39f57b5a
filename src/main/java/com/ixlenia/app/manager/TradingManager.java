/*
 * Bank and money requests: listing banks, buying a product, withdrawing and recharging. Each
 * method sends its own request type and reports back only through the
 * BaseModel.OnDataLoadListener, since none returns a value.
 */
package com.ixlenia.app.manager;

import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.BankRequest;
import com.ixlenia.app.model.entity.request.PurchaseRequest;
import com.ixlenia.app.model.entity.request.RechargeRequest;
import com.ixlenia.app.model.entity.request.WithdrawRequest;

public interface TradingManager extends IBaseManager{

    void getBankList(BankRequest bankRequest, BaseModel.OnDataLoadListener l);

    void purchaseProduct(PurchaseRequest purchaseRequest, BaseModel.OnDataLoadListener l);

    void withdraw(WithdrawRequest withdrawRequest, BaseModel.OnDataLoadListener l);

    void recharge(RechargeRequest rechargeRequest, BaseModel.OnDataLoadListener l);

}
