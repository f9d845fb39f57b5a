/*
 * Name verification contract: the base view plus closing the screen.
 */
package com.ixlenia.app.view;

public interface INameVerifyView extends IBaseView {

    void finishView();

}
