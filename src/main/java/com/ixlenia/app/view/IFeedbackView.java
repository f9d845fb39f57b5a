/*
 * Feedback screen contract: the base view plus a way to close the screen.
 */
package com.ixlenia.app.view;

public interface IFeedbackView extends IBaseView {

    void finishView();

}
