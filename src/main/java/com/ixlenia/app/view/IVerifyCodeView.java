/*
 * Verify button toggling and ProgressDialog access, without a close method.
 */
package com.ixlenia.app.view;

import android.app.ProgressDialog;

public interface IVerifyCodeView extends IBaseView {

    void switchVerifyButton(boolean enable);

    ProgressDialog getProgressDialog();

}
