/*
 * Real-name check screen. On submit, it checks that the name and ID-number fields are not empty,
 * then passes both through encode to NameVerifyPresenter, which holds this activity as its
 * INameVerifyView.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.R;
import com.ixlenia.app.presenter.NameVerifyPresenter;
import com.ixlenia.app.view.INameVerifyView;

public class NameAuthActivity extends BaseActivity implements INameVerifyView {

    @Bind(R.id.edt_name)
    EditText nameView;

    @Bind(R.id.edt_id)
    EditText idView;

    @Bind(R.id.btn_submit)
    Button submitButton;

    NameVerifyPresenter presenter = new NameVerifyPresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_name_auth;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        progressDialog.setMessage("验证中...");
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The name is checked before the ID number, so only the first empty field gets a
                // prompt. Nothing is sent until both fields have text.
                if (StringUtils.isEmpty(nameView.getText().toString())) {
                    toast("请输入姓名");
                } else if (StringUtils.isEmpty(idView.getText().toString())) {
                    toast("请输入身份证号");
                } else {
                    // Both values go through the same encode call before reaching the presenter;
                    // the raw text is never passed on.
                    presenter.verify(encode(nameView.getText().toString()), encode(idView.getText().toString()));
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void finishView() {
        finish();
    }
}
