/*
 * Account-side requests: login, registration, verification, account and record lookups, friends,
 * red bags, coupons, passwords, messages and feedback. Every method except logout sends a request
 * object and delivers its outcome through a BaseModel.OnDataLoadListener rather than a return
 * value. getUserAccount alone also takes a builderUUID, matching ProductManager.getProductList.
 */
package com.ixlenia.app.manager;

import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.AccountRequest;
import com.ixlenia.app.model.entity.request.AssetRecordRequest;
import com.ixlenia.app.model.entity.request.BalanceRecordRequest;
import com.ixlenia.app.model.entity.request.BankAccountRequest;
import com.ixlenia.app.model.entity.request.CouponRequest;
import com.ixlenia.app.model.entity.request.DetailRequest;
import com.ixlenia.app.model.entity.request.FeedbackRequest;
import com.ixlenia.app.model.entity.request.FriendRequest;
import com.ixlenia.app.model.entity.request.LoginRequest;
import com.ixlenia.app.model.entity.request.MessageRequest;
import com.ixlenia.app.model.entity.request.NameVerifyRequest;
import com.ixlenia.app.model.entity.request.PaybackRequest;
import com.ixlenia.app.model.entity.request.PhoneVerifyRequest;
import com.ixlenia.app.model.entity.request.RedbagRequest;
import com.ixlenia.app.model.entity.request.RegisterRequest;
import com.ixlenia.app.model.entity.request.ResetPwdRequest;
import com.ixlenia.app.model.entity.request.RetrievePwdRequest;
import com.ixlenia.app.model.entity.request.TenderRecordRequest;
import com.ixlenia.app.model.entity.request.UpdateMsgRequest;
import com.ixlenia.app.model.entity.request.VerifyCodeRequest;

public interface UserManager extends IBaseManager{

    /**
     * The capitalized name is the declared one, so implementations and callers must use Login
     * exactly.
     */
    void Login(LoginRequest loginRequest, BaseModel.OnDataLoadListener l);

    void register(RegisterRequest registerRequest, BaseModel.OnDataLoadListener l);

    /**
     * Verification calls take their own request types and report the outcome only through the
     * listener.
     */
    void verifyPhoneNo(PhoneVerifyRequest phoneVerifyRequest, BaseModel.OnDataLoadListener l);

    /**
     * Takes no request and no listener, so the caller gets no completion callback from this call.
     */
    void logout();

    /**
     * The extra builderUUID argument is the same kind taken by ProductManager.getProductList.
     */
    void getUserAccount(AccountRequest accountRequest, BaseModel.OnDataLoadListener l, String builderUUID);

    void getVerifyCode(VerifyCodeRequest verifyCodeRequest, BaseModel.OnDataLoadListener l);

    void getMessage(MessageRequest messageRequest, BaseModel.OnDataLoadListener l);

    /**
     * The four record lookups each take their own request type; getPaybackList takes a
     * PaybackRequest even though its parameter is named recordRequest.
     */
    void getBalanceRecord(BalanceRecordRequest recordRequest, BaseModel.OnDataLoadListener l);

    void getAssetRecord(AssetRecordRequest recordRequest, BaseModel.OnDataLoadListener l);

    void getTenderRecord(TenderRecordRequest recordRequest, BaseModel.OnDataLoadListener l);

    void getPaybackList(PaybackRequest recordRequest, BaseModel.OnDataLoadListener l);

    void verifyName(NameVerifyRequest nameVerifyRequest, BaseModel.OnDataLoadListener l);

    void getUserBankAccounts(BankAccountRequest bankAccountRequest, BaseModel.OnDataLoadListener l);

    void retrievePwd(RetrievePwdRequest retrievePwdRequest, BaseModel.OnDataLoadListener l);

    void resetPwd(ResetPwdRequest resetPwdRequest, BaseModel.OnDataLoadListener l);

    /**
     * Both friend queries share FriendRequest, so one request object can feed either call.
     */
    void getFriendList(FriendRequest friendRequest, BaseModel.OnDataLoadListener l);

    void getFriendProfitList(FriendRequest friendRequest, BaseModel.OnDataLoadListener l);

    void getUseRedbags(RedbagRequest redbagRequest, BaseModel.OnDataLoadListener l);

    void getInvestDetail(DetailRequest detailRequest, BaseModel.OnDataLoadListener l);

    void getInterestCoupon(CouponRequest couponRequest, BaseModel.OnDataLoadListener l);

    void updateMsg(UpdateMsgRequest updateMsgRequest, BaseModel.OnDataLoadListener l);

    void sendFeedback(FeedbackRequest feedbackRequest, BaseModel.OnDataLoadListener l);
}
