package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for Umeng push's PushAgent. There is no push service: the agent keeps in memory
 * whether push is enabled, a device token made up on enable (handed to the register callback on
 * the main thread) and the aliases added, one per alias type.
 */
public class PushAgent {

    private static PushAgent instance;

    private final Map<String, String> aliases = new HashMap<>();
    private boolean enabled;
    private boolean appStarted;
    private String registrationId = "";

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        appStarted = true;
    }

    /**
     * Turns push on; the callback (may be null) then gets the device token.
     */
    public void enable(final IUmengRegisterCallback callback) {
        synchronized (this) {
            enabled = true;
            if (registrationId.isEmpty()) {
                registrationId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        if (callback != null) {
            final String token = registrationId;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onRegistered(token);
                }
            });
        }
    }

    /**
     * Binds the alias for the given alias type, replacing an earlier one of that type.
     *
     * @return true when the alias was recorded (both strings non-empty)
     */
    public synchronized boolean addAlias(String alias, String type) throws Exception {
        if (alias == null || alias.isEmpty() || type == null || type.isEmpty()) {
            return false;
        }
        aliases.put(type, alias);
        return true;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized boolean isAppStarted() {
        return appStarted;
    }

    /**
     * The alias bound for the type, or null.
     */
    public synchronized String getAlias(String type) {
        return aliases.get(type);
    }

    synchronized String getRegistrationId() {
        return registrationId;
    }
}
