/*
 * Holds one product's detail as sent by the server and turns it into the app's Product model
 * through getProduct. Jackson fills the private fields by their exact names and ignores other
 * keys. getProduct then widens the amount fields to BigInteger, reads the three long times as
 * epoch milliseconds via Date, and derives a funding progress percentage. borrow_time_limit and
 * activityCards still bind, but getProduct does not read them.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.Product;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * 产品详情
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductDetailRespond extends BaseRespond {
    private String borrow_title;//标题
    private int borrow_time_limit;//借款期限
    private double annual_interest_rate;//借款年化利率
    private String borrowId;
    private long mintender;//起投金额
    private long maxtender;//最高投资额
    /**
     * borrowSum, tenderSum and allow_sum are int while the limits are long; getProduct widens each
     * to BigInteger, so no value is lost there.
     */
    private int borrowSum;//借款总额
    private int tenderSum;//已筹总额
    private int allow_sum;//剩余金额
    private String danbaoType;//担保类型
    private String jixiType;//计息方式
    private int bid_kind;
    private int isDay;
    /**
     * Becomes the product's total amount; the invested amount comes from borrowSum instead.
     */
    private long total;
    private long publish_datetime; //起投时间
    private long allowTenderTime;//募集期限
    private long serviceTime;//服务器时间
    /**
     * List of CouponExtra; stays null if the key is absent, and getProduct does not copy it.
     */
    private List<CouponExtra> activityCards;//赠送福利卡
    /**
     * getProduct uses this value, not borrow_time_limit, as the product period.
     */
    private int borrow_time_limit_withisday;//投标期限（带天、月描述）

    public int getBorrow_time_limit() {
        return borrow_time_limit;
    }

    public void setBorrow_time_limit(int borrow_time_limit) {
        this.borrow_time_limit = borrow_time_limit;
    }

    public double getAnnual_interest_rate() {
        return annual_interest_rate;
    }

    public void setAnnual_interest_rate(double annual_interest_rate) {
        this.annual_interest_rate = annual_interest_rate;
    }

    public String getBorrow_title() {
        return borrow_title;
    }

    public void setBorrow_title(String borrow_title) {
        this.borrow_title = borrow_title;
    }

    public String getBorrowId() {
        return borrowId;
    }

    public void setBorrowId(String borrowId) {
        this.borrowId = borrowId;
    }

    public long getMintender() {
        return mintender;
    }

    public void setMintender(long mintender) {
        this.mintender = mintender;
    }

    public long getMaxtender() {
        return maxtender;
    }

    public void setMaxtender(long maxtender) {
        this.maxtender = maxtender;
    }

    public int getBorrowSum() {
        return borrowSum;
    }

    public void setBorrowSum(int borrowSum) {
        this.borrowSum = borrowSum;
    }

    public int getTenderSum() {
        return tenderSum;
    }

    public void setTenderSum(int tenderSum) {
        this.tenderSum = tenderSum;
    }

    public int getAllow_sum() {
        return allow_sum;
    }

    public void setAllow_sum(int allow_sum) {
        this.allow_sum = allow_sum;
    }

    public String getDanbaoType() {
        return danbaoType;
    }

    public void setDanbaoType(String danbaoType) {
        this.danbaoType = danbaoType;
    }

    public String getJixiType() {
        return jixiType;
    }

    public void setJixiType(String jixiType) {
        this.jixiType = jixiType;
    }

    public int getBid_kind() {
        return bid_kind;
    }

    public void setBid_kind(int bid_kind) {
        this.bid_kind = bid_kind;
    }

    public int getIsDay() {
        return isDay;
    }

    public void setIsDay(int isDay) {
        this.isDay = isDay;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getPublish_datetime() {
        return publish_datetime;
    }

    public void setPublish_datetime(long publish_datetime) {
        this.publish_datetime = publish_datetime;
    }

    public long getAllowTenderTime() {
        return allowTenderTime;
    }

    public void setAllowTenderTime(long allowTenderTime) {
        this.allowTenderTime = allowTenderTime;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public List<CouponExtra> getActivityCards() {
        return activityCards;
    }

    public void setActivityCards(List<CouponExtra> activityCards) {
        this.activityCards = activityCards;
    }

    public int getBorrow_time_limit_withisday() {
        return borrow_time_limit_withisday;
    }

    public void setBorrow_time_limit_withisday(int borrow_time_limit_withisday) {
        this.borrow_time_limit_withisday = borrow_time_limit_withisday;
    }

    /**
     * Builds a new Product on each call and copies fields one to one. The exceptions are the
     * derived progress and a feedback type fixed to the empty string.
     */
    public Product getProduct() {
        Product product = new Product();
        // Product.Type.getType maps the int bid_kind to a type; how unknown values are handled is
        // decided there.
        product.setType(Product.Type.getType(getBid_kind()));
        product.setTitle(getBorrow_title());
        product.setPeriod(getBorrow_time_limit_withisday());
        // BigInteger.valueOf keeps the exact long value; the int sums below are widened to long
        // first.
        product.setMinInvest(BigInteger.valueOf(getMintender()));
        product.setMaxInvest(BigInteger.valueOf(getMaxtender()));
        product.setTotalAmount(BigInteger.valueOf(getTotal()));
        product.setInvestedAmount(BigInteger.valueOf(getBorrowSum()));
        product.setAnnualizedRates(getAnnual_interest_rate());
        product.setRemainAmount(BigInteger.valueOf(getAllow_sum()));
        // The cast to double comes before the division; without it, int division would give 0 for
        // any tenderSum below borrowSum. Example: tenderSum 30000 and borrowSum 100000 give 0.3
        // times 100, so 30.0. A borrowSum of 0 yields Infinity, or NaN when tenderSum is also 0,
        // with no exception.
        product.setProgress(((double) getTenderSum() / getBorrowSum()) * 100);
        product.setGuaranteeType(getDanbaoType());
        product.setFeedbackType("");
        product.setCountType(getJixiType());
        // new Date(long) reads each timestamp as milliseconds since the epoch; a missing key
        // leaves 0, which becomes the epoch itself.
        product.setStartTime(new Date(getPublish_datetime()));
        product.setEndTime(new Date(getAllowTenderTime()));
        product.setServerTime(new Date(getServiceTime()));
        product.setCycleType(getIsDay());
        product.setEncodedID(getBorrowId());
        return product;
    }
}
