/*
 * Settings contract: shows account and auth status text and exposes the avatar ImageView.
 */
package com.ixlenia.app.view;

import android.widget.ImageView;

public interface ISettingView extends IBaseView {

    void finishView();

    void showAcct(String acct);

    void showAuthStatus(String authStatus);

    ImageView getAvatarView();

}
