package com.ixlenia.app.model.entity.request;

/**
 * 名 称： ProductDetailRequest
 * 说 明： 产品详情 (borrowInfo.do)
 */
@SuppressWarnings("ALL")
public class ProductDetailRequest extends BaseRequest {

    /**
     * Passed through unchanged; this class does not encode the id itself.
     */
    private String id;// 产品 id（encodedID）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
