/*
 * Feedback form that requires login. It restores content saved earlier through the presenter, and
 * on submit checks both fields before saving the content and sending it with the contact. The
 * checks run in order, content first, so the empty-content toast is shown even when the contact
 * field is also empty.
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
import com.ixlenia.app.presenter.FeedbackPresenter;
import com.ixlenia.app.view.IFeedbackView;

public class FeedbackActivity extends BaseActivity implements IFeedbackView {


    @Bind(R.id.edt_content)
    EditText contentView;

    @Bind(R.id.edt_contact)
    EditText contactView;

    @Bind(R.id.btn_submit)
    Button submitView;

    private FeedbackPresenter presenter = new FeedbackPresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // Sets the text of the shared progress dialog, which already exists by the time doOnCreate
        // runs.
        progressDialog.setMessage("提交中...");

        if(!StringUtils.isEmpty(presenter.readContent())){
            contentView.setText(presenter.readContent());
        }

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentView.getText().toString();
                String contact = contactView.getText().toString();

                if (StringUtils.isEmpty(content)) {
                    toast("请输入反馈内容");
                } else if (StringUtils.isEmpty(contact)) {
                    toast("请输入联系方式");
                } else {
                    // The content is saved before sending, so doOnCreate can put it back into the
                    // field the next time this screen opens.
                    presenter.saveContent(content);
                    presenter.senFeedback(contact, content);
                }
            }
        });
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
    public boolean loginCheck() {
        return true;
    }
}
