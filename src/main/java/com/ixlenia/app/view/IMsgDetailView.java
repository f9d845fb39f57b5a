/*
 * Message detail contract: the base view plus closing the screen.
 */
package com.ixlenia.app.view;

public interface IMsgDetailView extends IBaseView {

    void finishView();

}
