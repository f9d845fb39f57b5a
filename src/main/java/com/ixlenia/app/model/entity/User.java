/*
 * Plain holder for the current user's name, account and verification flag; authStatus defaults to
 * false, so a User built without setting it reads as not verified.
 */
package com.ixlenia.app.model.entity;

/**
 * 名 称： User
 * 说 明： 当前用户（姓名、账号、实名状态），作为 extra 在页面间传递
 */
public class User extends BaseEntity {

    private String name;// 真实姓名
    private String account;// 账号（手机号）
    private boolean authStatus;// 是否已实名认证

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(boolean authStatus) {
        this.authStatus = authStatus;
    }
}
