/*
 * Plain holder for one repayment: title, amount, capital, date and description. date is a long of
 * epoch milliseconds, so wrap it in new Date(date) before formatting with IConstants.Formatter; an
 * unset date is 0, the epoch itself.
 */
package com.ixlenia.app.model.entity;

/**
 * 名 称： Payback
 * 说 明： 回款记录
 */
public class Payback extends BaseEntity {

    private String title;
    private double amount;// 回款金额
    private double capital;// 本金
    private long date;// 回款日期，epoch milliseconds
    private String desc;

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

    public double getCapital() {
        return capital;
    }

    public void setCapital(double capital) {
        this.capital = capital;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
