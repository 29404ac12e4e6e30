/*
 * Robolectric tests for the launch screen: the first-run agreement dialog, its protocol links and
 * refusal, and automatic login from cached credentials, both succeeding and failing. Each test
 * starts LaunchActivity. When the agreement flag is unsaved it answers the dialog; when the flag
 * is saved it expects no dialog and waits for the screen to finish and hand over.
 */
package com.brivinor.location;

import android.Manifest;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.brivinor.location.ui.activitys.login.LaunchActivity;
import com.brivinor.location.ui.activitys.login.LoginActivity;
import com.brivinor.location.ui.activitys.setting.UseProtocolActivity;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.utils.CacheUtils;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunAgreementThenLoginScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LaunchActivity launch = start(LaunchActivity.class);
        // Waits until phone.db in the app's files directory has content before looking for the
        // agreement dialog.
        await(() -> new File(app.getFilesDir(), "phone.db").length() > 0);
        Dialog dialog = dialog();
        assertTrue(texts(dialog).contains("用户协议和隐私政策"));

        // Agreeing saves the read flag and stores the SMS-code flag as false, since this server
        // was not told to require codes. It also finishes the launch screen and opens login.
        click(dialog.getWindow().getDecorView(), "同意");
        await(() -> launch.isFinishing());
        assertEquals(true, SPUtils.getParam(Constants.SAVE_FRIST_READ_XIEYI, false));
        assertEquals(false, SPUtils.getParam(Constants.SAVE_NEED_SMS_CODE, true));
        next(LoginActivity.class);
    }

    @Test
    public void cancelClosesAndLinksOpenTheProtocols() {
        LaunchActivity launch = start(LaunchActivity.class);
        TextView content = dialog().findViewById(R.id.dialog_content);
        Spanned text = (Spanned) content.getText();
        // The dialog text carries two clickable spans, user agreement first and privacy policy
        // second. Clicking the second opens the protocol screen titled 隐私政策.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(content);
        idle();
        UseProtocolActivity protocol = next(UseProtocolActivity.class);
        assertEquals("隐私政策", protocol.getTitle());

        // Refusing finishes the launch screen at once and leaves the agreement flag unsaved.
        click(dialog().getWindow().getDecorView(), "不同意");
        assertTrue(launch.isFinishing());
        assertEquals(false, SPUtils.getParam(Constants.SAVE_FRIST_READ_XIEYI, false));
    }

    @Test
    public void cachedCredentialsLogInAndOpenTheMainScreen() throws Exception {
        // The server is told to require SMS codes, and the saved flag is expected to follow it as
        // true.
        server.needSmsCode(true);
        signIn(ME);
        SPUtils.setParam(Constants.SAVE_FRIST_READ_XIEYI, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LaunchActivity launch = start(LaunchActivity.class);
        assertNull(dialog());
        await(() -> launch.isFinishing());
        assertEquals(true, SPUtils.getParam(Constants.SAVE_NEED_SMS_CODE, false));
        next(MainActivity.class);
    }

    @Test
    public void failedAutoLoginTellsToReopen() throws Exception {
        signIn(ME);
        // Cached credentials are overwritten with a wrong password, so the automatic login fails
        // and the screen finishes with a reopen message.
        CacheUtils.setUserNamePassword(ME, "wrong");
        SPUtils.setParam(Constants.SAVE_FRIST_READ_XIEYI, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LaunchActivity launch = start(LaunchActivity.class);
        await(() -> launch.isFinishing());
        assertEquals("登录失败，请重新打开应用", toast());
    }
}
