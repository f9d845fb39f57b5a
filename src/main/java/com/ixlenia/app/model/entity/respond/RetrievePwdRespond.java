/*
 * Adds only a static SUCCESS string "200" to BaseRespond; because it is static, Jackson neither
 * reads nor writes it.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 找回密码的结果
 *
 */

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RetrievePwdRespond extends BaseRespond{

    public static String SUCCESS = "200";
}
