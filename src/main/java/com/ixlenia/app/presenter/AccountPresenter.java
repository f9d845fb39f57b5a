/*
 * Loads the user's account summary, pushes each figure to an IAccountView, and caches the
 * available balance and a User built from the reply for later getters. getAccount tags its request
 * "TAG_ACCOUNT" so that cancelRequest can stop it. A successful LoginEvent reloads the data, and a
 * LogoutEvent zeroes every figure through clean. The isExpired flag makes the first expired or
 * unavailable reply run doOnExpired and silences later failure replies until a success clears it.
 * getUnreadStatus is a separate request whose only output is the read-status flag on the view.
 */
package com.ixlenia.app.presenter;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.User;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.event.LogoutEvent;
import com.ixlenia.app.model.entity.request.AccountRequest;
import com.ixlenia.app.model.entity.request.MessageRequest;
import com.ixlenia.app.model.entity.respond.AccountRespond;
import com.ixlenia.app.model.entity.respond.MessageRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.view.IAccountView;
import com.orhanobut.logger.Logger;

/**
 * 账户信息
 */
public class AccountPresenter extends BasePresenter {

    private IAccountView view;
    /**
     * Available money from the last successful reply; it is 0 before any load and after logout.
     */
    private double balance;
    /**
     * Built on each successful load; it is null before that and after logout.
     */
    private User user;

    public AccountPresenter(IAccountView view) {
        this.view = view;
    }

    /**
     * Set once a session-expired or unavailable reply is handled, so doOnExpired runs at most once
     * until a successful reply resets it.
     */
    private boolean isExpired = false;

    /**
     * 获取账户信息
     */
    public void getAccount() {
        view.showProgressDialog(true);
        AccountRequest params = new AccountRequest();
        // cancelRequest stops this request by the "TAG_ACCOUNT" tag passed last.
        userManager.getUserAccount(params, new BaseModel.OnDataLoadListener<AccountRespond>() {
            @Override
            public void onSuccess(AccountRespond accountRespond) {
                view.showProgressDialog(false);
                view.onRefreshComplete();

                if (accountRespond.isSuccess()) {
                    isExpired = false;
                    view.showTotalAmount(accountRespond.getAllMoney().doubleValue());

                    view.showAvailableAmount(accountRespond.getAvailableMoney().doubleValue());

                    view.showFreezeAmount(accountRespond.getUnavailable_money().doubleValue());

                    // The due-in total is capital plus interest; for example, 1000.00 of waiting
                    // capital and 50.00 of waiting interest show 1050.00.
                    view.showDueInTotalAmount(accountRespond.getWait_repossessed_capital().doubleValue() + accountRespond.getWait_repossessed_interest().doubleValue());

                    view.showDueInInterestAmount(accountRespond.getWait_repossessed_interest().doubleValue());

                    view.showRedbagAmount(accountRespond.getRedmoney().doubleValue());

                    view.showCouponAmount(accountRespond.getCard_total());

                    view.showInvistedAmount(accountRespond.getProfit());


                    // Any exception while reading the recent pay time is caught and printed, so
                    // the balance and user below are still set.
                    try {
                        long recentPayTime = accountRespond.getRecent_pay_time().getTime();
                        view.showFeedbackDay(recentPayTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    balance = accountRespond.getAvailableMoney().doubleValue();

                    user = new User();

                    user.setName(accountRespond.getRealname());
                    // The account name comes from the stored phone preference, not from the reply.
                    user.setAccount(StringUtils.trimToEmpty(preferenceKeyManager.KEY_PHONE().get()));
                    // The user counts as verified only when the reply's realname status equals
                    // AccountRespond.STUTAS_VERIFIED.
                    user.setAuthStatus(StringUtils.equals(accountRespond.getRealnameStatus(), AccountRespond.STUTAS_VERIFIED));
                } else {

                  // While isExpired is set, every failing reply is dropped without a toast or
                  // dialog, including replies that are not expired.
                  if(!isExpired) {
                      if (accountRespond.isExpired() || accountRespond.isUnavailable()){
                          doOnExpired(accountRespond, view.getContext());
                          isExpired = true;
                      } else {
                          view.toast("获取账户信息失败");
                          view.showDialog(accountRespond.getMessage());
                      }
                  }
                }
            }

            @Override
            public void onFail(MsgRespond msgRespond) {
                view.showProgressDialog(false);
                view.showDialog(msgRespond.getMessage());
                view.onRefreshComplete();
            }

            @Override
            public void onNetworkError(String netErrorMsg) {
                view.showDialog(view.getContext().getResources().getString(R.string.msg_network_error));
                view.showProgressDialog(false);
                view.onRefreshComplete();
            }

            @Override
            public void onFinish() {
                view.showProgressDialog(false);
                view.onRefreshComplete();
            }
        },"TAG_ACCOUNT");
        Logger.i("RequestAccount---");
    }


    public double getBalance() {
        return balance;
    }

    public User getUser() {
        return user;
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        if (event.isSuccess()) {
            getAccount();
        }
    }

    /**
     * Clears the shown figures and the cached state when the user logs out.
     */
    public void onEventMainThread(LogoutEvent event) {
        clean();
    }


    public void cancelRequest() {
        userManager.cancelRequest("TAG_ACCOUNT");
        Logger.i("cancelRequest---TAG_ACCOUNT");
    }

    /**
     * 是否有未读消息
     */
    public void getUnreadStatus() {
        MessageRequest params = new MessageRequest();
        // Page number and page size are both sent as "0", and only the islook flag of the reply is
        // used.
        params.setPageNum("0");
        params.setNumPerPage("0");

        userManager.getMessage(params, new BaseModel.OnDataLoadListener<MessageRespond>() {
            @Override
            public void onSuccess(MessageRespond messageRespond) {
                if (messageRespond != null && messageRespond.isSuccess() && messageRespond.getResultModel() != null) {
                    // A nonzero islook shows read status true; the check needs a non-null reply, a
                    // success and a result model.
                    view.showReadStatus(messageRespond.getIslook() != 0);
                }
            }

            // Failures, network errors and completion are ignored, so the read status already on
            // screen stays.
            @Override
            public void onFail(MsgRespond msgRespond) {
            }

            @Override
            public void onNetworkError(String netErrorMsg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void clean() {
        view.showTotalAmount(0);
        view.showAvailableAmount(0);
        view.showFreezeAmount(0);
        view.showDueInTotalAmount(0);
        view.showDueInInterestAmount(0);
        view.showRedbagAmount(0);
        view.showCouponAmount(0);
        view.showInvistedAmount(0);
        view.showFeedbackDay(0);
        // Read status is reset to true, the same value a nonzero islook produces.
        view.showReadStatus(true);
        balance = 0;
        user = null;
    }
}
