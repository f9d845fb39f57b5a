/*
 * Coupon list response in which Jackson binds resultModel into a Page of CouponInfo entries, each
 * convertible with getCoupon. The key is resultModel, not the pageModel used by the record
 * responses.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponRespond extends BaseRespond {

    private Page<CouponInfo> resultModel;

    public Page<CouponInfo> getResultModel() {
        return resultModel;
    }

    public void setResultModel(Page<CouponInfo> resultModel) {
        this.resultModel = resultModel;
    }
}
