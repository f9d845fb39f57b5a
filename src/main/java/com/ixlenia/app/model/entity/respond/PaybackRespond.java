/*
 * Repayment-list response whose only addition is a Page of PaybackInfo; each entry converts itself
 * to a Payback through getPayback. Jackson binds the field by name.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 回款
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaybackRespond extends BaseRespond {

    private Page<PaybackInfo> resultModel;

    public Page<PaybackInfo> getResultModel() {
        return resultModel;
    }

    public void setResultModel(Page<PaybackInfo> resultModel) {
        this.resultModel = resultModel;
    }
}
