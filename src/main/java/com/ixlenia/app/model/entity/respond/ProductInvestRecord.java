/*
 * One investment record as sent by the server, used as the element type of
 * ProductInvestRecordRespond's list. It does not extend BaseRespond, so it carries only these six
 * fields. Jackson binds them through their exact names and ignores unknown keys.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 投资记录
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductInvestRecord {
    private String borrow_id;//编号
    /**
     * A String here, unlike the long tender time in DetailRespond; it is kept as sent, with no
     * parsing.
     */
    private String tender_addtime;//投标时间
    private double tender_amount;//投标金额
    private String user_account;//手机号
    /**
     * total is a double but currentControl an int; both stay 0 when their keys are missing.
     */
    private double total;//投标总数
    private int currentControl;//当前个数

    public String getBorrow_id() {
        return borrow_id;
    }

    public void setBorrow_id(String borrow_id) {
        this.borrow_id = borrow_id;
    }

    public String getTender_addtime() {
        return tender_addtime;
    }

    public void setTender_addtime(String tender_addtime) {
        this.tender_addtime = tender_addtime;
    }

    public double getTender_amount() {
        return tender_amount;
    }

    public void setTender_amount(double tender_amount) {
        this.tender_amount = tender_amount;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getCurrentControl() {
        return currentControl;
    }

    public void setCurrentControl(int currentControl) {
        this.currentControl = currentControl;
    }
}
