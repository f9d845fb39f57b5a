/*
 * Extends the base view with setters that each push one account figure to the screen, plus a
 * callback marking the end of a refresh.
 */
package com.ixlenia.app.view;

public interface IAccountView extends IBaseView {

    void showFreezeAmount(double freezeAmount);

    void showTotalAmount(double totalAmount);

    void showInvistedAmount(double investedAmount);

    void showAvailableAmount(double availableAmount);

    /**
     * Takes an int, unlike the double amounts around it.
     */
    void showCouponAmount(int couponAmount);

    void showRedbagAmount(double redbagAmount);

    void showDueInTotalAmount(double dueInTotalAmount);

    void showDueInInterestAmount(double dueInInterestAmount);

    void showFeedbackDay(long feedbackDue);

    void showReadStatus(boolean isRead);

    void onRefreshComplete();

}
