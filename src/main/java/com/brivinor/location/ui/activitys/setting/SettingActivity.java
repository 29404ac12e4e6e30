/*
 * Wraps MineFragment as a standalone screen: initView sets the title and puts a new MineFragment,
 * built with two empty arguments, into fragment_container.
 */
package com.brivinor.location.ui.activitys.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivitySettingBinding;
import com.brivinor.location.ui.fragmengs.MineFragment;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.EmptyViewModel;

@Route(path = Navigations.LOCATION_ACT_SETTING)
public class SettingActivity extends BaseActivity<ActivitySettingBinding, EmptyViewModel> {
    @Override
    protected void initView() {
        setTitle("我的");
        // replace swaps out any fragment already in the container. commitAllowingStateLoss lets
        // the commit run even after state is saved, but this change may then be lost on restore.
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
