/*
 * Carries a list of TenderRecord items plus an integer currentControl on top of BaseRespond; each
 * item converts to an InvestRecord through getInvestRecord. Jackson sets the private fields
 * directly, so an omitted list stays null.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TenderRecordRespond extends BaseRespond {

    private List<TenderRecord> tenderList;

    private int currentControl;

    public List<TenderRecord> getTenderList() {
        return tenderList;
    }

    public void setTenderList(List<TenderRecord> tenderList) {
        this.tenderList = tenderList;
    }

    public int getCurrentControl() {
        return currentControl;
    }

    public void setCurrentControl(int currentControl) {
        this.currentControl = currentControl;
    }
}
