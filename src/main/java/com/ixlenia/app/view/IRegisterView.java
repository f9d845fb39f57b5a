/*
 * Registration contract: closing, enabling or disabling the verify button, and a ProgressDialog.
 */
package com.ixlenia.app.view;

import android.app.ProgressDialog;

public interface IRegisterView extends IBaseView {

    void finishView();

    void switchVerifyButton(boolean enable);

    ProgressDialog getProgressDialog();

}
