/*
 * Declares no fields of its own, and Jackson may bind fields of any visibility and skip unknown
 * JSON properties.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@ JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@ JsonIgnoreProperties(ignoreUnknown = true)
public class InvestDetailRespond extends BaseRespond {



}
