package com.brivinor.location.ui.activitys.call;

import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityCallingBinding;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.EmptyViewModel;
import com.solneto.xbqcore.utils.CacheUtils;

/**
 * @描述：接听电话界面
 */
public class CallingActivity extends BaseActivity<ActivityCallingBinding, EmptyViewModel> {

    /**
     * Holds the looping ringtone; every exit path must stop it, or it keeps playing after the
     * screen closes.
     */
    public MediaPlayer player;

    @Override
    protected void initView() {
        // updataToolbarBac comes from BaseActivity.
        updataToolbarBac();
        TextView tvPhoto = findViewById(R.id.textView5);
        String userName = CacheUtils.getUserPassword().getUserName();
        // The name label keeps its layout text when the cached user name is empty.
        if (!TextUtils.isEmpty(userName)){
            tvPhoto.setText(CacheUtils.getUserPassword().getUserName());
        }
        //播放手机的默认铃声
        player = MediaPlayer.create(this, Settings.System.DEFAULT_RINGTONE_URI);
        player.setLooping(true);//循环播放
        player.start();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calling;
    }

    @Override
    protected void initObservers() {

    }

    public void acceptCallEvent(View view) {
        // The ringtone is stopped only after the next screen is started, so it can still be heard
        // for a moment during the switch.
        Intent acceptCall = new Intent(this, DialingActivity.class);
        startActivity(acceptCall);
        player.stop();
        finish();
    }

    public void denyCall(View view) {
        player.stop();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back exits through super without finish(), so stopping happens here after the default
        // handling.
        super.onBackPressed();
        player.stop();
    }
}
