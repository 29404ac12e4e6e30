/*
 * Robolectric tests for the main location screen. Geocoder lookups are shadowed to return whatever
 * address place last set, and GPS fixes come from the shadowed LocationManager. That lets one test
 * walk the screen through uploads and a switch between a free city and toll mode. The other tests
 * cover the friend-request banners, pending and pushed, and how pushed location asks and replies
 * become EventBus events, with agreed replies kept in Constants.agreeMsgList. This test object
 * subscribes to the bus only while pushes are delivered.
 */
package com.brivinor.location;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.brivinor.location.ui.activitys.friend.FriendActivity;
import com.brivinor.location.ui.activitys.location.LocationHelpActivity;
import com.brivinor.location.ui.activitys.location.MainLocationActivity;
import com.brivinor.location.ui.activitys.setting.MessageActivity;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.bean.AskFriendLocationEvent;
import com.solneto.xbqcore.net.common.dto.AskForFriendLocationDto;
import com.solneto.xbqcore.net.common.dto.FriendListDto;
import com.solneto.xbqcore.net.common.dto.ReplyAskForFriendLocationDto;
import com.solneto.xbqcore.net.common.dto.RequestFriendDto;
import com.solneto.xbqcore.net.common.vo.LocationHistory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = LocationHomeTest.ShadowGeo.class)
public class LocationHomeTest extends AppTestBase {
    private final List<AskFriendLocationEvent> events = new ArrayList<>();

