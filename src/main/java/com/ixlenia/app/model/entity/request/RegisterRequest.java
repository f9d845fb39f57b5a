/*
 * Registration request that adds two password entries, a phone number and an inviting user id to
 * the common fields.
 */
package com.ixlenia.app.model.entity.request;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("ALL")
public class RegisterRequest extends BaseRequest {

    /**
     * The explicit JSON names keep the capital U in both password keys; otherwise Jackson would
     * derive lower-case names from the getUserPassword accessors.
     */
    @JsonProperty("UserPassword")
    private String UserPassword;
    @JsonProperty("UserPassword2")
    private String UserPassword2;
    private String frontPhoneNo;
    private String inviteUserid;

    public String getFrontPhoneNo() {
        return frontPhoneNo;
    }

    public void setFrontPhoneNo(String frontPhoneNo) {
        this.frontPhoneNo = frontPhoneNo;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public void setUserPassword(String userPassword) {
        UserPassword = userPassword;
    }

    public String getUserPassword2() {
        return UserPassword2;
    }

    public void setUserPassword2(String userPassword2) {
        UserPassword2 = userPassword2;
    }

    public String getInviteUserid() {
        return inviteUserid;
    }

    public void setInviteUserid(String inviteUserid) {
        this.inviteUserid = inviteUserid;
    }
}
