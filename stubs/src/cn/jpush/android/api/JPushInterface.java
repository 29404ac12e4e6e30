// Stand-in for the JPush SDK's JPushInterface (a push service, not rebuilt): keeps the alias the app registers;
// push messages reach the app as ACTION_MESSAGE_RECEIVED broadcasts carrying EXTRA_MESSAGE, which the start
// or a test sends with the messages the stand-in server queued for that alias.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static volatile boolean debugMode;
    private static volatile String alias;

    // No push connection to open here.
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        // Only stored here; real JPush registers it with its server.
        JPushInterface.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }
}
