/*
 * Password-recovery request adding one phone number, whose JSON key the annotation fixes as
 * frontPhoneNo.
 */
package com.ixlenia.app.model.entity.request;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("ALL")
public class RetrievePwdRequest extends BaseRequest {

    @JsonProperty("frontPhoneNo")
    private String frontPhoneNo;

    public String getFrontPhoneNo() {
        return frontPhoneNo;
    }

    public void setFrontPhoneNo(String frontPhoneNo) {
        this.frontPhoneNo = frontPhoneNo;
    }

}
