/*
 * Loads the user's messages in pages of ten and keeps them in one growing list that is handed to
 * the view after each page. getFirstPage and getNextPage both go through getMsgs, which relies on
 * totalIndex and currentIndex saved from the previous reply. A successful LoginEvent reloads from
 * page one, and a successful RechargeRespond event closes the view.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.MsgInfo;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.MessageRequest;
import com.ixlenia.app.model.entity.respond.MessageRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.RechargeRespond;
import com.ixlenia.app.view.IMsgListView;

import java.util.ArrayList;
import java.util.List;

public class MsgListPresenter extends BasePresenter {

	private IMsgListView view;
	/**
	 * Shared across pages: it is cleared when the server reports page 1, otherwise appended to,
	 * and the same list instance is passed to showList each time.
	 */
	private List<MsgInfo> infos = new ArrayList<>();
	private int totalIndex = 1;// 加载总页数

	/**
	 * Starts at 0, so getNextPage called before any reply asks for page 1.
	 */
	private int currentIndex;

	public MsgListPresenter(IMsgListView view) {
		this.view = view;
	}

	public void getFirstPage() {
		getMsgs(1);
	}

	public void getNextPage() {
		getMsgs(currentIndex + 1);
	}

	public void getMsgs(final int index) {
		view.showProgressView(true);
		MessageRequest reqs = new MessageRequest();
		reqs.setPageNum(String.valueOf(index));
		reqs.setNumPerPage(String.valueOf(10));
		userManager.getMessage(reqs, new BaseModel.OnDataLoadListener<MessageRespond>() {
			@Override
			public void onSuccess(MessageRespond respond) {
				if (respond != null) {
					if (respond.isSuccess()) {
						if (respond.getResultModel() != null) {
							// Uses the total from the previous reply. With totalIndex 3 after page
							// 3, a request for page 4 gives 4 > 1 and 4 > 3, so the toast shows
							// and the list and counters stay as they were. Page 1 always passes
							// this check.
							if (index > 1 && index > totalIndex) {
								view.toast("没有更多记录");
								return;
							}
							totalIndex = respond.getResultModel().getTotalPage();
							currentIndex = respond.getResultModel().getCurrentPage();
							// 重新加载或第一页上下拉的时候，清空原有数据
							if (currentIndex == 1) {
								// The page number checked here is the server's currentPage, not
								// the requested index.
								infos.clear();
							}
							for (MsgInfo info : respond.getResultModel().getList()) {
								infos.add(info);
							}
							view.showList(infos);
						}
					} else if (respond.isExpired()) {
						doOnExpired(respond, view.getContext());
						// After the inherited expiry handling, the list screen itself is closed.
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
		if (event.isSuccess())
			view.finishView();
	}

	public void cancelRequest() {
		// Cancels by the "TAG_DEFAULT" tag; the message request above is sent without passing a
		// tag.
		userManager.cancelRequest("TAG_DEFAULT");
	}
}
