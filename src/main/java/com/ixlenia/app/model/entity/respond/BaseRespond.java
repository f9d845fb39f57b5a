/*
 * Forms the shared reply envelope: each reply type extends it to gain a status code, a message and
 * an appToken. The is* helpers turn the code into a named state. Jackson fills the private fields
 * directly, because field visibility is ANY.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.BaseEntity;

/**
 * 名 称： BaseRespond
 * 说 明： 所有返回的公共部分：返回码、信息、登录令牌
 */
@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseRespond extends BaseEntity {
    /**
     * Codes are compared as exact strings, so "200" matches but " 200" or "200.0" does not.
     */
    public static final String CODE_SUCCESS = "200";
    /**
     * 登录已过期
     */
    public static final String CODE_EXPIRED = "401";
    /**
     * 令牌无效
     */
    public static final String CODE_UNAVAILABLE = "402";
    /**
     * 未实名认证
     */
    public static final String CODE_UNAUTH = "403";

    private String code;
    private String message;
    private String appToken;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    /**
     * Calling equals on the constant makes a null code give false instead of throwing; the three
     * helpers below work the same way.
     */
    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }

    public boolean isExpired() {
        return CODE_EXPIRED.equals(code);
    }

    public boolean isUnavailable() {
        return CODE_UNAVAILABLE.equals(code);
    }

    public boolean isUnAuth() {
        return CODE_UNAUTH.equals(code);
    }

    @Override
    public String toString() {
        // Only code and message are printed; appToken and any subclass fields are left out of the
        // text.
        return "BaseRespond{code='" + code + "', message='" + message + "'}";
    }
}
