/*
 * Tender-record response holding a list of TenderInfo entries and an int currentControl, bound by
 * Jackson through the private fields with unknown keys ignored.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductTenderRecordRespond extends BaseRespond {
    /**
     * Defaults to 0 when the key is absent, the same as a sent 0.
     */
    private int currentControl;
    private List<TenderInfo> tenders;

    public List<TenderInfo> getTenders() {
        return tenders;
    }

    public void setTenders(List<TenderInfo> tenders) {
        this.tenders = tenders;
    }

    public int getCurrentControl() {
        return currentControl;
    }

    public void setCurrentControl(int currentControl) {
        this.currentControl = currentControl;
    }
}
