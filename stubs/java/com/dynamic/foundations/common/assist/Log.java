package com.dynamic.foundations.common.assist;

/**
 * Stands in for the Log helper of the private "dynamic foundations" library; hands on to
 * android.util.Log.
 */
public class Log {

    public static int i(String tag, String msg) {
        return android.util.Log.i(tag, msg);
    }
}
