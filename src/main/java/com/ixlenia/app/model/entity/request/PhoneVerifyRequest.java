package com.ixlenia.app.model.entity.request;

/**
 * 名 称： PhoneVerifyRequest
 * 说 明： 手机号是否已注册 (app/app_checkPhone.do)
 */
@SuppressWarnings("ALL")
public class PhoneVerifyRequest extends BaseRequest {

    /**
     * Sent as given; no trimming or format check happens here.
     */
    private String phone;// 手机号

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
