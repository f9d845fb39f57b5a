/*
 * Typed handles to stored settings: each KEY_ method returns a Key whose get reads one preference
 * and whose set writes it.
 */
package com.ixlenia.app.manager;

public interface PreferenceKeyManager {

    public static interface Key<T> {
        public T get();

        public void set(T value);
    }

    Key<String> KEY_TOKEN();

    Key<String> KEY_PHONE();

    Key<String> KEY_PUSH_ID();

    Key<String> KEY_CHANNEL();

    Key<String> KEY_VERSION();

    Key<String> KEY_FEEDBACK();

    Key<Boolean> KEY_FIRST_LOGIN();

}
