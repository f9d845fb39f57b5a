/*
 * Loads pages of tender records for one status into a list view, ten records per page. The status
 * is fixed in the constructor, and init must supply a non-null view before loadInvestRecoed runs.
 * loadInvestRecoed sends the page index and merges the results into one shared list: the first
 * page replaces it, later pages append. The server's current page index is kept so callers can
 * read it through getCurrentIndex when asking for the next page.
 */
package com.ixlenia.app.presenter;

import android.content.Context;

import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.InvestRecord;
import com.ixlenia.app.model.entity.request.TenderRecordRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.TenderRecord;
import com.ixlenia.app.model.entity.respond.TenderRecordRespond;
import com.ixlenia.app.view.IInvestListView;

import java.util.ArrayList;
import java.util.List;

public class InvestListPresenter extends BasePresenter {
    /**
     * Public status codes; whichever one reaches the constructor is sent unchanged as the request
     * status.
     */
    public static final String TYPE_REPAYING = "3";
    public static final String TYPE_REPAID = "4";
    private IInvestListView view;
    /**
     * Accumulates records across pages; the same list instance goes to showInvestList every time.
     */
    private List<InvestRecord> investRecords = new ArrayList<>();
    private int currentIndex;
    private Context context;
    private String status;


    public InvestListPresenter(String status) {
        this.status = status;
    }

    /**
     * Only the view is null-checked; context may be null and is later handed to doOnExpired.
     */
    public void init(IInvestListView view, Context context) {
        if (view == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!");
        }
        this.view = view;
        this.context = context;
    }

    /**
     * The index is sent as the page control string with a fixed page size of 10; index 0 clears
     * the accumulated records once a reply arrives.
     */
    public void loadInvestRecoed(final int index) {
        view.showProgressView(true);

        TenderRecordRequest request = new TenderRecordRequest();
        request.setPageControl(String.valueOf(index));
        request.setPageSize(String.valueOf(10));
        request.setStatus(status);

        userManager.getTenderRecord(request, new BaseModel.OnDataLoadListener<TenderRecordRespond>() {
            @Override
            public void onSuccess(TenderRecordRespond respond) {
                // Expired sessions are handled first, and the host activity is finished only if
                // the view is still attached to one.
                if (respond.isExpired()) {
                    doOnExpired(respond, context);
                    if (view.getActivity() != null) {
                        view.getActivity().finish();
                    }
                } else {
                    // Taken from the server's reply rather than from index, so getCurrentIndex
                    // reports what the server returned.
                    currentIndex = respond.getCurrentControl();
                    // The first page resets the list; later pages add to it.
                    if (index == 0) {
                        investRecords.clear();
                    }
                    List<TenderRecord> tenderRecords = respond.getTenderList();

                    // An empty page adds nothing; the view still shows the list, which the first
                    // page may have cleared above.
                    if (tenderRecords == null || tenderRecords.isEmpty()) {
                        view.toast("没有更多数据");
                        view.showInvestList(investRecords);
                    } else {
                        for (TenderRecord tenderRecord : tenderRecords) {
                            // Each TenderRecord is converted to an InvestRecord before it is
                            // added.
                            investRecords.add(tenderRecord.getInvestRecord());
                        }

                        view.showInvestList(investRecords);
                    }
                }
            }

            @Override
            public void onFail(MsgRespond respond) {
                view.showDialog(respond.getMessage());
            }

            @Override
            public void onNetworkError(String error) {
                view.showDialog("network error:" + error);
            }

            @Override
            public void onFinish() {
                // Pairs with showProgressView(true) at the start of loadInvestRecoed and tells the
                // view the load has ended.
                view.showProgressView(false);
                view.loadCompleted();
            }
        });
    }

    public String getStatus() {
        return status;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Only the user manager is used in this presenter, so only its default-tagged requests are
     * cancelled.
     */
    public void cancelRequest() {
        userManager.cancelRequest("TAG_DEFAULT");
    }
}
