/*
 * Holds the friend features: account deletion, friend list, friend requests, location requests,
 * remarks and phone contacts. Each public method runs one blocking call on AppExecutors' network
 * executor and posts the result to its own LiveData. postValue is used because the work runs off
 * the main thread. If a field is posted twice before the main thread runs, observers see only the
 * latest value.
 */
package com.brivinor.location.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.brivinor.location.bean.ContactsBean;
import com.brivinor.location.utils.ContactsUtils;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.bean.JPushBean;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.PagedList;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.AskForFriendLocationDto;
import com.solneto.xbqcore.net.common.dto.DeleteFriendDto;
import com.solneto.xbqcore.net.common.dto.DeleteUserBySelfDto;
import com.solneto.xbqcore.net.common.dto.FriendListDto;
import com.solneto.xbqcore.net.common.dto.ProcessRequestFriendDto;
import com.solneto.xbqcore.net.common.dto.ReplyAskForFriendLocationDto;
import com.solneto.xbqcore.net.common.dto.RequestFriendDto;
import com.solneto.xbqcore.net.common.dto.UpdateFriendRemarkDto;
import com.solneto.xbqcore.net.common.vo.UserVO;

import java.util.List;

public class FriendViewModel extends BaseViewModel {
    /**
     * Pages of the user's friends, filled by getFriendList.
     */
    public final MutableLiveData<DataResponse<PagedList<UserVO>>> friendListLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> updataFriendRemarkLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> addFriendLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> deleteFriendLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> processRequestLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ContactsBean>> phoneContactLiveData = new MutableLiveData<>();
    /**
     * Pages of pending friend requests, filled by requestFriendList and observed by
     * FriendRequestsFragment.
     */
    public final MutableLiveData<DataResponse<PagedList<JPushBean>>> requestListLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> replyFriendLocationLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> askFriendLocationLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> logoutAccountLiveData = new MutableLiveData<>();
    public FriendViewModel(){

    }

    /**
     * Sends the password inside DeleteUserBySelfDto to the deleteUserBySelf endpoint; the response
     * is posted unchanged for the UI to inspect.
     */
    public void logoutAccount(String password){
        AppExecutors.runNetworkIO(() -> {
            DeleteUserBySelfDto dto=new DeleteUserBySelfDto(password);
            ApiResponse apiResponse = HttpUtils.getService(CommonApiService.class).deleteUserBySelf(dto);
            logoutAccountLiveData.postValue(apiResponse);
        });
    }

    /**
     * Uses FriendListDto with a page index, as requestFriendList does, but calls the friendList
     * endpoint and yields UserVO pages.
     */
    public void getFriendList(int pageIndex) {
        AppExecutors.runNetworkIO(() -> {
            FriendListDto friendListDto =new FriendListDto(pageIndex);
            DataResponse<PagedList<UserVO>> apiResponse = HttpUtils.getService(CommonApiService.class).friendList(friendListDto);
            friendListLiveData.postValue(apiResponse);
        });
    }


    /**
     * The caller builds the reply DTO; this method only forwards it and posts the response.
     */
    public void replyAskForFriendLocation(ReplyAskForFriendLocationDto body) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse apiResponse = HttpUtils.getService(CommonApiService.class).replyAskForFriendLocation(body);
            replyFriendLocationLiveData.postValue(apiResponse);
        });
    }

    public void askForFriendLocation(AskForFriendLocationDto body) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse apiResponse = HttpUtils.getService(CommonApiService.class).askForFriendLocation(body);
            askFriendLocationLiveData.postValue(apiResponse);
        });
    }

    /**
     * Builds an UpdateFriendRemarkDto from the other user's name and the new remark.
     */
    public void updataFriendRemark(String otherUserName,String friendRemark) {
        AppExecutors.runNetworkIO(() -> {
            UpdateFriendRemarkDto body=new UpdateFriendRemarkDto(otherUserName,friendRemark);
            ApiResponse apiResponse = HttpUtils.getService(CommonApiService.class).updataFriendRemark(body);
            updataFriendRemarkLiveData.postValue(apiResponse);
        });
    }

    /**
     * Sends a friend request carrying the target user name and a remark.
     */
    public void addFriend(String otherUserName,String friendRemark) {
        AppExecutors.runNetworkIO(() -> {
            RequestFriendDto requestFriendDto=new RequestFriendDto(otherUserName,friendRemark);
            ApiResponse apiResponse = HttpUtils.getService(CommonApiService.class).requestFriend(requestFriendDto);
            addFriendLiveData.postValue(apiResponse);
        });
    }

    public void deleteFriend(String otherUserName) {
        AppExecutors.runNetworkIO(() -> {
            DeleteFriendDto deleteFriendDto=new DeleteFriendDto(otherUserName);
            ApiResponse apiResponse = HttpUtils.getService(CommonApiService.class).deleteFriend(deleteFriendDto);
            deleteFriendLiveData.postValue(apiResponse);
        });
    }

    /**
     * requestId identifies the request being answered, such as the JPushBean id from the requests
     * list; accept true agrees and false declines.
     */
    public void processRequest(long requestId,boolean accept) {
        AppExecutors.runNetworkIO(() -> {
            ProcessRequestFriendDto body=new ProcessRequestFriendDto(requestId,accept);
            ApiResponse apiResponse = HttpUtils.getService(CommonApiService.class).processRequest(body);
            processRequestLiveData.postValue(apiResponse);
        });

    }
    /**
     * Same page DTO as getFriendList but sent to request_list, so results are JPushBean request
     * entries.
     */
    public void requestFriendList(int pageIndex) {
        AppExecutors.runNetworkIO(() -> {
            FriendListDto body=new FriendListDto(pageIndex);
            DataResponse<PagedList<JPushBean>> response = HttpUtils.getService(CommonApiService.class).request_list(body);
            requestListLiveData.postValue(response);
        });
    }

    /**
     * Shows the progress dialog before reading contacts on the network executor; the context is
     * captured into that background task.
     */
    public void getContact(Context context){
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(() -> {
            List<ContactsBean> content = ContactsUtils.getContent(context);
            phoneContactLiveData.postValue(content);
            // Contacts are posted before the dialog is hidden, so observers get the data first.
            progressDialogLiveData.postValue(false);
        });
    }
}
