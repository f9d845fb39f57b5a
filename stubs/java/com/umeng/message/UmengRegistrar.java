package com.umeng.message;

import android.content.Context;

/**
 * Stands in for Umeng push's UmengRegistrar: the device token that {@link PushAgent} made when
 * push was enabled, or "" before.
 */
public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }
}
