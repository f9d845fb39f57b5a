/*
 * Loads a product's tender records page by page into one list that the view displays. Call setId
 * before loading, or the request goes out with an empty id. Each load shows the progress view, and
 * onFinish hides it and tells the view that loading completed. The first page clears the list and
 * later pages append to it. The page index the server reports is stored and reused for the next
 * page request.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.ProductRecordRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.ProductTenderRecordRespond;
import com.ixlenia.app.model.entity.respond.TenderInfo;
import com.ixlenia.app.view.ITenderRecordView;

import java.util.ArrayList;
import java.util.List;

public class TenderRecordListPresenter extends BasePresenter {

    /**
     * Accumulates records across pages; the same list instance is passed to showList each time.
     */
    private List<TenderInfo> infoList =new ArrayList<TenderInfo>();
    /**
     * Holds the page index from the last successful response, as returned by getCurrentControl.
     */
    private int currentIndex;
    private String id ="";
    private ITenderRecordView view;

    public TenderRecordListPresenter(ITenderRecordView view){
        if(view==null){
            throw new IllegalArgumentException("Constructor parameters cannot be null!");
        }
        this.view=view;
    }

    public void getFirstPage(){
        loadRecoed(0);
    }

    public void getNextPage(){
        // Requests the page at the index the server last reported. Before any response that index
        // is 0, which is the same as the first page.
        loadRecoed(currentIndex +0);
    }

    public void loadRecoed(int index){

        view.showProgressView(true);

        ProductRecordRequest request=new ProductRecordRequest();
        request.setId(id);
        request.setPageControl(String.valueOf(index));
        // The page size is fixed at 10.
        request.setPageSize(String.valueOf(10));

        productManager.getProductTenderRecord(request, new BaseModel.OnDataLoadListener<ProductTenderRecordRespond>() {
            @Override
            public void onSuccess(ProductTenderRecordRespond respond) {
                // An expired session is handed to doOnExpired with the view's context, and the
                // screen closes without touching the list.
                if(respond.isExpired()){
                    doOnExpired(respond,view.getContext());
                    view.finishView();
                }else{
                    currentIndex=respond.getCurrentControl();
                    // Only an index-0 load clears the list, so a refresh replaces the records
                    // while next-page loads add to them. For example, a first page of 10 records
                    // followed by a next page of 4 shows 14.
                    if(index == 0){
                        infoList.clear();
                    }
                    List<TenderInfo> records =respond.getTenders();
                    if(records ==null || records.isEmpty()){
                        view.toast("没有更多数据");
                    }else{
                        for(TenderInfo record:records){
                            infoList.add(record);
                        }
                        view.showList(infoList);
                    }
                }
            }
            @Override
            public void onFail(MsgRespond respond) {

            }
            @Override
            public void onNetworkError(String msg) {
                view.showDialog("network error:"+msg);
            }
            @Override
            public void onFinish() {
                view.showProgressView(false);
                view.loadCompleted();
            }
        });
    }

    public int getCurrentIndex(){
        return currentIndex;
    }
    public void setId(String id){
        this.id=id;
    }
    public void cancelRequest(){
        productManager.cancelRequest("TAG_DEFAULT");
    }
}
