package com.payeco.android.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the entry activity of Payeco's (易联) payment plug-in. It opens no payment
 * screen: on create it reads the request (extra "upPay.Req", JSON) and the broadcast action
 * (extra "Broadcast"), sends that broadcast (to this app only) with extra "upPay.Rsp" = JSON
 * {respCode, respDesc, Status, Amount}, and finishes. By default the answer is "not paid, the
 * user cancelled" (respCode W101); only a test's own call to {@link #setPaid(boolean)} makes it
 * answer "paid" (respCode 0000, Status 0000). Amount is the request's "Amount" (or "amount")
 * field, "0" if it has none.
 */
public class PayecoPluginLoadingActivity extends Activity {

    public static final String EXTRA_REQUEST = "upPay.Req";
    public static final String EXTRA_RESPONSE = "upPay.Rsp";
    public static final String EXTRA_BROADCAST = "Broadcast";

    private static volatile boolean paid;

    /**
     * Test hook: whether later payments succeed (true) or are cancelled by the user (false, the
     * default).
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getStringExtra(EXTRA_BROADCAST);
        if (action != null) {
            Intent result = new Intent(action);
            result.setPackage(getPackageName());
            result.putExtra(EXTRA_RESPONSE, buildResponse(intent.getStringExtra(EXTRA_REQUEST)));
            sendBroadcast(result);
        }
        finish();
    }

    private String buildResponse(String request) {
        String amount = "0";
        try {
            JSONObject req = new JSONObject(request);
            if (req.has("Amount")) {
                amount = req.optString("Amount");
            } else if (req.has("amount")) {
                amount = req.optString("amount");
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        JSONObject rsp = new JSONObject();
        try {
            if (paid) {
                rsp.put("respCode", "0000");
                rsp.put("respDesc", "交易成功");
                rsp.put("Status", "0000");
            } else {
                rsp.put("respCode", "W101");
                rsp.put("respDesc", "用户取消");
                rsp.put("Status", "");
            }
            rsp.put("Amount", amount);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return rsp.toString();
    }
}
