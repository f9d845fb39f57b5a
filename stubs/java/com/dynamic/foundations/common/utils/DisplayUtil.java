package com.dynamic.foundations.common.utils;

import android.content.Context;

/**
 * Stands in for DisplayUtil of the private "dynamic foundations" library (only the method the app
 * calls).
 */
public class DisplayUtil {

    /**
     * Converts dp to pixels for the context's screen density, rounded to the nearest pixel.
     */
    public static int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
