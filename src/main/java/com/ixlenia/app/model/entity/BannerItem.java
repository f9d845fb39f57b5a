package com.ixlenia.app.model.entity;

/**
 * 名 称： BannerItem
 * 说 明： 首页轮播图的一项；the banner widget reads the public fields.
 */
public class BannerItem extends BaseEntity {

    /**
     * Public and written directly; the class has no setters.
     */
    public String imgUrl;
    public String title;

    public BannerItem(String imgUrl, String title) {
        this.imgUrl = imgUrl;
        this.title = title;
    }
}
