/*
 * Pages through asset records ten at a time, converting each TradeRecord in a reply into an
 * AssetRecord and appending it to one list shown by an IAssetListView. init must be called first.
 * currentIndex and totalIndex come from each reply's page model and drive both showNextPage and
 * the past-the-end check. An expired reply runs doOnExpired and closes the view's activity when
 * there is one.
 */
package com.ixlenia.app.presenter;

import android.content.Context;

import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.AssetRecord;
import com.ixlenia.app.model.entity.request.AssetRecordRequest;
import com.ixlenia.app.model.entity.respond.AssetRecordRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.TradeRecord;
import com.ixlenia.app.view.IAssetListView;

import java.util.ArrayList;
import java.util.List;

public class AssetListPresenter extends BasePresenter {

    private int currentIndex;
    /**
     * Starts at 1 so page 1 is accepted before any reply has reported a total.
     */
    private int totalIndex = 1;
    private Context context;
    private IAssetListView view;

    /**
     * Grows across pages and is cleared only when a reply reports page 1.
     */
    private List<AssetRecord> assetRecords = new ArrayList<AssetRecord>();

    public void init(IAssetListView view,Context ctx) {
        if (view == null ) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!");
        }
        this.view = view;
        this.context = ctx;
    }

    public void loadAssetRecoed(final int index) {
        view.showProgressView(true);
        AssetRecordRequest params = new AssetRecordRequest();
        params.setPageNum(String.valueOf(index));
        params.setNumPerPage(String.valueOf(10));

        userManager.getAssetRecord(params, new BaseModel.OnDataLoadListener<AssetRecordRespond>() {
            @Override
            public void onSuccess(AssetRecordRespond respond) {

                // The check runs after the reply arrives, so the request is still sent; for
                // example, with totalIndex 3, index 4 only shows a toast and the list stays as it
                // was.
                if (index > 1 && index > totalIndex) {
                    view.toast("没有更多记录");
                } else if(respond.isExpired()) {
                    doOnExpired(respond,context);
                    if (view.getActivity() != null)
                        view.getActivity().finish();
                } else {
                    currentIndex = respond.getPageModel().getCurrentPage();
                    totalIndex = respond.getPageModel().getTotalPage();

                    if (currentIndex == 1)
                        assetRecords.clear();

                    List<TradeRecord> tempRecords = respond.getPageModel().getList();

                    // A null list means showAssetList is not called for this reply.
                    if (tempRecords == null)
                        return;

                    for (TradeRecord record : tempRecords) {
                        assetRecords.add(record.getAssetRecord());
                    }
                    view.showAssetList(assetRecords);
                }
            }

            @Override
            public void onFail(MsgRespond msgRespond) {
            }

            @Override
            public void onNetworkError(String netErrorMsg) {
                view.showDialog("network error:" + netErrorMsg);
            }

            @Override
            public void onFinish() {
                view.showProgressView(false);
                view.loadCompleted();
            }
        });
    }

    public void showNextPage() {
        // The next page is the last page the server reported plus one; for example, after page 2
        // this asks for page 3.
        loadAssetRecoed(currentIndex + 1);
    }

    public void cancelRequest() {
        userManager.cancelRequest("TAG_DEFAULT");
    }

}
