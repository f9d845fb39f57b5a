/*
 * Paging and state filter for the coupon list. status carries the same codes as
 * Coupon.STATE_UNUSED and Coupon.STATE_USED, but as text, so pass
 * String.valueOf(Coupon.STATE_UNUSED) rather than the int.
 */
package com.ixlenia.app.model.entity.request;

/**
 * 名 称： CouponRequest
 * 说 明： 加息券列表；status "2" 未使用，"3" 已使用
 */
@SuppressWarnings("ALL")
public class CouponRequest extends BaseRequest {

    private String pageNum;// 页码
    private String numPerPage;// 每页条数
    private String status;// 卡状态

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getNumPerPage() {
        return numPerPage;
    }

    public void setNumPerPage(String numPerPage) {
        this.numPerPage = numPerPage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
