/*
 * Fills item_message rows from MsgInfo objects with a title, a send date and the content. Title
 * and content are drawn in a lighter gray once the message status is STATUS_READ. The message is
 * stored as the row tag.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.MsgInfo;
import com.ixlenia.app.ui.adapter.listItem.MessageItem;

import java.util.List;

public class MessageListAdapter extends BaseListAdapter<MessageItem, Integer> {

    public MessageListAdapter(Context context, List mList) {
        super(context, R.layout.item_message, mList);
    }

    @Override
    protected Integer populateListItem(MessageItem listItem, Context mContext, Object data) {
        MsgInfo record = (MsgInfo) data;
        // All the view updates share one try block: an exception part way through stops the fields
        // after it, which keep their old text, and is only printed.
        try {
            listItem.getTitleView().setText(record.getMessageTitle());
            // Read messages use txt_gray_light and others use txt_gray; the content below follows
            // the same rule.
            listItem.getTitleView().setTextColor(ContextCompat.getColor(mContext, record
                    .getMessageStatus() == MsgInfo.STATUS_READ ? R.color.txt_gray_light : R.color.txt_gray));
            // A null send time shows an empty date rather than throwing.
            listItem.getDateView().setText(record.getMessageSendDateTime() == null ? "" : IConstants
                    .Formatter.simpleDateFormat.format(record.getMessageSendDateTime().getTime()));
            listItem.getContentView().setText(record.getMessageContent());
            listItem.getContentView().setTextColor(ContextCompat.getColor(mContext, record
                    .getMessageStatus() == MsgInfo.STATUS_READ ? R.color.txt_gray_light : R.color.txt_gray));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the tag is set even when a field update fails.
        listItem.setTag(record);
        return null;
    }

}
