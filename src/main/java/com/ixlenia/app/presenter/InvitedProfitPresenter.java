/*
 * Pages through the profit each invited friend has earned, ten entries per page, into one list
 * shown by the view. getFirstPage and getNextPage both go through getFriendProfits, which keeps
 * the server's current page and total page count. The next request is therefore the current page
 * plus one, and a reply for a page beyond the known total only triggers a toast. Page 1 replaces
 * the list and later pages append. Expired sessions close the view, and so does a successful
 * recharge event.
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

public class InvitedProfitPresenter extends BasePresenter {

    private IInvitedProfitListView view;
    /**
     * Page number last reported by the server; it is 0 until the first accepted reply, so
     * getNextPage called before any load asks for page 1.
     */
    private int currentIndex;
    /**
     * Starts at 1 so a first request is never treated as past the end; each accepted reply
     * replaces it with its total page count.
     */
    private int totalIndex = 1;
    /**
     * Accumulates entries across pages; the same list instance is passed to showList each time.
     */
    private List<FriendInfo> friendInfos = new ArrayList<>();

    public InvitedProfitPresenter(IInvitedProfitListView view) {
        this.view = view;
    }

    public void getFirstPage(){
        getFriendProfits(1);
    }

    public void getNextPage() {
        getFriendProfits(currentIndex + 1);
    }

    public void getFriendProfits(final int index) {

        view.showProgressView(true);
        FriendRequest request = new FriendRequest();

        request.setPageNum(String.valueOf(index));
        request.setNumPerPage(String.valueOf(10));
        userManager.getFriendProfitList(request, new BaseModel.OnDataLoadListener<FriendRespond>() {
            @Override
            public void onSuccess(FriendRespond respond) {
                if (respond != null) {
                    if (respond.isSuccess()) {
                        if (respond.getResultModel() != null) {

                            // Example: with totalIndex 3 and currentIndex 3, getNextPage asks for
                            // page 4. Since 4 > 3, only a toast appears and the list and both
                            // counters stay unchanged. Page 1 always passes this check.
                            if (index > 1 && index > totalIndex){
                                view.toast("没有更多记录");
                            }else {
                                // Both counters come from the reply rather than from index.
                                totalIndex = respond.getResultModel().getTotalPage();
                                currentIndex = respond.getResultModel().getCurrentPage();
                                // Clearing depends on the server's page number, so reloading page
                                // 1 replaces the list instead of duplicating it.
                                if (currentIndex == 1) {
                                    friendInfos.clear();
                                }

                                for (FriendInfo friendRecord : respond.getResultModel()
                                        .getList()) {
                                    friendInfos.add(friendRecord);
                                }

                                view.showList(friendInfos);
                            }
                        }
                    } else {
                        // An expired session is handled by the base presenter and the view is
                        // closed; other failures show the server message.
                        if (respond.isExpired()) {
                            doOnExpired(respond, view.getContext());
                            view.finishView();
                        } else {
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
                // Pairs with showProgressView(true) at the start of getFriendProfits and signals
                // that loading has ended.
                view.showProgressView(false);
                view.loadCompleted();
            }
        });
    }

    @Override
    public void onEventMainThread(LoginEvent aEvent) {
        if (aEvent.isSuccess()) {
          getFirstPage();
        }
    }

    public void onEventMainThread(RechargeRespond aEvent) {
        if (aEvent.isSuccess()) {
            view.finishView();
        }
    }

    /**
     * Only user-manager requests with the default tag are cancelled, which covers every request
     * this presenter makes.
     */
    public void cancelRequest() {
        userManager.cancelRequest("TAG_DEFAULT");
    }
}
