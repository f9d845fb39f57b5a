/*
 * Recharge contract: closing the screen and exposing an Android Handler for posting work.
 */
package com.ixlenia.app.view;

public interface IRechargeView extends IBaseView {

    void finishView();

    android.os.Handler getHandler();

}
