/*
 * Declares the HTTP calls the app makes to its web service, each posting its DTO as the request
 * body to a fixed path under /xly/webcloud. Calls that only report success or failure return
 * ApiResponse, and calls that also bring data return a DataResponse wrapping it. List calls wrap a
 * PagedList whose content holds the entries. Instances come from HttpUtils.getService, and the
 * tests call these methods directly and read the answer on the same thread.
 */
package com.solneto.xbqcore.net.common;

import com.solneto.xbqcore.bean.JPushBean;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.PagedList;
import com.solneto.xbqcore.net.common.dto.AddLocationDto;
import com.solneto.xbqcore.net.common.dto.ApplicationDto;
import com.solneto.xbqcore.net.common.dto.AskForFriendLocationDto;
import com.solneto.xbqcore.net.common.dto.DeleteFriendDto;
import com.solneto.xbqcore.net.common.dto.DeleteUserBySelfDto;
import com.solneto.xbqcore.net.common.dto.FriendListDto;
import com.solneto.xbqcore.net.common.dto.IsCityFreeDto;
import com.solneto.xbqcore.net.common.dto.LastLocationDto;
import com.solneto.xbqcore.net.common.dto.ProcessRequestFriendDto;
import com.solneto.xbqcore.net.common.dto.RegisterBySmsCodeDto;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.net.common.dto.ReplyAskForFriendLocationDto;
import com.solneto.xbqcore.net.common.dto.RequestFriendDto;
import com.solneto.xbqcore.net.common.dto.SendSmsCodeDto;
import com.solneto.xbqcore.net.common.dto.UpdateFriendRemarkDto;
import com.solneto.xbqcore.net.common.vo.LocationHistory;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.UserVO;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonApiService {

    /**
     * The answer data carries the token, user name and feature list; the tests' signIn stores it
     * with CacheUtils.setLoginData, which canUse reads later. After deleteUserBySelf succeeds, the
     * same credentials no longer log in.
     */
    @POST("/xly/webcloud/user/login")
    public DataResponse<LoginVO> login(@Body RegisterUserDto dto);

    /**
     * Shares RegisterUserDto with login, so both send the same user name and password pair.
     */
    @POST("/xly/webcloud/user/register")
    public ApiResponse register(@Body RegisterUserDto dto);

    /**
     * Sends user name, password, phone and SMS code in one body.
     */
    @POST("/xly/webcloud/user/register_by_sms_code")
    public ApiResponse registerBySmsCode(@Body RegisterBySmsCodeDto dto);

    @POST("/xly/webcloud/user/send_sms_code")
    public ApiResponse sendSmsCode(@Body SendSmsCodeDto dto);

    /**
     * The answer data maps string keys to string values.
     */
    @POST("/xly/webcloud/config/configs")
    public DataResponse<Map<String, String>> configs(@Body BaseDto dto);

    @POST("/xly/webcloud/user/new_device_user")
    public ApiResponse newDeviceUser(@Body ApplicationDto dto);

    /**
     * Sends only the password; the tests expect a wrong one to be refused and the right one to
     * remove the account.
     */
    @POST("/xly/webcloud/user/delete_user_by_self")
    public ApiResponse deleteUserBySelf(@Body DeleteUserBySelfDto dto);

    /**
     * pageIndex chooses the page, and the friends come back as UserVO entries in its content.
     */
    @POST("/xly/webcloud/friend/friend_list")
    public DataResponse<PagedList<UserVO>> friendList(@Body FriendListDto dto);

    /**
     * Pending friend requests sent to the current user.
     */
    @POST("/xly/webcloud/friend/request_list")
    public DataResponse<PagedList<JPushBean>> request_list(@Body FriendListDto dto);

    /**
     * Sent as the requesting user, naming the other user and a friendRemark; isNotFriend takes the
     * same body.
     */
    @POST("/xly/webcloud/friend/request_friend")
    public ApiResponse requestFriend(@Body RequestFriendDto dto);

    /**
     * Succeeds when the other user may be added, i.e. is not yet a friend.
     */
    @POST("/xly/webcloud/friend/is_not_friend")
    public ApiResponse isNotFriend(@Body RequestFriendDto dto);

    /**
     * requestId picks one pending request and accept says whether to take or refuse it; in the
     * tests accepting makes the two users friends in both directions.
     */
    @POST("/xly/webcloud/friend/process_request")
    public ApiResponse processRequest(@Body ProcessRequestFriendDto dto);

    @POST("/xly/webcloud/friend/delete_friend")
    public ApiResponse deleteFriend(@Body DeleteFriendDto dto);

    @POST("/xly/webcloud/friend/update_friend_remark")
    public ApiResponse updataFriendRemark(@Body UpdateFriendRemarkDto dto);

    /**
     * replyAskForFriendLocation carries the same friendUserName and requestCode fields, plus the
     * agreement flag.
     */
    @POST("/xly/webcloud/location/ask_for_friend_location")
    public ApiResponse askForFriendLocation(@Body AskForFriendLocationDto dto);

    @POST("/xly/webcloud/location/reply_ask_for_friend_location")
    public ApiResponse replyAskForFriendLocation(@Body ReplyAskForFriendLocationDto dto);

    @POST("/xly/webcloud/location/add_location")
    public ApiResponse addLocation(@Body AddLocationDto dto);

    /**
     * Shares LastLocationDto with lastLocation, so both send only a userName.
     */
    @POST("/xly/webcloud/location/update_location_time")
    public ApiResponse updateLocationTime(@Body LastLocationDto dto);

    @POST("/xly/webcloud/location/last_location")
    public DataResponse<LocationHistory> lastLocation(@Body LastLocationDto dto);

    /**
     * The answer data is a single Boolean for the named city.
     */
    @POST("/xly/webcloud/location/is_city_free")
    public DataResponse<Boolean> isCityFree(@Body IsCityFreeDto dto);
}
