/*
 * Initializes the shared utility helpers with the given context, then starts the Umeng SDK using a
 * key and channel read from app metadata.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UtilInitial {
    public static void init(Context application){
        PublicUtils.init(application);
        ToastUtils.init(application);
        CacheUtils.init(application);
        UMConfigure.init(application, PublicUtils.metadata("UMENG_KEY"), PublicUtils.metadata("APP_MARKET"), UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
