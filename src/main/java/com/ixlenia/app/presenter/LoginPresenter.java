/*
 * Drives the login screen: login sends the account and password through the login model. On
 * success it stores the app token and the typed account in preferences, posts a LoginEvent, asks
 * for the account's real-name status and registers a push alias. getVerifyStatus then decides
 * where the user goes: it opens NameAuthActivity for an unverified account and closes the login
 * view. Each request shows a progress dialog and hides it again in its onFinish callback. The view
 * passed to the constructor must also be a Context, because it is used to start activities and
 * read string resources.
 */
package com.ixlenia.app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.dynamic.foundations.common.assist.Log;
import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.ILoginModel;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.AccountRequest;
import com.ixlenia.app.model.entity.request.LoginRequest;
import com.ixlenia.app.model.entity.respond.AccountRespond;
import com.ixlenia.app.model.entity.respond.LoginRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.impl.LoginModel;
import com.ixlenia.app.ui.activity.NameAuthActivity;
import com.ixlenia.app.view.ILoginView;
import com.orhanobut.logger.Logger;
import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;

public class LoginPresenter extends BasePresenter {

	/**
	 * Only the login call goes through this model; the account lookup and cancelRequest use the
	 * inherited userManager instead.
	 */
	ILoginModel loginModel = new LoginModel();
	Context context;
	ILoginView loginView;

	public LoginPresenter(ILoginView loginView) {
		this.loginView = loginView;
		// The cast throws ClassCastException unless the view implementation is itself a Context,
		// such as an activity.
		context = (Context)loginView;
	}

	public void login(final String acct, final String pwd) {
		LoginRequest request = new LoginRequest();
		request.setAccount(acct);
		request.setPwd(pwd);
		loginView.showProgressDialog(true);
		loginModel.login(request, new BaseModel.OnDataLoadListener<LoginRespond>() {
			@Override
			public void onSuccess(LoginRespond respond) {
				Log.i("url","https://m.finance.example/wap_logon.dores"+respond.toString());
				if (respond.isSuccess()) {
					// Token and account are saved only when the server reports success; the
					// failure branch stores nothing and shows the server's message.
					saveToken(respond.getAppToken());
					saveUserPhone(acct);
					loginView.toast("登录成功");
					EventBus.getDefault().post(new LoginEvent(true, ""));
					// The account reply closes this view, after opening NameAuthActivity if needed.
					getVerifyStatus();
					// The alias is the account string typed by the user, with alias type
					// "customer"; registration runs on an AsyncTask so this callback returns
					// without waiting for it.
					registerPush(acct, "customer");
				} else {
					loginView.toast("登录失败");
					loginView.showDialog(respond.getMessage());
				}
			}

			@Override
			public void onFail(MsgRespond respond) {
				loginView.showDialog(respond.getMessage());
			}

			@Override
			public void onNetworkError(String msg) {
				loginView.showDialog(context.getResources().getString(R.string.msg_network_error));
			}

			@Override
			public void onFinish() {
				loginView.showProgressDialog(false);
			}
		});
	}

	public void getVerifyStatus(){
		loginView.showProgressDialog(true);
		AccountRequest reqs = new AccountRequest();
		// The request carries the "TAG_DEFAULT" tag, which is the tag cancelRequest passes to
		// userManager.
		userManager.getUserAccount(reqs, new BaseModel.OnDataLoadListener<AccountRespond>() {
			@Override
			public void onSuccess(AccountRespond respond) {
				if(respond.isSuccess()){
					//未实名认证
					if(StringUtils.equals(respond.getRealnameStatus(), AccountRespond.STUTAS_NONE_VERIFY)){
						context.startActivity(new Intent(context,NameAuthActivity.class));
					}
					loginView.finishView();
				}else if(respond.isExpired()){
					// An expired session goes to the inherited doOnExpired with this context;
					// unlike the other two branches, the view is not finished here.
					doOnExpired(respond,context);
				}else{
					loginView.toast("获取账户信息失败");
					// The view still closes when the lookup fails, because this method is reached
					// from login only after the login itself succeeded.
					loginView.finishView();
				}
			}

			@Override
			public void onFail(MsgRespond respond) {
				loginView.showDialog(respond.getMessage());
			}

			@Override
			public void onNetworkError(String msg) {
				loginView.showDialog(context.getResources().getString(R.string.msg_network_error));
			}

			@Override
			public void onFinish() {
				loginView.showProgressDialog(false);
			}
		},"TAG_DEFAULT");
	}

	private void saveToken(String token){
		Logger.i("save token");
		preferenceKeyManager.KEY_TOKEN().set(token);
	}

	private void saveUserPhone(String phone){
		// The value saved is the account string typed at login, not a number returned by the
		// server.
		preferenceKeyManager.KEY_PHONE().set(phone);
	}

	public void cancelRequest() {
		userManager.cancelRequest("TAG_DEFAULT");
	}

	private void registerPush(String Alias, String AliasType) {
		new AddAliasTask(Alias, AliasType).execute();
	}

	class AddAliasTask extends AsyncTask<Void, Void, Boolean> {
		String alias, aliasType;

		public AddAliasTask(String aliasString, String aliasTypeString) {
			this.alias = aliasString;
			this.aliasType = aliasTypeString;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			boolean isSuccess = false;
			try {
				// Runs on a background thread; any exception from the push SDK is caught, and the
				// result stays false.
				PushAgent mPushAgent = PushAgent.getInstance(loginView.getContext());
				isSuccess = mPushAgent.addAlias(alias, aliasType);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return isSuccess;
		}

		@Override
		protected void onPostExecute(Boolean result) {

		}
	}
}
