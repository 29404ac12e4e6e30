/*
 * Base for the app tests: each test gets a new WebCloudServer on the port named by the manifest's
 * BASE_URL, and stopAll undoes the static state the app left behind. Helpers sign users in through
 * the real API and cache the answer as the app does. They open activities started by the app, wait
 * for background work with await, and find or click views by their visible text. Every activity
 * opened through start is recorded, so stopAll can destroy it after the test.
 */
package com.brivinor.location;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivinor.location.jpush.MyJpushManager;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.PublicUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import cn.jpush.android.api.JPushInterface;
import webcloud.WebCloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in web service on the manifest's address, with the app as
 * a fresh process (BasicApp from the manifest), and closes the screens it opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * ME and FRIEND are user names; every user signed in here uses the shared PASSWORD.
     */
    protected static final String ME = "13800000001";
    protected static final String FRIEND = "13900000002";
    protected static final String PASSWORD = "1234";

    /**
     * A new server per test, so users and friendships never leak between tests.
     */
    protected WebCloudServer server;
    protected Application app;
    /**
     * Filled by start, in opening order, and emptied of use by stopAll.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // URI.getPort gives -1 if BASE_URL names no explicit port.
        server = new WebCloudServer(URI.create(PublicUtils.metadata("BASE_URL")).getPort()).start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopAll() throws Exception {
        for (ActivityController<?> controller : controllers) {
            try {
                // Runs the remaining lifecycle steps in order: pause, stop, then destroy.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app itself
            }
        }
        server.stop();
        ARouter.getInstance().destroy();
        // A static list, so it is cleared here, or one test's agreed messages would show up in the
        // next.
        Constants.agreeMsgList.clear();
        // the next test is a new process: its BasicApp sets these again
        clearStatic(BasicApp.class, "context");
        // Same reset for the static receiver field.
        clearStatic(MyJpushManager.class, "receiver");
    }

    /**
     * Sets a static field to null by reflection; a wrong name throws NoSuchFieldException and
     * fails the teardown.
     */
    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Signs in through the web service as the app does and caches the answer. */
    protected void signIn(String user) {
        // The user is added first so the login that follows can succeed.
        server.addUser(user, PASSWORD);
        DataResponse<LoginVO> answer = api().login(new RegisterUserDto(user, PASSWORD));
        // Caches both the login answer and the credentials, as canUse and getUserPassword read
        // them.
        CacheUtils.setLoginData(answer.getData());
        CacheUtils.setUserNamePassword(user, PASSWORD);
    }

    protected static CommonApiService api() {
        return HttpUtils.getService(CommonApiService.class);
    }

    /** Calls the web service as another user, then signs in as me again. */
    protected void asUser(String user, Consumer<CommonApiService> call) {
        // If the call throws, ME is not signed back in and the cache stays on this user.
        signIn(user);
        call.accept(api());
        signIn(ME);
    }

    protected void idle() {
        // Runs every task queued on the main looper, including those posted by background answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background calls finish and their answers reach the main thread. */
    protected void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds; the condition is polled about every 20 ms, with the main
        // looper run before each check.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here when the time is up.
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through its creation lifecycle until it is resumed and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded before idling, so stopAll tears it down even if idling fails.
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** Opens the screen that the app started last, as Android would. */
    protected <T extends Activity> T next(Class<T> type) {
        // Takes the next started intent off the queue, so each started screen can be opened only
        // once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Opens it with the app's own intent, so its extras reach the new screen.
        return start(type, intent);
    }

    protected String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Also takes the intent off the queue, but opens nothing; null when no screen was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Delivers what the web service would push to this device's alias, as the push service does. */
    protected void deliverPushes() {
        // Takes every message queued for the current push alias and empties that outbox.
        for (String message : server.takeOutbox(JPushInterface.getAlias())) {
            // Limited to the app's package, so only the app's own receivers get the message.
            app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                    .putExtra(JPushInterface.EXTRA_MESSAGE, message).setPackage(app.getPackageName()));
        }
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog counts, so a dismissed one gives null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The visible texts under a view, one a line. */
    protected static String texts(View view) {
        // Walks the view tree depth first, parent before children: two shown TextViews "A" then
        // "B" give "A\nB\n". Buttons and EditTexts are TextViews too, so their text is included.
        StringBuilder out = new StringBuilder();
        // isShown is false when the view or any ancestor is hidden, so whole hidden branches leave
        // no text.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    protected static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** Clicks the visible view that shows this text. */
    protected void click(View root, String text) {
        // Fails the test if no shown view has exactly this text, then idles so the click's
        // main-thread work runs.
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // contentEquals needs the whole text to match; part of a label does not count.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                // The first match in tree order wins, so of two buttons with the same text the
                // earlier one is clicked.
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
