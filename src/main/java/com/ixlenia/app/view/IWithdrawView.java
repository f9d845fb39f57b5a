/*
 * Withdraw contract: the base view plus closing the screen.
 */
package com.ixlenia.app.view;

public interface IWithdrawView extends IBaseView {

    void finishView();

}
