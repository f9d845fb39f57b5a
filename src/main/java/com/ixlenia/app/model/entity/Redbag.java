package com.ixlenia.app.model.entity;

import java.util.Date;

/**
 * 名 称： Redbag
 * 说 明： 红包。dates may be null when the reply omits them.
 */
public class Redbag extends BaseEntity {

    private String title;
    private double amount;// 红包金额
    private Date date;// 发放时间
    /**
     * Can be null just like date, so check both before formatting either one.
     */
    private Date expireDate;// 有效期结束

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

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }
}
