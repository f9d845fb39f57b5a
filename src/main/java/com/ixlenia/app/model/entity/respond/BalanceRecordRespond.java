/*
 * Balance-record response in which Jackson binds the pageModel key into a Page of ExchangeRecord
 * entries and ignores unknown keys; pageModel stays null when the key is absent.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BalanceRecordRespond extends BaseRespond {

    private Page<ExchangeRecord> pageModel;

    public Page<ExchangeRecord> getPageModel() {
        return pageModel;
    }

    public void setPageModel(Page<ExchangeRecord> pageModel) {
        this.pageModel = pageModel;
    }
}
