/*
 * Bank list response in which Jackson fills AllBankList with BankInfo entries, each of which
 * getBank turns into a Bank. Unknown keys are ignored, and an absent list stays null.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@SuppressWarnings("ALL")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BankRespond extends BaseRespond {


    private List<BankInfo> AllBankList;

    public List<BankInfo> getAllBankList() {
        return AllBankList;
    }

    public void setAllBankList(List<BankInfo> allBankList) {
        AllBankList = allBankList;
    }


}
