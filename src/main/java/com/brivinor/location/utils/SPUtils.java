package com.brivinor.location.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivinor.location.BasicApp;

/**
 * Reads and writes the app's default SharedPreferences; the type is taken from the value given
 * (String, Integer, Boolean, Float or Long).
 */
public class SPUtils {

    /**
     * Looked up again on every call, from the application context.
     */
    private static SharedPreferences getSharedPreferences() {
        Context context = BasicApp.getContext();
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A null value or a type not listed below writes nothing, although apply still runs.
     */
    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // apply updates memory at once, so getParam sees the value at once; the disk write happens
        // later in the background.
        editor.apply();
    }

    /**
     * The default value decides which getter is used, so it must be of the type stored.
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getSharedPreferences();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of another type, returns null; a key stored with another type
        // makes the getter throw ClassCastException.
        return null;
    }
}
