package com.ixlenia.app.utils;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stands in for MobileSecurePayer of Lianlian Pay's secure-pay SDK, and for Lianlian's server. It
 * opens no payment screen: pay() answers through the handler, as the SDK does when its screen
 * closes. By default the answer is "not paid, the user cancelled" (ret_code 1006) and nothing is
 * sent; only a test's own call to {@link #setPaid(boolean)} makes it answer "paid" (ret_code 0000,
 * result_pay SUCCESS), once it has notified the backend as Lianlian's server does.
 */
public class MobileSecurePayer {

    public static final String RET_CODE_SUCCESS = "0000";
    public static final String RET_CODE_CANCELLED = "1006";

    private static volatile boolean paid;

    /**
     * Test hook: whether later payments succeed (true) or are cancelled by the user (false, the
     * default).
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Posts to the handler, from another thread, a Message with the given what and, as obj, the
     * result JSON string: ret_code, ret_msg, result_pay and money_order (taken from the order).
     * When paid, the provider's notice (JSON: no_order, money_order, result_pay) first goes by
     * POST to the order's notify_url, as the provider tells the merchant's server.
     *
     * @param json     the order (PayOrder as JSON)
     * @param isTest   whether the SDK's test server is meant (ignored)
     * @return true when the result is on its way
     */
    public boolean pay(String json, final Handler handler, final int what, Activity activity, boolean isTest) {
        if (handler == null) {
            return false;
        }
        JSONObject order = new JSONObject();
        try {
            order = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        final boolean isPaid = paid;
        final String notifyUrl = order.optString("notify_url");
        final JSONObject result = new JSONObject();
        final JSONObject notice = new JSONObject();
        try {
            if (isPaid) {
                result.put("ret_code", RET_CODE_SUCCESS);
                result.put("ret_msg", "交易成功");
                result.put("result_pay", "SUCCESS");
            } else {
                result.put("ret_code", RET_CODE_CANCELLED);
                result.put("ret_msg", "用户中途取消支付操作");
                result.put("result_pay", "");
            }
            result.put("money_order", order.optString("money_order"));
            notice.put("no_order", order.optString("no_order"));
            notice.put("money_order", order.optString("money_order"));
            notice.put("result_pay", "SUCCESS");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isPaid) {
                    notifyMerchant(notifyUrl, notice.toString());
                }
                handler.sendMessage(handler.obtainMessage(what, result.toString()));
            }
        }).start();
        return true;
    }

    private static void notifyMerchant(String url, String notice) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(HttpUtils.resolve(url)).openConnection();
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.getOutputStream().write(notice.getBytes("UTF-8"));
            conn.getResponseCode();
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
