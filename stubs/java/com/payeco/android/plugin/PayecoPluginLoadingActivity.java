package com.payeco.android.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixlenia.app.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stands in for the entry activity of Payeco's (易联) payment plug-in, and for Payeco's server. It
 * opens no payment screen: on create it reads the request (extra "upPay.Req", JSON) and the
 * broadcast action (extra "Broadcast"), sends that broadcast (to this app only) with extra
 * "upPay.Rsp" = JSON {respCode, respDesc, Status, Amount}, and finishes. By default the answer is
 * "not paid, the user cancelled" (respCode W101) and nothing is sent; only a test's own call to
 * {@link #setPaid(boolean)} makes it answer "paid" (respCode 0000, Status 0000), once it has
 * notified the backend as Payeco's server does: a form POST of MerchOrderId, Amount and Status to
 * the request's NotifyUrl. Amount is the request's "Amount" (or "amount") field, "0" if it has none.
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
        final Intent intent = getIntent();
        final boolean isPaid = paid;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String response = buildResponse(intent.getStringExtra(EXTRA_REQUEST), isPaid);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String action = intent.getStringExtra(EXTRA_BROADCAST);
                        if (action != null) {
                            Intent result = new Intent(action);
                            result.setPackage(getPackageName());
                            result.putExtra(EXTRA_RESPONSE, response);
                            sendBroadcast(result);
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    private static String buildResponse(String request, boolean isPaid) {
        JSONObject req = new JSONObject();
        try {
            req = new JSONObject(request);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        String amount = req.has("Amount") ? req.optString("Amount") : req.optString("amount", "0");
        JSONObject rsp = new JSONObject();
        try {
            if (isPaid) {
                notifyMerchant(req.optString("NotifyUrl"), "MerchOrderId=" + URLEncoder.encode(req.optString("MerchOrderId"), "UTF-8")
                    + "&Amount=" + URLEncoder.encode(amount, "UTF-8") + "&Status=0000");
                rsp.put("respCode", "0000");
                rsp.put("respDesc", "交易成功");
                rsp.put("Status", "0000");
            } else {
                rsp.put("respCode", "W101");
                rsp.put("respDesc", "用户取消");
                rsp.put("Status", "");
            }
            rsp.put("Amount", amount);
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return rsp.toString();
    }

    private static void notifyMerchant(String url, String form) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(HttpUtils.resolve(url)).openConnection();
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.getOutputStream().write(form.getBytes("UTF-8"));
            conn.getResponseCode();
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
