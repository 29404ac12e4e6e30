/*
 * Request body for updataFriendRemark: the friend's user name and the new friendRemark to store.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class UpdateFriendRemarkDto extends BaseDto {
    private String otherUserName;
    private String friendRemark;

    public UpdateFriendRemarkDto(String otherUserName, String friendRemark) {
        this.otherUserName = otherUserName;
        this.friendRemark = friendRemark;
    }
}
