// Stand-in for the Baidu map SDK's SDKInitializer (a renderer, not rebuilt): there is no map engine to load,
// so initialize has nothing to do; the coordinate type set is kept.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
