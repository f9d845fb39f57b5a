/*
 * Submits a password change. It builds a reset request with the old and new password, attaches a
 * sign computed from the request fields, and sends it through userManager. The view's progress
 * dialog is shown before the call and hidden in onFinish. Success toasts and closes the view; any
 * other outcome is shown as a toast or a dialog. The constructor casts the view to Context, so the
 * view must also be a Context.
 */
package com.ixlenia.app.presenter;

import android.content.Context;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.ResetPwdRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.ResetPwdRespond;
import com.ixlenia.app.utils.Des3;
import com.ixlenia.app.view.IResetPwdView;

public class ResetPwdPresenter extends BasePresenter {

    IResetPwdView view;
    Context context;

    public ResetPwdPresenter(IResetPwdView view){
        if(view==null){
            throw new IllegalArgumentException("Constructor parameters cannot be null!");
        }
        this.view=view;
        context= (Context) view;
    }

    public void resetPwd(final String originPwd, String newPwd){

        view.getProgressDialog().setMessage("正在提交...");
        view.showProgressDialog(true);
        ResetPwdRequest request=new ResetPwdRequest();
        request.setNewPassword(newPwd);
        request.setNewPassword2(newPwd);
        request.setOldPassword(originPwd);
        // The sign text joins name=value pairs with & in a fixed order. appToken and deviceNumber
        // are read from the request although this method never sets them. For example, new
        // password b and old password a give
        // newPassword=b&newPassword2=b&oldPassword=a&appToken=…&deviceNumber=….
        StringBuilder sign=new StringBuilder();
        sign.append("newPassword=" + request.getNewPassword() + "&");
        sign.append("newPassword2=" + request.getNewPassword2() + "&");
        sign.append("oldPassword="+request.getOldPassword()+"&");
        sign.append("appToken="+request.getAppToken()+"&");
        sign.append("deviceNumber="+request.getDeviceNumber());
        try {
            // Spaces are stripped from the encoded sign. If encoding throws, the trace is printed
            // and the request is still sent, with no sign set.
            request.setSign(StringUtils.replace(Des3.encode(sign.toString()), " ", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        userManager.resetPwd(request, new BaseModel.OnDataLoadListener<ResetPwdRespond>() {
            @Override
            public void onSuccess(ResetPwdRespond respond) {
                if(respond.isSuccess()){
                    view.toast("重置密码成功");
                    view.finishView();
                }else{
                    view.toast("重置密码失败");
                    // Unlike the other failure dialogs in these presenters, this one shows only
                    // the message, without the code.
                    view.showDialog(respond.getMessage());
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


    public void cancelRequest(){
        userManager.cancelRequest("TAG_DEFAULT");
    }

}
