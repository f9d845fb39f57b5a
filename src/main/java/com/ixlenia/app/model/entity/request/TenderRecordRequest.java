/*
 * Tender-record query adding page control, page size and status filter to the common fields, all
 * as strings; any value not set stays null.
 */
package com.ixlenia.app.model.entity.request;

@SuppressWarnings("ALL")
public class TenderRecordRequest extends BaseRequest {
    private String pageControl;
    private String pageSize;
    private String status;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageControl() {
        return pageControl;
    }

    public void setPageControl(String pageControl) {
        this.pageControl = pageControl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
