/*
 * Login screen contract: the base view plus closing the screen.
 */
package com.ixlenia.app.view;

public interface ILoginView extends IBaseView {

    void finishView();

}
