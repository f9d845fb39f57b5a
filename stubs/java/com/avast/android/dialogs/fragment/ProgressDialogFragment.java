/*
 * Builds a platform ProgressDialog with an indeterminate spinner and the builder's message; the
 * builder offers only setMessage, so no title is shown.
 */
package com.avast.android.dialogs.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

/**
 * Stands in for ProgressDialogFragment of Avast's android-styled-dialogs: a spinner with a
 * message, closed by the caller (dismiss) or, if cancelable, by the user.
 */
public class ProgressDialogFragment extends BaseDialogFragment {

    static final String ARG_MESSAGE = "message";

    public static ProgressDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new ProgressDialogBuilder(context, fragmentManager);
    }

    @Override
    protected Dialog buildDialog(Bundle args) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(true);
        dialog.setMessage(args.getCharSequence(ARG_MESSAGE));
        return dialog;
    }

    public static class ProgressDialogBuilder extends BaseDialogBuilder<ProgressDialogBuilder> {

        private CharSequence mMessage;

        protected ProgressDialogBuilder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager);
            setTag("progress_dialog");
        }

        @Override
        protected ProgressDialogBuilder self() {
            return this;
        }

        public ProgressDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected Bundle prepareArguments() {
            Bundle args = new Bundle();
            args.putCharSequence(ARG_MESSAGE, mMessage);
            return args;
        }

        @Override
        protected BaseDialogFragment createFragment() {
            return new ProgressDialogFragment();
        }
    }
}
