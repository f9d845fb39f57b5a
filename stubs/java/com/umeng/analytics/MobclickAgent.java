package com.umeng.analytics;

import android.content.Context;

/**
 * Stands in for Umeng analytics' MobclickAgent. Nothing is sent anywhere; the agent only keeps in
 * memory which page is in front (between onResume and onPause) and the debug flag.
 */
public class MobclickAgent {

    private static boolean debugMode;
    private static String resumedPage;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onResume(Context context) {
        resumedPage = context.getClass().getName();
    }

    public static void onPause(Context context) {
        if (context.getClass().getName().equals(resumedPage)) {
            resumedPage = null;
        }
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Class name of the context last resumed and not yet paused, or null.
     */
    public static String getResumedPage() {
        return resumedPage;
    }
}
