/*
 * Login response whose only addition is the code string LOGIN_SUCCESS.
 */
package com.ixlenia.app.model.entity.respond;

/**
 * 登录
 */
public class LoginRespond extends BaseRespond{
    public static String LOGIN_SUCCESS = "200";

}
