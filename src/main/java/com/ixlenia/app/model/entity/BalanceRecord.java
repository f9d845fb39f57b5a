package com.ixlenia.app.model.entity;

/**
 * 名 称： BalanceRecord
 * 说 明： 充值 / 取现记录。date is shown as the server sent it.
 */
public class BalanceRecord extends BaseEntity {

    private String title;// 类型说明
    private double amount;// 金额
    /**
     * Text rather than a Date, so no parsing can fail on an unexpected format from the server.
     */
    private String date;// 时间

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
