/*
 * Holds one gifted coupon card inside CouponRespond's page; Jackson binds the private fields and
 * ignores unknown keys. getCoupon converts it into the app's Coupon: the card name becomes the
 * title, sendTime the start time and validEndTime the expiry. It also copies the rate and both
 * forms of status.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.Coupon;

/**
 * 名 称： CouponInfo
 * 说 明： 赠送的红包信息
 */
@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponInfo extends BaseRespond {
    private String cardName;//卡名称
    /**
     * cardStatu holds a text form of the status alongside the numeric cardStatus; getCoupon passes
     * it on as state info.
     */
    private String cardStatu;
    private int cardStatus;//卡状态
    private String id;//卡ID
    private double rate;//分润率
    private Time sendTime;//赠送时间
    private String userId;//用户ID
    private Time validEndTime;//到期时间


    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardStatu() {
        return cardStatu;
    }

    public void setCardStatu(String cardStatu) {
        this.cardStatu = cardStatu;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Time getSendTime() {
        return sendTime;
    }


    public void setSendTime(Time sendTime) {
        this.sendTime = sendTime;
    }

    public Time getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(Time validEndTime) {
        this.validEndTime = validEndTime;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    /**
     * Returns a fresh Coupon on every call, so changes to it do not affect this entry.
     */
    public Coupon getCoupon() {
        Coupon coupon = new Coupon();
        coupon.setId(getId());
        coupon.setRate(getRate());
        coupon.setTitle(getCardName());
        // validEndTime and sendTime must both be non-null, or getTime throws NullPointerException.
        coupon.setExpireTime(getValidEndTime().getTime());
        coupon.setStartTime(getSendTime().getTime());
        coupon.setState(getCardStatus());
        coupon.setStateInfo(getCardStatu());
        // This card data has no use-time field, so the coupon always gets 0 here.
        coupon.setUseTime(0L);
        return coupon;
    }

}
