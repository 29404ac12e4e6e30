/*
 * Robolectric tests for the phone-contacts screen, fed by a fake contacts provider that serves
 * eight fixed people. Before each test the static ContactsUtils.list is cleared, the provider is
 * registered under the contacts authority and the user is signed in. The screen is then opened
 * through the navigation helper. One test grants the read permission and checks the rows grouped
 * under initial letters, the sidebar jump, friend requests and a shortened list. The other denies
 * the permission first, checks the prompt and the empty list, then grants it and retries; both
 * press row buttons through tapRow.
 */
package com.brivinor.location;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivinor.location.bean.SectionContactsBean;
import com.brivinor.location.ui.activitys.friend.ContactActivity;
import com.brivinor.location.ui.adapters.ContactsAdapter;
import com.brivinor.location.utils.ContactsUtils;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.ui.setting.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactTest extends AppTestBase {
    /**
     * The index of each person doubles as the id the provider hands out and later matches in a
     * selection. The expected order files the Chinese names under their pinyin initials, for
     * example 李四 under L. The first number carries a dash and a space, and the last four are
     * single digits.
     */
    private static final String[][] PEOPLE = {{"张三", "139-0000 0002"}, {"李四", "13700000003"}, {"王五", "13600000004"},
            {"Tom", "13500000005"}, {"Amy", "1"}, {"Bob", "2"}, {"Cat", "3"}, {"Dan", "4"}};

    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns are the requested projection, or only the phone-number column
            // when none is given.
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (int i = 0; i < PEOPLE.length; i++) {
                // With no selection every person yields a row of name, name and index. A selection
                // is answered by matching its tail, so one ending in "=3" returns only row 3's
                // number, 13500000005.
                if (selection == null) {
                    cursor.addRow(new Object[]{PEOPLE[i][0], PEOPLE[i][0], i});
                    // For the data URI each person is added a second time, so that URI returns two
                    // identical rows per person.
                    if (uri.equals(ContactsContract.Data.CONTENT_URI)) {   // a row per item: name, number
                        cursor.addRow(new Object[]{PEOPLE[i][0], PEOPLE[i][0], i});
                    }
                } else if (selection.endsWith("=" + i)) {
                    cursor.addRow(new Object[]{PEOPLE[i][1]});
                }
            }
            return cursor;
        }

        /**
         * Only query serves these tests; the other provider methods return fixed true, null or 0.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Runs after each test and again at the start of each, so a list left in the static field by
     * one test is not read by the next.
     */
    @After
    public void forget() {
        ContactsUtils.list = null;
    }

    @Before
    public void contacts() {
        forget();
        // Routes resolver queries for the ContactsContract authority to Contacts.query for the
        // rest of the test.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        signIn(ME);
    }

    private ContactActivity open() {
        Navigations.goActContact(0);
        return next(ContactActivity.class);
    }

    /**
     * Finds the first non-header row with a matching name by a linear scan; a missing name runs
     * past the end and fails with an index error. The list is scrolled and idle() run before the
     * holder lookup, because RecyclerView keeps holders only for laid-out rows and returns null
     * otherwise.
     */
    private void tapRow(RecyclerView list, String name) {
        ContactsAdapter adapter = (ContactsAdapter) list.getAdapter();
        int p = 0;
        while (adapter.getData().get(p).isHeader || !name.equals(adapter.getData().get(p).t.getName())) {
            p++;
        }
        list.scrollToPosition(p);
        idle();
        // Clicks the row's add button rather than the row itself; the second idle() lets the
        // click's work run.
        list.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.tv_add_friend).performClick();
        idle();
    }

    @Test
    public void contactsGroupedByInitialAndAddedAsFriends() throws Exception {
        // The friend account is the only one added here. Later the test expects tapping the first
        // person to reach that account and tapping Tom to find no user.
        server.addUser(FRIEND, PASSWORD);
        SPUtils.setParam(Constants.SAVE_IS_CITY_FREE, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The list fills some time after the screen opens, so the test waits for a non-empty
        // adapter before reading it and the saved read flag.
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(true, SPUtils.getParam(Constants.SAVE_READ_CONTACT, false));
        // Joins headers and names in adapter order: each letter header precedes its people, and
        // Latin and Chinese names are sorted together by initial.
        StringBuilder rows = new StringBuilder();
        for (SectionContactsBean row : ((ContactsAdapter) list.getAdapter()).getData()) {
            rows.append(row.isHeader ? row.header : row.t.getName()).append(' ');
        }
        assertEquals("A Amy B Bob C Cat D Dan L 李四 T Tom W 王五 Z 张三 ", rows.toString());
        assertTrue(texts(list).startsWith("A\nAmy\n添加好友\nB\n"));

        View bar = activity.findViewById(R.id.sidebar);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at 2.5/27 of the sidebar's height. The list is then expected to
        // show position 5 first, the Cat row (A, Amy, B, Bob, C, Cat).
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, bar.getHeight() * 2.5f / 27, 0));
        idle();
        assertEquals(5, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        tapRow(list, "张三");
        await(() -> "好友申请已发送".equals(toast()));
        // The request lands in the friend's outbox with the signed-in user's name as userName.
        assertTrue(server.takeOutbox(FRIEND).get(0).contains("\"userName\":\"" + ME + "\""));
        tapRow(list, "Tom");
        await(() -> "该用户不存在".equals(toast()));

        ContactsAdapter adapter = (ContactsAdapter) list.getAdapter();
        // Replaces the data with a copy of its first four entries, because subList on its own is
        // only a view of the list being replaced. The rendered text must shrink to the two
        // remaining groups.
        adapter.setData(new ArrayList<>(adapter.getData().subList(0, 4)));
        idle();
        assertEquals("A\nAmy\n添加好友\nB\nBob\n添加好友\n", texts(list));
    }

    @Test
    public void deniedPermissionPromptsThenTollModeOpensPay() throws Exception {
        ContactActivity activity = open();
        // Answers the screen's own permission request as denied, reusing its request code so the
        // activity treats it as the reply to that request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root).contains("请确认已允许本应用读取通讯录\n开启权限"));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse((Boolean) SPUtils.getParam(Constants.SAVE_READ_CONTACT, false));

        // Granting afterwards and pressing 开启权限 makes the same screen load the contacts without
        // being reopened.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(root, "开启权限");
        await(() -> texts(list).contains("Amy\n查看定位"));
        tapRow(list, "张三");
        // With the free-city flag left unset, the rows read 查看定位 and tapping one leads to the pay
        // screen.
        assertEquals(PayActivity.class.getName(), nextStarted());
    }
}
