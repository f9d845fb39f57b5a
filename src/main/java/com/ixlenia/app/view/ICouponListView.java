/*
 * Contract for a coupon list screen, adding progress and load-finished callbacks, Activity access
 * and closing the screen.
 */
package com.ixlenia.app.view;

public interface ICouponListView extends IBaseView {

    void showProgressView(boolean show);

    android.app.Activity getActivity();

    void loadCompleted();

    void showList(java.util.List<com.ixlenia.app.model.entity.Coupon> couponList);

    void finishView();

}
