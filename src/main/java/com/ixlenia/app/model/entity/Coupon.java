package com.ixlenia.app.model.entity;

/**
 * 名 称： Coupon
 * 说 明： 加息券。times are epoch milliseconds.
 */
public class Coupon extends BaseEntity {

    /**
     * Card states as the coupon list requests them: 2 未使用, 3 已使用.
     */
    public static final int STATE_UNUSED = 2;
    /**
     * Must match the status text in CouponRequest, which sends "2" and "3" as strings.
     */
    public static final int STATE_USED = 3;

    private String id;
    private String title;
    private long startTime;// 赠送时间
    private long expireTime;// 到期时间
    /**
     * A percentage, so 1.5 means 1.5%, not 0.015.
     */
    private double rate;// 加息率（%）
    /**
     * One of the STATE_* values as sent; 0 until set.
     */
    private int state;// 卡状态
    private String stateInfo;// 卡状态说明
    private long useTime;// 使用时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    /**
     * Coupons built from CouponExtra keep state 0, so they count as unused.
     */
    public boolean isUsed() {
        // Any state other than 3, including unknown ones, counts as unused.
        return state == STATE_USED;
    }
}
