/*
 * Backs the home screen's network calls: uploading the user's location, refreshing its timestamp,
 * fetching a friend's last location, checking friend status, sending friend requests and asking
 * whether a city is free. Each method runs one service call on AppExecutors' network executor and
 * posts the response to a dedicated LiveData. Only the last-location and friend checks show the
 * progress dialog around the call.
 */
package com.brivinor.location.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.AddLocationDto;
import com.solneto.xbqcore.net.common.dto.IsCityFreeDto;
import com.solneto.xbqcore.net.common.dto.LastLocationDto;
import com.solneto.xbqcore.net.common.dto.RequestFriendDto;
import com.solneto.xbqcore.net.common.vo.LocationHistory;

public class HomeViewModel extends BaseViewModel {
    /**
     * Filled by uploadLocation with the addLocation response.
     */
    public final MutableLiveData<ApiResponse> uploadLocationLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> updateLocationTimeLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> checkIsFriendLiveData = new MutableLiveData<>();
    /**
     * Carries a friend's most recent LocationHistory from getFriendLastLocation.
     */
    public final MutableLiveData<DataResponse<LocationHistory>> friendLastLocationLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> addFriendLiveData = new MutableLiveData<>();
    /**
     * Boolean answer from isCityFree, wrapped in a DataResponse.
     */
    public final MutableLiveData<DataResponse<Boolean>> cityFreeLiveData = new MutableLiveData<>();
    public HomeViewModel(){

    }
    /**
     * Forwards a caller-built AddLocationDto to addLocation.
     */
    public void uploadLocation(AddLocationDto body){
        AppExecutors.runNetworkIO(() -> {
            ApiResponse apiResponse = HttpUtils.getService(CommonApiService.class).addLocation(body);
            uploadLocationLiveData.postValue(apiResponse);
        });
    }
    /**
     * Sends LastLocationDto to the updateLocationTime endpoint.
     */
    public void updateLocationTime(LastLocationDto body){
        AppExecutors.runNetworkIO(() -> {
            ApiResponse apiResponse = HttpUtils.getService(CommonApiService.class).updateLocationTime(body);
            updateLocationTimeLiveData.postValue(apiResponse);
        });
    }
    /**
     * The dialog is shown before the background task starts and hidden before the result is
     * posted, so the screen can react with the dialog already dismissed.
     */
    public void getFriendLastLocation(LastLocationDto body){
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LocationHistory> apiResponse = HttpUtils.getService(CommonApiService.class).lastLocation(body);
            progressDialogLiveData.postValue(false);
            friendLastLocationLiveData.postValue(apiResponse);
        });
    }
    /**
     * Calls the isNotFriend endpoint with a RequestFriendDto and posts the raw response; the
     * dialog follows the same show and hide order as getFriendLastLocation.
     */
    public void checkIsFriend(RequestFriendDto body){
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(() -> {
            ApiResponse apiResponse = HttpUtils.getService(CommonApiService.class).isNotFriend(body);
            progressDialogLiveData.postValue(false);
            checkIsFriendLiveData.postValue(apiResponse);
        });
    }
    /**
     * Same request as FriendViewModel.addFriend, but the result goes to this model's own
     * addFriendLiveData.
     */
    public void addFriend(String otherUserName,String friendRemark) {
        AppExecutors.runNetworkIO(() -> {
            RequestFriendDto requestFriendDto=new RequestFriendDto(otherUserName,friendRemark);
            ApiResponse apiResponse = HttpUtils.getService(CommonApiService.class).requestFriend(requestFriendDto);
            addFriendLiveData.postValue(apiResponse);
        });
    }
    /**
     * Wraps the city name in IsCityFreeDto and posts the server's Boolean response.
     */
    public void isCityFree(String city){
        AppExecutors.runNetworkIO(() -> {
            IsCityFreeDto isCityFreeDto=new IsCityFreeDto(city);
            DataResponse<Boolean> free = HttpUtils.getService(CommonApiService.class).isCityFree(isCityFreeDto);
            cityFreeLiveData.postValue(free);
        });
    }
}
