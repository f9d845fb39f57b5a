/*
 * Contract for a list of invest records, with load-finished, progress view and Activity callbacks.
 */
package com.ixlenia.app.view;

import com.ixlenia.app.model.entity.InvestRecord;

import java.util.List;

public interface IInvestListView extends IBaseView {

    /**
     * Redeclares IBaseView methods; identical signatures need only one implementation.
     */
    void showProgressDialog(boolean show);

    void showProgressView(boolean show);

    void showDialog(String msg);

    android.app.Activity getActivity();

    void loadCompleted();

    void showInvestList(List<InvestRecord> investRecords);

}
