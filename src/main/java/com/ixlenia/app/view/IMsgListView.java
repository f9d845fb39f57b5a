/*
 * Message list contract: shows MsgInfo items, toggles a progress view, reports load completion and
 * closes the screen.
 */
package com.ixlenia.app.view;

import com.ixlenia.app.model.entity.MsgInfo;

import java.util.List;

public interface IMsgListView extends IBaseView {

    void finishView();

    void loadCompleted();

    void showList(List<MsgInfo> msgList);

    void showProgressView(boolean show);

}
