/*
 * Retrofit declaration of three POST endpoints for managing repair orders. Each method sends its
 * DTO as the request body and returns the parsed response rather than a Call. The leading slash on
 * each path makes it replace any path part of the base URL.
 */
package com.solneto.xbqcore.net.photorepair;

import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.PagedList;
import com.solneto.xbqcore.net.photorepair.dto.NotProcessOrdersDto;
import com.solneto.xbqcore.net.photorepair.dto.ProcessRepairOrderDto;
import com.solneto.xbqcore.net.photorepair.vo.RepairOrderVO;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PhotoRepairManageService {
	
	/**
	 * The result arrives wrapped twice: DataResponse for status, then PagedList holding
	 * RepairOrderVO entries.
	 */
	@POST("/xly/webcloud/photorepairmanage/not_process_orders")
	public DataResponse<PagedList<RepairOrderVO>> notProcessOrders(@Body NotProcessOrdersDto dto);
	
	@POST("/xly/webcloud/photorepairmanage/process_repair_order")
	public ApiResponse processRepirOrder(@Body ProcessRepairOrderDto dto);

	/**
	 * Returns settings as a plain string-to-string map, with no typed fields.
	 */
	@POST("/xly/webcloud/config/configs")
	public DataResponse<Map<String, String>> configs(@Body BaseDto dto);
	
}
