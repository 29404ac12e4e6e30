/*
 * Drives the login and register screens through their form checks and then through the server
 * object kept by the base class. submit fills the phone and password fields, clicks a button and
 * returns the toast; link taps a protocol span and pairs its text with the title of the page it
 * opens. The tests pin the order of the messages: the protocol checkbox first, then the field
 * checks, then the server's answer. Server state carries across steps: a user added before login,
 * a stopped server for the network failure, and an SMS code read back from the server.
 */
package com.brivinor.location;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.brivinor.location.ui.activitys.login.LoginActivity;
import com.brivinor.location.ui.activitys.login.RegisterActivity;
import com.brivinor.location.ui.activitys.setting.UseProtocolActivity;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.utils.CacheUtils;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {
    /**
     * Both forms give this toast while the protocol checkbox is unticked, even when the phone and
     * password are valid.
     */
    private static final String AGREE = "请先同意并勾选《用户协议》《隐私政策》";

    private String submit(Activity a, int button, String phone, String password) {
        ((TextView) a.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) a.findViewById(R.id.et_password)).setText(password);
        a.findViewById(button).performClick();
        // idle() runs before toast() so the toast read is the one this click raised; answers that
        // come back from the server arrive later, which is why some tests ignore the return value
        // and await the toast.
        idle();
        return toast();
    }

    /** Taps the protocol link of a text and returns its text and the title of the page it opens. */
    private String link(Activity a, int id) {
        TextView view = a.findViewById(id);
        Spanned text = (Spanned) view.getText();
        // Only the first ClickableSpan is used; a view with no clickable span throws here.
        ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        span.onClick(view);
        idle();
        // For example "用户协议=用户协议" when the span text and the opened page's title match.
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)) + "=" + next(UseProtocolActivity.class).getTitle();
    }

    @Test
    public void checksInOrderThenLoginCachesAndOpensMain() throws Exception {
        // The user must exist on the server before logging in; the next test adds none and gets
        // the wrong-password toast.
        server.addUser(ME, PASSWORD);
        Navigations.goActLogin();
        LoginActivity a = next(LoginActivity.class);
        assertEquals(AGREE, submit(a, R.id.tv_login, ME, PASSWORD));
        a.findViewById(R.id.cb_protocol).performClick();
        assertEquals("请输入登录名", submit(a, R.id.tv_login, "", ""));
        // "1380000" passes the empty-name check but has only seven digits. With an empty password
        // the password message wins, so login checks the password before the phone format.
        assertEquals("请输入密码", submit(a, R.id.tv_login, "1380000", ""));
        assertEquals("请输入正确的手机号码", submit(a, R.id.tv_login, "1380000", PASSWORD));
        submit(a, R.id.tv_login, ME, PASSWORD);
        // Login answers asynchronously, so wait for a started activity instead of reading a toast.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(PASSWORD, CacheUtils.getUserPassword().getPassword());
        assertEquals(ME, CacheUtils.getLoginData().getUserName());
        next(MainActivity.class);
    }

    @Test
    public void failedOrUnreachableLoginShowsMessageAndLinksOpenPages() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        a.findViewById(R.id.cb_protocol).performClick();
        submit(a, R.id.tv_login, ME, PASSWORD);
        await(() -> "用户名或密码错误".equals(toast()));
        // Stopping the server turns the same submit into the network-failure toast.
        server.stop();
        submit(a, R.id.tv_login, ME, PASSWORD);
        await(() -> "网络连接失败，请检查网络".equals(toast()));
        // Neither failure starts an activity, and the cached user name stays empty.
        assertNull(nextStarted());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertEquals("用户协议=用户协议", link(a, R.id.tv_protocol));
        assertEquals("隐私政策=隐私政策", link(a, R.id.tv_protocol_end));
        click(a.getWindow().getDecorView(), "没有账号？立即注册");
        next(RegisterActivity.class);
    }

    @Test
    public void registerChecksThenPlainSignUp() throws Exception {
        Navigations.goActRegister();
        RegisterActivity r = next(RegisterActivity.class);
        // Without the SAVE_NEED_SMS_CODE flag the verification-code row stays hidden.
        assertFalse(r.findViewById(R.id.rl_verification_code).isShown());
        assertEquals(AGREE, submit(r, R.id.tv_register, ME, PASSWORD));
        r.findViewById(R.id.cb_protocol).performClick();
        assertEquals("用户名不能为空", submit(r, R.id.tv_register, "", ""));
        // Unlike login, register checks the phone format before the password: "1380000" with an
        // empty password gives the phone message.
        assertEquals("请输入正确的手机号码", submit(r, R.id.tv_register, "1380000", ""));
        assertEquals("密码不能为空", submit(r, R.id.tv_register, ME, ""));
        // A three-character password is rejected, so at least four characters are needed.
        assertEquals("密码不能少于4位", submit(r, R.id.tv_register, ME, "123"));
        assertEquals("用户协议=用户协议", link(r, R.id.tv_protocol));
        submit(r, R.id.tv_register, ME, PASSWORD);
        await(r::isFinishing);
        assertEquals("注册成功", toast());
        // Success is confirmed by logging in with the same credentials through the app's HTTP
        // service.
        assertTrue(HttpUtils.getService(CommonApiService.class).login(new RegisterUserDto(ME, PASSWORD)).success());
    }

    @Test
    public void smsCodeSignUpWithCountdown() throws Exception {
        SPUtils.setParam(Constants.SAVE_NEED_SMS_CODE, true);
        RegisterActivity r = start(RegisterActivity.class);
        TextView send = r.findViewById(R.id.tv_verification_code), code = r.findViewById(R.id.et_verification);
        assertTrue(send.isShown());
        ((TextView) r.findViewById(R.id.et_phone)).setText(ME);
        send.performClick();
        // Sending the code starts a 60-second countdown on the button, and the button is not
        // clickable while it runs.
        await(() -> "60秒".contentEquals(send.getText()));
        assertEquals("验证码已发送到您的手机", toast());
        assertFalse(send.isClickable());
        // 30 seconds of looper time brings the label from 60 to 30. Another 30 ends the countdown,
        // resets the label and makes the button clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isClickable());

        r.findViewById(R.id.cb_protocol).performClick();
        // With the code row shown, an empty code gets its own message straight from submit.
        assertEquals("验证码不能为空", submit(r, R.id.tv_register, ME, PASSWORD));
        code.setText("x");
        submit(r, R.id.tv_register, ME, PASSWORD);
        await(() -> "验证码错误".equals(toast()));
        // Use the code the server stored for this phone.
        code.setText(server.smsCodeOf(ME));
        submit(r, R.id.tv_register, ME, PASSWORD);
        await(r::isFinishing);
        assertEquals("注册成功", toast());
    }
}
