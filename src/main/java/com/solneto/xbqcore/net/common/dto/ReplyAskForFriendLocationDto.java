/*
 * Request body for replyAskForFriendLocation: the friend and requestCode of the request being
 * answered, and agreement saying yes or no.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class ReplyAskForFriendLocationDto extends BaseDto {
    private String friendUserName;
    private int requestCode;
    private boolean agreement;

    public ReplyAskForFriendLocationDto(String friendUserName, int requestCode, boolean agreement) {
        this.friendUserName = friendUserName;
        this.requestCode = requestCode;
        this.agreement = agreement;
    }
}
