/*
 * Shows the cached user name, opens the More screen, and deletes the account after the user types
 * the login password into a dialog. The password goes to the view model's logoutAccount, and its
 * LiveData answer is handled in initObservers: success clears the cached credentials and the saved
 * location keys, opens login, posts a LogoutEvent and finishes the host activity; failure shows
 * the server's message.
 */
package com.brivinor.location.ui.fragmengs;

import com.brivinor.location.Constants;
import com.brivinor.location.R;
import com.brivinor.location.bean.LogoutEvent;
import com.brivinor.location.databinding.FragmentMineBinding;
import com.brivinor.location.ui.viewmodel.MineViewModel;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.customize.dialog.DialogFragmentHelper;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的：用户名、更多、注销账号
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> {

    /**
     * The arguments are not used.
     */
    public static MineFragment newInstance(String param1, String param2) {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        viewBinding.tvUserName.setText(CacheUtils.getUserPassword().getUserName());
        viewBinding.tvMore.setOnClickListener(v -> Navigations.goActMore());
        // Deleting the account needs the login password, checked by the server.
        viewBinding.tvLogoutAccount.setOnClickListener(v ->
                DialogFragmentHelper.showEditTextDialog(activity, "注销账号", "请输入登录密码", "",
                        password -> viewModel.logoutAccount(password)));
    }

    @Override
    protected void initObservers() {
        // On success the account is gone: sign out as MoreActivity does.
        viewModel.logoutAccountLiveData.observe(this, response -> {
            if (response.success()) {
                ToastUtils.showToast("账号已注销");
                // Empty credentials plus the reset SAVE_ADDRESS and SAVE_TIME mean the next login
                // starts with no old location state; SAVE_TIME is reset with a Long, the same type
                // HomeFragment writes.
                CacheUtils.setUserNamePassword("", "");
                SPUtils.setParam(Constants.SAVE_ADDRESS, "");
                SPUtils.setParam(Constants.SAVE_TIME, 0L);
                Navigations.goActLogin();
                // Posted for any EventBus subscriber; this fragment's own activity is finished
                // directly on the next line.
                EventBus.getDefault().post(new LogoutEvent());
                activity.finish();
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });
    }
}
