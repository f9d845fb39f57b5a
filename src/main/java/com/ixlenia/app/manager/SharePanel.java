package com.ixlenia.app.manager;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * 名 称： SharePanel
 * 说 明： 分享。Uses the system share sheet (ACTION_SEND); the Activity is held weakly, since this is
 * a singleton.
 */
public class SharePanel {

    private static SharePanel instance;

    /**
     * Starts as an empty reference so share() returns quietly before initShare instead of failing
     * on null.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);

    private SharePanel() {
    }

    /**
     * Created lazily; synchronized so two threads cannot each make an instance.
     */
    public static synchronized SharePanel getInstance() {
        if (instance == null) {
            instance = new SharePanel();
        }
        return instance;
    }

    /**
     * Replaces any earlier Activity, so each Activity that shares must call this first.
     */
    public void initShare(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Opens a chooser with content + " " + url as plain text; does nothing before initShare or
     * after the Activity is gone.
     */
    public void share(String title, String content, String url) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        StringBuilder text = new StringBuilder(content == null ? "" : content);
        if (url != null && url.length() > 0) {
            text.append(' ').append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // A null or empty title falls back to the default chooser label.
        activity.startActivity(Intent.createChooser(intent, title == null || title.length() == 0 ? "分享" : title));
    }

    public void weiboCallback(int requestCode, int resultCode, Intent data) {
        // Nothing to do: no Weibo SDK here, the system share sheet returns no result.
    }
}
