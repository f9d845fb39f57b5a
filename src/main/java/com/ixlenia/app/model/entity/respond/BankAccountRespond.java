/*
 * Response carrying a list of BankAccountInfo under the bank key, bound through its getter and
 * setter.
 */
package com.ixlenia.app.model.entity.respond;

import java.util.List;

@SuppressWarnings("ALL")
public class BankAccountRespond extends BaseRespond {

    private List<BankAccountInfo> bank;

    public List<BankAccountInfo> getBank() {
        return bank;
    }

    public void setBank(List<BankAccountInfo> bank) {
        this.bank = bank;
    }
}
