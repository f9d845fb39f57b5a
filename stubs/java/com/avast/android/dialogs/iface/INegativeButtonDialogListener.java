package com.avast.android.dialogs.iface;

/**
 * Stands in for INegativeButtonDialogListener of Avast's android-styled-dialogs: implemented by the
 * host activity to hear the negative button of a dialog shown with the given request code.
 */
public interface INegativeButtonDialogListener {
    void onNegativeButtonClicked(int requestCode);
}
