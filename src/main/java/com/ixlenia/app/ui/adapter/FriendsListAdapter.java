/*
 * Fills item_friend rows from FriendInfo objects with the date the user was added, the real name
 * and the phone number. The object is stored as the row tag.
 */
package com.ixlenia.app.ui.adapter;

import android.content.Context;

import com.dynamic.foundations.view.BaseListAdapter;
import com.ixlenia.app.IConstants;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.respond.FriendInfo;
import com.ixlenia.app.ui.adapter.listItem.FriendItem;

import java.util.List;

public class FriendsListAdapter extends BaseListAdapter<FriendItem, Integer> {

    public FriendsListAdapter(Context context, List mList) {
        super(context, R.layout.item_friend, mList);
    }

    @Override
    protected Integer populateListItem(FriendItem listItem, Context mContext, Object
        data) {
        FriendInfo record = (FriendInfo) data;
        // If formatting the add time fails, for example because it is null, the error is only
        // printed. The name and phone are still set, but the date view keeps whatever text the row
        // had before.
        try {
            listItem.getDateView().setText(IConstants.Formatter.simpleDateFormat.format(record
                .getUser_addtime().getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        listItem.getNameView().setText(record.getUserRealname());
        listItem.getPhoneView().setText(record.getUser_phone());
        listItem.setTag(record);
        return null;
    }

}
