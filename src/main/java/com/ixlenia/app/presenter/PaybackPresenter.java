/*
 * Loads repayment records in pages of ten, filtered by a status type, into one list that the view
 * shows after each page. The paging works as in the message list: getFirstPage and getNextPage
 * call getPaybacks, which relies on totalIndex and currentIndex from the previous reply. Each
 * PaybackInfo is unwrapped to its Payback before it is stored. A successful LoginEvent reloads
 * page one, and a successful RechargeRespond event closes the view.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.Payback;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.PaybackRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.PaybackInfo;
import com.ixlenia.app.model.entity.respond.PaybackRespond;
import com.ixlenia.app.model.entity.respond.RechargeRespond;
import com.ixlenia.app.view.IPaybackListView;

import java.util.ArrayList;
import java.util.List;

public class PaybackPresenter extends BasePresenter {

	private IPaybackListView view;
	private List<Payback> paybacks = new ArrayList<>();
	private int totalIndex = 1;// 加载总页数
	/**
	 * Sent as the request status; it is "0" unless setType is called.
	 */
	private String type = "0";
	private int currentIndex;

	public PaybackPresenter(IPaybackListView view) {
		this.view = view;
	}

	public void setType(String type) {
		// Does not reload by itself; the new type applies from the next getFirstPage or
		// getNextPage.
		this.type = type;
	}

	public void getFirstPage() {
		getPaybacks(1);
	}

	public void getNextPage() {
		getPaybacks(currentIndex + 1);
	}

	public void getPaybacks(final int index) {
		view.showProgressView(true);
		PaybackRequest reqs = new PaybackRequest();
		reqs.setPageNum(String.valueOf(index));
		reqs.setNumPerPage(String.valueOf(10));
		//设置还款类型
		reqs.setStatus(type);
		userManager.getPaybackList(reqs, new BaseModel.OnDataLoadListener<PaybackRespond>() {
			@Override
			public void onSuccess(PaybackRespond respond) {
				if (respond != null) {
					if (respond.isSuccess()) {
						if (respond.getResultModel() != null) {
							// The check uses the previous reply's total. With totalIndex 2, a
							// request for page 3 gives 3 > 1 and 3 > 2, so "no more records" is
							// shown and nothing changes. A first-page request always passes.
							if (index > 1 && index > totalIndex) {
								view.toast("没有更多记录");
								return;
							}
							totalIndex = respond.getResultModel().getTotalPage();
							currentIndex = respond.getResultModel().getCurrentPage();
							// 重新加载或第一页上下拉的时候，清空原有数据
							if (currentIndex == 1) {
								// A page-1 reply replaces the list; any later page appends to it.
								paybacks.clear();
							}
							for (PaybackInfo info : respond.getResultModel().getList()) {
								// Only the inner Payback is kept, so the view receives a
								// List<Payback>, not the wrapper objects.
								paybacks.add(info.getPayback());
							}
							view.showList(paybacks);
						}
					}else if (respond.isExpired()) {
						doOnExpired(respond, view.getContext());
						// After the inherited expiry handling, the repayment screen is closed.
						view.finishView();
					}else {
						view.toast("获取列表失败");
						view.showDialog(respond.getMessage());
					}
				}
			}

			@Override
			public void onFail(MsgRespond respond) {
				view.showDialog(respond.getMessage());
			}

			@Override
			public void onNetworkError(String msg) {
				view.showDialog(view.getContext().getResources().getString(R.string.msg_network_error));
			}

			@Override
			public void onFinish() {
				view.showProgressView(false);
				view.loadCompleted();
			}
		});
	}

	@Override
	public void onEventMainThread(LoginEvent event) {
		if (event.isSuccess()) {
			getFirstPage();
		}
	}

	public void onEventMainThread(RechargeRespond event) {
		// A RechargeRespond received as an event closes this list when it reports success.
		if (event.isSuccess())
			view.finishView();
	}

	public void cancelRequest() {
		userManager.cancelRequest("TAG_DEFAULT");
	}
}
