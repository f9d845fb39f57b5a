/*
 * Holds a list of Banner items plus four integers (is_new, width, height and config_version)
 * alongside what BaseRespond carries. The accessors only store and return values, with no checks,
 * so data is null until set and the integers start at 0.
 */
package com.ixlenia.app.model.entity.respond;

import java.util.List;

public class PromotionRespond extends BaseRespond {
        private List<Banner> data;

    private int is_new;
    private int width;
    private int config_version;
    private int height ;

        public List<Banner> getData() {
                return data;
        }
        public void setData(List<Banner> data) {
                this.data = data;
        }
    public int getIs_new() {
        return is_new;
    }
    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }
    public int getWidth() {
        return width;
    }
    public void setWidth(int width) {
        this.width = width;
    }
    public int getConfig_version() {
        return config_version;
    }
    public void setConfig_version(int config_version) {
        this.config_version = config_version;
    }
    public int getHeight() {
        return height;
    }
    public void setHeight(int height) {
        this.height = height;
    }

}
