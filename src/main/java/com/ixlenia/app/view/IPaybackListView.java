/*
 * Contract for a list of Payback entries, with load-finished and progress callbacks, Activity
 * access and closing.
 */
package com.ixlenia.app.view;

import android.app.Activity;

import com.ixlenia.app.model.entity.Payback;

import java.util.List;

public interface IPaybackListView extends IBaseView {

    void finishView();

    void showList(List<Payback> paybackList);

    void loadCompleted();

    Activity getActivity();

    void showProgressView(boolean show);

}
