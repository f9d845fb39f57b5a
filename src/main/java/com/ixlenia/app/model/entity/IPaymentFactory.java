/*
 * Factory contract for two payment flows; the Lianlian one needs an Activity and a Handler.
 */
package com.ixlenia.app.model.entity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public interface IPaymentFactory {

    public IPayment getLianlianPayment(final Activity activity, final Handler handler);

    public IPayment getYilianPayment(final Context context);

}
