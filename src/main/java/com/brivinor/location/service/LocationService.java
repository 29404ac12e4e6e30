package com.brivinor.location.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One LocationClient for the whole process, held by BasicApp; screens register a listener and
 * start it, then stop it and unregister when they close.
 */
public class LocationService {

    private LocationClient client;
    private final Object objLock = new Object();

    /**
     * The lock and null check run on a new object, so every LocationService creates its own
     * client.
     */
    public LocationService(Context locationContext) {
        synchronized (objLock) {
            if (client == null) {
                client = new LocationClient(locationContext);
                client.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    /**
     * Returns false and registers nothing for a null listener.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.registerLocationListener(listener);
            return true;
        }
        return false;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * gcj02 coordinates (what the map is set to in BasicApp), with address, a fix every 10 s.
     */
    private LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType(Utils.CoorType_GCJ02);
        option.setScanSpan(10000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        return option;
    }

    /**
     * start while running, or stop while stopped, does nothing, so callers need not track the
     * state.
     */
    public void start() {
        synchronized (objLock) {
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
