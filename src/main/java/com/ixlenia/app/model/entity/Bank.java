/*
 * Describes one bank: name, id, four long limits, a payment type code and an int icon resource.
 * isLianLian tests the code against PAYMENT_TYPE_LIANLIAN, and the static getBankIcon resolves an
 * icon by id through BankFactory.
 */
package com.ixlenia.app.model.entity;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.model.BankFactory;

public class Bank extends BaseEntity {

    /**
     * Codes held in paymentType; only the LIANLIAN one is tested in this class.
     */
    public static final String PAYMENT_TYPE_YILIAN = "111";
    public static final String PAYMENT_TYPE_LIANLIAN = "112";

    private String name;
    private String id;
    private long monthLimit;
    private long dayLimit;
    private long singleLimit;
    private long countLimit;
    private String paymentType;
    /**
     * Exposed as getImage and setImage.
     */
    private int img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getMonthLimit() {
        return monthLimit;
    }

    public void setMonthLimit(long monthLimit) {
        this.monthLimit = monthLimit;
    }

    public long getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(long dayLimit) {
        this.dayLimit = dayLimit;
    }

    public int getImage() {
        return img;
    }

    public void setImage(int image) {
        this.img = image;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(final String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Static: resolves an icon from a bare id without a Bank instance and never reads img.
     */
    public static int getBankIcon(String bankId) {
        return BankFactory.getIcon(bankId);
    }

    public long getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(long singleLimit) {
        this.singleLimit = singleLimit;
    }

    public long getCountLimit() {
        return countLimit;
    }

    public void setCountLimit(long countLimit) {
        this.countLimit = countLimit;
    }

    public boolean isLianLian() {
        // True only when paymentType is "112"; "111" or any other code gives false.
        return StringUtils.equals(PAYMENT_TYPE_LIANLIAN, getPaymentType());
    }
}
