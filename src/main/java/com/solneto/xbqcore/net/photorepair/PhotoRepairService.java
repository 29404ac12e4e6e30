/*
 * Retrofit declaration of three POST endpoints under the photorepair path. Each one sends its DTO
 * as the body and returns the parsed response directly. newFreeOrder returns a single
 * RepairOrderVO, while repairOrders returns an unpaged list of them.
 */
package com.solneto.xbqcore.net.photorepair;

import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.photorepair.dto.NewFreeOrderDto;
import com.solneto.xbqcore.net.photorepair.dto.UploadPhotoDto;
import com.solneto.xbqcore.net.photorepair.vo.RepairOrderVO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PhotoRepairService {
	
	@POST("/xly/webcloud/photorepair/new_free_order")
	public DataResponse<RepairOrderVO> newFreeOrder(@Body NewFreeOrderDto dto);
	
	@POST("/xly/webcloud/photorepair/upload_photo")
	public ApiResponse uploadPhoto(@Body UploadPhotoDto dto);
	
	
	/**
	 * The body is a bare BaseDto, so the request carries only its base fields.
	 */
	@POST("/xly/webcloud/photorepair/repair_orders")
	public DataResponse<List<RepairOrderVO>> repairOrders(@Body BaseDto dto);
}
