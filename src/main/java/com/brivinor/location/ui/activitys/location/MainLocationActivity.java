/*
 * Hosts the main screen of the location-sharing module, placing HomeFragment in its container.
 * Friend requests reach it in two ways: a pending list fetched when the view is set up, and live
 * FriendAddEvent posts received through EventBus. Both are shown as a timed banner. Tapping a
 * live-request banner opens an accept/reject dialog, which reads the shared jPushBean. Tapping a
 * pending-list banner opens the message screen.
 */
package com.brivinor.location.ui.activitys.location;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.AppConfig;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityMainLocationBinding;
import com.brivinor.location.jpush.MyJpushManager;
import com.brivinor.location.ui.fragmengs.HomeFragment;
import com.brivinor.location.ui.viewmodel.FriendViewModel;
import com.brivinor.location.utils.Navigations;
import com.tapadoo.alerter.Alerter;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.bean.FriendAddEvent;
import com.solneto.xbqcore.bean.JPushBean;
import com.solneto.xbqcore.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 位置分享模块主界面
 */
@Route(path = Navigations.LOCATION_ACT_MAIN_LOCATION)
public class MainLocationActivity extends BaseActivity<ActivityMainLocationBinding, FriendViewModel> {

    /**
     * These banner types are passed to showAlerter. Type 0 opens the accept/reject dialog for the
     * request held in jPushBean. Type 1 opens the message screen for requests fetched from the
     * server.
     */
    private static final int TYPE_ADD_FRIEND = 0;
    private static final int TYPE_OFFLINE_ADD_FRIEND = 1;

    /**
     * Holds the latest live friend request. Each event overwrites it, so if two arrive before a
     * banner tap, the dialog shows the newer one.
     */
    private JPushBean jPushBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_location;
    }

    @Override
    protected void initObservers() {
        // Only a failed accept or reject is reported. A success shows nothing.
        viewModel.processRequestLiveData.observe(this, response -> {
            if (!response.success()) {
                ToastUtils.showToast("操作失败");
            }
        });

        viewModel.requestListLiveData.observe(this, response -> {
            if (response.success()) {
                List<JPushBean> beanList = response.getData().getContent();
                // Example: a page holding 3 requests gives a banner saying there are 3 friend
                // requests. An empty page shows no banner.
                if (beanList.size() > 0) {
                    String content = "您有" + beanList.size() + "个好友申请，查看请点击";
                    showAlerter("好友申请", content, TYPE_OFFLINE_ADD_FRIEND);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onFriendAddEvent only receives events
        // while this activity exists.
        EventBus.getDefault().register(this);
        // JPush is registered with the application context rather than the activity.
        MyJpushManager.registerJpushManager(getApplicationContext());
        // commitAllowingStateLoss lets the replacement go through even after state has been saved.
        // The cost is that this change may be lost if the activity is restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, HomeFragment.newInstance("", ""))
                .commitAllowingStateLoss();
        // Fetches pending requests with argument 0. The result arrives through
        // requestListLiveData.
        viewModel.requestFriendList(0);

        // The tip dialog appears every time the view is set up while AppConfig.isToll() is false.
        if (!AppConfig.isToll()) {
            showAddFriendTipDialog();
        }
    }

    /**
     * 显示温馨提示
     */
    private void showAddFriendTipDialog() {
        String message = getString(R.string.dialog_show_addfriend_tip);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(message);

        // The positive button has no action of its own and simply dismisses the dialog.
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setNegativeButton("退出软件", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only this activity is finished.
                finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 接收好友邀请  add friend
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendAddEvent(FriendAddEvent event) {
        // A null event is ignored, leaving jPushBean and the screen unchanged.
        if (event != null) {
            jPushBean = event.getjPushBean();
            showAlerter("好友申请", "您有一个新的好友申请，查看请点击", TYPE_ADD_FRIEND);
        }
    }

    /**
     * The banner hides itself after 3000 ms. A tap acts on type, and an unknown value does
     * nothing.
     */
    public void showAlerter(String title, String text, int type) {
        Alerter.create(this)
                .setTitle(title)
                .setText(text)
                .setDuration(3000L)
                .setBackgroundColorRes(R.color.colorTheme)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case TYPE_ADD_FRIEND: {
                                showAddFriendDialog();
                                break;
                            }
                            case TYPE_OFFLINE_ADD_FRIEND: {
                                //点击查看离线消息
                                Navigations.goActMessage();
                                break;
                            }
                        }
                    }
                })
                .show();
    }

    private void showAddFriendDialog() {
        // Relies on jPushBean having been set by onFriendAddEvent; this dialog is only reached
        // from a TYPE_ADD_FRIEND banner.
        String message = jPushBean.getUserName() + "\t请求添加您为好友";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("好友申请");
        builder.setMessage(message);
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Accept and reject send the same request id, with true or false, and the outcome
                // returns through processRequestLiveData.
                viewModel.processRequest(jPushBean.getId(), true);
            }
        });

        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                viewModel.processRequest(jPushBean.getId(), false);
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens after super.onDestroy and pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
