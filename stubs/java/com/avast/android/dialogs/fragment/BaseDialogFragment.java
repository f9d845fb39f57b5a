package com.avast.android.dialogs.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Stands in for BaseDialogFragment of Avast's android-styled-dialogs: the common part of the
 * dialogs here. The builder's settings are in the arguments Bundle; the dialog itself is a
 * platform AlertDialog built from the host activity, and button callbacks go to the host activity
 * when it implements the listener interface.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    static final String ARG_REQUEST_CODE = "request_code";
    static final String ARG_CANCELABLE = "cancelable";

    protected int mRequestCode = BaseDialogBuilder.DEFAULT_REQUEST_CODE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mRequestCode = args.getInt(ARG_REQUEST_CODE, BaseDialogBuilder.DEFAULT_REQUEST_CODE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Dialog dialog = buildDialog(args);
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELABLE, true));
        return dialog;
    }

    /**
     * Builds the dialog from the arguments.
     */
    protected abstract Dialog buildDialog(Bundle args);

    /**
     * The host activity as the given listener type, or null if it does not implement it.
     */
    protected <L> L getDialogListener(Class<L> type) {
        // Only the host activity is asked; the library looks at the target fragment first.
        Activity activity = getActivity();
        return type.isInstance(activity) ? type.cast(activity) : null;
    }
}
