package com.umeng.update;

import android.content.Context;

/**
 * Stands in for Umeng's UmengUpdateAgent. There is no update service: update() only counts the
 * checks asked for, and finds nothing.
 */
public class UmengUpdateAgent {

    private static boolean updateOnlyWifi = true;
    private static int updateChecks;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    /**
     * Ignores the context and Wi-Fi flag, unlike Umeng's update(), which queries its server (on
     * Wi-Fi only if set) and prompts for newer versions.
     */
    public static void update(Context context) {
        updateChecks++;
    }

    public static boolean isUpdateOnlyWifi() {
        return updateOnlyWifi;
    }

    public static int getUpdateChecks() {
        return updateChecks;
    }
}
