package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.BankAccount;

/**
 * One bound card of BankAccountRespond.bank: the bank's keys as in BankInfo, plus the card number
 * under "bankaccount" (as RechargeRequest sends it).
 */
@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BankAccountInfo extends BankInfo {

    private String bankaccount;// 卡号

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    /**
     * Builds a new BankAccount on every call. It is marked bound because it comes from the
     * bound-card list, and its payment type is the bank's suggested one.
     */
    public BankAccount getBankAccountEntity() {
        BankAccount account = new BankAccount();
        account.setBank(getBank());
        account.setAccountNo(getBankaccount());
        account.setPaymentType(getSuggestPaymentType());
        account.setBindindStatus(true);
        return account;
    }
}
