package com.garvovex.android.treats.storage;

import android.content.SharedPreferences;

/**
 * Key-value store over the app's SharedPreferences; a get falls back to the given value when the
 * key has never been set.
 */
public class PreferenceStore {
    final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String get(String key, String fallback) {
        return preferences.getString(key, fallback);
    }

    public int get(String key, int fallback) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type.
        return preferences.getInt(key, fallback);
    }

    public void set(String key, String value) {
        // apply() writes to disk in the background; the new value can be read back from the
        // preferences at once.
        preferences.edit().putString(key, value).apply();
    }

    public void set(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
