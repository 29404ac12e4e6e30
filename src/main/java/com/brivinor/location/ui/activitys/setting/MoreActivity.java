/*
 * Offers a menu screen. Rows open the bundled agreement and privacy HTML pages, the about screen
 * and the feedback screen through Navigations. The logout row opens a confirmation dialog built in
 * logoutDialog. Confirming clears the saved credentials, stored address and time, opens login,
 * posts a LogoutEvent on the default EventBus so subscribed screens can react, and closes this
 * screen.
 */
package com.brivinor.location.ui.activitys.setting;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.Constants;
import com.brivinor.location.R;
import com.brivinor.location.bean.LogoutEvent;
import com.brivinor.location.databinding.ActivityMoreBinding;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.EmptyViewModel;
import com.solneto.xbqcore.utils.CacheUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多
 */
@Route(path = Navigations.LOCATION_ACT_MORE)
public class MoreActivity extends BaseActivity<ActivityMoreBinding, EmptyViewModel> {

    @Override
    protected void initView() {
        updataToolbarBac();
        setToolbarTitle("更多");
        viewBinding.tvLoginout.setOnClickListener(view -> logoutDialog());
        viewBinding.xieyi.setOnClickListener(view -> Navigations.goActProtocol("用户协议", "file:///android_asset/agreement.html"));
        viewBinding.yinsi.setOnClickListener(view -> Navigations.goActProtocol("隐私政策", "file:///android_asset/privacy.html"));
        viewBinding.about.setOnClickListener(view -> Navigations.goActAbout());
        viewBinding.feedback.setOnClickListener(view -> Navigations.goActFeedback());
    }

    /**
     * Inflates dialog_logout with a null parent because AlertDialog supplies the container. The
     * dialog is created before the listeners are set so both lambdas can dismiss it.
     */
    private void logoutDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        view.findViewById(R.id.tv_loginout).setOnClickListener(view1 -> {
            CacheUtils.setUserNamePassword("", "");
            SPUtils.setParam(Constants.SAVE_ADDRESS, "");
            // The time is reset with 0L, a long, so the key keeps the same stored type.
            SPUtils.setParam(Constants.SAVE_TIME, 0L);
            Navigations.goActLogin();
            EventBus.getDefault().post(new LogoutEvent());
            finish();
            // The dialog is dismissed explicitly so its window does not outlive the finishing
            // activity.
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(view1 -> dialog.dismiss());
        dialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initObservers() {

    }
}
