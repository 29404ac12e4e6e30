/*
 * Drives the account screens end to end against the in-process web service from AppTestBase. Each
 * test seeds users and friendships on the server, opens screens as the app starts them, clicks
 * views by their text, and checks both the screens and the server afterwards. Background calls are
 * waited for with await, so answers reach the main thread before anything is asserted.
 */
package com.brivinor.location;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivinor.location.ui.activitys.call.CallingActivity;
import com.brivinor.location.ui.activitys.location.MainLocationActivity;
import com.brivinor.location.ui.activitys.login.LoginActivity;
import com.brivinor.location.ui.activitys.setting.*;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.FriendListDto;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.net.common.dto.RequestFriendDto;
import com.solneto.xbqcore.utils.CacheUtils;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;

import static com.solneto.xbqcore.net.HttpUtils.getService;
import static org.junit.Assert.*;

public class AccountTest extends AppTestBase {

    @Test
    public void mainScreenEntriesOpenTheirScreens() {
        // Caches a login as ME, so the main screen opens signed in.
        signIn(ME);
        Navigations.goActMain();
        // next opens the screen the app just started and fails if it is another class.
        View root = next(MainActivity.class).getWindow().getDecorView();
        // screens and entries pair up by index: clicking entries[i] must start screens[i].
        Class<?>[] screens = {MainLocationActivity.class, CallingActivity.class, SettingActivity.class};
        String[] entries = {"位置分享", "模拟来电", "我的"};
        for (int i = 0; i < 3; i++) {
            click(root, entries[i]);
            // nextStarted only reads the started class without opening it, so the main screen
            // stays in front for the next click.
            assertEquals(screens[i].getName(), nextStarted());
        }
    }

    @Test
    public void messageCentreAcceptsRefusesAndListsFriends() throws Exception {
        // User names look like phone numbers, as ME and FRIEND do.
        String other = "13700000003", old = "13600000004";
        server.addUser(ME, PASSWORD);
        server.addUser(old, PASSWORD);
        for (String user : new String[]{FRIEND, other}) {
            // asUser sends each request as that user and then signs ME back in, so the message
            // screen loads as ME.
            asUser(user, s -> s.requestFriend(new RequestFriendDto(ME, "")));
        }
        // The friendship is made on the server directly, so its notice is new and the screen
        // reports it as zero minutes old.
        server.makeFriends(ME, old);
        Navigations.goActMessage();
        View root = next(MessageActivity.class).getWindow().getDecorView();
        await(() -> texts(root).contains(other + "\t请求查看您的位置信息")
                && texts(root).contains("(" + old + ") 已于0分钟前成为您的好友"));
        // find returns the first matching view in tree order, so this accepts the first request
        // row, which the next assertion shows is FRIEND's.
        click(root, "同意");
        assertFalse(texts(root).contains(FRIEND + "\t"));
        // Acceptance must reach the server both ways, checked from each side.
        await(() -> server.areFriends(ME, FRIEND) && server.areFriends(FRIEND, ME));
        // Refuses the remaining request, from other, which empties the list on screen.
        click(root, "拒绝");
        assertTrue(texts(root).contains("暂无好友申请"));
        // Polls the server until ME's pending list, page 0, is empty.
        await(() -> getService(CommonApiService.class).request_list(new FriendListDto(0)).getData().getContent().isEmpty());
        assertFalse(server.areFriends(ME, other));
    }

    @Test
    public void mineShowsTheUserAndDeletesTheAccount() throws Exception {
        signIn(ME);
        // Started directly so the test can check later that the account deletion finishes it too.
        MainActivity main = start(MainActivity.class);
        Navigations.goActSetting();
        SettingActivity mine = next(SettingActivity.class);
        View root = mine.getWindow().getDecorView();
        assertTrue(texts(root).contains(ME));
        click(root, "更多");
        // "更多" must start MoreActivity; it is checked by name and not opened.
        assertEquals(MoreActivity.class.getName(), nextStarted());
        // Pairs of typed password and expected toast: a wrong password first, then the right one.
        String[] answers = {"0000", "密码错误", PASSWORD, "账号已注销"};
        // Steps by two, so i is 0 for the wrong password and 2 for the right one.
        for (int i = 0; i < 4; i += 2) {
            click(root, "注销账号");
            AlertDialog dialog = (AlertDialog) dialog();
            ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(answers[i]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            String answer = answers[i + 1];
            await(() -> answer.equals(toast()));
            // After the wrong password both screens stay open; after the right one both must be
            // finishing.
            assertEquals(i > 0, mine.isFinishing() && main.isFinishing());
        }
        // Deletion clears the cached user name to the empty default.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        next(LoginActivity.class);
        // The server no longer accepts the deleted account's credentials.
        assertFalse(getService(CommonApiService.class).login(new RegisterUserDto(ME, PASSWORD)).success());
    }

    @Test
    public void moreOpensItsPagesAndLogsOut() throws Exception {
        signIn(ME);
        // Saved location and time are set to non-default values so the logout check below can see
        // them reset.
        SPUtils.setParam("save_address", "北京市");
        SPUtils.setParam("save_time", 5L);
        MainActivity main = start(MainActivity.class);
        Navigations.goActMore();
        MoreActivity more = next(MoreActivity.class);
        View root = more.getWindow().getDecorView();
        click(root, "隐私政策");
        assertEquals("隐私政策", next(UseProtocolActivity.class).getTitle());
        click(root, "关于我们");
        // The about screen shows the version with a "V" prefix.
        assertTrue(texts(next(AboutActivity.class).getWindow().getDecorView()).contains("V1.0.2"));
        click(root, "意见反馈");
        FeedBackActivity feedback = next(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("很好用");
        // The counter shows typed characters against the limit: three characters give "3/120".
        assertEquals("3/120", ((TextView) feedback.findViewById(R.id.tv_number)).getText().toString());
        // the submit's random delay can be shorter than the way to the dialog: hold it back until then
        CountDownLatch shown = new CountDownLatch(1);
        // Queues three network tasks that block on the latch until the progress dialog has been
        // seen.
        for (int i = 0; i < 3; i++) {
            AppExecutors.runNetworkIO(() -> {
                try {
                    shown.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        feedback.findViewById(R.id.tv_submit).performClick();
        idle();
        // The submit must show a progress dialog while its work is held back.
        assertTrue(dialog() instanceof ProgressDialog);
        // Releases the blocked tasks so the submit can finish.
        shown.countDown();
        await(feedback::isFinishing);
        // dialog() returns null once the progress dialog is dismissed, and the toast confirms the
        // submission.
        assertTrue(dialog() == null && toast().startsWith("您的意见已经提交到后台"));

        click(root, "退出登录");
        // Confirms inside the dialog that the logout click opened.
        click(dialog().getWindow().getDecorView(), "退出");
        assertTrue(more.isFinishing() && main.isFinishing());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        // The default "x" differs from the expected "", so this passes only if logout stored ""
        // under the key.
        assertEquals("", SPUtils.getParam("save_address", "x"));
        // Likewise the default 1L lets the check tell a stored 0L from a missing value.
        assertEquals(0L, SPUtils.getParam("save_time", 1L));
        next(LoginActivity.class);
    }
}
