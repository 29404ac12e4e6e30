/*
 * Request body for sendSmsCode, holding only the phone number.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class SendSmsCodeDto extends BaseDto {
    private String phone;

    public SendSmsCodeDto(String phone) {
        this.phone = phone;
    }
}
