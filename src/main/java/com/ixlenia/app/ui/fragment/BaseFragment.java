package com.ixlenia.app.ui.fragment;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.avast.android.dialogs.fragment.ProgressDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.github.johnpersano.supertoasts.SuperToast;
import com.ixlenia.app.ManagerFactory;
import com.ixlenia.app.manager.PreferenceKeyManager;

/**
 * Fragment基类: inflates {@link #getLayout()}, binds the annotated views, then calls
 * {@link #setupViews(View)} once for each created view. Hosts may implement
 * {@link OnFragmentInteractionListener}; nothing requires it.
 */
public class BaseFragment extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    protected PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();

    /**
     * Created before setupViews runs, so subclasses can set its message there.
     */
    protected ProgressDialog progressDialog;

    /**
     * Subclasses must override this with a real layout resource, because inflating id 0 throws.
     */
    public int getLayout() {
        return 0;
    }

    /**
     * Called from onViewCreated, after the views are bound.
     */
    public void setupViews(View root) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        // The fields are bound before the view is returned, so they are already set when
        // onViewCreated and setupViews run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is created at most once per instance, so a recreated view reuses it. It needs
        // getActivity(), which is why it is built here and not in a field initialiser.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
        }
        // This runs last so that subclasses see both the bound views and the dialog.
        setupViews(view);
    }

    public void toast(String message) {
        SuperToast superToast = new SuperToast(getActivity());
        superToast.setDuration(SuperToast.Duration.VERY_SHORT);
        superToast.setText(message);
        superToast.show();
    }

    /**
     * Any exception from building or showing the dialog is printed and swallowed, as in
     * BaseActivity.
     */
    public void showMsgDialog(String message, boolean isCancelable) {
        try {
            SimpleDialogFragment.createBuilder(getActivity(), getFragmentManager()).setMessage(message).setCancelable(isCancelable).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog and returns it, so the caller can dismiss it. Never null.
     */
    public DialogFragment showProgressDialog(String message, boolean isCancelable) {
        // The dialog goes through getFragmentManager(), so it is owned by the fragment manager
        // this fragment is attached to.
        return ProgressDialogFragment.createBuilder(getActivity(), getFragmentManager()).setMessage(message).setCancelable(isCancelable).show();
    }
}
