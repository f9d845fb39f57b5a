/*
 * Holds the order parameters as plain String fields, each with a getter and a setter. Because of
 * NON_NULL, Jackson writes out only the fields that are not null, but empty strings are still
 * written. BaseHelper.sortParam converts the order to a map, then drops sign and any empty values
 * before sorting the keys. Serializable lets the order travel in an Intent or Bundle extra.
 */
package com.ixlenia.app.utils;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * 名 称： PayOrder
 * 说 明： 连连支付订单。Field names are the LianLian parameter names; the JSON keys come from the
 * getters (getOid_partner gives "oid_partner"), and null fields are left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PayOrder implements Serializable {

    private String oid_partner;
    private String no_order;
    private String busi_partner;
    private String sign_type;
    private String notify_url;
    private String acct_name;
    private String name_goods;
    private String card_no;
    /**
     * Stored as text and written out exactly as set, so "0.01" and "0.010" give different signing
     * strings.
     */
    private String money_order;
    private String info_order;
    private String risk_item;
    private String valid_order;
    private String id_type;
    private String dt_order;
    private String user_id;
    private String id_no;
    private String no_agree;
    /**
     * sortParam leaves this field out, so setting it after signing does not change the signing
     * string.
     */
    private String sign;

    /**
     * The key comes from the getter name: getOid_partner gives "oid_partner". Renaming a getter
     * changes that key, and with it the sort order and the signing string.
     */
    public String getOid_partner() {
        return oid_partner;
    }

    public void setOid_partner(String oid_partner) {
        this.oid_partner = oid_partner;
    }

    public String getNo_order() {
        return no_order;
    }

    public void setNo_order(String no_order) {
        this.no_order = no_order;
    }

    public String getBusi_partner() {
        return busi_partner;
    }

    public void setBusi_partner(String busi_partner) {
        this.busi_partner = busi_partner;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getAcct_name() {
        return acct_name;
    }

    public void setAcct_name(String acct_name) {
        this.acct_name = acct_name;
    }

    public String getName_goods() {
        return name_goods;
    }

    public void setName_goods(String name_goods) {
        this.name_goods = name_goods;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getMoney_order() {
        return money_order;
    }

    public void setMoney_order(String money_order) {
        this.money_order = money_order;
    }

    public String getInfo_order() {
        return info_order;
    }

    public void setInfo_order(String info_order) {
        this.info_order = info_order;
    }

    public String getRisk_item() {
        return risk_item;
    }

    public void setRisk_item(String risk_item) {
        this.risk_item = risk_item;
    }

    public String getValid_order() {
        return valid_order;
    }

    public void setValid_order(String valid_order) {
        this.valid_order = valid_order;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getDt_order() {
        return dt_order;
    }

    public void setDt_order(String dt_order) {
        this.dt_order = dt_order;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getNo_agree() {
        return no_agree;
    }

    public void setNo_agree(String no_agree) {
        this.no_agree = no_agree;
    }

    public String getSign() {
        return sign;
    }

    /**
     * An empty sign is still serialized, because NON_NULL drops only null, but sortParam skips it
     * either way.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }
}
