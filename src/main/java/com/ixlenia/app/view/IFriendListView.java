/*
 * The list arrives as BalanceRecord items through showRedbagList, alongside progress,
 * load-finished, Activity and close callbacks.
 */
package com.ixlenia.app.view;

import com.ixlenia.app.model.entity.BalanceRecord;

import java.util.List;

public interface IFriendListView extends IBaseView {

    void showRedbagList(List<BalanceRecord> balances);

    void loadCompleted();

    android.app.Activity getActivity();

    void showProgressView(boolean show);

    void finishView();

}
