/*
 * Queues registration on the network IO executor and posts the server's response to
 * registerLiveData. It makes the same call as LoginViewModel.register but owns its own LiveData.
 */
package com.solneto.xbqcore.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;

public class RegisterViewModel extends BaseViewModel {

    public final MutableLiveData<ApiResponse> registerLiveData = new MutableLiveData<>();

    public void register(String userName, String password) {
        AppExecutors.runNetworkIO(() -> {
            // Blocking call, which is why it runs inside runNetworkIO. postValue hands the result
            // to the main thread.
            ApiResponse response = HttpUtils.getService(CommonApiService.class).register(new RegisterUserDto(userName, password));
            registerLiveData.postValue(response);
        });
    }
}
