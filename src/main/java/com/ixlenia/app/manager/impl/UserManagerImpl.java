/*
 * Routes each user operation to one server endpoint. Every method except logout hands the
 * inherited post its request object, a fixed endpoint URL, the reply class and the caller's
 * listener, so results reach the caller through the listener's callbacks rather than as return
 * values. The class keeps no state of its own. logout only touches the stored token held by the
 * inherited preference manager.
 */
package com.ixlenia.app.manager.impl;

import com.ixlenia.app.manager.UserManager;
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
import com.ixlenia.app.model.entity.respond.AccountRespond;
import com.ixlenia.app.model.entity.respond.AssetRecordRespond;
import com.ixlenia.app.model.entity.respond.BalanceRecordRespond;
import com.ixlenia.app.model.entity.respond.BankAccountRespond;
import com.ixlenia.app.model.entity.respond.BaseRespond;
import com.ixlenia.app.model.entity.respond.CouponRespond;
import com.ixlenia.app.model.entity.respond.DetailRespond;
import com.ixlenia.app.model.entity.respond.FeedbackRespond;
import com.ixlenia.app.model.entity.respond.FriendRespond;
import com.ixlenia.app.model.entity.respond.LoginRespond;
import com.ixlenia.app.model.entity.respond.MessageRespond;
import com.ixlenia.app.model.entity.respond.NameVerifyRespond;
import com.ixlenia.app.model.entity.respond.PaybackRespond;
import com.ixlenia.app.model.entity.respond.PhoneVerifyRespond;
import com.ixlenia.app.model.entity.respond.RedbagRespond;
import com.ixlenia.app.model.entity.respond.RegisterRespond;
import com.ixlenia.app.model.entity.respond.ResetPwdRespond;
import com.ixlenia.app.model.entity.respond.RetrievePwdRespond;
import com.ixlenia.app.model.entity.respond.TenderRecordRespond;
import com.ixlenia.app.model.entity.respond.VerifyCodeRespond;

/**
 * Declares no fields. The network methods differ only in endpoint, reply class and, for one call,
 * a tag, so a new endpoint can follow the same one-line pattern.
 */
public class UserManagerImpl extends BaseManager implements UserManager {

    @Override
    public void verifyPhoneNo(PhoneVerifyRequest reqs, BaseModel.OnDataLoadListener listener) {
        // OnDataLoadListener is used as a raw type here, so the compiler does not tie the reply
        // class passed to post to what the listener's onSuccess expects. The two must be kept
        // matched by hand.
        post(reqs, "https://m.lending-app.example/app/app_checkPhone.do", PhoneVerifyRespond.class, listener);
    }

    @Override
    public void Login(LoginRequest params, BaseModel.OnDataLoadListener listener) {
        // The capital L is the name the supertype declares, as @Override requires. Renaming it
        // here alone would stop this compiling.
        post(params, "https://m.lending-app.example/wap_logon.do", LoginRespond.class, listener);
    }

    @Override
    public void verifyName(NameVerifyRequest params, BaseModel.OnDataLoadListener listener) {
        post(params, "https://m.lending-app.example/checkRealname.do", NameVerifyRespond.class, listener);
    }

    @Override
    public void register(RegisterRequest params, BaseModel.OnDataLoadListener listener) {
        // Each call is an independent post. Nothing here checks that getVerifyCode ran first, so
        // any order between the two is left to the caller.
        post(params, "https://m.lending-app.example/mRegisterSecond.do", RegisterRespond.class, listener);
    }

    @Override
    public void retrievePwd(RetrievePwdRequest params, BaseModel.OnDataLoadListener listener) {
        post(params, "https://m.lending-app.example/retrievepassword.do", RetrievePwdRespond.class, listener);
    }

    @Override
    public void resetPwd(ResetPwdRequest params, BaseModel.OnDataLoadListener listener) {
        post(params, "https://m.lending-app.example/retrievepasswordback.do", ResetPwdRespond.class, listener);
    }

