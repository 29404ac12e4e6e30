/*
 * Opens every routed screen, the call screens and the core library's screens, signing in at the
 * start of each test. everyRouteOpensItsScreen pairs each route path with its activity and checks
 * that ARouter starts that activity without finishing it. The call test ends a ringing
 * CallingActivity in three ways and drives another through pause, stop, restart and destroy, then
 * checks that the DialingActivity chronometer advances. A system property that marks windows
 * visible is set in one test and cleared after each test.
 */
package com.brivinor.location;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivinor.location.ui.activitys.call.*;
import com.brivinor.location.ui.activitys.friend.*;
import com.brivinor.location.ui.activitys.location.*;
import com.brivinor.location.ui.activitys.login.*;
import com.brivinor.location.ui.activitys.setting.*;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.ui.setting.*;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.NavigationUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static com.brivinor.location.utils.Navigations.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTestBase {

    @After
    public void hideWindows() {
        // Cleared after every test so the visible-windows setting from the call test does not
        // reach later tests in the same JVM.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyRouteOpensItsScreen() {
        signIn(ME);
        // Entries alternate route path and activity class and the loop reads them two at a time,
        // so a new route needs both entries.
        Object[] routes = {LOCATION_ACT_MESSAGE, MessageActivity.class, LOCATION_ACT_FRIEND_LOCATION, FriendLocationActivity.class,
                LOCATION_ACT_MAIN_LOCATION, MainLocationActivity.class, LOCATION_ACT_PROTOCOL, UseProtocolActivity.class,
                LOCATION_ACT_MAIN, MainActivity.class, LOCATION_ACT_MORE, MoreActivity.class, LOCATION_ACT_ABOUT, AboutActivity.class,
                LOCATION_ACT_FEEDBACK, FeedBackActivity.class, LOCATION_ACT_LOGIN, LoginActivity.class,
                LOCATION_ACT_REGISTER, RegisterActivity.class, LOCATION_ACT_FRIEND, FriendActivity.class,
                LOCATION_ACT_ADD_FRIEND, AddFriendActivity.class, LOCATION_ACT_CONTACT, ContactActivity.class,
                LOCATION_ACT_FRIST_PROTOCOL, FristUseProtocolActivity.class, LOCATION_ACT_LOCATION_HELP, LocationHelpActivity.class,
                LOCATION_ACT_SETTING, SettingActivity.class};
        for (int i = 0; i < routes.length; i += 2) {
            ARouter.getInstance().build((String) routes[i]).navigation();
            // The route path is the failure message, which names the route that did not open.
            assertFalse((String) routes[i], next((Class<Activity>) routes[i + 1]).isFinishing());
        }
    }

    @Test
    public void incomingCallRingsUntilAnsweredDeniedOrLeft() {
        signIn(ME);
        CallingActivity silent = start(CallingActivity.class);   // no default ringtone on this device
        // With no media info for the default ringtone, no player is made, and the hang-up button
        // still finishes the screen.
        assertNull(silent.player);
        silent.findViewById(R.id.imageButton).performClick();
        assertTrue(silent.isFinishing());

        // Registering a 1000 ms clip for the default ringtone URI lets the shadow media player
        // prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Robolectric shows windows (so that the chronometer ticks) only when asked
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        // way 0 clicks imageButton2, way 1 presses back and way 2 clicks imageButton. Each way
        // must stop the ringtone and finish the screen.
        for (int way = 0; way < 3; way++) {
            CallingActivity calling = start(CallingActivity.class);
            MediaPlayer player = calling.player;
            assertTrue(player.isPlaying() && texts(calling.getWindow().getDecorView()).contains(ME));
            if (way == 1) {
                calling.onBackPressed();
            } else {
                calling.findViewById(way == 0 ? R.id.imageButton2 : R.id.imageButton).performClick();
            }
            assertFalse(player.isPlaying());
            assertTrue(calling.isFinishing());
        }
        // Built with a controller so the lifecycle can be stepped: stop pauses the ringtone,
        // restart resumes it, and destroy leaves the player in END.
        ActivityController<CallingActivity> hidden = Robolectric.buildActivity(CallingActivity.class).setup();
        MediaPlayer ringtone = hidden.get().player;
        hidden.pause().stop();
        assertFalse(ringtone.isPlaying());
        hidden.restart().start().resume();
        assertTrue(ringtone.isPlaying());
        hidden.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringtone).getState());
        DialingActivity dialing = next(DialingActivity.class);
        TextView clock = dialing.findViewById(R.id.chronometer2);
        String before = clock.getText().toString();
        // Under Robolectric, SystemClock.sleep advances the fake clock by two seconds; idle then
        // runs the chronometer's pending tick so its text changes.
        SystemClock.sleep(2000);
        idle();
        assertNotEquals(before, clock.getText().toString());
        dialing.findViewById(R.id.imageButton2).performClick();
        assertTrue(dialing.isFinishing());
    }

    @Test
    public void coreLibraryScreensOpenThroughNavigationUtils() {
        signIn(ME);
        Activity help = start(LocationHelpActivity.class);
        assertTrue(texts(help.getWindow().getDecorView()).contains("使用帮助"));
        NavigationUtils.goActPay(help);
        assertTrue(texts(next(PayActivity.class).getWindow().getDecorView()).contains("暂不支持支付"));
        // For this user, CacheUtils reports the LOCATION feature as unusable.
        assertFalse(CacheUtils.canUse(FeatureEnum.LOCATION));
        NavigationUtils.goActWeb(help);
        NavigationUtils.goActWeb(app, "隐私政策", "file:///android_asset/privacy.html");
        for (String page : new String[]{"隐私政策 privacy", "用户协议 disclaimer"}) {
            WebActivity web = next(WebActivity.class);
            assertEquals(page.split(" ")[0], web.getTitle());
            assertEquals("file:///android_asset/" + page.split(" ")[1] + ".html",
                    shadowOf((WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
        }
        NavigationUtils.goActAboutUs(help);
        // Name and version are expected on two lines of one text.
        assertTrue(texts(next(AboutUsActivity.class).getWindow().getDecorView()).contains("手机定位\nV1.0.2"));
    }
}
