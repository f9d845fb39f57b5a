package com.avast.android.dialogs.iface;

/**
 * Stands in for INeutralButtonDialogListener of Avast's android-styled-dialogs: implemented by the
 * host activity to hear the neutral button of a dialog shown with the given request code.
 */
public interface INeutralButtonDialogListener {
    void onNeutralButtonClicked(int requestCode);
}
