/*
 * Request body for askForFriendLocation, naming the friend and a requestCode that the reply body
 * also carries.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class AskForFriendLocationDto extends BaseDto {
    private String friendUserName;
    private int requestCode;

    public AskForFriendLocationDto(String friendUserName, int requestCode) {
        this.friendUserName = friendUserName;
        this.requestCode = requestCode;
    }
}
