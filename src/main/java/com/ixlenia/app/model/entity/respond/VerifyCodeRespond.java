/*
 * Carries two string fields on top of BaseRespond, the phone number and rand, along with a static
 * LOGIN_SUCCESS code string set to "200".
 */
package com.ixlenia.app.model.entity.respond;

public class VerifyCodeRespond extends BaseRespond {

    /**
     * 手机号码     */
    private String frontPhoneNo;

    private String rand;

    public String getFrontPhoneNo() {
        return frontPhoneNo;
    }

    public void setFrontPhoneNo(String frontPhoneNo) {
        this.frontPhoneNo = frontPhoneNo;
    }

    public String getRand() {
        return rand;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public static String LOGIN_SUCCESS = "200";

}
