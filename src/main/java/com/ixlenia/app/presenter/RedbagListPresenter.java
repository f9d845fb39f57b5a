/*
 * Pages through the user's usable red bags, ten per request, and keeps the accumulated list in
 * redbags. Each response's list is shown together with its red-bag and cashback totals.
 * currentIndex and totalIndex come from the server's result model and drive getNextPage and the
 * end-of-list check. A successful login reloads the first page, and a successful recharge response
 * event closes the screen.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.Redbag;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.RedbagRequest;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.RechargeRespond;
import com.ixlenia.app.model.entity.respond.RedbagInfo;
import com.ixlenia.app.model.entity.respond.RedbagRespond;
import com.ixlenia.app.utils.CurrencyUtils;
import com.ixlenia.app.view.IRedbagListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用红包列表
 */
public class RedbagListPresenter extends BasePresenter {

    private List<Redbag> redbags = new ArrayList<>();
    private IRedbagListView view;
    private int currentIndex;
    /**
     * Total page count reported by the last accepted response.
     */
    private int totalIndex = 1;

    public RedbagListPresenter(IRedbagListView view) {
        this.view = view;
    }

    public void getFirstPage() {
        getRedbags(1);
    }

    public void getNextPage() {
        // Asks for the page after the last one the server reported. Before any response,
        // currentIndex is 0, so this requests page 1.
        getRedbags(currentIndex + 1);
    }

    /**
     * 获取可用卡券列表
     */
    public void getRedbags(final int index) {
        view.showProgressView(true);
        RedbagRequest redbagRequest = new RedbagRequest();
        redbagRequest.setPageNum(String.valueOf(index));
        // The page size is fixed at 10.
        redbagRequest.setNumPerPage(String.valueOf(10));

        userManager.getUseRedbags(redbagRequest, new BaseModel.OnDataLoadListener<RedbagRespond>() {
            @Override
            public void onSuccess(RedbagRespond redbagRespond) {
                if (redbagRespond != null) {
                    if (redbagRespond.isSuccess()) {
                        if (redbagRespond.getResultModel() != null) {
                            // The end check runs after the request returns. With 3 total pages and
                            // page 3 shown, getNextPage asks for page 4. The reply then only
                            // produces a no-more-records toast, leaving the totals, indexes and
                            // list unchanged.
                            if (index > 1 && index > totalIndex) {
                                view.toast("没有更多记录");
                                return;
                            }
                            view.showRedbagAmount(CurrencyUtils.formatDecimalCurrency(redbagRespond.getRedbag()));
                            view.showCashbackAmount(CurrencyUtils.formatDecimalCurrency(redbagRespond.getUser_amount()));

                            // The indexes come from the server's result model, not from the
                            // requested index.
                            totalIndex = redbagRespond.getResultModel().getTotalPage();
                            currentIndex = redbagRespond.getResultModel().getCurrentPage();

                            // A first page from the server replaces the list; later pages append
                            // to it.
                            if (currentIndex == 1) {
                                redbags.clear();
                            }
                            for (RedbagInfo redbagInfo : redbagRespond.getResultModel().getList()) {
                                redbags.add(redbagInfo.getRedbag());
                            }
                            view.showRedbagList(redbags);
                        }


                    } else {
                        // An expired session is handled by doOnExpired and closes this screen.
                        // Other failures show both a toast and the server message.
                        if (redbagRespond.isExpired()) {
                            doOnExpired(redbagRespond, view.getContext());
                            view.finishView();
                        } else {
                            view.toast("获取列表失败");
                            view.showDialog(redbagRespond.getMessage());
                        }
                    }

                }
            }

            @Override
            public void onFail(MsgRespond msgRespond) {
                view.showDialog(msgRespond.getMessage());

            }

            @Override
            public void onNetworkError(String error) {
                view.showDialog(view.getContext().getResources().getString(R.string.msg_network_error));

            }

            @Override
            public void onFinish() {
                view.showProgressView(false);
                view.loadCompleted();

            }
        });

    }

    /**
     * 登录成功后获取第一页
     */
    @Override
    public void onEventMainThread(LoginEvent loginEvent) {
        // Failed logins are ignored.
        if (loginEvent.isSuccess()) {
            getFirstPage();
        }
    }

    /**
     * 充值成功后，关闭界面
     */
    public void onEventMainThread(RechargeRespond rechargeRespond) {
        if (rechargeRespond.isSuccess()) {
            view.finishView();
        }
    }

    /**
     * 取消网络请求
     */
    public void cancelRequest() {
        // Cancels pending user requests registered under TAG_DEFAULT.
        userManager.cancelRequest("TAG_DEFAULT");
    }
}
