// Stand-in for the Baidu map SDK's MapView (a renderer, not rebuilt): a FrameLayout that keeps a BaiduMap and
// draws a plain placeholder, a light background with a dot per marker placed around the map's centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this::invalidate);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        markerPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        // Only kept; the SDK shows or hides zoom buttons.
        zoomControlsShown = show;
    }

    public boolean isZoomControlsShown() {
        return zoomControlsShown;
    }

    // No tiles or GL surface here, so the lifecycle calls have nothing to pause or free.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapStatus status = map.getMapStatus();
        // 256 px per 360 degrees at zoom 0, doubling per level (plain equirectangular placement).
        double pxPerDegree = 256 * Math.pow(2, status.zoom) / 360;
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (OverlayOptions overlay : map.getOverlays()) {
            if (overlay instanceof MarkerOptions && ((MarkerOptions) overlay).getPosition() != null) {
                LatLng p = ((MarkerOptions) overlay).getPosition();
                float x = (float) (getWidth() / 2.0 + (p.longitude - status.target.longitude) * pxPerDegree);
                float y = (float) (getHeight() / 2.0 - (p.latitude - status.target.latitude) * pxPerDegree);
                // Markers are all one red dot; the SDK draws each marker's icon.
                canvas.drawCircle(x, y, radius, markerPaint);
            }
        }
    }
}
