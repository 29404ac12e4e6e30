/*
 * Request body type with no fields beyond those of BaseDto.
 */
package com.solneto.xbqcore.net.swapface;

import com.solneto.xbqcore.net.BaseDto;

public class SwapFaceTaskDetailDto extends BaseDto {
}
