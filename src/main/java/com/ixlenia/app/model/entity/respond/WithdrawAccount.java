/*
 * Describes one withdrawal card from a withdrawal reply: its bank id and name, the raw card number
 * and the amount that can be withdrawn to it. Field names match the server's snake_case keys,
 * which Jackson reads straight into the fields. getCoveredAccountNo gives a masked form of the
 * number for display.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.BankAccount;

/**
 * One card of WithdrawRespond.bankList. Serializable (via BaseRespond), as the list is passed on.
 */
@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class WithdrawAccount extends BaseRespond {

    private String bank_id;// 银行 id，见 BankFactory
    private String bank_name;// 银行名称
    private String bank_account;// 卡号
    /**
     * As a double this is a binary approximation (0.1 is not exact), so format it before showing
     * it or comparing it to another amount.
     */
    private double cashMoney;// 可提现金额

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public double getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(double cashMoney) {
        this.cashMoney = cashMoney;
    }

    /**
     * The card number masked like BankAccount.getCoveredAccountNo().
     */
    public String getCoveredAccountNo() {
        // The mask is computed from the raw bank_account on each call, with nothing cached; a null
        // number is handled however BankAccount.cover handles it.
        return BankAccount.cover(bank_account);
    }
}
