/*
 * Adds toastLong beside the base toast, with verify-button toggling, closing and a ProgressDialog.
 */
package com.ixlenia.app.view;

import android.app.ProgressDialog;

public interface IRetrivePwdView extends IBaseView {

    void finishView();

    void switchVerifyButton(boolean enable);

    void toastLong(String msg);

    ProgressDialog getProgressDialog();

}
