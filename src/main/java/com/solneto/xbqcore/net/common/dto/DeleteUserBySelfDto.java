/*
 * Request body for deleteUserBySelf; it holds the account password only.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class DeleteUserBySelfDto extends BaseDto {
    private String password;

    public DeleteUserBySelfDto(String password) {
        this.password = password;
    }
}
