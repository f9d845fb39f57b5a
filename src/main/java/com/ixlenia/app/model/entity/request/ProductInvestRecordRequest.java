/*
 * Paging parameters for a product's investment records; unlike the pageNum requests it pages by
 * start position and size, both sent as text and dropped from the form when null.
 */
package com.ixlenia.app.model.entity.request;

/**
 * 名 称： ProductInvestRecordRequest
 * 说 明： 产品投资记录 (tenderlist.do)
 */
@SuppressWarnings("ALL")
public class ProductInvestRecordRequest extends BaseRequest {

    private String pageControl;// 起始位置
    private String pageSize;// 每页条数

    public String getPageControl() {
        return pageControl;
    }

    public void setPageControl(String pageControl) {
        this.pageControl = pageControl;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
