/*
 * Real-name verification response carrying the app_code and app_message strings from the server
 * alongside the base response.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 实名认证
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NameVerifyRespond extends BaseRespond {
    /**
     * Holds the code string "200"; compare codes against it with equals, since == on Strings
     * checks identity, not content.
     */
    public static String SUCCESS = "200";
    private String app_code;
    private String app_message;

    public String getApp_code() {
        return app_code;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }

    public String getApp_message() {
        return app_message;
    }

    public void setApp_message(String app_message) {
        this.app_message = app_message;
    }
}
