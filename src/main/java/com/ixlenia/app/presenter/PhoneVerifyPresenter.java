/*
 * Checks whether a phone number already belongs to a member and routes the user to login or to
 * registration. The number goes along as the "MOBILE" extra in both cases. The view must be
 * non-null and also a Context, because it starts the next activity. Either member code closes the
 * current view afterwards; any other code shows the code and message in a dialog.
 */
package com.ixlenia.app.presenter;

import android.content.Context;
import android.content.Intent;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.request.PhoneVerifyRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.PhoneVerifyRespond;
import com.ixlenia.app.ui.activity.LoginActivity;
import com.ixlenia.app.ui.activity.RegisterActivity;
import com.ixlenia.app.view.IPhoneVerifyView;

public class PhoneVerifyPresenter extends BasePresenter {

	IPhoneVerifyView view;
	Context context;

	public PhoneVerifyPresenter(IPhoneVerifyView view) {
		if (view == null)
			throw new IllegalArgumentException("Constructor parameters cannot be null!");
		this.view = view;
		context = (Context)view;
	}

	/**
	 * phone is final because the callback reads it when it builds the next activity's intent.
	 */
	public void verify(final String phone) {
		view.showProgressDialog(true);
		PhoneVerifyRequest reqs = new PhoneVerifyRequest();
		reqs.setPhone(phone);
		userManager.verifyPhoneNo(reqs, new BaseModel.OnDataLoadListener<PhoneVerifyRespond>() {
			@Override
			public void onSuccess(PhoneVerifyRespond resp) {
				if (StringUtils.equals(resp.getCode(), PhoneVerifyRespond.IS_MEMBER_TRUE)) {
					// 跳转登录页面
					context.startActivity(new Intent(context,LoginActivity.class).putExtra("MOBILE",phone));
					// The current screen closes only after the next activity has been started.
					view.finishView();
				}else if (StringUtils.equals(resp.getCode(), PhoneVerifyRespond.IS_MEMBER_FALSE)) {
					// 跳转注册页面
					context.startActivity(new Intent(context,RegisterActivity.class).putExtra("MOBILE",phone));
					view.finishView();
				}else{
					// Any code other than the two member codes leaves the user on this screen with
					// the code and message shown.
					view.showDialog(resp.getCode() + "-" + resp.getMessage());
				}
			}

			@Override
			public void onFail(MsgRespond respond) {
				view.showDialog(respond.getMessage());
			}

			@Override
			public void onNetworkError(String msg) {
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
