/*
 * Holds one investment entry and converts it into an InvestRecord through getInvestRecord. Two bid
 * times coexist: time is raw text that the conversion ignores, while tender_addtime, declared
 * further down as a Time, supplies the record date. Jackson fills the private fields directly and
 * skips unknown properties.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.InvestRecord;

import java.util.Date;

/**
 * 投资记录项
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)

public class TenderRecord extends BaseRespond {
    private String id;// 投标id
    private String time;// 投标时间
    private double tender_amount;// 投标金额
    private String status;// 状态
    /**
     * getInvestRecord does not copy this or status, so the repayment state stays only on this
     * object.
     */
    private int tender_status;// 该投标回款状态 0为未回款 1为已回款 2为已转让
    private String borrow_title;// 项目标名称
    private String tender_id;
    private String agreement_path;
    private double interest_amount;// 利息
    public String getId() {
        return id;
    }

    public String getTender_id() {
        return tender_id;
    }

    public void setTender_id(String tender_id) {
        this.tender_id = tender_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getTender_amount() {
        return tender_amount;
    }

    public void setTender_amount(double tender_amount) {
        this.tender_amount = tender_amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTender_status() {
        return tender_status;
    }

    public void setTender_status(int tender_status) {
        this.tender_status = tender_status;
    }

    public String getBorrow_title() {
        return borrow_title;
    }

    public void setBorrow_title(String borrow_title) {
        this.borrow_title = borrow_title;
    }

    public String getAgreement_path() {
        return agreement_path;
    }

    public void setAgreement_path(String agreement_path) {
        this.agreement_path = agreement_path;
    }

    public double getInterest_amount() {
        return interest_amount;
    }

    public void setInterest_amount(double interest_amount) {
        this.interest_amount = interest_amount;
    }
    public Time getTender_addtime() {
        return tender_addtime;
    }

    public void setTender_addtime(Time tender_addtime) {
        this.tender_addtime = tender_addtime;
    }

    /**
     * This is the Time that getInvestRecord reads; it is a separate field from the String time
     * above.
     */
    private Time tender_addtime;// 投标时间

    public double getAnnual_interest_rate() {
        return annual_interest_rate;
    }

    public void setAnnual_interest_rate(double annual_interest_rate) {
        this.annual_interest_rate = annual_interest_rate;
    }

    private double annual_interest_rate;// 年化收益率
    /**
     * Copies tender_id, not id, as the record id, along with the amount, title, interest, rate and
     * agreement path. There is no try or null check, so a null tender_addtime makes the Date step
     * throw NullPointerException out of this method and no record is returned.
     */
    public InvestRecord getInvestRecord() {
        InvestRecord investRecord = new InvestRecord();
        investRecord.setId(getTender_id());
        investRecord.setAmount(getTender_amount());
        investRecord.setTitle(getBorrow_title());
        investRecord.setIntrest(getInterest_amount());
        investRecord.setRate(getAnnual_interest_rate());
        // Remaining time is always set to 0 here rather than taken from any field.
        investRecord.setRemainTime(0);
        investRecord.setAgreement(getAgreement_path());
        investRecord.setDate(new Date(getTender_addtime().getTime()));
        return investRecord;
    }

}
