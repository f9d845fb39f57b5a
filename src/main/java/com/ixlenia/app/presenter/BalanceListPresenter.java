/*
 * Pages through balance records of one type, ten per request, turning each ExchangeRecord into a
 * BalanceRecord that is appended to a shared list for an IBalanceListView. The type given to the
 * constructor is sent as cxType on every request, and init must supply the view before loading.
 * Page counters come from each reply, and showNextPage asks for the page after the last one
 * reported.
 */
package com.ixlenia.app.presenter;

import android.content.Context;

import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.BalanceRecord;
import com.ixlenia.app.model.entity.request.BalanceRecordRequest;
import com.ixlenia.app.model.entity.respond.BalanceRecordRespond;
import com.ixlenia.app.model.entity.respond.ExchangeRecord;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.view.IBalanceListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额记录
 */
public class BalanceListPresenter extends BasePresenter {

    private IBalanceListView view;
    private Context context;

    private int currentIndex;
    /**
     * Starts at 1 so page 1 passes the past-the-end check before any reply has arrived.
     */
    private int totalIndex = 1;
    private String listType;

    private List<BalanceRecord> balanceRecords = new ArrayList<BalanceRecord>();


    public BalanceListPresenter(String type) {
        super();
        this.listType = type;
    }

    public String getListType() {
        return listType;
    }

    public void init(IBalanceListView view,Context ctx) {
        if(  view == null) {
            throw new IllegalArgumentException("Initial parameters cannot be null!");
        }
        this.view = view;
        this.context = ctx;
    }

    public void loadBalanceRecord(final int index) {
        view.showProgressView(true);
        BalanceRecordRequest params = new BalanceRecordRequest();
        params.setPageNum(String.valueOf(index));
        params.setNumPerPage(String.valueOf(10));
        // Every request from this presenter sends the same cxType.
        params.setCxType(listType);

        userManager.getBalanceRecord(params, new BaseModel.OnDataLoadListener<BalanceRecordRespond>() {
            @Override
            public void onSuccess(BalanceRecordRespond respond) {

                // Runs once the reply is in: a page beyond the last known total, such as index 5
                // when totalIndex is 4, shows a toast and changes nothing.
                if (index > 1 && index > totalIndex) {
                    view.toast("没有更多记录");
                    return;
                } else if(respond.isExpired()) {
                    // An expired reply is passed to doOnExpired, and the list is left untouched.
                    doOnExpired(respond,context);
                    return;
                }

                totalIndex = respond.getPageModel().getTotalPage();
                currentIndex = respond.getPageModel().getCurrentPage();
                // Only a reply for page 1 clears earlier records, so later pages append.
                if (currentIndex == 1)
                    balanceRecords.clear();


                List<ExchangeRecord> tempRecords = respond.getPageModel().getList();
                // A null or empty page shows a toast and skips showBalanceList.
                if (tempRecords == null || tempRecords.isEmpty()) {
                    view.toast("没有更多数据");
                    return;
                }

                for (ExchangeRecord record : tempRecords) {
                    balanceRecords.add(record.getBalanceRecord());
                }

                view.showBalanceList(balanceRecords);
            }

            @Override
            public void onFail(MsgRespond msgRespond) {
                view.showDialog(msgRespond.getMessage());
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
        loadBalanceRecord(currentIndex + 1);
    }

    public void cancelRequest() {
        userManager.cancelRequest("TAG_DEFAULT");
    }
}
