/*
 * Contract for a bank list screen, with progress and load-finished callbacks and a way to close
 * itself.
 */
package com.ixlenia.app.view;

import com.ixlenia.app.model.entity.Bank;

import java.util.List;

public interface IBankListView extends IBaseView {

    void showProgressView(boolean show);

    void showBankList(List<Bank> bankList);

    void loadCompleted();

    void finishView();

}
