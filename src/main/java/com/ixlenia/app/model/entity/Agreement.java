/*
 * Holds an agreement's title and address together with the Product it belongs to; the getters and
 * setters apply no checks, so any field may be null.
 */
package com.ixlenia.app.model.entity;

/**
 * 名 称： Agreement
 * 说 明： 协议（标题、地址、所属产品），由 AgreementView 打开
 */
public class Agreement extends BaseEntity {

    private String title;
    private String url;
    private Product product;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
