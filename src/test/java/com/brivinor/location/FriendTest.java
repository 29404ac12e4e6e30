/*
 * Robolectric tests for the friend features: the friend list and its long-press menu, location
 * asks and replies carried by push, the add-friend screen and the friend-location map. Most tests
 * call befriend to sign in and make the two accounts friends on the fake server. They then open
 * the list with friends, which registers the push manager and waits until either a first row or
 * the empty view shows. The friend's actions go through asUser against the web service, and
 * deliverPushes plus dialog() bring the resulting pushes onto the screen. outbox collects what the
 * app pushed to the friend.
 */
package com.brivinor.location;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.brivinor.location.jpush.MyJpushManager;
import com.brivinor.location.ui.activitys.friend.AddFriendActivity;
import com.brivinor.location.ui.activitys.friend.ContactActivity;
import com.brivinor.location.ui.activitys.friend.FriendActivity;
import com.brivinor.location.ui.activitys.friend.FriendLocationActivity;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.bean.JPushBean;
import com.solneto.xbqcore.net.common.dto.AddLocationDto;
import com.solneto.xbqcore.net.common.dto.AskForFriendLocationDto;
import com.solneto.xbqcore.net.common.dto.FriendListDto;
import com.solneto.xbqcore.net.common.dto.ProcessRequestFriendDto;
import com.solneto.xbqcore.net.common.dto.ReplyAskForFriendLocationDto;
import com.solneto.xbqcore.net.common.dto.UpdateFriendRemarkDto;
import com.solneto.xbqcore.net.common.vo.UserVO;
import com.solneto.xbqcore.ui.setting.PayActivity;
import com.solneto.xbqcore.utils.TimeUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendTest extends AppTestBase {

    private void befriend() {
        signIn(ME);
        server.addUser(FRIEND, PASSWORD);
        server.makeFriends(ME, FRIEND);
    }

    /**
     * Reads page 0 of the signed-in user's friend list from the API and returns its first entry,
     * so at least one friend must exist.
     */
    private static UserVO friendVO() {
        return api().friendList(new FriendListDto(0)).getData().getContent().get(0);
    }

    /**
     * Polls until at least one message arrives: addAll returns true only when it added something,
     * and every message taken while polling is kept in the result.
     */
    private String outbox(String alias) throws Exception {
        List<String> got = new ArrayList<>();
        await(() -> got.addAll(server.takeOutbox(alias)));
        return got.toString();
    }

    /**
     * Registers the push manager on the app before opening the list. The wait ends on whichever
     * comes first: a laid-out first row or the no-data view being shown.
     */
    private FriendActivity friends() throws Exception {
        MyJpushManager.registerJpushManager(app);
        Navigations.goActFriend();
        FriendActivity a = next(FriendActivity.class);
        await(() -> row(a) != null || a.findViewById(R.id.rl_no_data).isShown());
        return a;
    }

    /**
     * Returns the list's first child view, or null when no row is laid out; the delete test waits
     * for that null.
     */
    private static View row(FriendActivity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(0);
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * Presses the positive button of the dialog currently shown, which must be an AlertDialog or
     * the cast fails.
     */
    private void positive() {
        tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Opens the row's long-press menu and picks an entry. */
    private void menu(FriendActivity a, int item) {
        // As the tests use them, entry 0 edits the remark, 1 deletes, 2 sends the emergency SMS
        // and 3 opens the location screen.
        row(a).performLongClick();
        idle();
        pick(item);
    }

    /**
     * Passes no view and uses the same value as position and id, which is all the list dialog's
     * item handling needs here.
     */
    private void pick(int item) {
        ((AlertDialog) dialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    /**
     * The remark dialog's input is the first child of the dialog's custom-view container.
     */
    private EditText remarkField() {
        return (EditText) ((ViewGroup) dialog().findViewById(R.id.custom)).getChildAt(0);
    }

    /** The friend answers my ask through the web service; returns the dialog the push shows. */
    private String reply(boolean agree) {
        // The friend's reply goes out with request code 5. The dialog text is captured before the
        // positive button closes the dialog.
        asUser(FRIEND, s -> s.replyAskForFriendLocation(new ReplyAskForFriendLocationDto(ME, 5, agree)));
        deliverPushes();
        String shown = texts(dialog());
        positive();
        return shown;
    }

    @Test
    public void tapAsksForLocationAndPushedAsksAndRepliesShowDialogs() throws Exception {
        befriend();
        FriendActivity a = friends();
        // A friend row shows the name, then the last-login line.
        assertTrue(texts(row(a)).startsWith(FRIEND + "\n最后登录时间："));
        assertFalse(a.findViewById(R.id.rl_no_data).isShown());
        // Without the free-city flag the first tap goes to the pay screen instead of asking.
        tap(row(a));
        assertEquals(PayActivity.class.getName(), nextStarted());

        SPUtils.setParam(Constants.SAVE_IS_CITY_FREE, true);
        // With the flag set, the tap opens a confirm dialog, and confirming pushes an ask_location
        // message naming ME to the friend.
        tap(row(a));
        assertTrue(texts(dialog()).contains("是否立刻发送查看位置请求"));
        positive();
        String ask = outbox(FRIEND);
        assertTrue(ask, ask.contains("ask_location") && ask.contains(ME));

        // A refusal shows its dialog and stores nothing in Constants.agreeMsgList. After an
        // agreement, tapping the row opens the location screen directly with no dialog, and the
        // stored agreement is gone afterwards.
        assertTrue(reply(false).contains("您的好友" + FRIEND + "拒绝了您的查看位置申请"));
        assertTrue(Constants.agreeMsgList.isEmpty());
        assertTrue(reply(true).contains("您的好友" + FRIEND + "同意了您的查看位置申请"));
        tap(row(a));
        assertNull(dialog());
        assertEquals(FriendLocationActivity.class.getName(), nextStarted());
        assertTrue(Constants.agreeMsgList.isEmpty());

        // The reverse direction: the friend asks with code 7, and confirming the dialog pushes a
        // reply_location message echoing requestCode 7 with agreement true.
        asUser(FRIEND, s -> s.askForFriendLocation(new AskForFriendLocationDto(ME, 7)));
        deliverPushes();
        assertTrue(texts(dialog()).contains("您的好友" + FRIEND + "请求查看您的位置信息"));
        positive();
        String reply = outbox(FRIEND);
        assertTrue(reply, reply.contains("reply_location") && reply.contains("\"requestCode\":7,\"agreement\":true"));
    }

    @Test
    public void longPressMenuRemarksTextsLocatesAndDeletes() throws Exception {
        befriend();
        SPUtils.setParam(Constants.SAVE_IS_CITY_FREE, true);
        // The stored address is what the emergency SMS quotes as the sender's position.
        SPUtils.setParam(Constants.SAVE_ADDRESS, "北京市海淀区");
        FriendActivity a = friends();
        menu(a, 0);
        remarkField().setText("老王");
        positive();
        // The new remark may not show at once, so each poll reopens the menu, reads the field and
        // dismisses the dialog before returning, leaving no dialog stacked for the next try.
        await(() -> {
            menu(a, 0);
            boolean shown = "老王".contentEquals(remarkField().getText());
            dialog().dismiss();
            return shown;
        });
        assertEquals("老王", friendVO().getFriendRemark());

        menu(a, 2);
        // Entry 2 starts an smsto: intent to the friend's number, with a body built from ME and
        // the saved address.
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals("smsto:" + FRIEND, sms.getDataString());
        assertEquals("您的好友" + ME + "向您发送了一条紧急求救短信，当前TA正位于北京市海淀区，请速速与TA联系",
                sms.getStringExtra("sms_body"));

        menu(a, 3);
        // Entry 3 opens the location screen titled with the remark rather than the phone number.
        assertEquals("老王定位位置", next(FriendLocationActivity.class).getTitle().toString());

        // Entry 1 deletes the friend: the row disappears and the server no longer links the two
        // accounts.
        menu(a, 1);
        await(() -> row(a) == null);
        assertFalse(server.areFriends(ME, FRIEND));
    }

    @Test
    public void emptyListPayGateAndButtons() throws Exception {
        // No befriend here, so the list shows its no-data view.
        signIn(ME);
        FriendActivity a = friends();
        assertTrue(a.findViewById(R.id.rl_no_data).isShown());
        View add = a.findViewById(R.id.fab_add_friend);
        // The add button is gated: it opens the pay screen without the free-city flag and the add
        // screen with it.
        tap(add);
        assertEquals(PayActivity.class.getName(), nextStarted());
        SPUtils.setParam(Constants.SAVE_IS_CITY_FREE, true);
        tap(add);
        assertEquals(AddFriendActivity.class.getName(), nextStarted());

        // With the flag cleared, a LOCATION feature granted on the server and a fresh sign-in, the
        // add button opens the add screen again.
        SPUtils.setParam(Constants.SAVE_IS_CITY_FREE, false);
        server.grantFeature(ME, "LOCATION");
        signIn(ME);
        tap(add);
        assertEquals(AddFriendActivity.class.getName(), nextStarted());
        tap(a.findViewById(R.id.iv_contact));
        assertEquals(ContactActivity.class.getName(), nextStarted());
    }

    @Test
    public void friendLocationShowsTheLastFixAndNavigates() throws Exception {
        befriend();
        // The remark is set through the API so the location screen's title can be checked against
        // it.
        api().updataFriendRemark(new UpdateFriendRemarkDto(FRIEND, "老王"));
        Navigations.goActFriendLocation(friendVO());
        next(FriendLocationActivity.class);
        // Opening the screen before the friend has any location ends in the no-location toast.
        await(() -> "暂无位置信息".equals(toast()));

        asUser(FRIEND, s -> s.addLocation(new AddLocationDto(39.98, 116.31, "北京市海淀区", "wifi")));
        Navigations.goActFriendLocation(friendVO());
        FriendLocationActivity l = next(FriendLocationActivity.class);
        assertEquals("老王定位位置", l.getTitle().toString());
        View card = l.findViewById(R.id.card_view);
        await(card::isShown);
        // The card lists time, place and network, with the time formatted from the server's stored
        // location time, followed by the navigation button label.
        assertEquals("时间：" + TimeUtils.getCurrentTime(server.lastLocationOf(FRIEND).getLocationTime())
                + "\n地点：北京市海淀区\n网络：wifi\n导航到这里\n", texts(card));
        // The map is centred on the fix at zoom 18, with one marker overlay at the same longitude.
        BaiduMap map = ((MapView) l.findViewById(R.id.bmapView)).getMap();
        assertEquals(39.98, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(116.31, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(18f, map.getMapStatus().zoom, 0);
        assertEquals(1, map.getOverlays().size());
        assertEquals(116.31, ((MarkerOptions) map.getOverlays().get(0)).getPosition().longitude, 1e-9);

        // Menu entries 0 to 2 pick the three map apps in this order; with none installed, each
        // choice toasts that the named app is missing.
        String[] apps = {"高德地图", "百度地图", "腾讯地图"};
        for (int i = 0; i < 3; i++) {
            tap(card.findViewById(R.id.tv_navigation));
            pick(i);
            assertEquals("未安装" + apps[i], toast());
        }
        // Installing a package under the Baidu map package name makes entry 1 start an intent for
        // that package whose data carries the destination latitude and longitude.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        tap(card.findViewById(R.id.tv_navigation));
        pick(1);
        Intent go = shadowOf(app).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", go.getPackage());
        assertTrue(go.getDataString(), go.getDataString().contains("destination=latlng:39.98,116.31"));
    }

    @Test
    public void addFriendChecksThePhoneAndTheServersAnswer() throws Exception {
        befriend();
        Navigations.goActAddFriend();
        AddFriendActivity a = next(AddFriendActivity.class);
        // Each pair is an input and the toast it should produce: empty, too short, an unregistered
        // number, the user's own number and an existing friend. The screen stays open through all
        // of them.
        String[][] cases = {{"", "请输入好友手机号码"}, {"1234", "请输入正确的手机号码"},
                {"13700000003", "该用户不存在"}, {ME, "不能添加自己"}, {FRIEND, "对方已经是您的好友"}};
        for (String[] c : cases) {
            ((EditText) a.findViewById(R.id.et_phone)).setText(c[0]);
            tap(a.findViewById(R.id.tv_add_friend));
            await(() -> c[1].equals(toast()));
        }
        assertFalse(a.isFinishing());
    }

    @Test
    public void addFriendSendsTheRequestAndCloses() throws Exception {
        signIn(ME);
        server.addUser(FRIEND, PASSWORD);
        // Opens the add screen pre-filled with the friend's number and a remark.
        Navigations.goActAddFriend(FRIEND, "老王");
        AddFriendActivity a = next(AddFriendActivity.class);
        assertEquals(FRIEND, ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        tap(a.findViewById(R.id.tv_add_friend));
        // A sent request closes the screen and toasts that it was sent.
        await(a::isFinishing);
        assertEquals("好友申请已发送", toast());
        // The friend fetches the pending request, checks that it comes from ME and accepts it. The
        // remark given when asking then shows on ME's friend entry.
        asUser(FRIEND, s -> {
            JPushBean request = s.request_list(new FriendListDto(0)).getData().getContent().get(0);
            assertEquals(ME, request.getUserName());
            s.processRequest(new ProcessRequestFriendDto(request.getId(), true));
        });
        assertEquals("老王", friendVO().getFriendRemark());
    }
}
