/*
 * Shows the about screen: initView styles the toolbar, sets the title, and fills the version label
 * and icon from the running app. No view-model work is done here, since the screen uses
 * EmptyViewModel.
 */
package com.brivinor.location.ui.activitys.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityAboutUsBinding;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.EmptyViewModel;
import com.solneto.xbqcore.utils.PublicUtils;

/**
 * 关于我们
 */
@Route(path = Navigations.LOCATION_ACT_ABOUT)
public class AboutActivity extends BaseActivity<ActivityAboutUsBinding, EmptyViewModel> {

    @Override
    protected void initView() {
        updataToolbarBac();
        setTitle("关于我们");
        // The version name gets a V prefix, so a version name of 1.2.0 displays as V1.2.0.
        viewBinding.tvVersion.setText("V" + PublicUtils.getAppVersionName());
        // The icon comes from the app's own application info, so it always matches the installed
        // launcher icon resource.
        viewBinding.icon.setImageResource(getApplicationInfo().icon);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initObservers() {
    }
}
