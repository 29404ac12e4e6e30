package com.brivinor.location.ui.activitys.setting;

import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivitySettingBinding;
import com.brivinor.location.ui.fragmengs.MineFragment;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.EmptyViewModel;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, EmptyViewModel> {
    @Override
    protected void initView() {
        setTitle("我的");
        // commitAllowingStateLoss avoids an exception when state is already saved, but the
        // transaction may then be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, MineFragment.newInstance("", "")).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initObservers() {

    }
}
