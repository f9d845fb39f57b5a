/*
 * Contract for a screen listing balance records, with a progress indicator toggle and a
 * load-finished callback.
 */
package com.ixlenia.app.view;

import com.ixlenia.app.model.entity.BalanceRecord;

import java.util.List;

public interface IBalanceListView extends IBaseView {

    void showProgressView(boolean show);

    void loadCompleted();

    void showBalanceList(List<BalanceRecord> balances);

}
