/*
 * Builds typed Key handles over the app's SharedPreferences for subclasses. Each
 * getXxxPreferenceKey overload returns a new anonymous Key. Its get reads the stored value or the
 * given default, and its set writes the value and commits. Int-resource overloads turn the
 * resource id into a preference name through the Context. String overloads use the name exactly as
 * given.
 */
package com.ixlenia.app.manager.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dynamic.foundations.common.utils.StringUtils;
import com.ixlenia.app.ManagerFactory;
import com.ixlenia.app.manager.PreferenceKeyManager;

public class PreferenceKeySupport {
    /**
     * Separator for string-array values; an element that contains it is split into extra pieces
     * when read back.
     */
    public static final String SPLIT_TAG = "|";
    public static final String SPLIT_TAG_COMMA = ",";

    /**
     * These initializers run for each new instance, so ManagerFactory must already hold a Context
     * and preferences when a subclass is created.
     */
    protected Context context = ManagerFactory.getInstance().getContext();
    protected SharedPreferences sharedPreferences = ManagerFactory.getInstance()
        .getSharedPreferences();

    /**
     * Defaults to false when no default is given, as does the String-name overload below.
     */
    protected PreferenceKeyManager.Key<Boolean> getBooleanPreferenceKey(final int resource) {
        return getBooleanPreferenceKey(context.getString(resource), false);
    }

    protected PreferenceKeyManager.Key<Boolean> getBooleanPreferenceKey(final int resource,
        final boolean defaultValue) {
        return getBooleanPreferenceKey(context.getString(resource), defaultValue);
    }

    protected PreferenceKeyManager.Key<Boolean> getBooleanPreferenceKey(final String resource) {
        return getBooleanPreferenceKey(resource, false);
    }

    /**
     * Here resource is the preference name itself, fixed when the Key is built.
     */
    protected PreferenceKeyManager.Key<Boolean> getBooleanPreferenceKey(final String resource,
        final boolean defaultValue) {
        return new PreferenceKeyManager.Key<Boolean>() {
            @Override
            public Boolean get() {
                return sharedPreferences.getBoolean(resource, defaultValue);
            }

            @Override
            public void set(Boolean value) {
                // The value is unboxed, so passing null throws a NullPointerException; commit
                // writes synchronously and its boolean result is discarded.
                sharedPreferences.edit().putBoolean(resource, value).commit();
            }
        };
    }

    /**
     * Unlike the Boolean, String and Integer keys, this Long key resolves the resource name on
     * every get and set, not once at creation.
     */
    protected PreferenceKeyManager.Key<Long> getLongPreferenceKey(final int resource,
        final long defaultValue) {
        return new PreferenceKeyManager.Key<Long>() {
            @Override
            public Long get() {
                return sharedPreferences.getLong(context.getString(resource), defaultValue);
            }

            @Override
            public void set(Long value) {
                sharedPreferences.edit().putLong(context.getString(resource), value).commit();
            }
        };
    }

    /**
     * The Float key also resolves the name on each access, and it has no String-name overload.
     */
    protected PreferenceKeyManager.Key<Float> getFloatPreferenceKey(final int resource,
        final float defaultValue) {
        return new PreferenceKeyManager.Key<Float>() {
            @Override
            public Float get() {
                return sharedPreferences.getFloat(context.getString(resource), defaultValue);
            }

            @Override
            public void set(Float value) {
                sharedPreferences.edit().putFloat(context.getString(resource), value).commit();
            }
        };
    }

    protected PreferenceKeyManager.Key<String> getStringPreferenceKey(final int resource) {
        // A missing string reads back as the empty string unless a default is supplied.
        return getStringPreferenceKey(context.getString(resource), "");
    }

    protected PreferenceKeyManager.Key<String> getStringPreferenceKey(final String resource) {
        return getStringPreferenceKey(resource, "");
    }

    protected PreferenceKeyManager.Key<String> getStringPreferenceKey(final String resource,
        final String defaultValue) {
        return new PreferenceKeyManager.Key<String>() {
            @Override
            public String get() {
                return sharedPreferences.getString(resource, defaultValue);
            }

            @Override
            public void set(String value) {
                sharedPreferences.edit().putString(resource, value).commit();
            }
        };
    }

    /**
     * The Integer default is 0 when none is given.
     */
    protected PreferenceKeyManager.Key<Integer> getIntegerPreferenceKey(final int resource) {
        return getIntegerPreferenceKey(context.getString(resource), 0);
    }

    protected PreferenceKeyManager.Key<Integer> getIntegerPreferenceKey(final int resource,
        final int defaultValue) {
        return getIntegerPreferenceKey(context.getString(resource), defaultValue);
    }

    protected PreferenceKeyManager.Key<Integer> getIntegerPreferenceKey(final String resource,
        final int defaultValue) {
        return new PreferenceKeyManager.Key<Integer>() {
            @Override
            public Integer get() {
                return sharedPreferences.getInt(resource, defaultValue);
            }

            @Override
            public void set(Integer value) {
                sharedPreferences.edit().putInt(resource, value).commit();
            }
        };
    }

    protected PreferenceKeyManager.Key<String[]> getStringArrayPreferenceKey(final int resource) {
        return getStringArrayPreferenceKey(context.getString(resource));
    }

    protected PreferenceKeyManager.Key<String[]> getStringArrayPreferenceKey(final String resource) {
        return new PreferenceKeyManager.Key<String[]>() {
            @Override
            public String[] get() {

                String joined = sharedPreferences.getString(resource, null);

                // Only non-empty stored text is split; otherwise get returns null rather than an
                // empty array, so callers must check for null.
                if (!StringUtils.isEmpty(joined)) {
                    return StringUtils.split(joined, SPLIT_TAG);
                }

                return null;
            }

            @Override
            public void set(String[] value) {

                // For example, {"a","b"} is saved as the single string "a|b" and later split on
                // the same tag.
                sharedPreferences.edit().putString(resource, StringUtils.join(value, SPLIT_TAG))
                    .commit();

            }
        };
    }

}
