package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixlenia.app.model.entity.BaseEntity;

import java.util.List;

/**
 * One page of a paged list. T comes from the declaring field's generic type. Unknown keys
 * (page size, record count, ...) are ignored.
 */
@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Page<T> extends BaseEntity {

    /**
     * Null when the key is absent, so callers should not assume an empty list.
     */
    private List<T> list;// 当前页数据
    /**
     * Primitive ints: a missing key reads as 0. A page with currentPage 0 and totalPage 0 looks
     * the same as one without these keys.
     */
    private int currentPage;// 当前页码
    private int totalPage;// 总页数

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
