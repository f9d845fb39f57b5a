/*
 * Contract for a list of FriendInfo entries, with load-finished, progress view, Activity access
 * and closing the screen.
 */
package com.ixlenia.app.view;

import android.app.Activity;

import com.ixlenia.app.model.entity.respond.FriendInfo;

import java.util.List;

public interface IInvitedProfitListView extends IBaseView {

    void loadCompleted();

    void showList(List<FriendInfo> friends);

    Activity getActivity();

    void showProgressView(boolean show);

    void finishView();

}
