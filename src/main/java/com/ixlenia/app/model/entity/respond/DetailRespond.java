/*
 * Holds the server's detail of one investment as a Jackson-bound response. It adds a title and an
 * id, three timestamps held as long, four money or rate figures held as double, and two
 * descriptive strings. Jackson reads and writes the private fields directly and skips JSON keys it
 * does not know. So each field name must match its JSON key exactly, and a renamed field silently
 * stays at its default of null, 0 or 0.0.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 产品详情
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DetailRespond extends BaseRespond {
    private String borrow_title;//借款标题
    private String id;
    private long tender_addtime;//投标时间
    /**
     * Unlike its neighbours this key is camelCase; keep it spelled as the JSON sends it.
     */
    private long valueDate;//计息开始
    private long prepare_datetime;//预计回款时间
    /**
     * Amounts are binary doubles, so a value such as 0.1 is not held exactly; compare or sum them
     * with that in mind.
     */
    private double prepare_amount;//待收本息
    private double repossessed_capital;//待收本金
    private double interest_amount;//待收利息
    private String guarantee;//保障方式
    /**
     * Held as sent; nothing here scales it, so whether 8 or 0.08 is stored depends on the server.
     */
    private double rate;//年化利率
    private String paybackDesc;//还款方式

    public String getBorrow_title() {
        return borrow_title;
    }

    public void setBorrow_title(String borrow_title) {
        this.borrow_title = borrow_title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTender_addtime() {
        return tender_addtime;
    }

    public void setTender_addtime(long tender_addtime) {
        this.tender_addtime = tender_addtime;
    }

    public long getValueDate() {
        return valueDate;
    }

    public void setValueDate(long valueDate) {
        this.valueDate = valueDate;
    }

    public long getPrepare_datetime() {
        return prepare_datetime;
    }

    public void setPrepare_datetime(long prepare_datetime) {
        this.prepare_datetime = prepare_datetime;
    }

    public double getPrepare_amount() {
        return prepare_amount;
    }

    public void setPrepare_amount(double prepare_amount) {
        this.prepare_amount = prepare_amount;
    }

    public double getRepossessed_capital() {
        return repossessed_capital;
    }

    public void setRepossessed_capital(double repossessed_capital) {
        this.repossessed_capital = repossessed_capital;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getPaybackDesc() {
        return paybackDesc;
    }

    public void setPaybackDesc(String paybackDesc) {
        this.paybackDesc = paybackDesc;
    }

    public double getInterest_amount() {
        return interest_amount;
    }

    public void setInterest_amount(double interest_amount) {
        this.interest_amount = interest_amount;
    }
}
