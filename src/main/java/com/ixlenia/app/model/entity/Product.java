/*
 * Models an investment product listing: amounts are BigInteger, rates double, times Date, and
 * kinds either int codes or the nested Type enum. isCashback reads cycleType and period, and isHot
 * reads awardType. The static getUnit and getGuaranteeType turn a cycle code or a Type into a
 * Chinese label, and Type pairs each kind's name with a numeric index.
 */
package com.ixlenia.app.model.entity;

import java.math.BigInteger;
import java.util.Date;

public class Product extends BaseEntity {

    /**
     * Values for cycleType; isCashback and getUnit branch on them, and any other value falls to
     * their defaults.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_MONTH = 2;

    private String ID;
    private String encodedID;
    private String title;
    private Type type;
    private int period;
    private double annualizedRates;
    private double extraRates;
    private Date ServerTime;
    private Date startTime;
    private Date endTime;
    private double progress;
    private BigInteger minInvest;
    private BigInteger maxInvest;
    private BigInteger investedAmount;
    private BigInteger remainAmount;
    private BigInteger totalAmount;
    /**
     * Stored text, separate from the static getGuaranteeType(Type) below, which derives a label
     * from a Type instead of reading this field.
     */
    private String guaranteeType;
    private String countType;
    private String feedbackType;
    private int cycleType;
    private int awardType;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getEncodedID() {
        return encodedID;
    }

    public void setEncodedID(String encodedID) {
        this.encodedID = encodedID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public double getAnnualizedRates() {
        return annualizedRates;
    }

    public void setAnnualizedRates(double annualizedRates) {
        this.annualizedRates = annualizedRates;
    }

    public Date getServerTime() {
        return ServerTime;
    }

    public void setServerTime(Date serverTime) {
        ServerTime = serverTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public BigInteger getMinInvest() {
        return minInvest;
    }

    public void setMinInvest(BigInteger minInvest) {
        this.minInvest = minInvest;
    }

    public BigInteger getInvestedAmount() {
        return investedAmount;
    }

    public void setInvestedAmount(BigInteger investedAmount) {
        this.investedAmount = investedAmount;
    }

    public BigInteger getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigInteger totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getGuaranteeType() {
        return guaranteeType;
    }

    public void setGuaranteeType(String guaranteeType) {
        this.guaranteeType = guaranteeType;
    }

    public String getCountType() {
        return countType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public int getCycleType() {
        return cycleType;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public BigInteger getMaxInvest() {
        return maxInvest;
    }

    public void setMaxInvest(BigInteger maxInvest) {
        this.maxInvest = maxInvest;
    }

    public BigInteger getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(BigInteger remainAmount) {
        this.remainAmount = remainAmount;
    }

    public double getExtraRates() {
        return extraRates;
    }

    public void setExtraRates(double extraRates) {
        this.extraRates = extraRates;
    }

    /**
     * @return - 是否在规定天数内
     */
    public boolean isCashback() {
        // Starts false, so a cycleType other than TYPE_DAY or TYPE_MONTH, such as 0, yields false.
        // Day products qualify from 30 days up: period 29 gives false and 30 gives true. Month
        // products qualify whatever their period.
        boolean isInDays = false;
        switch (this.getCycleType()) {
            case TYPE_DAY:
                isInDays = (this.getPeriod() >= 30);
                break;
            case TYPE_MONTH:
                isInDays = true;
                break;
        }
        return isInDays;
    }

    public boolean isHot() {
        // Hot from awardType 2 upward: 0 or 1 gives false, and 2 or 3 gives true.
        return (2 <= this.getAwardType());
    }

    public static String getGuaranteeType(Product.Type type) {
        String txt = "";
        // A null Type throws NullPointerException here, and Type.getType returns null for unknown
        // indexes. TYPE_YBB and TYPE_HJTYB share the state-owned enterprise label, TYPE_QDT gets
        // government buyback, TYPE_ZLB lessor buyback, and any other Type gets the empty string.
        switch (type) {
            case TYPE_YBB:
            case TYPE_HJTYB:
                txt = "国企担保";
                break;

            case TYPE_QDT:
                txt = "政府回购担保";
                break;

            case TYPE_ZLB:
                txt = "出租方无条件回购担保";
                break;

        }
        return txt;
    }

    public static String getUnit(int type) {
        String unit = "";
        // Maps TYPE_DAY to 天 (days) and TYPE_MONTH to 个月 (months); any other int, e.g. 0, gives an
        // empty string.
        switch (type) {
            case Product.TYPE_DAY:
                unit = "天";
                break;
            case Product.TYPE_MONTH:
                unit = "个月";
                break;
        }
        return unit;
    }

    /**
     * Indexes run from 1 to 11 with no 8, so lookups for 8, 0 or anything above 11 find nothing.
     */
    public enum Type {
        TYPE_SDT("商贷通", 1),
        TYPE_LZB("流转标", 2),
        TYPE_MB("秒标", 3),
        TYPE_JZB("净值标", 4),
        TYPE_XYB("信用标", 5),
        TYPE_YBB("余宝宝", 6),
        TYPE_YDT("银贷通", 7),
        TYPE_QDT("企贷通", 9),
        TYPE_ZLB("租赁宝", 10),
        TYPE_HJTYB("黄金体验标", 11);

        private String name;
        private int index;

        // 构造函数，枚举类型只能为私有
        private Type(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * Linear scan of values() that returns the first match's display name, or null when no
         * constant has that index, e.g. getName(8).
         */
        public static String getName(int index) {
            for (Type type : Type.values()) {
                if (type.getIndex() == index) {
                    return type.name;
                }
            }
            return null;
        }

        /**
         * Same scan as getName but returns the constant itself; it gives null on no match, so
         * check the result before passing it to getGuaranteeType.
         */
        public static Type getType(int index) {
            for (Type type : Type.values()) {
                if (type.getIndex() == index) {
                    return type;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        /**
         * Enum constants are single shared instances, so this rename is seen by every user of that
         * constant for the rest of the process.
         */
        public void setName(String name) {
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Changing an index changes what getName and getType match; if two constants share an
         * index, the first in declaration order wins.
         */
        public void setIndex(int index) {
            this.index = index;
        }
    }
}
