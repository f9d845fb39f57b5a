/*
 * Holds one bid entry: the borrow id, the bid time as raw text, the amount as a double, the
 * account, and the string fields total and currentControl. Unlike TenderRecord, the time stays a
 * String and there is no conversion method, so any parsing falls to whoever reads it.
 */
package com.ixlenia.app.model.entity.respond;

import com.ixlenia.app.model.entity.BaseEntity;

public class TenderInfo extends BaseEntity {
    private String borrow_id;// 借款id
    private String tender_addtime;// 投标时间
    private double tender_amount;// 投标金额
    private String user_account;
    private String total;// 总投标数
    /**
     * Kept as a String here, while TenderRecordRespond holds its currentControl as an int.
     */
    private String currentControl;// 投标记录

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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCurrentControl() {
        return currentControl;
    }

    public void setCurrentControl(String currentControl) {
        this.currentControl = currentControl;
    }
}
