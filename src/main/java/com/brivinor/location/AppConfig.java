package com.brivinor.location;

import com.brivinor.location.utils.SPUtils;

/**
 * Switches read from the values the server answered and the app stored.
 */
public class AppConfig {

    /**
     * Whether sign-up needs an SMS code, as stored from the server configs at launch.
     */
    public static boolean isNeedSmsCode() {
        // When nothing was stored, this reads false, so sign-up asks for no code.
        return (Boolean) SPUtils.getParam(Constants.SAVE_NEED_SMS_CODE, false);
    }

    /**
     * Toll mode unless the server said the current city is free.
     */
    public static boolean isToll() {
        // An unset city flag reads as not free, so toll mode is the default.
        return !(Boolean) SPUtils.getParam(Constants.SAVE_IS_CITY_FREE, false);
    }
}
