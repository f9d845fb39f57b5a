/*
 * Product-list request that adds a borrow filter string and a total string to the common fields.
 */
package com.ixlenia.app.model.entity.request;

@SuppressWarnings("ALL")
public class ProductRequest extends BaseRequest {
    /**
     * Filter strings are comma-separated entries of the form code;number, and PARSE_ALL joins
     * exactly the PARSE_YBB and PARSE_YLB entries, leaving out PARSE_ZLB.
     */
    public static final String PARSE_ALL = "DING;10,QD;10";
    public static final String PARSE_YBB = "DING;10";
    public static final String PARSE_YLB = "QD;10";
    public static final String PARSE_ZLB = "ZL;10";
    // 产品分类，取值如 PARSE_* 常量
    private String borrow;
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getBorrow() {
        return borrow;
    }

    public void setBorrow(String borrow) {
        this.borrow = borrow;
    }
}
