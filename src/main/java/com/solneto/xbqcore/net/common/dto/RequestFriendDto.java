/*
 * Request body for requestFriend and isNotFriend: the other user's name and a friendRemark, which
 * may be empty.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class RequestFriendDto extends BaseDto {
    private String otherUserName;
    private String friendRemark;

    public RequestFriendDto(String otherUserName, String friendRemark) {
        this.otherUserName = otherUserName;
        this.friendRemark = friendRemark;
    }
}
