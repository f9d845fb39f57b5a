/*
 * Any choice mode set on the builder is stored in the arguments but never read by buildDialog, so
 * every list behaves as CHOICE_MODE_NONE, unlike the library, which also offers single and
 * multiple choice with checked items and a confirm button. Only a host activity that implements
 * the listener interfaces hears a pick or the cancel button.
 */
package com.avast.android.dialogs.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.avast.android.dialogs.iface.IListDialogListener;
import com.avast.android.dialogs.iface.INegativeButtonDialogListener;

/**
 * Stands in for ListDialogFragment of Avast's android-styled-dialogs, in the only choice mode the
 * app uses, CHOICE_MODE_NONE (0): a tap on an item calls the host activity's
 * IListDialogListener with the item, its index and the request code, and closes the dialog. The
 * cancel button (if its text was set) closes it too. The confirm text is kept but, as in that
 * mode, not shown.
 */
public class ListDialogFragment extends BaseDialogFragment {

    static final String ARG_ITEMS = "items";
    static final String ARG_CHOICE_MODE = "choiceMode";
    static final String ARG_CONFIRM_BUTTON = "confirm_button";
    static final String ARG_CANCEL_BUTTON = "cancel_button";

    public static SimpleListDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new SimpleListDialogBuilder(context, fragmentManager);
    }

    @Override
    protected Dialog buildDialog(Bundle args) {
        final String[] items = args.getStringArray(ARG_ITEMS) != null ? args.getStringArray(ARG_ITEMS) : new String[0];
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                IListDialogListener listener = getDialogListener(IListDialogListener.class);
                if (listener != null) {
                    listener.onListItemSelected(items[which], which, mRequestCode);
                }
            }
        });
        CharSequence cancel = args.getCharSequence(ARG_CANCEL_BUTTON);
        if (cancel != null) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    INegativeButtonDialogListener listener = getDialogListener(INegativeButtonDialogListener.class);
                    if (listener != null) {
                        listener.onNegativeButtonClicked(mRequestCode);
                    }
                }
            });
        }
        return builder.create();
    }

    public static class SimpleListDialogBuilder extends BaseDialogBuilder<SimpleListDialogBuilder> {

        private String[] mItems;
        private int mChoiceMode;
        private CharSequence mConfirmButtonText;
        private CharSequence mCancelButtonText;

        protected SimpleListDialogBuilder(Context context, FragmentManager fragmentManager) {
            super(context, fragmentManager);
            setTag("list_dialog");
        }

        @Override
        protected SimpleListDialogBuilder self() {
            return this;
        }

        public SimpleListDialogBuilder setItems(String[] items) {
            mItems = items;
            return this;
        }

        /**
         * 0 = CHOICE_MODE_NONE (the only mode this version implements).
         */
        public SimpleListDialogBuilder setChoiceMode(int choiceMode) {
            mChoiceMode = choiceMode;
            return this;
        }

        public SimpleListDialogBuilder setConfirmButtonText(CharSequence text) {
            mConfirmButtonText = text;
            return this;
        }

        public SimpleListDialogBuilder setCancelButtonText(CharSequence text) {
            mCancelButtonText = text;
            return this;
        }

        @Override
        protected Bundle prepareArguments() {
            Bundle args = new Bundle();
            args.putStringArray(ARG_ITEMS, mItems);
            args.putInt(ARG_CHOICE_MODE, mChoiceMode);
            args.putCharSequence(ARG_CONFIRM_BUTTON, mConfirmButtonText);
            args.putCharSequence(ARG_CANCEL_BUTTON, mCancelButtonText);
            return args;
        }

        @Override
        protected BaseDialogFragment createFragment() {
            return new ListDialogFragment();
        }
    }
}
