// Stand-in for the Baidu location SDK's LocationClient (a device, not rebuilt): hands on to Android's
// LocationManager (the newest last known fix of GPS / network on start, then updates from the enabled
// providers every scan span, on the main looper) and Geocoder (address line 0 and locality).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final LocationListener platformListener = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        List<String> providers = new ArrayList<>();
        if (option.isOpenGps()) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        try {
            Location last = null;
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                Location fix = last;
                handler.post(() -> deliver(fix));
            }
            for (String provider : providers) {
                if (locationManager.isProviderEnabled(provider)) {
                    // The scan span goes straight to the platform as the update interval, so 0
                    // gives continuous updates in this stub, whereas the Baidu SDK treats a span
                    // under 1000 ms as a request for a single fix.
                    locationManager.requestLocationUpdates(provider, option.getScanSpan(), 0f,
                            platformListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // Without the location permission the platform gives no fix, so none is delivered.
            e.printStackTrace();
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(platformListener);
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        String addrStr = null;
        String city = null;
        if (option.isNeedAddress()) {
            try {
                List<Address> addresses = new Geocoder(context)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    addrStr = address.getAddressLine(0);
                    city = address.getLocality();
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Coordinates are handed on as Android reports them and the option's coordinate type is
        // not applied, unlike the Baidu SDK, which converts each fix to that type.
        BDLocation bdLocation = new BDLocation(location.getLatitude(), location.getLongitude(),
                addrStr, city, location.getProvider());
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
