/*
 * Request body for addLocation: doubles latituide and logituide plus address and netName, set once
 * in the constructor and never changed.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class AddLocationDto extends BaseDto {
    private double latituide;
    private double logituide;
    private String address;
    private String netName;

    public AddLocationDto(double latituide, double logituide, String address, String netName) {
        this.latituide = latituide;
        this.logituide = logituide;
        this.address = address;
        this.netName = netName;
    }
}
