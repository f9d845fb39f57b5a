/*
 * Describes one repayment entry and converts it to the app's Payback model. Unlike the response
 * classes it extends BaseEntity and carries no Jackson annotations.
 */
package com.ixlenia.app.model.entity.respond;

import com.ixlenia.app.model.entity.BaseEntity;
import com.ixlenia.app.model.entity.Payback;

/**
 * 回款信息
 */
public class PaybackInfo extends BaseEntity {
    private String id;
    private String borrow_title;//回款标题
    private double prepare_amount;//回款金额
    private double repossessed_capital;//回款本金
    /**
     * Time value whose getTime result becomes the Payback date.
     */
    private Time prepare_datetime;//回款日期
    /**
     * Copied as is into the Payback description; nothing here trims or checks it.
     */
    private String desc;//回款描述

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

    public Time getPrepare_datetime() {
        return prepare_datetime;
    }

    public void setPrepare_datetime(Time prepare_datetime) {
        this.prepare_datetime = prepare_datetime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Copies the title, amount, capital and description unchanged and takes the date from
     * prepare_datetime.getTime(). prepare_datetime must be set first, since a null value throws
     * NullPointerException here before any Payback is returned. Each call builds a new Payback.
     */
    public Payback getPayback(){
        Payback payback = new Payback();
        payback.setTitle(getBorrow_title());
        payback.setAmount(getPrepare_amount());
        payback.setCapital(getRepossessed_capital());
        payback.setDate(getPrepare_datetime().getTime());
        payback.setDesc(getDesc());
        return payback;
    }
}
