// Stand-in for the Baidu location SDK's BDLocation: one fix as LocationClient hands it on, built from an
// android.location.Location and the Geocoder's answer (address and city stay null when it has none).
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String city;
    private final String networkLocationType;

    public BDLocation(double latitude, double longitude, String addrStr, String city, String networkLocationType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.city = city;
        this.networkLocationType = networkLocationType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    /** The Android provider the fix came from, e.g. "gps" or "network". */
    public String getNetworkLocationType() {
        return networkLocationType;
    }
}
