package com.avast.android.dialogs.iface;

/**
 * Stands in for ISimpleDialogListener of Avast's android-styled-dialogs: all three button
 * callbacks of a simple dialog.
 */
public interface ISimpleDialogListener extends IPositiveButtonDialogListener, INegativeButtonDialogListener,
        INeutralButtonDialogListener {
}
