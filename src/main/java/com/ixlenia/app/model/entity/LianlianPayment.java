/*
 * Turns a JSON order string into a signed PayOrder and passes it to MobileSecurePayer with the
 * Activity and Handler given at construction. pay strips backslashes, and constructOrder copies
 * named fields from a Jackson tree and signs them. pay then writes the order back to JSON, and one
 * ObjectMapper serves both steps.
 */
package com.ixlenia.app.model.entity;

import android.app.Activity;
import android.os.Handler;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixlenia.app.utils.BaseHelper;
import com.ixlenia.app.utils.Md5Algorithm;
import com.ixlenia.app.utils.MobileSecurePayer;
import com.ixlenia.app.utils.PayOrder;
import com.orhanobut.logger.Logger;

import java.io.IOException;

public class LianlianPayment extends Payment {

    private Handler handler;
    private Activity activity;
    private ObjectMapper mapper = new ObjectMapper();

    public LianlianPayment(final Activity activity, final Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void pay(final String paymentJSON) {
        // Drops every backslash, not only escapes: {\"a\":\"b\"} becomes {"a":"b"} before parsing.
        PayOrder order = constructOrder(getCorrectData(paymentJSON));
        String json;
        try {
            json = mapper.writeValueAsString(order);
            Logger.i("--order---" + json);
            MobileSecurePayer msp = new MobileSecurePayer();
            msp.pay(json, handler, 1, activity, false);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    private String getCorrectData(String originalData) {
        return originalData.replace("\\", "");
    }

    private PayOrder constructOrder(final String json) {
        PayOrder order = new PayOrder();

        try {
            JsonNode rootNode = mapper.readTree(json);
            // path never returns null: an absent key gives a missing node whose asText is empty
            // text, so absent fields become empty strings.
            order.setOid_partner(rootNode.path("oid_partner").asText());
            order.setNo_order(rootNode.path("no_order").asText());
            order.setBusi_partner(rootNode.path("busi_partner").asText());
            order.setSign_type(rootNode.path("sign_type").asText());
            order.setNotify_url(rootNode.path("notify_url").asText());
            order.setAcct_name(rootNode.path("acct_name").asText());
            order.setName_goods(rootNode.path("name_goods").asText());
            order.setCard_no(rootNode.path("card_no").asText());
            order.setMoney_order(rootNode.path("money_order").asText());
            order.setInfo_order(rootNode.path("info_order").asText());
            // toString keeps the JSON form, so an object stays serialised and a text value keeps
            // its quotes, unlike asText.
            order.setRisk_item(rootNode.path("risk_item").toString());
            order.setValid_order(rootNode.path("valid_order").asText());
            order.setId_type(rootNode.path("id_type").asText());
            order.setDt_order(rootNode.path("dt_order").asText());
            order.setUser_id(rootNode.path("user_id").asText());
            order.setId_no(rootNode.path("id_no").asText());
            order.setNo_agree(rootNode.path("no_agree").asText());

            // Runs after all fields are set so each feeds the signed content; setSign comes last.
            String signContent = BaseHelper.sortParam(order);
            String sign = Md5Algorithm.getInstance().sign(signContent, "YOUR_LIANLIAN_MD5_KEY");

            order.setSign(sign);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return order;
    }
}
