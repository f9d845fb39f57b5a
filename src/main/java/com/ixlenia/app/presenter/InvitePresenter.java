/*
 * Drives the invite screen. getInfo requests the first ten friends, and a success reply sets the
 * login flag and fills in profit, friend count, invite code and a saved QR code value. The QR,
 * share and friend-count handlers check that flag first and send the user to phone verification
 * while it is false. They therefore act only after getInfo has succeeded. A successful login event
 * reruns getInfo, and a successful recharge event closes the view.
 */
package com.ixlenia.app.presenter;

import android.content.Intent;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.manager.SharePanel;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.FriendRequest;
import com.ixlenia.app.model.entity.respond.FriendRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.RechargeRespond;
import com.ixlenia.app.ui.activity.FriendListActivity;
import com.ixlenia.app.ui.activity.VerifyPhoneActivity;
import com.ixlenia.app.view.IInviteView;

public class InvitePresenter extends BasePresenter {

    private IInviteView view;
    /**
     * Set only from getInfo replies: true on success, false on any non-success reply; false until
     * the first reply arrives.
     */
    private boolean isLogin;
    /**
     * Starts empty, so getQRCode toasts instead of rendering until a success reply with a result
     * model supplies a value.
     */
    private String qrCode = "";

    public InvitePresenter(IInviteView view) {
        this.view = view;
    }

    public void getInfo() {

        view.showProgressDialog(true);
        FriendRequest request = new FriendRequest();

        // Asks for page 1 with 10 entries; only the summary fields of the reply are used here.
        request.setPageNum("1");
        request.setNumPerPage("10");
        userManager.getFriendList(request, new BaseModel.OnDataLoadListener<FriendRespond>() {
            @Override
            public void onSuccess(FriendRespond respond) {
                if (respond != null) {
                    if (respond.isSuccess()) {
                        isLogin = true;
                        // Without a result model the login flag is still set, but no fields and no
                        // QR value are updated.
                        if (respond.getResultModel() != null) {
                            qrCode = respond.getQRCode();
                            view.showInviteAmount(respond.getProfit());
                            view.showFriendNum(respond.getFriendCount());
                            view.showInviteCode(respond.getInviteCode());
                        }
                    } else {
                        isLogin = false;
                        // Expired replies get no toast or dialog here, unlike other failures.
                        if (!respond.isExpired()) {
                            view.toast("获取列表失败");
                            view.showDialog(respond.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFail(MsgRespond respond) {
                view.showDialog(respond.getMessage());
            }

            @Override
            public void onNetworkError(String error) {
                view.showDialog(view.getContext().getResources().getString(R.string
                        .msg_network_error));
            }

            @Override
            public void onFinish() {
                view.showProgressDialog(false);
            }
        });
    }

    public void getQRCode() {
        if (!isLogin) {
            view.getContext().startActivity(new Intent(view.getContext(), VerifyPhoneActivity.class));
        } else {
            if (StringUtils.isEmpty(qrCode)) {
                view.toast("无法生成二维码");
            } else {
                // Any exception from showQRCode is caught and reported with a toast instead of
                // propagating.
                try {
                    view.showQRCode(qrCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.toast("生成二维码失败");
                }
            }
        }

    }

    /**
     * Initializes the SharePanel singleton with the current activity, then shares a fixed message
     * and link.
     */
    public void onSharelick() {
        if (!isLogin) {
            view.getContext().startActivity(new Intent(view.getContext(), VerifyPhoneActivity.class));
        } else {
            SharePanel.getInstance().initShare(view.getActivity());
            SharePanel.getInstance().share("", "邀请好友活动分享内容：示例平台送您1000元现金红包，注册即可领取！", "http://www.invite-share.example");
        }
    }

    public void onCountlick() {
        if (!isLogin) {
            view.getContext().startActivity(new Intent(view.getContext(), VerifyPhoneActivity.class));
        } else {
            view.getContext().startActivity(new Intent(view.getContext(), FriendListActivity.class));
        }
    }

    @Override
    public void onEventMainThread(LoginEvent aEvent) {
        if (aEvent.isSuccess()) {
            getInfo();
        }
    }

    /**
     * A RechargeRespond received as an event closes this view when it reports success.
     */
    public void onEventMainThread(RechargeRespond aEvent) {
        if (aEvent.isSuccess()) {
            view.finishView();
        }
    }

    public void cancelRequest() {
        userManager.cancelRequest("TAG_DEFAULT");
    }
}
