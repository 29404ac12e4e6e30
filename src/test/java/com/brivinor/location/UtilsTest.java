/*
 * Exercises the app's helpers against Robolectric shadows: a number lookup from a copied database,
 * time and unicode formatting, headset and installed-map checks, sound playback, and a heading
 * listener. Each test first sets up the device state the helper reads: a database file, the
 * AudioManager headset flag, an installed package, registered media info, or an orientation
 * sensor.
 */
package com.brivinor.location;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;

import com.baidu.location.crypto.AesDecryptor;
import com.baidu.mapapi.model.LatLng;
import com.brivinor.location.bean.NumberAddressBean;
import com.brivinor.location.receiver.GuideListener;
import com.brivinor.location.utils.AudioManagerUtils;
import com.brivinor.location.utils.MapUtils;
import com.brivinor.location.utils.NumberAddressDao;
import com.brivinor.location.utils.VoiceUtil;
import com.solneto.xbqcore.utils.ViLogUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static com.brivinor.location.ui.adapters.SystemMessageAdapter.formatTime;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UtilsTest extends AppTestBase {

    private String region(String number) {
        NumberAddressBean b = NumberAddressDao.getLocation(number, app.getPackageName());
        // The four fields are joined with spaces, so a number that is not found shows as "null
        // null null null".
        return b.getType() + " " + b.getProvince() + " " + b.getCity() + " " + b.getArea();
    }

    @Test
    public void lookupsAndFormatting() throws Exception {
        // The phone.db asset is copied into the app's files directory first; REPLACE_EXISTING lets
        // a rerun overwrite the copy.
        File db = new File("/data/data/" + app.getPackageName() + "/files/phone.db");
        db.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("phone.db")) {
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertEquals("电信 浙江 宁波 0574", region("15371112345"));
        // A mobile number absent from the database and the short "110" both give all-null fields
        // rather than an exception.
        assertEquals("null null null null", region("13912345678"));
        assertEquals("null null null null", region("110"));

        long now = System.currentTimeMillis(), minute = 60000;
        assertEquals("5分钟前", formatTime(now - 5 * minute));
        // 90 minutes shows as 1 hour, so hours are rounded down; 800 days shows as 2 years
        // (800/365 ≈ 2.19), so years are rounded down too.
        assertEquals("1小时前", formatTime(now - 90 * minute));
        assertEquals("3天前", formatTime(now - 3 * 1440 * minute));
        assertEquals("2年前", formatTime(now - 800 * 1440 * minute));

        assertEquals("a中b", ViLogUtils.unicodeToUTF_8("a\\u4e2db"));
        // Malformed escapes pass through unchanged: "zzzz" is not hex and "12" has only two
        // digits.
        assertEquals("x\\uzzzzy\\u12", ViLogUtils.unicodeToUTF_8("x\\uzzzzy\\u12"));
        assertNull(ViLogUtils.unicodeToUTF_8(null));

        // The decryptor is not ready here, and decrypt gives null.
        assertFalse(AesDecryptor.getInstance().isReady());
        assertNull(AesDecryptor.getInstance().decrypt("AAAAAAAAAAAAAAAAAAAAAA=="));
    }

    @Test
    public void headsetMapsAndSounds() throws Exception {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setWiredHeadsetOn(true);
        assertTrue(AudioManagerUtils.isHeadSet(app));
        audio.setWiredHeadsetOn(false);
        assertFalse(AudioManagerUtils.isHeadSet(app));

        assertFalse(MapUtils.isInstallTencentMap(app));
        PackageInfo tencent = new PackageInfo();
        tencent.packageName = "com.tencent.map";
        shadowOf(app.getPackageManager()).installPackage(tencent);
        assertTrue(MapUtils.isInstallTencentMap(app));
        assertFalse(MapUtils.isInstallBaiduMap(app));
        // With checkActivities on, an intent that nothing resolves throws instead of passing
        // silently. The Tencent package has no activity, and goTencentMap answers with the
        // not-installed toast.
        shadowOf(app).checkActivities(true);
        MapUtils.goTencentMap(Robolectric.setupActivity(Activity.class), new LatLng(29.87, 121.55));
        assertEquals("未安装腾讯地图", toast());

        // the host decodes no audio: tell the media player the clip's length
        Uri tip = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.tip);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tip), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created from here on; the one made by init must
        // already be released to END.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        VoiceUtil voice = VoiceUtil.getInstance();
        voice.init(app);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        voice.asyncPlaySound(0);
        // mSoundPool is private, so it is read by reflection to ask its shadow whether the tip
        // clip played; playback is asynchronous, so the check polls with await.
        Field pool = VoiceUtil.class.getDeclaredField("mSoundPool");
        pool.setAccessible(true);
        await(() -> {
            try {
                return shadowOf((SoundPool) pool.get(voice)).wasResourcePlayed(R.raw.tip);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        long queued = System.currentTimeMillis();
        voice.asyncPlaySound(0);   // while the first clip plays
        // The second call returns within 500 ms although the first clip lasts 1000 ms, so it does
        // not wait for the clip to finish.
        assertTrue(System.currentTimeMillis() - queued < 500);
        voice.clearSoundList();
    }

    @Test
    public void headingStillThenMoving() throws Exception {
        SensorManager manager = app.getSystemService(SensorManager.class);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The orientation sensor is added to the shadow manager so the listener has one to
        // register with.
        shadowOf(manager).addSensor(sensor);
        List<String> states = new ArrayList<>();
        GuideListener guide = new GuideListener(app);
        guide.register(new GuideListener.MovingStateListener() {
            public void onStateStill() {
                states.add("still");
            }

            public void onStateMoving() {
                states.add("moving");
            }
        });
        Consumer<Float> turn = heading -> shadowOf(manager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{heading, 0, 0}).build());
        turn.accept(10f);
        turn.accept(10.9f);
        // A 0.9-degree change (10 to 10.9) right after registering reports nothing.
        assertEquals("[]", states.toString());
        Thread.sleep(2500);   // the listener times with the wall clock
        turn.accept(10.5f);
        turn.accept(10f);
        // After 2.5 seconds, readings within a degree (10.5, then 10) report still.
        assertEquals("[still]", states.toString());
        turn.accept(12f);
        turn.accept(12f);
        // A 2-degree jump (10 to 12) reports moving.
        assertEquals("[still, moving]", states.toString());
        guide.unregister();
        // unregister removes the listener from the sensor manager.
        assertTrue(shadowOf(manager).getListeners().isEmpty());
    }
}
