package com.ixlenia.app.model.entity.request;

/**
 * 名 称： LoginRequest
 * 说 明： 登录请求 (wap_logon.do)；pwd 已经 Des3 加密
 */
@SuppressWarnings("ALL")
public class LoginRequest extends BaseRequest {

    private String account;// 账号（手机号）
    /**
     * Must already be encrypted when set; form() sends the value exactly as given.
     */
    private String pwd;// 密码，Des3 加密

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
