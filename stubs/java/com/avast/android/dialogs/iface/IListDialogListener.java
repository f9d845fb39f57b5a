package com.avast.android.dialogs.iface;

/**
 * Stands in for IListDialogListener of Avast's android-styled-dialogs: implemented by the host
 * activity to hear which item of a list dialog was picked.
 *
 * @param value       the item's text
 * @param number      the item's index
 * @param requestCode the dialog's request code
 */
public interface IListDialogListener {
    void onListItemSelected(CharSequence value, int number, int requestCode);
}
