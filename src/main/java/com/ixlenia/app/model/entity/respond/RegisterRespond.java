/*
 * Adds to BaseRespond only the static SUCCESS string "200"; Jackson binds fields of any visibility
 * and ignores unknown properties.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public  class RegisterRespond extends BaseRespond{

     public static String SUCCESS = "200";
}
