/*
 * Incoming-call screen that shows the cached user name and loops the device's default ringtone.
 * Accepting opens DialingActivity; declining or pressing back ends the call. The lifecycle methods
 * pause the ringtone in onStop, start it again in onRestart and release it in onDestroy.
 */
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
     * Holds the looping ringtone, or null on a device with no default ringtone. Every exit path
     * stops it; it pauses while the screen is hidden and is released when the screen is destroyed.
     */
    public MediaPlayer player;

    @Override
    protected void initView() {
        updataToolbarBac();
        TextView tvPhoto = findViewById(R.id.textView5);
        String userName = CacheUtils.getUserPassword().getUserName();
        // TextUtils.isEmpty covers both null and "", so in either case the label keeps its layout
        // text.
        if (!TextUtils.isEmpty(userName)){
            tvPhoto.setText(CacheUtils.getUserPassword().getUserName());
        }
        //播放手机的默认铃声
        player = MediaPlayer.create(this, Settings.System.DEFAULT_RINGTONE_URI);
        if (player != null) {
            player.setLooping(true);//循环播放
            player.start();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calling;
    }

    @Override
    protected void initObservers() {

    }

    public void acceptCallEvent(View view) {
        // DialingActivity is started before this screen finishes, so the user goes straight to the
        // in-call screen.
        Intent acceptCall = new Intent(this, DialingActivity.class);
        startActivity(acceptCall);
        if (player != null) {
            player.stop();
        }
        finish();
    }

    public void denyCall(View view) {
        if (player != null) {
            player.stop();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity; the ringtone is stopped after that
        // call.
        super.onBackPressed();
        if (player != null) {
            player.stop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (player != null) {
            // Restarts the ringtone that onStop paused when the screen comes back to the
            // foreground.
            player.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isPlaying guards the pause so a player that is not playing is left as it is.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
