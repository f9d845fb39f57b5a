/*
 * Password reset contract: closing the screen and returning its ProgressDialog.
 */
package com.ixlenia.app.view;

import android.app.ProgressDialog;

public interface IResetPwdView extends IBaseView {

    void finishView();

    ProgressDialog getProgressDialog();

}
