// Stand-in for UMeng's UMConfigure (analytics SDK, not served by Maven Central): it only accepts the call.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Does nothing here; no SDK is initialised.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
