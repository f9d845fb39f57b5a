package com.avast.android.dialogs.iface;

/**
 * Stands in for IPositiveButtonDialogListener of Avast's android-styled-dialogs: implemented by the
 * host activity to hear the positive button of a dialog shown with the given request code.
 */
public interface IPositiveButtonDialogListener {
    void onPositiveButtonClicked(int requestCode);
}
