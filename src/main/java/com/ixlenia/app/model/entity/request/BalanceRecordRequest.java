/*
 * Paging and record-type parameters for the recharge or withdrawal history; BaseManager
 * form-encodes each non-null property, so leaving cxType null omits it from the body instead of
 * sending an empty value.
 */
package com.ixlenia.app.model.entity.request;

/**
 * 名 称： BalanceRecordRequest
 * 说 明： 充值 / 取现记录；cxType "1" 充值，"2" 取现
 */
@SuppressWarnings("ALL")
public class BalanceRecordRequest extends BaseRequest {

    private String pageNum;// 页码
    private String numPerPage;// 每页条数
    private String cxType;// 记录类型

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

    public String getCxType() {
        return cxType;
    }

    public void setCxType(String cxType) {
        this.cxType = cxType;
    }
}
