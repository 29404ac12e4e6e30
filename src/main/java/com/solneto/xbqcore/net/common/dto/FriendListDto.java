/*
 * Request body for both friendList and request_list; the tests ask for page 0.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class FriendListDto extends BaseDto {
    private int pageIndex;

    public FriendListDto(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