    /**
     * Replaces Geocoder.getFromLocation under this config; coordinates and max are ignored and the
     * static answer is returned.
     */
    @Implements(Geocoder.class)
    public static class ShadowGeo {
        /**
         * Static, so it keeps the last address set by place across fixes and tests until it is
         * replaced.
         */
        static List<Address> answer;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            return answer;
        }
    }

    /**
     * Builds a one-line address with its city and makes it the only geocoder result.
     */
    private static void place(String line, String city) {
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, line);
        address.setLocality(city);
        ShadowGeo.answer = Collections.singletonList(address);
    }

    /**
     * Makes a GPS fix stamped with the current wall-clock time and an elapsed-realtime of the
     * given seconds; 60 gives 60_000_000_000 ns. The tests pass 60, 120 and 180, so each fix is
     * later than the one before.
     */
    private static Location fix(double lat, double lng, int second) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(second * 1_000_000_000L);
        return location;
    }

    /**
     * Collects location events in arrival order while this object is registered on the default
     * bus.
     */
    @Subscribe
    public void onAsk(AskFriendLocationEvent event) {
        events.add(event);
    }

    @Test
    public void fixesShowUploadAndRefreshTheCityMode() throws Exception {
        signIn(ME);
        // Only 杭州市 is free on the server, so a fix there should leave toll mode off and a fix
        // elsewhere should turn it on.
        server.freeCities("杭州市");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        place("浙江省杭州市西湖区", "杭州市");
        // The last known fix is in place before the screen opens, and no dialog is expected on
        // start.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(30.25, 120.15, 60));
        Navigations.goActMainLocation();
        MainLocationActivity activity = next(MainLocationActivity.class);
        assertNull(dialog());
        await(() -> server.lastLocationOf(ME) != null && !AppConfig.isToll());

        // The map centres on the fix with a single overlay, and the address shows on screen and is
        // saved with a timestamp. The upload records the geocoded address with gps as the network
        // name.
        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        assertEquals(30.25, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(120.15, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(1, map.getOverlays().size());
        assertEquals("我的位置：浙江省杭州市西湖区", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("浙江省杭州市西湖区", SPUtils.getParam(Constants.SAVE_ADDRESS, ""));
        assertTrue((Long) SPUtils.getParam(Constants.SAVE_TIME, 0L) > 0);
        LocationHistory first = server.lastLocationOf(ME);
        assertEquals("浙江省杭州市西湖区", first.getAddress());
        assertEquals("gps", first.getNetName());

        // The 5 ms pause makes the next fix's wall-clock time later than the first. A fix about 11
        // m away in the same city updates the existing server record: its id stays and only its
        // time changes.
        Thread.sleep(5);
        shadowOf(manager).simulateLocation(fix(30.2501, 120.15, 120));
        await(() -> !server.lastLocationOf(ME).getLocationTime().equals(first.getLocationTime()));
        assertEquals(first.getId(), server.lastLocationOf(ME).getId());

        // Moving to 北京市, which is not free, turns toll mode on and creates a new record with the
        // new address; the map follows to the new latitude.
        place("北京市东城区", "北京市");
        shadowOf(manager).simulateLocation(fix(39.9, 116.4, 180));
        await(() -> AppConfig.isToll() && "北京市东城区".equals(server.lastLocationOf(ME).getAddress()));
        assertNotEquals(first.getId(), server.lastLocationOf(ME).getId());
        assertEquals(39.9, map.getMapStatus().target.latitude, 1e-9);

        // The three menu labels open the friend list, the messages screen and the help screen.
        View root = activity.getWindow().getDecorView();
        click(root, "关心列表");
        assertEquals(FriendActivity.class.getName(), nextStarted());
        click(root, "我的消息");
        assertEquals(MessageActivity.class.getName(), nextStarted());
        click(root, "使用帮助");
        assertEquals(LocationHelpActivity.class.getName(), nextStarted());
    }

    @Test
    public void pendingAndLiveFriendRequestBanners() throws Exception {
        // ME is registered without signIn, and the friend's request exists before the screen
        // starts, so it shows as a pending count.
        server.addUser(ME, PASSWORD);
        asUser(FRIEND, s -> s.requestFriend(new RequestFriendDto(ME, "")));
        SPUtils.setParam(Constants.SAVE_IS_CITY_FREE, true);
        MainLocationActivity activity = start(MainLocationActivity.class);
        // The tip dialog stays open under everything else; its 退出软件 button closes the screen at
        // the end.
        Dialog tip = dialog();
        assertTrue(texts(tip).contains("温馨提示"));
        View root = activity.getWindow().getDecorView();
        await(() -> texts(root).contains("您有1个好友申请，查看请点击"));
        // Banners are found by the Alerter library's view tag; tapping the pending banner opens
        // the messages screen.
        root.findViewWithTag("com.tapadoo.alerter.Alerter").performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted());

        // A pushed request shows a different banner. Tapping it opens a dialog naming the friend,
        // and 拒绝 removes the request without making them friends.
        deliverPushes();
        assertTrue(texts(root).contains("您有一个新的好友申请，查看请点击"));
        root.findViewWithTag("com.tapadoo.alerter.Alerter").performClick();
        assertTrue(texts(dialog()).contains(FRIEND + "\t请求添加您为好友"));
        click(dialog().getWindow().getDecorView(), "拒绝");
        await(() -> api().request_list(new FriendListDto(0)).getData().getContent().isEmpty());
        assertFalse(server.areFriends(ME, FRIEND));

        // A second request answered with 同意 makes the two friends.
        asUser(FRIEND, s -> s.requestFriend(new RequestFriendDto(ME, "")));
        deliverPushes();
        root.findViewWithTag("com.tapadoo.alerter.Alerter").performClick();
        click(dialog().getWindow().getDecorView(), "同意");
        await(() -> server.areFriends(ME, FRIEND));

        click(tip.getWindow().getDecorView(), "退出软件");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushedRepliesBecomeEventsAndAgreedOnesAreKept() throws Exception {
        assertTrue(JPushInterface.isDebugMode());
        server.addUser(ME, PASSWORD);
        server.addUser(FRIEND, PASSWORD);
        server.makeFriends(ME, FRIEND);
        // Three pushes are queued before the screen starts: an agreement with code 7, a refusal
        // with code 8 and an ask with code 9. Starting the screen sets the push alias to ME.
        asUser(FRIEND, s -> {
            s.replyAskForFriendLocation(new ReplyAskForFriendLocationDto(ME, 7, true));
            s.replyAskForFriendLocation(new ReplyAskForFriendLocationDto(ME, 8, false));
            s.askForFriendLocation(new AskForFriendLocationDto(ME, 9));
        });
        start(MainLocationActivity.class);
        assertEquals(ME, JPushInterface.getAlias());
        // Registers only around delivery; unregistering in finally keeps a failed delivery from
        // leaving this object on the default bus.
        EventBus.getDefault().register(this);
        try {
            deliverPushes();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Events arrive in sending order: the agreed reply, the refused reply, then an ask
        // carrying code 9 and the friend's name. Only the agreed reply, code 7, is kept in
        // Constants.agreeMsgList.
        assertEquals(3, events.size());
        assertTrue(events.get(0).isReply() && events.get(0).getLocationMsg().getAgreement());
        assertTrue(events.get(1).isReply() && !events.get(1).getLocationMsg().getAgreement());
        assertFalse(events.get(2).isReply());
        assertEquals(9, events.get(2).getLocationMsg().getRequestCode());
        assertEquals(FRIEND, events.get(2).getLocationMsg().getFriendUserName());
        assertEquals(1, Constants.agreeMsgList.size());
        assertEquals(7, Constants.agreeMsgList.get(0).getRequestCode());
        assertEquals(FRIEND, Constants.agreeMsgList.get(0).getFriendUserName());
    }
}
