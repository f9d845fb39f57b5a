/*
 * Holds the invite-friends data: the user's invite code, a QR code string, the friend count and a
 * commission total. It also carries a Page of FriendInfo entries for the friends themselves.
 * Jackson binds the private fields and ignores unknown keys.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 邀请好友
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class FriendRespond extends BaseRespond{
    /**
     * InviteCode and QRCode keep a capital first letter; renaming a field changes the JSON key it
     * binds to, so keep it as the server spells it.
     */
    private String InviteCode;//邀请码
    private int friendCount;//好友人数
    private String QRCode;//二维码
    private double profit;//获取的佣金
    private Page<FriendInfo> resultModel;

    public Page<FriendInfo> getResultModel() {
        return resultModel;
    }

    public void setResultModel(Page<FriendInfo> resultModel) {
        this.resultModel = resultModel;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    public void setInviteCode(String inviteCode) {
        InviteCode = inviteCode;
    }
}
