/*
 * Request body for registerBySmsCode, set once in the constructor: user name, password, phone and
 * the SMS code, all sent together in one call.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class RegisterBySmsCodeDto extends BaseDto {
    private String userName;
    private String password;
    private String phone;
    private String smsCode;

    public RegisterBySmsCodeDto(String userName, String password, String phone, String smsCode) {
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.smsCode = smsCode;
    }
}
