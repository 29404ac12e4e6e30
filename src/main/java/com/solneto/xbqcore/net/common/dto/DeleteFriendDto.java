/*
 * Request body for deleteFriend, naming the user to remove as friend.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class DeleteFriendDto extends BaseDto {
    private String otherUserName;

    public DeleteFriendDto(String otherUserName) {
        this.otherUserName = otherUserName;
    }
}
