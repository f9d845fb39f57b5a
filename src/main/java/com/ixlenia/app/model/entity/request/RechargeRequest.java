/*
 * Recharge request that adds bank identifiers, a bank account, an amount and payment-type strings
 * to the common fields.
 */
package com.ixlenia.app.model.entity.request;

/**
 * 名 称： RechargeRequest
 * 说 明： 充值
 */
public class RechargeRequest extends BaseRequest {
    private String allBankId;
    private String bankaccount;
    /**
     * The amount is kept as text, and no parsing or range check happens here, so any formatting or
     * validation is up to the caller.
     */
    private String money;
    private String payType;
    /**
     * BankInfo has a field of the same name, and BankInfo.getBank copies that value into Bank as
     * its payment type.
     */
    private String suggestPaymentType;

    public String getSuggestPaymentType() {
        return suggestPaymentType;
    }

    public void setSuggestPaymentType(String suggestPaymentType) {
        this.suggestPaymentType = suggestPaymentType;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getAllBankId() {
        return allBankId;
    }

    public void setAllBankId(String allBankId) {
        this.allBankId = allBankId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
