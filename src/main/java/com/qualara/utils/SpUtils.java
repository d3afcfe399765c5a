package com.qualara.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.qualara.AndroidApplication;

/**
 * com.qualara.utils
 * The app's SharedPreferences (the default ones of the application context); values are
 * Strings, Integers or Booleans.
 */
public final class SpUtils {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(AndroidApplication.getAppContext());
    }

    /**
     * Returns the stored value as the type of defaultValue, or defaultValue when key is not
     * stored.
     */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences().getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences().getInt(key, (Integer) defaultValue);
        }
        return preferences().getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
