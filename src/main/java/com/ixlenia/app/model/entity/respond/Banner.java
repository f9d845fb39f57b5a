/*
 * Holds one banner as Jackson parses it, with fields read directly because field visibility is
 * ANY. Because it extends BaseRespond, each banner also carries the inherited code, message and
 * appToken fields, which stay null when the item's JSON lacks them.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One banner of PromotionRespond.data. Unknown keys are ignored.
 */
@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Banner extends BaseRespond {

    private String pic;// 图片地址
    private String title;// 标题
    /**
     * This stays null if the item's JSON has no "path" key.
     */
    private String path;// 点击打开的地址

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
