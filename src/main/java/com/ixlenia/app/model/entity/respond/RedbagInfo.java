/*
 * Holds one record's amount, send time, validity window, used amount and card name, and turns it
 * into a Redbag through getRedbag.
 */
package com.ixlenia.app.model.entity.respond;

import com.ixlenia.app.model.entity.BaseEntity;
import com.ixlenia.app.model.entity.Redbag;

import java.util.Date;

public class RedbagInfo extends BaseEntity {
    private String id;
    private double award_amount;// 红包金额
    private Time send_time;// 发放时间
    private Time valid_start;// 有效期开始
    private Time valid_end;// 有效期结束
    private double used_amount;// 已使用金额
    private String card_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getAward_amount() {
        return award_amount;
    }

    public void setAward_amount(double award_amount) {
        this.award_amount = award_amount;
    }

    public Time getSend_time() {
        return send_time;
    }

    public void setSend_time(Time send_time) {
        this.send_time = send_time;
    }

    public Time getValid_start() {
        return valid_start;
    }

    public void setValid_start(Time valid_start) {
        this.valid_start = valid_start;
    }

    public Time getValid_end() {
        return valid_end;
    }

    public void setValid_end(Time valid_end) {
        this.valid_end = valid_end;
    }

    public double getUsed_amount() {
        return used_amount;
    }

    public void setUsed_amount(double used_amount) {
        this.used_amount = used_amount;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    /**
     * Copies the amount first and the title last, both outside the try, so both reach the Redbag
     * even if a date conversion throws. Each Date is built only when its Time is non-null, so a
     * missing send_time or valid_end leaves that Redbag field as a new Redbag has it. id,
     * valid_start and used_amount are not carried over.
     */
    public Redbag getRedbag() {
        Redbag redbag = new Redbag();
        redbag.setAmount(getAward_amount());
        try {
        if (getSend_time() != null) {
        redbag.setDate(new Date(getSend_time().getTime()));
        }
        if (getValid_end() != null) {
        redbag.setExpireDate(new Date(getValid_end().getTime()));
        }
        } catch (Exception e) {
            // A failure is printed and the Redbag is still returned, with any date reached before
            // it already set.
            e.printStackTrace();
        }
        redbag.setTitle(getCard_name());
        return redbag;
    }
}
