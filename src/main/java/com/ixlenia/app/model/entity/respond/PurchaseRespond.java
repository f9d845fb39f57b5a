/*
 * Adds nothing to BaseRespond; Jackson binds fields of any visibility and skips unknown JSON
 * properties.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PurchaseRespond extends BaseRespond{
}
