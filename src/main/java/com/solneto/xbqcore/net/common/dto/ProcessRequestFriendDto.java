/*
 * Request body for processRequest: which pending request, by its long id, and whether to accept
 * it.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class ProcessRequestFriendDto extends BaseDto {
    private long requestId;
    private boolean accept;

    public ProcessRequestFriendDto(long requestId, boolean accept) {
        this.requestId = requestId;
        this.accept = accept;
    }
}
