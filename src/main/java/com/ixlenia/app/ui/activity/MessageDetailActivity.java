/*
 * Shows one message passed as the serializable EXTRA_MSG_INFO extra, then hands it to
 * UpdateMsgPresenter to update its status. Without the extra, the activity finishes at once and
 * nothing is displayed.
 */
package com.ixlenia.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.MsgInfo;
import com.ixlenia.app.presenter.UpdateMsgPresenter;
import com.ixlenia.app.view.IMsgDetailView;

public class MessageDetailActivity extends BaseActivity implements IMsgDetailView {

    @Bind(R.id.tv_title)
    TextView titleView;

    @Bind(R.id.tv_date)
    TextView dateView;

    @Bind(R.id.tv_content)
    TextView contentView;

    UpdateMsgPresenter presenter = new UpdateMsgPresenter(this);

    @Override
    public int getLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        MsgInfo msgInfo = (MsgInfo) getSerializableExtra("EXTRA_MSG_INFO");
        if (msgInfo == null) {
            finish();
        } else {
            titleView.setText(msgInfo.getMessageTitle());
            // The send time is formatted with the shared IConstants.Formatter.simpleDateFormat, so
            // that pattern decides how the date reads.
            dateView.setText(IConstants.Formatter.simpleDateFormat.format(msgInfo.getMessageSendDateTime().getTime()));
            contentView.setText(msgInfo.getMessageContent());
            //更新消息状态
            presenter.update(msgInfo);
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, not the inherited context field that the other screens
        // return.
        return this;
    }
}
