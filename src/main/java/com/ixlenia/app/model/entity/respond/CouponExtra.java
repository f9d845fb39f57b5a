/*
 * Holds one coupon card from the account JSON, used as the element type of
 * AccountRespond.activityCards. Jackson binds it straight into private fields and ignores unknown
 * keys. Most fields only carry data; getCoupon turns the entry into the app's Coupon using the id,
 * card name, validity window and percent. Numeric fields are primitives, so absent keys read as 0,
 * while ids, names and times stay null.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.Coupon;

/**
 * 红包: 红包活动、红包卡号、红包金额、红包状态
 */
@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponExtra extends BaseRespond {

    private String activityCardId;
    private String activityId;
    /**
     * Amounts are doubles, and getCoupon copies neither amount nor awardAmount into the Coupon.
     */
    private double amount;
    private double awardAmount;
    private int awardBase;
    private int awardType;
    private int beExpired;
    private String cardName;
    private int cardStatus;
    /**
     * The four Time fields are bound as objects, and getCoupon reads only validStartTime and
     * validEndTime through getTime.
     */
    private Time createdTime;
    private String id;
    private double percent;
    private int present;
    private String product;
    private Time sendTime;
    private int substantive;
    private String userId;
    private Time validEndTime;
    private Time validStartTime;

    public String getActivityCardId() {
        return activityCardId;
    }

    public void setActivityCardId(String activityCardId) {
        this.activityCardId = activityCardId;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public int getAwardBase() {
        return awardBase;
    }

    public void setAwardBase(int awardBase) {
        this.awardBase = awardBase;
    }

    public Time getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Time createdTime) {
        this.createdTime = createdTime;
    }

    public Time getSendTime() {
        return sendTime;
    }

    public void setSendTime(Time sendTime) {
        this.sendTime = sendTime;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public double getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(double awardAmount) {
        this.awardAmount = awardAmount;
    }

    public int getPresent() {
        return present;
    }

    public void setPresent(int present) {
        this.present = present;
    }

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public Time getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(Time validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getBeExpired() {
        return beExpired;
    }

    public void setBeExpired(int beExpired) {
        this.beExpired = beExpired;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Time getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(Time validEndTime) {
        this.validEndTime = validEndTime;
    }

    public int getSubstantive() {
        return substantive;
    }

    public void setSubstantive(int substantive) {
        this.substantive = substantive;
    }

    /**
     * Builds a new Coupon on every call. The start time comes from validStartTime, not sendTime as
     * in CouponInfo.getCoupon. State, state info and use time are never set here, so they keep
     * whatever Coupon gives them by default.
     */
    public Coupon getCoupon() {
        Coupon coupon = new Coupon();
        coupon.setId(getId());
        coupon.setTitle(getCardName());
        // Both validity times must be present; calling getTime on a null one throws
        // NullPointerException before any Coupon is returned.
        coupon.setStartTime(getValidStartTime().getTime());
        coupon.setExpireTime(getValidEndTime().getTime());
        // percent becomes the coupon rate unchanged; awardType, awardBase and present are not
        // passed on.
        coupon.setRate(getPercent());
        return coupon;
    }
}
