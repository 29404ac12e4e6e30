/*
 * In-call screen that shows the cached user name and a running call timer; the end-call button
 * handler just finishes it.
 */
package com.brivinor.location.ui.activitys.call;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityDialingBinding;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.EmptyViewModel;
import com.solneto.xbqcore.utils.CacheUtils;

/**
 * @描述：接听中
 */
public class DialingActivity extends BaseActivity<ActivityDialingBinding, EmptyViewModel> {

    public Chronometer myChrono;

    @Override
    protected void initView() {
        updataToolbarBac();
        myChrono = findViewById(R.id.chronometer2);
        // The chronometer counts up from its base without it being set here, and it stops only
        // when the screen goes away.
        myChrono.start();
        TextView tvPhoto = findViewById(R.id.textView5);
        // The name is set with no empty check, so an empty name replaces the layout text.
        tvPhoto.setText(CacheUtils.getUserPassword().getUserName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialing;
    }

    @Override
    protected void initObservers() {

    }

    public void quitCallEvent(View view){
        finish();
    }
}
