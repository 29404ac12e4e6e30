/*
 * Request body type with no fields beyond those of BaseDto.
 */
package com.solneto.xbqcore.net.photorepair.dto;

import com.solneto.xbqcore.net.BaseDto;

public class NotProcessOrdersDto extends BaseDto {
}
