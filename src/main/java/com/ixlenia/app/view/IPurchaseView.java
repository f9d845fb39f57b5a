/*
 * Purchase screen contract: shows product, balance and income figures as preformatted text, lists
 * coupons, and exposes the input field, dialogs and the chosen coupon.
 */
package com.ixlenia.app.view;

import com.ixlenia.app.model.entity.Coupon;
import com.ixlenia.app.model.entity.InvestRecord;
import com.ixlenia.app.model.entity.Product;

public interface IPurchaseView extends IBaseView {

    void finishView();

    android.content.Context getContext();

    void setupViews(boolean isCoupon);

    void showBalance(String balance);

    void showInterestIncome(String interestIncome);

    void showCashback(String cashBack);

    void showTotalIncome(String totalIncome);

    void showExpectedEarning(String expectedEarning);

    void showProductInfo(Product product);

    android.widget.EditText getEditView();

    android.app.ProgressDialog getProgressDialog();

    /**
     * Coupons arrive as InvestRecord items, while getSelectedCoupon returns a Coupon.
     */
    void showCouponList(java.util.List<InvestRecord> coupons);

    android.support.v4.app.FragmentManager fetchFragmentManager();

    Coupon getSelectedCoupon();
}
