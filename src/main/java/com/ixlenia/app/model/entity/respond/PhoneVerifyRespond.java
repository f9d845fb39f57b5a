/*
 * Phone-registration check response with two code strings: "400" is named for a phone that is
 * already a member, "200" for one that is not.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 验证手机是否已经注册
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhoneVerifyRespond extends BaseRespond {
    public static String IS_MEMBER_TRUE = "400";
    public static String IS_MEMBER_FALSE = "200";
}
