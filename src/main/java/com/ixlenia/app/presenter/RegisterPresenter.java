/*
 * Drives the registration screen. It requests an SMS verification code and keeps the decoded code
 * the server returns, so the entered code can be checked locally. It then submits the phone,
 * password and invite code. Each request shows the view's progress dialog before calling
 * userManager, and the listener's onFinish hides it; results reach the view as toasts or dialogs.
 * The constructor casts the view to Context, so the view must be an Android Context such as an
 * Activity, or a ClassCastException is thrown.
 */
package com.ixlenia.app.presenter;

import android.content.Context;
import android.content.Intent;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.RegisterRequest;
import com.ixlenia.app.model.entity.request.VerifyCodeRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.RegisterRespond;
import com.ixlenia.app.model.entity.respond.VerifyCodeRespond;
import com.ixlenia.app.ui.activity.LoginActivity;
import com.ixlenia.app.utils.Des3;
import com.ixlenia.app.view.IRegisterView;

public class RegisterPresenter extends BasePresenter {

    IRegisterView view;
    Context context;
    /**
     * Holds the decoded code from the latest successful getVerifyCode call. It is null until then,
     * and it keeps its previous value if decoding throws.
     */
    String verifyCode;

    public RegisterPresenter(IRegisterView view){
        if(view==null){
            throw new IllegalArgumentException("Constructor parameters cannot be null!");
        }
        this.view=view;
        context= (Context) view;
    }

    public void register(final String phone,String pwd,String invitedCode){


        view.getProgressDialog().setMessage("正在提交...");
        view.showProgressDialog(true);
        RegisterRequest request=new RegisterRequest();
        request.setFrontPhoneNo(phone);
        request.setUserPassword(pwd);
        // Both password fields receive the same value, so the request carries no separate
        // confirmation typed by the user.
        request.setUserPassword2(pwd);
        request.setInviteUserid(invitedCode);
        userManager.register(request, new BaseModel.OnDataLoadListener<RegisterRespond>() {
            @Override
            public void onSuccess(RegisterRespond respond) {
                if(respond.isSuccess()){
                    view.toast("注册成功");
                    // Opens LoginActivity with the phone number under the MOBILE extra. This is
                    // why phone is final: the anonymous listener captures it.
                    context.startActivity(new Intent(context, LoginActivity.class).putExtra("MOBILE",phone));
                    view.finishView();
                }else{
                    view.toast("注册失败");
                    // Shows the server code and message joined by a hyphen; for example, code 1002
                    // and message X give 1002-X.
                    view.showDialog(respond.getCode() + "-" + respond.getMessage());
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

    public void getVerifyCode(String phone){
            view.getProgressDialog().setMessage("获取验证码...");
            view.showProgressDialog(true);
            VerifyCodeRequest request=new VerifyCodeRequest();
            request.setFrontPhoneNo(phone);
            userManager.getVerifyCode(request, new BaseModel.OnDataLoadListener<VerifyCodeRespond>() {
                @Override
                public void onSuccess(VerifyCodeRespond respond) {
                    if(respond.isSuccess()){

                        view.switchVerifyButton(false);
                        try {
                            // Stores the decoded rand value for checkVerifyCode. If decoding
                            // throws, the trace is printed and the earlier code, or null, is kept,
                            // while the toast below still reports success.
                            verifyCode= Des3.decode(respond.getRand());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        view.toast("验证码已发送");
                    }else{
                        view.toast("验证码发送失败");
                        view.showDialog(respond.getCode() + "-" + respond.getMessage());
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

    public boolean checkVerifyCode(String verifyCode){

        // Compares against the code stored by the last successful getVerifyCode, so the result
        // depends on that call having completed first.
        return StringUtils.equals(this.verifyCode,verifyCode);
    }



    public void cancelRequest(){
        // Cancels the userManager requests under the TAG_DEFAULT tag.
        userManager.cancelRequest("TAG_DEFAULT");
    }
}
