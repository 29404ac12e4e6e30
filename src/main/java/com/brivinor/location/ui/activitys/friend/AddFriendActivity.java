/*
 * Sends a friend request to a phone number in two server steps. The number is first checked with
 * checkIsFriend, and only when that succeeds does addFriend send the request. The number and
 * remark live in fields, so the observer that fires the second step reads the same values the
 * first step used. Intent extras can prefill the number, and the contact icon opens the contact
 * picker.
 */
package com.brivinor.location.ui.activitys.friend;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityAddFriendBinding;
import com.brivinor.location.ui.viewmodel.HomeViewModel;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.net.common.dto.RequestFriendDto;
import com.solneto.xbqcore.utils.ToastUtils;

import java.util.regex.Pattern;

/**
 * 添加好友：optional extras "phone" and "remark" prefill the request.
 */
@Route(path = Navigations.LOCATION_ACT_ADD_FRIEND)
public class AddFriendActivity extends BaseActivity<ActivityAddFriendBinding, HomeViewModel> {

    /**
     * Same 11-digit rule as the login screen.
     */
    private final Pattern phone_pattern = Pattern.compile("^(13|15|16|17|18|19)\\d{9}$");
    /**
     * Replaced by the trimmed field text on each tap. The checkIsFriend observer reads it later,
     * so it must not change between the two steps.
     */
    private String phone;
    /**
     * Never null after initView; it falls back to "" when no remark extra is passed.
     */
    private String remark;

    @Override
    protected void initView() {
        updataToolbarBac();
        setTitle("添加好友");
        phone = getIntent().getStringExtra("phone");
        remark = getIntent().getStringExtra("remark");
        if (remark == null) {
            remark = "";
        }
        if (!TextUtils.isEmpty(phone)) {
            viewBinding.etPhone.setText(phone);
        }
        // Opens the contact screen with type 0.
        viewBinding.ivContact.setOnClickListener(v -> Navigations.goActContact(0));
        viewBinding.tvAddFriend.setOnClickListener(v -> addFriend());
    }

    /**
     * First asks the server whether the number may be added; the request goes out only then.
     */
    private void addFriend() {
        // Trimming means a number typed with spaces around it still matches the pattern.
        phone = viewBinding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入好友手机号码");
            return;
        }
        // The pattern needs 11 digits with a listed prefix. "13812345678" passes; "12812345678"
        // fails on its prefix and "1381234567" fails with only 10 digits.
        if (!isPhone(phone)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }
        viewModel.checkIsFriend(new RequestFriendDto(phone, remark));
    }

    public boolean isPhone(String phone) {
        return phone_pattern.matcher(phone).matches();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initObservers() {
        // The view model drives the progress dialog for both server calls.
        viewModel.progressDialogLiveData.observe(this, showDialog -> {
            if (showDialog) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });

        // Success of isNotFriend means the number may be added.
        viewModel.checkIsFriendLiveData.observe(this, response -> {
            if (response.success()) {
                // This uses the same phone and remark fields that addFriend just validated and
                // sent for checking.
                viewModel.addFriend(phone, remark);
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });

        viewModel.addFriendLiveData.observe(this, response -> {
            if (response.success()) {
                ToastUtils.showToast("好友申请已发送");
                // The screen closes only after the request is accepted; a failure shows the server
                // message and keeps the input for another try.
                finish();
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });
    }
}
