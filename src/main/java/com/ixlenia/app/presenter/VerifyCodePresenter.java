/*
 * Requests an SMS verification code for a phone number and keeps the decoded code, so
 * checkVerifyCode can check the entered one locally. The progress dialog is shown before the
 * request and hidden in onFinish. A LoginEvent is answered by toasting the event's message.
 */
package com.ixlenia.app.presenter;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.VerifyCodeRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.VerifyCodeRespond;
import com.ixlenia.app.utils.Des3;
import com.ixlenia.app.view.IVerifyCodeView;

public class VerifyCodePresenter extends BasePresenter {

    private IVerifyCodeView view;
    /**
     * Null until a getVerifyCode response is accepted and decoded.
     */
    private String verifyCode;

    public VerifyCodePresenter(IVerifyCodeView view) {
        this.view = view;
    }

    public void getVerifyCode(String phone) {
        view.getProgressDialog().setMessage("获取验证码...");
        view.showProgressDialog(true);
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.setFrontPhoneNo(phone);
        userManager.getVerifyCode(request, new BaseModel.OnDataLoadListener<VerifyCodeRespond>() {
            @Override
            public void onSuccess(VerifyCodeRespond respond) {
                // The outer try catches anything thrown while handling the response, such as a
                // null respond or a failing view call, and drops it silently.
                try {
                    if (respond.isSuccess()) {
                        view.switchVerifyButton(false);
                        try {
                            verifyCode = Des3.decode(respond.getRand());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        view.toast("验证码已发送");
                    } else {
                        // A failure shows only a toast, with no dialog or server code, unlike the
                        // register and retrieve screens.
                        view.toast("验证码获取失败，请您一分钟后重试");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(MsgRespond respond) {
                view.showDialog(respond.getMessage());
            }

            @Override
            public void onNetworkError(String msg) {
                view.showDialog("NetworkError:"+msg);
            }

            @Override
            public void onFinish() {
                view.showProgressDialog(false);
            }
        });

    }

    public boolean checkVerifyCode(String verifyCode) {

        return StringUtils.equals(this.verifyCode, verifyCode);
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        // Does not call super, so the base class's LoginEvent handling is skipped here.
        view.toast(event.getMsg());
    }

    public void cancelRequest() {
        userManager.cancelRequest("TAG_DEFAULT");
    }
}
