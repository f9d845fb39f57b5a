/*
 * Account summary response that Jackson fills directly from JSON. Field visibility ANY lets it
 * bind the private fields, and ignoreUnknown drops any key that has no matching field. Money
 * balances are BigDecimal and stay null when their key is absent, while profit and card_total are
 * primitives that read as 0. The two string constants are the values compared against
 * realnameStatus, and activityCards carries the coupon entries.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountRespond extends BaseRespond {
    /**
     * Both constants are strings, so they compare against realnameStatus with equals and need no
     * numeric parsing.
     */
    public static final String STUTAS_NONE_VERIFY = "-2";
    public static final String STUTAS_VERIFIED = "2";

    /**
     * Each CouponExtra entry can be turned into the app's Coupon with its getCoupon method.
     */
    private List<CouponExtra> activityCards;
    private BigDecimal allMoney;// 账户总额
    private BigDecimal availableMoney;// 可用余额
    /**
     * Because card_total is an int, a missing key leaves it at 0 rather than null.
     */
    private int card_total;
    private String cert;// 身份证
    private double profit;//总收益
    private String realname;// 真实姓名
    private String realnameStatus;// 实名认证状态 '2'-认证 '-2'-未认证
    private Time recent_pay_time; //上次还款时间
    private BigDecimal redmoney;// 体验金
    private BigDecimal unavailable_money; // 不可用余额
    /**
     * Capital and interest are kept as separate values, and nothing here adds them up.
     */
    private BigDecimal wait_repossessed_capital; // 待收本金
    private BigDecimal wait_repossessed_interest; // 待收利息

    public BigDecimal getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(BigDecimal allMoney) {
        this.allMoney = allMoney;
    }

    public BigDecimal getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(BigDecimal availableMoney) {
        this.availableMoney = availableMoney;
    }

    public BigDecimal getUnavailable_money() {
        return unavailable_money;
    }

    public void setUnavailable_money(BigDecimal unavailable_money) {
        this.unavailable_money = unavailable_money;
    }

    public BigDecimal getWait_repossessed_capital() {
        return wait_repossessed_capital;
    }

    public void setWait_repossessed_capital(BigDecimal wait_repossessed_capital) {
        this.wait_repossessed_capital = wait_repossessed_capital;
    }

    public BigDecimal getWait_repossessed_interest() {
        return wait_repossessed_interest;
    }

    public void setWait_repossessed_interest(BigDecimal wait_repossessed_interest) {
        this.wait_repossessed_interest = wait_repossessed_interest;
    }

    public BigDecimal getRedmoney() {
        return redmoney;
    }

    public void setRedmoney(BigDecimal redmoney) {
        this.redmoney = redmoney;
    }

    public String getRealnameStatus() {
        return realnameStatus;
    }

    public void setRealnameStatus(String realnameStatus) {
        this.realnameStatus = realnameStatus;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public List<CouponExtra> getActivityCards() {
        return activityCards;
    }

    public void setActivityCards(List<CouponExtra> activityCards) {
        this.activityCards = activityCards;
    }

    /**
     * Unlike the BigDecimal balances, profit is a double, so arithmetic on it can pick up binary
     * rounding.
     */
    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }


    public int getCard_total() {
        return card_total;
    }

    public void setCard_total(int card_total) {
        this.card_total = card_total;
    }

    /**
     * Returns the Time object as it was bound, or null if the key was absent.
     */
    public Time getRecent_pay_time() {
        return recent_pay_time;
    }

    public void setRecent_pay_time(Time recent_pay_time) {
        this.recent_pay_time = recent_pay_time;
    }
}
