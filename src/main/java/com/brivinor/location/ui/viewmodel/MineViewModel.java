/*
 * Deletes the signed-in user's account: logoutAccount sends the password to deleteUserBySelf on
 * the network executor and posts the response to logoutAccountLiveData.
 */
package com.brivinor.location.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.DeleteUserBySelfDto;

public class MineViewModel extends BaseViewModel {
    public final MutableLiveData<ApiResponse> logoutAccountLiveData = new MutableLiveData<>();
    public MineViewModel(){

    }

    /**
     * Runs the same call as FriendViewModel.logoutAccount, but the response goes to this model's
     * own LiveData.
     */
    public void logoutAccount(String password){
        AppExecutors.runNetworkIO(() -> {
            DeleteUserBySelfDto dto=new DeleteUserBySelfDto(password);
            ApiResponse apiResponse = HttpUtils.getService(CommonApiService.class).deleteUserBySelf(dto);
            logoutAccountLiveData.postValue(apiResponse);
        });
    }
}
