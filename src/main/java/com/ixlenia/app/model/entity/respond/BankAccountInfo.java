package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.Bank;
import com.ixlenia.app.model.entity.BankAccount;

/**
 * One bound card of BankAccountRespond.bank. The bank keys are named like BankInfo's, plus the
 * card number under "bankaccount" (as RechargeRequest sends it).
 */
@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BankAccountInfo extends BaseRespond {

    private String id;// 银行 id，见 BankFactory
    private String bankName;// 银行名称
    private String suggestPaymentType;// 支付方式，Bank.PAYMENT_TYPE_*
    private long singleLimit;// 单笔限额
    private long singleTimeLimit;// 每日笔数
    private long monthLimit;// 月限额
    private String bankaccount;// 卡号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSuggestPaymentType() {
        return suggestPaymentType;
    }

    public void setSuggestPaymentType(String suggestPaymentType) {
        this.suggestPaymentType = suggestPaymentType;
    }

    public long getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(long singleLimit) {
        this.singleLimit = singleLimit;
    }

    public long getSingleTimeLimit() {
        return singleTimeLimit;
    }

    public void setSingleTimeLimit(long singleTimeLimit) {
        this.singleTimeLimit = singleTimeLimit;
    }

    public long getMonthLimit() {
        return monthLimit;
    }

    public void setMonthLimit(long monthLimit) {
        this.monthLimit = monthLimit;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    /**
     * Builds a bound BankAccount; its Bank is filled as BankInfo.getBank() does.
     */
    public BankAccount getBankAccountEntity() {
        Bank bank = new Bank();
        bank.setId(getId());
        bank.setName(getBankName());
        bank.setPaymentType(getSuggestPaymentType());
        bank.setSingleLimit(getSingleLimit());
        bank.setMonthLimit(getMonthLimit());
        bank.setCountLimit(getSingleTimeLimit());
        bank.setImage(Bank.getBankIcon(getId()));

        BankAccount account = new BankAccount();
        account.setBank(bank);
        account.setAccountNo(getBankaccount());
        account.setPaymentType(getSuggestPaymentType());
        account.setBindindStatus(true);
        return account;
    }
}
