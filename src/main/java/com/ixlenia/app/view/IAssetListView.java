/*
 * Contract for a screen showing asset records, with list delivery, a load-finished callback and
 * access to the hosting Activity.
 */
package com.ixlenia.app.view;

import com.ixlenia.app.model.entity.AssetRecord;

import java.util.List;

public interface IAssetListView extends IBaseView {

    void showDialog(String msg);

    void showProgressDialog(boolean show);

    void showProgressView(boolean show);

    android.app.Activity getActivity();

    void loadCompleted();

    void showAssetList(List<AssetRecord> assets);

}
