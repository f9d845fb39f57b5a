/*
 * Submits a name and ID number for real-name verification and shows the outcome on the view. A
 * success code posts a LoginEvent and closes the view; this is the same event type the list
 * presenters react to by reloading page one. Any other code keeps the user on the screen and shows
 * the code and the message.
 */
package com.ixlenia.app.presenter;

import android.content.Context;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.NameVerifyRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.NameVerifyRespond;
import com.ixlenia.app.view.INameVerifyView;

import de.greenrobot.event.EventBus;

public class NameVerifyPresenter extends BasePresenter {

	INameVerifyView view;
	Context context;

	public NameVerifyPresenter(INameVerifyView view) {
		if (view == null)
			throw new IllegalArgumentException("Constructor parameters cannot be null!");
		this.view = view;
		context = (Context)view;
	}

	public void verify(String name, String id) {
		view.showProgressDialog(true);
		NameVerifyRequest reqs = new NameVerifyRequest();
		reqs.setName(name);
		reqs.setIdno(id);
		userManager.verifyName(reqs, new BaseModel.OnDataLoadListener<NameVerifyRespond>() {
			@Override
			public void onSuccess(NameVerifyRespond resp) {
				// Success is decided only by comparing the code string with StringUtils.equals;
				// isSuccess is not consulted here.
				if (StringUtils.equals(resp.getCode(), NameVerifyRespond.SUCCESS)) {
					view.toast("验证成功");
					EventBus.getDefault().post(new LoginEvent(true, ""));
					view.finishView();
				} else {
					view.toast("验证未通过");
					view.showDialog(resp.getCode() + "-" + resp.getMessage());
				}
			}

			@Override
			public void onFail(MsgRespond respond) {
				view.showDialog(respond.getMessage());
			}

			@Override
			public void onNetworkError(String msg) {
				// Unlike the login flow, the raw network message is shown, prefixed with
				// "NetworkError:".
				view.showDialog("NetworkError:" + msg);
			}

			@Override
			public void onFinish() {
				view.showProgressDialog(false);
			}
		});

	}

	public void cancelRequest() {
		userManager.cancelRequest("TAG_DEFAULT");
	}
}
