/*
 * Plain holder for one investment: bid id, title, amount, income, annual rate, remaining time,
 * agreement path and bid date, with unchecked getters and setters. Numeric fields default to zero
 * and references to null when never set, so a zero amount or a null date may mean the value was
 * never filled.
 */
package com.ixlenia.app.model.entity;

import java.util.Date;

/**
 * 名 称： InvestRecord
 * 说 明： 投资记录。"Intrest" keeps the spelling its callers use.
 */
public class InvestRecord extends BaseEntity {

    private String id;// 投标 id
    private String title;
    private double amount;// 投资金额
    private double intrest;// 收益
    private double rate;// 年化利率
    /**
     * No unit for remainTime is stated in this code; confirm it where the field is filled before
     * converting or comparing it.
     */
    private int remainTime;
    private String agreement;// 协议路径，以 "/" 开头
    private Date date;// 投标时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getIntrest() {
        return intrest;
    }

    public void setIntrest(double intrest) {
        this.intrest = intrest;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
