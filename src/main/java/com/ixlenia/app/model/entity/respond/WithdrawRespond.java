/*
 * Adds a list of WithdrawAccount bank entries to the fields of BaseRespond. Jackson binds the
 * private field directly and ignores JSON properties that have no matching field.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class WithdrawRespond extends BaseRespond {

    /**
     * 银行列表信息
     */
    private List<WithdrawAccount> bankList;

    public List<WithdrawAccount> getBankList() {
        return bankList;
    }

    public void setBankList(List<WithdrawAccount> bankList) {
        this.bankList = bankList;
    }
}
