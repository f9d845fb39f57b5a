/*
 * Loads the invited-friends list page by page, 10 per page, and shows the accumulated entries.
 * getFirstPage and getNextPage share getFriends. Its callback records the server's current and
 * total pages, which drive the next request. Page one replaces the list, and later pages append to
 * it. Expired sessions go to doOnExpired and close the view. A successful login reloads from page
 * one, and a successful recharge closes the screen.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.FriendRequest;
import com.ixlenia.app.model.entity.respond.FriendInfo;
import com.ixlenia.app.model.entity.respond.FriendRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.RechargeRespond;
import com.ixlenia.app.view.IInvitedProfitListView;

import java.util.ArrayList;
import java.util.List;

public class FriendListPresenter extends BasePresenter {
    /**
     * Used directly by the callbacks; this presenter does not go through the base weak reference.
     */
    private IInvitedProfitListView view;
    private List<FriendInfo> friendInfos;
    /**
     * currentIndex stays 0 until a page loads, so getNextPage first asks for page 1.
     */
    private int currentIndex;
    /**
     * Starts at 1, so before any response a request for page 2 or later is answered with the
     * no-more-records toast.
     */
    private int totalIndex;

    public FriendListPresenter(IInvitedProfitListView invitedProfitListView) {
        friendInfos = new ArrayList<>();
        totalIndex = 1;
        this.view = invitedProfitListView;
    }

    public void getFirstPage() {
        getFriends(1);
    }

    public void getNextPage() {
        getFriends(currentIndex + 1);
    }

    /**
     * No status filter here, unlike the coupon list; only page number and size are sent.
     */
    public void getFriends(final int index) {
        view.showProgressView(true);
        FriendRequest request = new FriendRequest();
        request.setPageNum(String.valueOf(index));
        request.setNumPerPage(String.valueOf(10));
        userManager.getFriendList(request, new BaseModel.OnDataLoadListener<FriendRespond>() {
            @Override
            public void onSuccess(FriendRespond data) {
                if (data != null) {
                    if (data.isSuccess()) {
                        if (null != data && null != data.getResultModel()) {
                            // Example: server said totalPage 2, page 2 is loaded, getNextPage
                            // requests 3, and 3 > 2 keeps the list as is.
                            if (index > 1 && index > totalIndex) {
                                view.toast("没有更多记录");
                            } else {
                                totalIndex = data.getResultModel().getTotalPage();
                                currentIndex = data.getResultModel().getCurrentPage();
                                // Clearing on page 1 makes a login-triggered reload replace rather
                                // than append.
                                if (currentIndex == 1) {
                                    friendInfos.clear();
                                }
                                // FriendInfo entries are stored as received, with no unwrapping,
                                // and the shared list is re-sent to the view.
                                for (FriendInfo friendInfo : data.getResultModel().getList()) {
                                    friendInfos.add(friendInfo);
                                }
                                view.showList(friendInfos);
                            }
                        }
                    } else {
                        // Session expiry: doOnExpired may start verification, then this screen
                        // closes.
                        if (data.isExpired()) {
                            doOnExpired(data, view.getContext());
                            view.finishView();
                        } else {
                            // Other server failures show both a toast and the server message in a
                            // dialog.
                            view.toast("获取列表失败");
                            view.showDialog(data.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFail(MsgRespond msg) {
                view.showDialog(msg.getMessage());
            }

            @Override
            public void onNetworkError(String errorMsg) {
                view.showDialog(view.getContext().getResources().getString(R.string.msg_network_error));
            }

            @Override
            public void onFinish() {
                // Ends the progress indicator and the view's load state on every completed
                // request.
                view.showProgressView(false);
                view.loadCompleted();
            }
        });
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        if (event.isSuccess()) {
            getFirstPage();
            return;
        }
    }

    /**
     * A successful recharge delivered on the bus closes this screen.
     */
    public void onEventMainThread(RechargeRespond event) {
        if (event.isSuccess()) {
            view.finishView();
        }
    }

    /**
     * Cancels requests tagged "TAG_DEFAULT" in the user manager.
     */
    public void cancelRequest() {
        userManager.cancelRequest("TAG_DEFAULT");
    }
}
