/*
 * Loads the user's interest coupons page by page and shows the accumulated list. Pages are 10
 * items, filtered by the status in type. getFirstPage and getNextPage both go through getCoupons.
 * Its callback stores the server's current and total page numbers, which getNextPage then builds
 * on. An expired session hands off to doOnExpired and closes the view. A successful login reloads
 * page one, and a successful recharge closes the screen.
 */
package com.ixlenia.app.presenter;

import com.ixlenia.app.R;
import com.ixlenia.app.model.BaseModel;
import com.ixlenia.app.model.entity.Coupon;
import com.ixlenia.app.model.entity.event.LoginEvent;
import com.ixlenia.app.model.entity.request.CouponRequest;
import com.ixlenia.app.model.entity.respond.CouponInfo;
import com.ixlenia.app.model.entity.respond.CouponRespond;
import com.ixlenia.app.model.entity.respond.MsgRespond;
import com.ixlenia.app.model.entity.respond.RechargeRespond;
import com.ixlenia.app.view.ICouponListView;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenter extends BasePresenter {

    /**
     * Callbacks call this view directly rather than through the base weak reference.
     */
    private ICouponListView view;
    /**
     * Sent as the request status on every load; null until setType is called.
     */
    private String type;
    private List<Coupon> coupons;
    /**
     * Server-reported page numbers; currentIndex is 0 until the first success, so getNextPage
     * before then requests page 1.
     */
    private int currentIndex;
    private int totalIndex;

    public CouponPresenter(ICouponListView couponListView) {
        coupons = new ArrayList<>();
        totalIndex = 1;
        this.view = couponListView;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void getFirstPage() {
        getCoupons(1);
    }

    public void getNextPage() {
        getCoupons(currentIndex + 1);
    }

    public void getCoupons(final int index) {
        view.showProgressView(true);
        CouponRequest request = new CouponRequest();
        request.setPageNum(String.valueOf(index));
        // Page size is fixed at 10 items.
        request.setNumPerPage(String.valueOf(10));
        request.setStatus(type);
        userManager.getInterestCoupon(request, new BaseModel.OnDataLoadListener<CouponRespond>() {
            @Override
            public void onSuccess(CouponRespond data) {
                // A null response changes nothing here; only onFinish cleanup applies.
                if (data != null) {
                    if (data.isSuccess()) {
                        if (null != data && null != data.getResultModel()) {
                            // Checked against the total from the previous response. Example:
                            // totalIndex 3 after page 3 loads, getNextPage asks for page 4, and
                            // since 4 > 3 the list stays unchanged and a no-more-records toast
                            // shows.
                            if (index > 1 && index > totalIndex) {
                                view.toast("没有更多记录");
                            } else {
                                totalIndex = data.getResultModel().getTotalPage();
                                currentIndex = data.getResultModel().getCurrentPage();
                                // A first page replaces the list, so reloading after login does
                                // not duplicate coupons.
                                if (currentIndex == 1) {
                                    coupons.clear();
                                }
                                // Each CouponInfo is unwrapped to its Coupon and appended; the
                                // same list object goes to showList each time.
                                for (CouponInfo couponInfo : data.getResultModel().getList()) {
                                    coupons.add(couponInfo.getCoupon());
                                }
                                view.showList(coupons);
                            }
                        }
                    } else {
                        // After doOnExpired has possibly opened verification, the list screen is
                        // closed.
                        if (data.isExpired()) {
                            doOnExpired(data, view.getContext());
                            view.finishView();
                        } else {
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
                // Hides progress and ends the view's loading state whether the load succeeded or
                // not.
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
     * Delivered through EventBus; a successful recharge closes this screen.
     */
    public void onEventMainThread(RechargeRespond event) {
        if (event.isSuccess()) {
            view.finishView();
        }
    }

    /**
     * Cancels user-manager requests tagged "TAG_DEFAULT", the same tag the other presenters here
     * cancel.
     */
    public void cancelRequest() {
        userManager.cancelRequest("TAG_DEFAULT");
    }
}
