/*
 * Runs account calls on the network IO executor and publishes each result through a public
 * LiveData field that the UI observes. Each method queues a task with AppExecutors.runNetworkIO,
 * makes a blocking CommonApiService call inside it, then uses postValue, because the task is off
 * the main thread. register and registerBySmsCode both post to registerLiveData, so an observer
 * cannot tell which call produced a value. If several values are posted before the main thread
 * runs, LiveData delivers only the latest one.
 */
package com.solneto.xbqcore.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.ApplicationDto;
import com.solneto.xbqcore.net.common.dto.RegisterBySmsCodeDto;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.net.common.dto.SendSmsCodeDto;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.utils.CacheUtils;

import java.util.Map;

public class LoginViewModel extends BaseViewModel {

    public final MutableLiveData<DataResponse<LoginVO>> loginLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> registerLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse> sendSmsLiveData = new MutableLiveData<>();
    public final MutableLiveData<DataResponse<Map<String, String>>> configsLiveData = new MutableLiveData<>();

    public void login(String userName, String password) {
        // Queued as a separate task whose result is dropped. The login task does not wait for it,
        // and nothing here orders the two.
        AppExecutors.runNetworkIO(() -> {
            HttpUtils.getService(CommonApiService.class).newDeviceUser(new ApplicationDto());
        });
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginVO> loginResult = HttpUtils.getService(CommonApiService.class).login(new RegisterUserDto(userName, password));
            // Caching happens before the post, so an observer reacting to loginLiveData can
            // already read the stored login data. A failed response skips the cache but is still
            // posted.
            if (loginResult.success()) {
                CacheUtils.setLoginData(loginResult.getData());
                CacheUtils.setUserNamePassword(userName, password);
            }
            loginLiveData.postValue(loginResult);
        });
    }

    public void register(String userName, String password) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = HttpUtils.getService(CommonApiService.class).register(new RegisterUserDto(userName, password));
            registerLiveData.postValue(response);
        });
    }

    public void registerBySmsCode(String userName, String password, String verificationCode) {
        AppExecutors.runNetworkIO(() -> {
            // userName fills both the first and third constructor arguments.
            RegisterBySmsCodeDto dto = new RegisterBySmsCodeDto(userName, password, userName, verificationCode);
            ApiResponse response = HttpUtils.getService(CommonApiService.class).registerBySmsCode(dto);
            // Shares registerLiveData with register, so one observer handles both kinds of
            // registration.
            registerLiveData.postValue(response);
        });
    }

    public void sendSms(String phone) {
        AppExecutors.runNetworkIO(() -> {
            SendSmsCodeDto dto = new SendSmsCodeDto(phone);
            ApiResponse response = HttpUtils.getService(CommonApiService.class).sendSmsCode(dto);
            sendSmsLiveData.postValue(response);
        });
    }

    public void getConfigs() {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<Map<String, String>> configsResult = HttpUtils.getService(CommonApiService.class).configs(new BaseDto());
            configsLiveData.postValue(configsResult);
        });
    }
}
