/*
 * Sets up the process when the Android runtime calls onCreate. It first publishes this object
 * through static accessors, then initializes the utility library, the ARouter router, a
 * LocationService, the Baidu map SDK and JPush, in that order. getContext and getInstance return
 * null until onCreate has run, so code that runs earlier must not rely on them.
 */
package com.brivinor.location;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.brivinor.location.jpush.JpushManager;
import com.brivinor.location.service.LocationService;
import com.solneto.xbqcore.utils.UtilInitial;

public class BasicApp extends Application {
    public LocationService locationService;
    /**
     * Volatile, so a thread that reads getContext after onCreate sees the assigned application; it
     * is written only in onCreate.
     */
    private static volatile Context context;
    private static BasicApp basicApp;
    public static Context getContext() {
        return context;
    }

    public static BasicApp getInstance(){
        return basicApp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance() already returns this instance while the init calls below run.
        basicApp = this;
        UtilInitial.init(this);
        ARouter.openLog();  // 打印日志
        ARouter.openDebug();    // 开启调试模式
        ARouter.init(this);
        // On a first onCreate this is always null, because the field starts null and is private,
        // so it becomes this application.
        if (context == null) {
            context = this;
        }
        // Created only after context is assigned, since the service receives that context; if it
        // ran earlier it would get null.
        locationService = new LocationService(context);
        initMap();
        JpushManager.getInstance().init(this, MainActivity.class);
        JpushManager.getInstance().setDebugMode(true);
    }


    private void initMap() {
        try {
            // Tries the application context first. If that throws, the trace is printed and
            // initialization is retried with this object; any exception from the retry propagates
            // out of onCreate.
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            SDKInitializer.initialize(this);
        }
        // Runs after whichever initialize call succeeded, so the map SDK takes and returns
        // coordinates as GCJ-02.
        SDKInitializer.setCoordType(CoordType.GCJ02);
    }
}
