/*
 * Request body for lastLocation and updateLocationTime, naming one user.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class LastLocationDto extends BaseDto {
    private String userName;

    public LastLocationDto(String userName) {
        this.userName = userName;
    }
}
