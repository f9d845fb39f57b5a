/*
 * Carries a login-password change: the current password and the new one entered twice, each as a
 * string.
 */
package com.ixlenia.app.model.entity.request;

/**
 * 名 称： ResetPwdRequest
 * 说 明： 修改登录密码；密码均已加密
 */
@SuppressWarnings("ALL")
public class ResetPwdRequest extends BaseRequest {

    private String oldPassword;// 原密码
    private String newPassword;// 新密码
    /**
     * Nothing in this class compares this value with newPassword, so setting both is all that
     * happens here.
     */
    private String newPassword2;// 确认新密码

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNewPassword2() {
        return newPassword2;
    }

    public void setNewPassword2(String newPassword2) {
        this.newPassword2 = newPassword2;
    }
}
