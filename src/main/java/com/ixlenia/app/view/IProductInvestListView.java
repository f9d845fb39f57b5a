/*
 * Contract whose list arrives as BalanceRecord items through showRedbagList, with load-finished,
 * progress view and Activity access.
 */
package com.ixlenia.app.view;

import android.app.Activity;

import com.ixlenia.app.model.entity.BalanceRecord;

import java.util.List;

public interface IProductInvestListView extends IBaseView {

    void showRedbagList(List<BalanceRecord> balances);

    void loadCompleted();

    Activity getActivity();

    void showProgressView(boolean show);

}
