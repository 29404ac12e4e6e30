/*
 * A lazily created singleton that stores the main screen's class and starts the push SDK for the
 * application, with a switch for the SDK's debug logging.
 */
package com.brivinor.location.jpush;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

/**
 * Starts the push service once for the process; BasicApp calls init with the main screen's class.
 */
public class JpushManager {

    /**
     * Volatile so the double-checked lock in getInstance cannot hand another thread a half-built
     * instance.
     */
    private static volatile JpushManager instance;
    private Class<?> mainActivityClass;

    private JpushManager() {
    }

    public static JpushManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (JpushManager.class) {
                if (instance == null) {
                    instance = new JpushManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application, Class<?> mainActivityClass) {
        this.mainActivityClass = mainActivityClass;
        JPushInterface.init(application);
    }

    public void setDebugMode(boolean debug) {
        JPushInterface.setDebugMode(debug);
    }
}
