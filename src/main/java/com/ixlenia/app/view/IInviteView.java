/*
 * Invite screen contract: shows friend count, invite amount, invite code and a QR code for a URL,
 * and exposes the ProgressDialog and Activity.
 */
package com.ixlenia.app.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public interface IInviteView extends IBaseView {

    void finishView();

    Context getContext();

    void showFriendNum(int friendNum);

    void showInviteAmount(double inviteAmount);

    void showInviteCode(String inviteCode);

    void showQRCode(String url);

    ProgressDialog getProgressDialog();

    Activity getActivity();

}
