/*
 * Request body for newDeviceUser with no fields beyond BaseDto's.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class ApplicationDto extends BaseDto {
}
