/*
 * The number pre-filled from preferences and the number typed on submit both go through the same
 * field. The submit click checks only for emptiness before calling PhoneVerifyPresenter.verify,
 * and the presenter's outcome arrives through startLoginActivity or startRegisterActivity. The
 * presenter's request is cancelled on destroy.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.presenter.PhoneVerifyPresenter;
import com.ixlenia.app.view.IPhoneVerifyView;

/**
 * 手机号验证: the user types a phone number; the presenter then opens login (a member) or
 * registration (a new number), passing the number as "MOBILE". Must not require login itself.
 */
public class VerifyPhoneActivity extends BaseActivity implements IPhoneVerifyView {

    @Bind(R.id.edt_phone)
    EditText phoneView;
    @Bind(R.id.btn_submit)
    Button submitButton;

    PhoneVerifyPresenter presenter = new PhoneVerifyPresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // The message is set once here, so every showProgressDialog call on this screen shows the
        // same text.
        progressDialog.setMessage("验证中...");

        // A phone number stored under KEY_PHONE pre-fills the field; an empty value leaves the
        // field blank.
        String phone = preferenceKeyManager.KEY_PHONE().get();
        if (!StringUtils.isEmpty(phone)) {
            setPhoneNo(phone);
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read again on each tap, so edits made after pre-filling are used.
                String phone = getEditText(phoneView);
                // Only emptiness is tested; the length and format of the number are not checked
                // here.
                if (StringUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                } else {
                    presenter.verify(phone);
                }
            }
        });
    }

    @Override
    public void setPhoneNo(String phoneNo) {
        phoneView.setText(phoneNo);
        // This moves the cursor to the end, so typing continues after the pre-filled number.
        phoneView.setSelection(phoneView.getText().length());
    }

    @Override
    public void startRegisterActivity() {
        // The number is taken from the field at launch time, not from the presenter.
        startActivity(new Intent(context, RegisterActivity.class).putExtra("MOBILE", getEditText(phoneView)));
    }

    @Override
    public void startLoginActivity() {
        startActivity(new Intent(context, LoginActivity.class).putExtra("MOBILE", getEditText(phoneView)));
    }

    @Override
    public void showProgressView(boolean show) {
        showProgressDialog(show);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a late verification reply from starting a screen after this one has
        // gone.
        presenter.cancelRequest();
    }
}
