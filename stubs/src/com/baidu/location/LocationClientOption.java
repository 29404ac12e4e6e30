// Stand-in for the Baidu location SDK's LocationClientOption: the settings LocationClient reads.
// Coordinates are handed on as the platform gives them; the coordinate type is only kept.
package com.baidu.location;

public class LocationClientOption {
    private String coorType;
    private int scanSpan;
    /**
     * True here by default; the SDK's default is false.
     */
    private boolean isNeedAddress = true;
    private boolean openGps = true;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }
}
