/*
 * Product id plus paging for a product's bid records; paging is by start position and size, not
 * page number, and BaseManager leaves any null field, including id, out of the posted form.
 */
package com.ixlenia.app.model.entity.request;

/**
 * 名 称： ProductRecordRequest
 * 说 明： 产品投标记录 (tenderlist.do)
 */
@SuppressWarnings("ALL")
public class ProductRecordRequest extends BaseRequest {

    private String id;// 产品 id
    private String pageControl;// 起始位置
    private String pageSize;// 每页条数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
