/*
 * Compound view pairing a consent checkbox with a tappable agreement title. Tapping the title
 * opens BrowserActivity for the current Agreement, and does nothing until setAgreement supplies
 * one. Each validate method reads the checkbox, shows a centered toast with its own message if it
 * is unchecked, and returns the checked state.
 */
package com.ixlenia.app.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Agreement;
import com.ixlenia.app.ui.activity.BrowserActivity;

/**
 * 用户协议
 */
public class AgreementView extends LinearLayout {

    private CheckBox 	checkBox;

    private TextView agreementView;

    /**
     * Set through setAgreement and null until then, so title taps do nothing before that call.
     */
    private Agreement agreement;

    /**
     * Kept for showing toasts and for starting the browser activity from the click listener.
     */
    private Context context;

    public AgreementView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupViews(context, attrs);
    }

    private void setupViews(final Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_agreement, null);

        agreementView = (TextView) v.findViewById(R.id.tv_title);
        checkBox = (CheckBox) v.findViewById(R.id.cb_agreement);

        context.obtainStyledAttributes(attrs,
                R.styleable.AgreementView);

        // The layout is inflated with no parent, so it is attached here at wrap-content size.
        addView(v, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setAgreementListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a later setAgreement call changes which page
                // opens.
                if(agreement != null){
                    context.startActivity(
                            new Intent(context,
                                    BrowserActivity.class).putExtra(
                                    "EXTRA_WEBVIEW_TITLE",
                                    agreement.getTitle()).putExtra(
                                    "EXTRA_WEBVIEW_URL",
                                    agreement.getUrl()).putExtra(
                                    "EXTRA_PRODUCT",
                                    agreement.getProduct()));
                }

            }
        });
    }

    /**
     * Replaces the browser-opening listener installed in setupViews.
     */
    public void setAgreementListener(OnClickListener agreementListener) {
        agreementView.setOnClickListener(agreementListener);

    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * 校验开关
     */
    public boolean validate() {
        boolean isChecked = isChecked();
        if(!isChecked){
            toast("您尚未勾选同意协议");
        }
        // Returns false when unchecked so callers can stop. The other validate methods differ only
        // in their message.
        return isChecked;
    }

    public boolean validate_tianan() {
        boolean isChecked = isChecked();
        if(!isChecked){
            toast("您尚未勾选同意投保告知");
        }
        return isChecked;
    }

    public boolean validate_guohua() {
        boolean isChecked = isChecked();
        if(!isChecked){
            toast("您尚未勾选同意投保提示书");
        }
        return isChecked;
    }

    public Agreement getAgreement() {
        return agreement;
    }

    /**
     * The agreement must be non-null, because its title is read right away.
     */
    public void setAgreement(Agreement agreement) {
        this.agreement = agreement;
        agreementView.setText(agreement.getTitle());
    }

    protected void toast(String info) {
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Enlarges the message by reaching into the toast's default view, which is expected to be
        // a LinearLayout whose first child is the TextView.
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        TextView toastTV = (TextView) toastLayout.getChildAt(0);
        toastTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        toast.show();
    }

}
