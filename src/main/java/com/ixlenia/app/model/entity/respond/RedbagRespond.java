/*
 * Wraps a Page of RedbagInfo records with two double totals, redbag and user_amount, alongside
 * BaseRespond's content. Jackson binds the private fields directly and skips unknown properties;
 * each page entry can be turned into a Redbag through RedbagInfo.getRedbag.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedbagRespond extends BaseRespond {
    private double redbag;
    private double user_amount;
    private Page<RedbagInfo> resultModel;

    public Page<RedbagInfo> getResultModel() {
        return resultModel;
    }

    public void setResultModel(Page<RedbagInfo> resultModel) {
        this.resultModel = resultModel;
    }

    public double getRedbag() {
        return redbag;
    }

    public void setRedbag(double redbag) {
        this.redbag = redbag;
    }

    public void setUser_amount(double user_amount) {
        this.user_amount = user_amount;
    }

    public double getUser_amount() {
        return user_amount;
    }
}
