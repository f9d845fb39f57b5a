/*
 * Describes one invited friend and serves as the entry type of the Page held by FriendRespond. It
 * carries identity fields, registration and recharge times of type Time, and the commission
 * amounts tied to that friend. Jackson binds the private fields by their exact names, which mix
 * snake_case and camelCase, and drops unknown keys; a missing key leaves its field null or 0.0.
 */
package com.ixlenia.app.model.entity.respond;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 好友信息
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class FriendInfo extends BaseRespond {
    private String id;//好友id
    private String user_phone;//好友手机号码
    private Time user_addtime;//注册日期
    /**
     * Kept separately from recharge_money; the class computes neither from the other.
     */
    private double inviteMoney;//邀请好友总共产生的佣金
    private String invite_userid;//邀请人的id

    /**
     * userAccount and userRealname are camelCase while the fields above are snake_case; each must
     * match the key the server sends.
     */
    private String userAccount;//好友用户名
    private String userRealname;//好友真实姓名
    private double recharge_money;//充值产生佣金
    /**
     * Read as Time like user_addtime; both stay null when the key is absent.
     */
    private Time recharge_addtime;//充值日期

    public String getInvite_userid() {
        return invite_userid;
    }

    public void setInvite_userid(String invite_userid) {
        this.invite_userid = invite_userid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getInviteMoney() {
        return inviteMoney;
    }

    public void setInviteMoney(double inviteMoney) {
        this.inviteMoney = inviteMoney;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public Time getUser_addtime() {
        return user_addtime;
    }

    public void setUser_addtime(Time user_addtime) {
        this.user_addtime = user_addtime;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserRealname() {
        return userRealname;
    }

    public void setUserRealname(String userRealname) {
        this.userRealname = userRealname;
    }

    public double getRecharge_money() {
        return recharge_money;
    }

    public void setRecharge_money(double recharge_money) {
        this.recharge_money = recharge_money;
    }

    public Time getRecharge_addtime() {
        return recharge_addtime;
    }

    public void setRecharge_addtime(Time recharge_addtime) {
        this.recharge_addtime = recharge_addtime;
    }
}
