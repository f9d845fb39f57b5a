/*
 * Four private fields for a promotion's title, content, image and url, with no accessors.
 */
package com.ixlenia.app.model.entity;

public class PromoInfo {

    private String title;
    private String content;
    private String image;
    private String url;

}
