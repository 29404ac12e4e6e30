/*
 * Retrofit declaration of two POST endpoints under swap_face. Both return DataResponse wrapping
 * the same SwapFaceTaskVO.
 */
package com.solneto.xbqcore.net.swapface;

import com.solneto.xbqcore.net.DataResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SwapFaceApiService {

    @POST("/xly/webcloud/swap_face/new_task")
    public DataResponse<SwapFaceTaskVO> newTask(@Body NewSwapFaceTaskDto dto);
    
    @POST("/xly/webcloud/swap_face/task_detail")
    public DataResponse<SwapFaceTaskVO> taskDetail(@Body SwapFaceTaskDetailDto dto);
}
