/*
 * Carries one exchange record from the server and converts it to the app's BalanceRecord; Jackson
 * fills the three private fields by name and ignores other keys.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.BalanceRecord;

/**
 * 兑换记录
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExchangeRecord extends BaseRespond {
    private String leixing;
    private String cashAddtime;
    private double cashTotal;

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    public String getCashAddtime() {
        return cashAddtime;
    }

    public void setCashAddtime(String cashAddtime) {
        this.cashAddtime = cashAddtime;
    }

    public double getCashTotal() {
        return cashTotal;
    }

    public void setCashTotal(double cashTotal) {
        this.cashTotal = cashTotal;
    }

    /**
     * Builds a new BalanceRecord on each call: cashTotal becomes the amount, leixing the title and
     * the cashAddtime string the date, unchanged; null strings pass through as null.
     */
    public BalanceRecord getBalanceRecord() {
        BalanceRecord balanceRecord = new BalanceRecord();
        balanceRecord.setAmount(getCashTotal());
        balanceRecord.setTitle(getLeixing());
        balanceRecord.setDate(getCashAddtime());
        return balanceRecord;
    }
}
