package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * init must run first; every method reads the static context.
 */
public class PublicUtils {
    private static Context context;

    public static void init(Context application) {
        context = application;
    }

    /**
     * Reads the application's meta-data from the manifest, or null when the key is missing.
     */
    public static String metadata(String key) {
        try {
            // Looks up this app's own package, so the not-found branch returns null only as a
            // fallback.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Numeric-looking values come back as numbers, so read them as objects.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // For example, a value of 8080 comes back as an Integer and is returned as "8080".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName() {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static String getAppVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty on failure, so AboutUsActivity then shows just "V".
            return "";
        }
    }
}
