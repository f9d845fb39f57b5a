/*
 * Investment-record response holding a plain List of ProductInvestRecord rather than a Page.
 * Jackson fills it by field name, and the list stays null when the server omits it.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 投资记录
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductInvestRecordRespond extends BaseRespond {
    private List<ProductInvestRecord> recordList;

    public List<ProductInvestRecord> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ProductInvestRecord> recordList) {
        this.recordList = recordList;
    }
}
