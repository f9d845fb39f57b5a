package com.umeng.message;

/**
 * Stands in for Umeng push's IUmengRegisterCallback: told the device token once push is enabled.
 */
public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
