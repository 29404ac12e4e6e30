// Stand-in for the Baidu map SDK's BaiduMap (a renderer, not rebuilt): keeps the map's status (centre, zoom)
// and its overlays; status changes apply at once (no animation) and the owning MapView is redrawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    private final Runnable onChange;
    // Starts over Beijing at city level until the app moves it.
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private final List<OverlayOptions> overlays = new ArrayList<>();

    BaiduMap(Runnable onChange) {
        this.onChange = onChange;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        onChange.run();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void clear() {
        overlays.clear();
        onChange.run();
    }

    /**
     * Returns nothing; the SDK returns the added Overlay for later removal.
     */
    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        onChange.run();
    }

    public List<OverlayOptions> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }
}
