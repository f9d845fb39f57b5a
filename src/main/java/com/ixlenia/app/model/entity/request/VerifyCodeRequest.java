/*
 * Verification-code request that adds only a phone number string to the common BaseRequest fields.
 */
package com.ixlenia.app.model.entity.request;

@SuppressWarnings("ALL")
public class VerifyCodeRequest extends BaseRequest {
    private String frontPhoneNo;

    public String getFrontPhoneNo() {
        return frontPhoneNo;
    }

    public void setFrontPhoneNo(String frontPhoneNo) {
        this.frontPhoneNo = frontPhoneNo;
    }
}
