/*
 * Asks for one page of the red-packet list; both the page number and the page size are sent as
 * strings, not numbers.
 */
package com.ixlenia.app.model.entity.request;

/**
 * 名 称： RedbagRequest
 * 说 明： 红包列表
 */
@SuppressWarnings("ALL")
public class RedbagRequest extends BaseRequest {

    private String pageNum;// 页码
    private String numPerPage;// 每页条数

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
}
