/*
 * Displays a static help screen. It supplies only the activity_location_help layout, and its
 * observer setup, view setup and onResume add nothing beyond BaseActivity.
 */
package com.brivinor.location.ui.activitys.location;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityLocationHelpBinding;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.ui.login.LoginViewModel;

/**
 * @description 帮助界面
 */
@Route(path = Navigations.LOCATION_ACT_LOCATION_HELP)
public class LocationHelpActivity extends BaseActivity<ActivityLocationHelpBinding, LoginViewModel> {

    /**
     * No code here uses the LoginViewModel type parameter.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_help;
    }

    @Override
    protected void initObservers() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
