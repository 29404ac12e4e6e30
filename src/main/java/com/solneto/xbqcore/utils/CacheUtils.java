/*
 * Keeps the signed-in user's credentials and last login answer in one private SharedPreferences
 * file, so they survive restarts. init must run first, because every other method reads the static
 * preferences it sets. setLoginData stores the whole LoginVO as Gson JSON, getLoginData parses it
 * back, and canUse checks a feature against that stored answer.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.UserPassword;

public class CacheUtils {
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LOGIN_DATA = "login_data";
    /**
     * Null until init runs, so any call before init throws a NullPointerException.
     */
    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences("xbqcore_cache", Context.MODE_PRIVATE);
    }

    public static void setUserNamePassword(String userName, String password) {
        // apply writes to disk in the background, but the in-memory values change at once, so
        // getUserPassword sees them straight away.
        sharedPreferences.edit()
                .putString(KEY_USER_NAME, userName)
                .putString(KEY_PASSWORD, password)
                .apply();
    }

    /**
     * Never null; holds empty strings when nothing is cached.
     */
    public static UserPassword getUserPassword() {
        return new UserPassword(sharedPreferences.getString(KEY_USER_NAME, ""),
                sharedPreferences.getString(KEY_PASSWORD, ""));
    }

    public static void setLoginData(LoginVO loginVO) {
        sharedPreferences.edit().putString(KEY_LOGIN_DATA, new Gson().toJson(loginVO)).apply();
    }

    /**
     * The last successful login answer, or null before any login.
     */
    public static LoginVO getLoginData() {
        String json = sharedPreferences.getString(KEY_LOGIN_DATA, null);
        if (json == null) {
            return null;
        }
        // A new Gson is made on each call, so the JSON is parsed again every time canUse runs.
        return new Gson().fromJson(json, LoginVO.class);
    }

    /**
     * True only when a login answer is cached, its feature list is not null and the list holds
     * exactly the enum constant's name(); with no login cached, every feature is refused.
     */
    public static boolean canUse(FeatureEnum feature) {
        LoginVO loginData = getLoginData();
        return loginData != null && loginData.getFeatures() != null
                && loginData.getFeatures().contains(feature.name());
    }
}
