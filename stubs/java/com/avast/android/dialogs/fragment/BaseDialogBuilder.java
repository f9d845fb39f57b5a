package com.avast.android.dialogs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * Stands in for BaseDialogBuilder of Avast's android-styled-dialogs: collects the settings of a
 * dialog and shows it.
 *
 * @param <T> the concrete builder, returned by every setter
 */
public abstract class BaseDialogBuilder<T extends BaseDialogBuilder<T>> {

    /**
     * Request code of a dialog whose builder sets none.
     */
    public static final int DEFAULT_REQUEST_CODE = -42;
    public static final String DEFAULT_TAG = "simple_dialog";

    /**
     * Kept as the original keeps it (for resources); the dialog itself is built from the host
     * activity, since callers may pass the application context.
     */
    protected final Context mContext;
    protected final FragmentManager mFragmentManager;
    private int mRequestCode = DEFAULT_REQUEST_CODE;
    private boolean mCancelable = true;
    private String mTag = DEFAULT_TAG;

    protected BaseDialogBuilder(Context context, FragmentManager fragmentManager) {
        mContext = context;
        mFragmentManager = fragmentManager;
    }

    protected abstract T self();

    /**
     * The arguments of this kind of dialog.
     */
    protected abstract Bundle prepareArguments();

    /**
     * A new, empty fragment of this kind.
     */
    protected abstract BaseDialogFragment createFragment();

    public T setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return self();
    }

    public T setRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return self();
    }

    public T setTag(String tag) {
        mTag = tag;
        return self();
    }

    /**
     * Adds the dialog to the FragmentManager (the transaction runs on the main looper) and returns
     * it.
     */
    public DialogFragment show() {
        Bundle args = prepareArguments();
        args.putInt(BaseDialogFragment.ARG_REQUEST_CODE, mRequestCode);
        // This one flag also decides touch-outside cancel; the library has a separate
        // setCancelableOnTouchOutside setting.
        args.putBoolean(BaseDialogFragment.ARG_CANCELABLE, mCancelable);
        BaseDialogFragment fragment = createFragment();
        fragment.setArguments(args);
        fragment.setCancelable(mCancelable);
        mFragmentManager.beginTransaction().add(fragment, mTag).commitAllowingStateLoss();
        return fragment;
    }
}
