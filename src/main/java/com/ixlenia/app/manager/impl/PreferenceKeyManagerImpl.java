/*
 * Implements PreferenceKeyManager. Each KEY_ method looks up its preference name in string
 * resources and builds a new Key on every call, so no value is cached and each get reads the
 * current stored entry.
 */
package com.ixlenia.app.manager.impl;

import com.ixlenia.app.R;
import com.ixlenia.app.manager.PreferenceKeyManager;

public class PreferenceKeyManagerImpl extends PreferenceKeySupport implements PreferenceKeyManager {

    @Override
    public Key<String> KEY_TOKEN() {
        return getStringPreferenceKey(context.getString(R.string.KEY_TOKEN), "");
    }

    @Override
    public Key<String> KEY_PHONE() {
        return getStringPreferenceKey(context.getString(R.string.KEY_PHONE), "");
    }

    @Override
    public Key<String> KEY_PUSH_ID() {
        return getStringPreferenceKey(context.getString(R.string.KEY_PUSH_ID), "");
    }

    @Override
    public Key<String> KEY_CHANNEL() {
        // Channel and version fall back to "UNKNOWN" instead of an empty string when nothing is
        // stored.
        return getStringPreferenceKey(context.getString(R.string.KEY_CHANNEL), "UNKNOWN");
    }

    @Override
    public Key<String> KEY_VERSION() {
        return getStringPreferenceKey(context.getString(R.string.KEY_VERSION), "UNKNOWN");
    }

    @Override
    public Key<String> KEY_FEEDBACK() {
        return getStringPreferenceKey(context.getString(R.string.KEY_FEEDBACK), "");
    }

    @Override
    public Key<Boolean> KEY_FIRST_LOGIN() {
        // Defaults to true, so first login reads true until false is set.
        return getBooleanPreferenceKey(context.getString(R.string.KEY_FIRST_LOGIN), true);
    }
}
