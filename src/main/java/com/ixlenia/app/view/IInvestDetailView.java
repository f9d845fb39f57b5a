/*
 * Investment detail screen contract: each show method takes preformatted text for one field, plus
 * closing, fragment manager and progress dialog access.
 */
package com.ixlenia.app.view;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentManager;

public interface IInvestDetailView extends IBaseView {

    void finishView();

    void showTitleView(String msg);

    void showInvestAmountView(String msg);

    void showPaybackAmountView(String msg);

    void showAnnualizedRateView(String msg);

    void showBidDateView(String msg);

    void showValueDateView(String msg);

    void showPaybackDateView(String msg);

    void showPaybackPolicyView(String msg);

    void showInsurancePolicyView(String msg);

    void showExpectedBenefitView(String msg);

    /**
     * Returns the support-library FragmentManager, not the platform one.
     */
    FragmentManager fetchFragmentManager();

    ProgressDialog getProgressDialog();
}
