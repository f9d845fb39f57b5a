/*
 * Shared base of every view interface here: toasts, dialogs, a progress toggle and Context access.
 */
package com.ixlenia.app.view;

import android.content.Context;

public interface IBaseView {

    void toast(String message);

    void showDialog(String message);

    void showProgressDialog(boolean show);

    Context getContext();

}
