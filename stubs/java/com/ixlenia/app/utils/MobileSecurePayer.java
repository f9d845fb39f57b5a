package com.ixlenia.app.utils;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for MobileSecurePayer of Lianlian Pay's secure-pay SDK. It opens no payment screen:
 * pay() answers at once through the handler, as the SDK does when its screen closes. By default
 * the answer is "not paid, the user cancelled" (ret_code 1006); only a test's own call to
 * {@link #setPaid(boolean)} makes it answer "paid" (ret_code 0000, result_pay SUCCESS).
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
     * Posts to the handler a Message with the given what and, as obj, the result JSON string:
     * ret_code, ret_msg, result_pay and money_order (taken from the order).
     *
     * @param json     the order (PayOrder as JSON)
     * @param isTest   whether the SDK's test server is meant (ignored)
     * @return true when the result was posted
     */
    public boolean pay(String json, Handler handler, int what, Activity activity, boolean isTest) {
        if (handler == null) {
            return false;
        }
        String moneyOrder = "";
        try {
            moneyOrder = new JSONObject(json).optString("money_order");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        JSONObject result = new JSONObject();
        try {
            if (paid) {
                result.put("ret_code", RET_CODE_SUCCESS);
                result.put("ret_msg", "交易成功");
                result.put("result_pay", "SUCCESS");
            } else {
                result.put("ret_code", RET_CODE_CANCELLED);
                result.put("ret_msg", "用户中途取消支付操作");
                result.put("result_pay", "");
            }
            result.put("money_order", moneyOrder);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return handler.sendMessage(handler.obtainMessage(what, result.toString()));
    }
}
