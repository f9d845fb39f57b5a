/*
 * Handles the forgotten-password screen. It can request an SMS verification code, check the
 * entered code against the decoded one kept in memory, and ask the server to send a new password
 * to the phone. Both requests show the progress dialog before calling userManager and hide it in
 * onFinish. The retrieve request is signed the same way as the other requests here: name=value
 * pairs joined by &, encoded with Des3 and stripped of spaces. The constructor rejects a null view
 * and casts the view to Context.
 */
package com.ixlenia.app.presenter;

import android.content.Context;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.RetrievePwdRequest;
import com.ixlenia.app.model.entity.request.VerifyCodeRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.RetrievePwdRespond;
import com.ixlenia.app.model.entity.respond.VerifyCodeRespond;
import com.ixlenia.app.utils.Des3;
import com.ixlenia.app.view.IRetrivePwdView;

public class RetrievePwdPresenter extends BasePresenter {

    IRetrivePwdView view;
    Context context;
    /**
     * Holds the decoded code from the last successful getVerifyCode call; it is null until one
     * arrives.
     */
    String verifyCode;
    public RetrievePwdPresenter(IRetrivePwdView view){
        if(view==null){
            throw new IllegalArgumentException("Constructor parameters cannot be null!");
        }
        this.view=view;
        context= (Context) view;
    }

    public void retrievePwd(final String phone){

        view.getProgressDialog().setMessage("正在提交...");
        view.showProgressDialog(true);
        RetrievePwdRequest request=new RetrievePwdRequest();
        request.setFrontPhoneNo(phone);
        // For phone 123, the sign text is frontPhoneNo=123&deviceNumber= followed by the request's
        // device number, which this method does not set.
        StringBuilder sign=new StringBuilder();
        sign.append("frontPhoneNo="+request.getFrontPhoneNo()+"&");
        sign.append("deviceNumber="+request.getDeviceNumber());
        try {
            // If encoding fails, the trace is printed and the request goes out with no sign set.
            request.setSign(StringUtils.replace(Des3.encode(sign.toString()), " ", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        userManager.retrievePwd(request, new BaseModel.OnDataLoadListener<RetrievePwdRespond>() {
            @Override
            public void onSuccess(RetrievePwdRespond respond) {
                if(respond.isSuccess()){
                    view.toastLong("新密码已发送到绑定手机");
                    view.finishView();
                }else{
                    view.toast("重置密码失败");
                    // A failure shows the code and message joined by a hyphen, for example 1002-X.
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
                        // A decode error leaves the previous code in place, but the success toast
                        // still follows.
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

        // Depends on getVerifyCode having succeeded first; until then the stored code is null.
        return StringUtils.equals(this.verifyCode,verifyCode);
    }

    public void cancelRequest(){
        // Cancels the userManager requests under the TAG_DEFAULT tag.
        userManager.cancelRequest("TAG_DEFAULT");
    }
}
