/*
 * Shows the main screen by putting a FeaturesFragment into R.id.fragment_container, and finishes
 * itself when a LogoutEvent is posted on the default EventBus.
 */
package com.brivinor.location;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.bean.LogoutEvent;
import com.brivinor.location.databinding.ActivityMainBinding;
import com.brivinor.location.ui.fragmengs.FeaturesFragment;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.EmptyViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：功能入口
 */
@Route(path = Navigations.LOCATION_ACT_MAIN)
public class MainActivity extends BaseActivity<ActivityMainBinding, EmptyViewModel> {

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; a logout anywhere closes this screen.
        EventBus.getDefault().register(this);
        // commitAllowingStateLoss lets the replace go ahead even after the activity's state was
        // saved, so it does not throw at that point, but the change can be lost if the activity is
        // later restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new FeaturesFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initObservers() {

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish() runs there whichever
     * thread posted the logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
