/*
 * Hosts the message center: after styling the toolbar and setting its title, initView attaches a
 * MessagePageAdapter to the view pager. The pages and their order come from that adapter.
 */
package com.brivinor.location.ui.activitys.setting;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityMessageBinding;
import com.brivinor.location.ui.adapters.MessagePageAdapter;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.EmptyViewModel;

/**
 * @Descrip 消息中心
 */
@Route(path = Navigations.LOCATION_ACT_MESSAGE)
public class MessageActivity extends BaseActivity<ActivityMessageBinding, EmptyViewModel> {

    @Override
    protected void initView() {
        updataToolbarBac();
        setTitle("我的消息");
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, while
        // off-screen pages stay at STARTED.
        viewBinding.viewPager.setAdapter(new MessagePageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initObservers() {

    }
}
