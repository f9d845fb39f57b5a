package com.ixlenia.app.model.entity.request;

/**
 * 名 称： DetailRequest
 * 说 明： 投资详情
 */
@SuppressWarnings("ALL")
public class DetailRequest extends BaseRequest {

    /**
     * The form key is tender_id exactly, underscore included, as the getter name gives it.
     */
    private String tender_id;// 投标 id，Des3 加密

    public String getTender_id() {
        return tender_id;
    }

    public void setTender_id(String tender_id) {
        this.tender_id = tender_id;
    }
}
