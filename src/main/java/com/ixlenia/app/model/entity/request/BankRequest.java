/*
 * Request adding a bankId to the common fields; bankId starts as an empty string rather than null.
 */
package com.ixlenia.app.model.entity.request;

@SuppressWarnings("ALL")
public class BankRequest extends BaseRequest {
    private String bankId = "";

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
}
