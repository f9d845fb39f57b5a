/*
 * Tender record list contract: shows TenderInfo items with progress and load-finished callbacks
 * and closing.
 */
package com.ixlenia.app.view;

import com.ixlenia.app.model.entity.respond.TenderInfo;

import java.util.List;

public interface ITenderRecordView extends IBaseView {

    void finishView();

    void showProgressView(boolean show);

    void loadCompleted();

    void showList(List<TenderInfo> tenderList);

}
