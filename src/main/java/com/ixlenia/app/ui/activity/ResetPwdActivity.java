/*
 * Changes the account password. After local checks, the original and new passwords are encoded and
 * passed to ResetPwdPresenter, which reports back through IResetPwdView's finishView and
 * getContext.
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
import com.ixlenia.app.presenter.ResetPwdPresenter;
import com.ixlenia.app.view.IResetPwdView;

public class ResetPwdActivity extends BaseActivity implements IResetPwdView {

    @Bind(R.id.edt_origin_pwd)
    EditText originPwdView;
    @Bind(R.id.edt_new_pwd)
    EditText newPwdView;
    @Bind(R.id.edt_repeat_pwd)
    EditText repeatPwdView;
    @Bind(R.id.btn_submit)
    Button submitButton;

    String phone;
    ResetPwdPresenter presenter = new ResetPwdPresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        phone = getStringExtra("EXTRA_MOBILE");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first failure: each box is checked for emptiness in
                // screen order, then the two new passwords are compared. For example, new abc with
                // repeat abd shows only the mismatch toast and sends nothing. The repeat value is
                // only compared and is never sent.
                if (StringUtils.isEmpty(originPwdView.getText().toString()))
                    toast("请输入原密码");
                else if (StringUtils.isEmpty(newPwdView.getText().toString()))
                    toast("请输入新密码");
                else if (StringUtils.isEmpty(repeatPwdView.getText().toString()))
                    toast("请重复新密码");
                else if (!StringUtils.equals(newPwdView.getText().toString(),
                        repeatPwdView.getText().toString()))
                    toast("新密码不一致");
                else
                    presenter.resetPwd(encode(originPwdView.getText().toString()),
                            encode(newPwdView.getText().toString()));
            }
        });
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public Context getContext() {
        // Returns the base class's context field rather than this.
        return context;
    }
}
