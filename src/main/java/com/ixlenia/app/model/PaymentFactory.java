/*
 * Builds the two payment implementations behind IPaymentFactory. LianlianPayment needs an Activity
 * and a Handler, while YilianPayment needs only a Context.
 */
package com.ixlenia.app.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.ixlenia.app.model.entity.IPayment;
import com.ixlenia.app.model.entity.IPaymentFactory;
import com.ixlenia.app.model.entity.LianlianPayment;
import com.ixlenia.app.model.entity.YilianPayment;

public class PaymentFactory implements IPaymentFactory {
    @Override
    public IPayment getLianlianPayment(Activity activity, Handler handler) {
        // Each call returns a new instance; nothing is cached between calls.
        return new LianlianPayment(activity, handler);
    }

    @Override
    public IPayment getYilianPayment(Context context) {
        return new YilianPayment(context);
    }
}
