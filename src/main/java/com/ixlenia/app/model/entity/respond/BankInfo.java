/*
 * Holds one bank entry from the bank list JSON, which Jackson binds field by field while ignoring
 * unknown keys. getBank turns the entry into the app's Bank model. Numeric fields are primitives,
 * so an absent limit or status reads as 0, while strings stay null.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.Bank;

@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BankInfo extends BaseRespond {
    private String bankCode;
    private String bankName;
    private int bankSequence;
    private int bankStatus;
    private String bankUpdatetime;
    private String id;
    /**
     * The three limits are long values; getBank copies each of them into Bank unchanged.
     */
    private long monthLimit;
    private long singleLimit;
    private long singleTimeLimit;
    private String suggestPaymentType;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getBankSequence() {
        return bankSequence;
    }

    public void setBankSequence(int bankSequence) {
        this.bankSequence = bankSequence;
    }

    public int getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(int bankStatus) {
        this.bankStatus = bankStatus;
    }

    public String getBankUpdatetime() {
        return bankUpdatetime;
    }

    public void setBankUpdatetime(String bankUpdatetime) {
        this.bankUpdatetime = bankUpdatetime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getMonthLimit() {
        return monthLimit;
    }

    public void setMonthLimit(long monthLimit) {
        this.monthLimit = monthLimit;
    }

    public long getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(long singleLimit) {
        this.singleLimit = singleLimit;
    }

    public String getSuggestPaymentType() {
        return suggestPaymentType;
    }

    public void setSuggestPaymentType(String suggestPaymentType) {
        this.suggestPaymentType = suggestPaymentType;
    }

    public long getSingleTimeLimit() {
        return singleTimeLimit;
    }

    public void setSingleTimeLimit(long singleTimeLimit) {
        this.singleTimeLimit = singleTimeLimit;
    }

    /**
     * Builds a new Bank on every call, so edits to the result never reach this object. bankCode,
     * bankSequence, bankStatus and bankUpdatetime are not carried over. singleTimeLimit becomes
     * the Bank's count limit.
     */
    public Bank getBank() {
        Bank bank = new Bank();
        bank.setId(getId());
        bank.setName(getBankName());
        bank.setPaymentType(getSuggestPaymentType());
        bank.setSingleLimit(getSingleLimit());
        bank.setMonthLimit(getMonthLimit());
        bank.setCountLimit(getSingleTimeLimit());
        // The icon is looked up by id rather than by bankCode, so an entry with a null id passes
        // null to getBankIcon.
        bank.setImage(Bank.getBankIcon(getId()));
        return bank;
    }
}
