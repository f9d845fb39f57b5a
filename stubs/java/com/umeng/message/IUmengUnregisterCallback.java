package com.umeng.message;

/**
 * Stands in for Umeng push's IUmengUnregisterCallback.
 */
public interface IUmengUnregisterCallback {
    void onUnregistered(String registrationId);
}
