/*
 * Redbag list contract: shows cashback and redbag totals as preformatted strings, a list of Redbag
 * items, and progress and load callbacks.
 */
package com.ixlenia.app.view;

import com.ixlenia.app.model.entity.Redbag;

import java.util.List;

public interface IRedbagListView extends IBaseView {

    void finishView();

    void showProgressView(boolean show);

    void loadCompleted();

    void showCashbackAmount(String cashbackAmount);

    void showRedbagAmount(String redbagAmount);

    void showRedbagList(List<Redbag> redbagList);

}
