/*
 * Runs once per process before any component: sets up ManagerFactory, then stores the device's
 * ANDROID_ID in KeyHolder.
 */
package com.ixlenia.app;

import android.app.Application;
import android.provider.Settings;

import com.ixlenia.app.manager.KeyHolder;

/**
 * 应用入口：在任何 Activity 创建之前初始化 ManagerFactory 和设备号
 */
public class IxleniaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ManagerFactory.getInstance().init(this);
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID may be null, so an empty string is stored in its place.
        KeyHolder.getInstance().setUnique(deviceId == null ? "" : deviceId);
    }
}
