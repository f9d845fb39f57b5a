/*
 * Login screen for a phone number that arrives as the MOBILE intent extra and is only displayed,
 * never typed in. On submit, the typed password goes through Des3.encode and is handed, with the
 * phone, to LoginPresenter, which holds this activity as its ILoginView. A checkbox switches the
 * password field between masked and plain text. A link opens RetrievePwdActivity carrying the same
 * phone.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.presenter.LoginPresenter;
import com.ixlenia.app.utils.Des3;
import com.ixlenia.app.view.ILoginView;

public class LoginActivity extends BaseActivity implements ILoginView {

    @Bind(R.id.tv_acct)
    TextView acctView;

    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Bind(R.id.edt_pwd)
    EditText edtPwd;

    @Bind(R.id.ckb_visible_switch)
    CheckBox visibleSwitch;

    @Bind(R.id.tv_retrieve)
    TextView retrieveView;

    /**
     * Built during field initialization with this activity as its view, so it already exists when
     * doOnCreate runs.
     */
    LoginPresenter presenter = new LoginPresenter(this);

    String phone;

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        progressDialog.setMessage("登录中...");
        phone = getStringExtra("MOBILE");

        acctView.setText(phone);

        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The checks run in order: a missing phone extra stops the login before the
                // password is even encoded.
                if (StringUtils.isEmpty(phone)) {
                    toast("没有发现手机号");
                } else {
                    String pwd = getEncodedPwd();
                    // This also catches a failed encode, because getEncodedPwd returns null in
                    // that case and the same prompt is shown.
                    if (StringUtils.isEmpty(pwd)) {
                        toast("请输入密码");
                    } else {
                        presenter.login(phone, pwd);
                    }
                }
            }
        });

        visibleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                edtPwd.postInvalidate();
                // After the switch, the caret is placed at the end of the current text. That needs
                // the text to be Spannable, as EditText text normally is.
                CharSequence text = edtPwd.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });

        retrieveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is passed under a different key, EXTRA_MOBILE, from the MOBILE key
                // this screen reads.
                startActivity(new Intent(context, RetrievePwdActivity.class)
                        .putExtra("EXTRA_MOBILE", phone));
            }
        });
    }

    private String getEncodedPwd() {
        String pwd = null;
        try {
            pwd = Des3.encode(edtPwd.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pwd;
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public Context getContext() {
        return context;
    }
}