    @Override
    public void getVerifyCode(VerifyCodeRequest request, BaseModel.OnDataLoadListener listener) {
        post(request, "https://m.lending-app.example/mRegisterFirst.do", VerifyCodeRespond.class, listener);
    }

    @Override
    public void getUserAccount(AccountRequest request, BaseModel.OnDataLoadListener listener, String tag) {
        // This is the only method that forwards a tag, so it uses the five-argument overload of
        // post. Every other call uses the four-argument form.
        post(request, "https://m.lending-app.example/userInfo.do", AccountRespond.class, listener, tag);
    }

    @Override
    public void getAssetRecord(AssetRecordRequest request, BaseModel.OnDataLoadListener listener) {
        post(request, "https://m.lending-app.example/transcationRecordPage.do", AssetRecordRespond.class, listener);
    }

    @Override
    public void getBalanceRecord(BalanceRecordRequest request, BaseModel.OnDataLoadListener listener) {
        post(request, "https://m.lending-app.example/cashValuePage.do", BalanceRecordRespond.class, listener);
    }

    @Override
    public void getTenderRecord(TenderRecordRequest request, BaseModel.OnDataLoadListener listener) {
        post(request, "https://m.lending-app.example/account_tender.do", TenderRecordRespond.class, listener);
    }

    @Override
    public void getInterestCoupon(CouponRequest request, BaseModel.OnDataLoadListener listener) {
        post(request, "https://m.lending-app.example/userActivityCards.do", CouponRespond.class, listener);
    }

    @Override
    public void getUserBankAccounts(BankAccountRequest request, BaseModel.OnDataLoadListener listener) {
        post(request, "https://m.lending-app.example/getBank.do", BankAccountRespond.class, listener);
    }

    @Override
    public void getUseRedbags(RedbagRequest request, BaseModel.OnDataLoadListener listener) {
        post(request, "https://m.lending-app.example/getUserActivityCardList.do", RedbagRespond.class, listener);
    }

    @Override
    public void getPaybackList(PaybackRequest request, BaseModel.OnDataLoadListener listener) {
        post(request, "https://m.lending-app.example/getUserPayment.do", PaybackRespond.class, listener);
    }

    @Override
    public void getFriendList(FriendRequest request, BaseModel.OnDataLoadListener listener) {
        post(request, "https://m.lending-app.example/getUserInviter.do", FriendRespond.class, listener);
    }

    @Override
    public void getFriendProfitList(FriendRequest request, BaseModel.OnDataLoadListener listener) {
        // This shares FriendRequest and FriendRespond with getFriendList and differs only in the
        // endpoint. Both lists are therefore posted with the same reply class.
        post(request, "https://m.lending-app.example/getUserInviterlist.do", FriendRespond.class, listener);
    }

    @Override
    public void sendFeedback(FeedbackRequest request, BaseModel.OnDataLoadListener listener) {
        post(request, "https://m.lending-app.example/getFeedback.do", FeedbackRespond.class, listener);
    }

    @Override
    public void getMessage(MessageRequest request, BaseModel.OnDataLoadListener listener) {
        post(request, "https://m.lending-app.example/getMessage.do", MessageRespond.class, listener);
    }

    @Override
    public void getInvestDetail(DetailRequest request, BaseModel.OnDataLoadListener listener) {
        post(request, "https://m.lending-app.example/getUserTenderInfo.do", DetailRespond.class, listener);
    }

    @Override
    public void updateMsg(UpdateMsgRequest request, BaseModel.OnDataLoadListener listener) {
        // Names the general BaseRespond as the reply class, where the other calls each name a
        // dedicated one.
        post(request, "https://m.lending-app.example/updateMessage.do", BaseRespond.class, listener);
    }

    @Override
    public void logout() {
        // Takes no listener and sends nothing to the server. It only overwrites the stored token
        // with an empty string.
        preferenceKeyManager.KEY_TOKEN().set("");
    }

}
