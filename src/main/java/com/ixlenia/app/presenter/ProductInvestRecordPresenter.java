/*
 * Requests one page of a product's investment records, ten per page, through the inherited
 * productManager. In onSuccess only the expired-session reply is acted on: the inherited expiry
 * handler runs, and the hosting activity is finished when one exists. onFinish clears the progress
 * view and signals to the view that loading has completed.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.InvestRecord;
import com.ixlenia.app.model.entity.request.ProductInvestRecordRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.ProductInvestRecordRespond;
import com.ixlenia.app.view.IProductInvestListView;

import java.util.ArrayList;
import java.util.List;

public class ProductInvestRecordPresenter extends BasePresenter {

	private IProductInvestListView view;
	private int totalIndex = 1;// 加载总页数
	private int currentIndex;
	
	private List<InvestRecord> investRecords = new ArrayList<>();

	public ProductInvestRecordPresenter(IProductInvestListView view) {
		this.view = view;
	}

	public void loadRecoed(final int index) {
		view.showProgressView(true);
		ProductInvestRecordRequest reqs = new ProductInvestRecordRequest();
		// The page index is sent as a string in the page-control field, and the page size is fixed
		// at 10.
		reqs.setPageControl(String.valueOf(index));
		reqs.setPageSize(String.valueOf(10));
		productManager.getProductInvestRecord(reqs, new BaseModel.OnDataLoadListener<ProductInvestRecordRespond>() {
			@Override
			public void onSuccess(ProductInvestRecordRespond respond) {
				if(respond.isExpired()){
					doOnExpired(respond, view.getContext());
					// The null check skips finishing when the view has no activity.
					if(view.getActivity()!=null)view.getActivity().finish();
				}
			}

			@Override
			public void onFail(MsgRespond respond) {
				view.showDialog(respond.getMessage());
			}

			@Override
			public void onNetworkError(String msg) {
				view.showDialog("network error:" + msg);
			}

			@Override
			public void onFinish() {
				view.showProgressView(false);
				view.loadCompleted();

			}
		});
	}

	public void cancelRequest() {
		// Cancels by the "TAG_DEFAULT" tag on productManager, the manager this presenter's request
		// goes through.
		productManager.cancelRequest("TAG_DEFAULT");
	}

}
