/*
 * Paging and status filter for the repayment list. All three are sent as text, so the status codes
 * must be given as strings such as "0", and a null status is left out of the form.
 */
package com.ixlenia.app.model.entity.request;

/**
 * 名 称： PaybackRequest
 * 说 明： 回款列表；status "0" 全部，"3" 回款中，"4" 已回款
 */
@SuppressWarnings("ALL")
public class PaybackRequest extends BaseRequest {

    private String pageNum;// 页码
    private String numPerPage;// 每页条数
    private String status;// 回款状态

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
