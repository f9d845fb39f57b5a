/*
 * Trade-record response in which Jackson binds the pageModel key into a Page of TradeRecord
 * entries and ignores unknown keys; pageModel stays null when the key is absent.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AssetRecordRespond extends BaseRespond {
    private Page<TradeRecord> pageModel;

    public Page<TradeRecord> getPageModel() {
        return pageModel;
    }

    public void setPageModel(Page<TradeRecord> pageModel) {
        this.pageModel = pageModel;
    }
}
