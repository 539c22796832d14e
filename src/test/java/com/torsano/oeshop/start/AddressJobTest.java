/*
 * Logs in, opens 个人资料 from the 我的 tab and checks the height and on-screen position of each listed
 * row, then adds, edits and deletes one delivery address through the list and editor screens. save
 * fills the editor, taps confirm and hands the editor's result code to the list by hand, because
 * Robolectric does not pass results between activities. listed collects all text in the list's
 * rows, and itemView finds a button in the first row that has one. The main looper is settled
 * after each step, so back-end answers arrive before the list is read.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.activity.DeliveryAddressActivity;
import com.torsano.oeshop.component.me.activity.EditorAddressActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 收货地址: an address added is listed back, then edited and deleted, through the address screens. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void addressAddedIsListedEditedAndDeleted() throws Exception {
        Activity main = StartApp.walkToMain(false);
        ShopJobsTest.logIn();
        Walk.tab(main, "我的");
        Activity data = Walk.tapAndOpen(main, "个人资料");
        // 个人资料: each row is one line (icon, label, value, arrow), and the screen scrolls down to the last
        for (String label : new String[]{"我的车辆", "我的房屋", "收货地址", "修改密码", "昵称", "设置支付密码", "手机号", "实名认证"}) {
            View row = Walk.shown(data.getWindow().getDecorView(), label);
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            // Scrolls the row into view first, so the position check also holds for the rows near
            // the bottom.
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
            PropertyJobsTest.settle();
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // A row must be visible and under 60 px tall, that is, a single line; a 72 px row
            // fails here.
            assertTrue(label + " " + row.getHeight(), row.getHeight() > 0 && row.getHeight() < 60);
            // at[1] is the row's top in the window: a top of 0 and a height of 50 pass in any
            // window at least 50 tall.
            assertTrue(label + " at " + at[1], at[1] >= 0 && at[1] + row.getHeight() <= data.getWindow().getDecorView().getHeight());
        }
        Walk.tap(data, "我的车辆"); // the label takes the row's tap: a user with no car hears so
        assertEquals(data.getString(R.string.me_unit_nocars), ShadowToast.getTextOfLatestToast());
        DeliveryAddressActivity list = (DeliveryAddressActivity) Walk.tapAndOpen(data, "收货地址");
        // The text on the right of the list's bar opens the editor for a new address.
        Walk.click(list.getRightText());
        EditorAddressActivity add = (EditorAddressActivity) Walk.next(); // 新增地址: its bar with back and title, the fields near the top
        View name = add.findViewById(R.id.et_name);
        int[] at = new int[2];
        name.getLocationOnScreen(at);
        // The name field has to start in the upper half of the window.
        assertTrue(Walk.shown(add.getWindow().getDecorView(), "新增地址") != null && add.getBackIcon().isShown() && at[1] < add.getWindow().getDecorView().getHeight() / 2);
        save(list, add, "张三", "13900001111", "3栋201");
        String shown = listed(list);
        // The listed text is also the failure message, so a mismatch prints what the list held.
        assertTrue(shown, shown.contains("张三") && shown.contains("13900001111") && shown.contains("3栋201"));

        // With a single address listed, the first row with an editor button is that address.
        Walk.click(itemView(list, R.id.address_editor));
        save(list, (EditorAddressActivity) Walk.next(), "李四", "13900001111", "3栋201");
        shown = listed(list);
        assertTrue(shown, shown.contains("李四") && !shown.contains("张三"));

        Walk.click(itemView(list, R.id.address_delete));
        // No result is handed back after a delete; the list is read again once the looper has
        // settled.
        AccountJobTest.settle();
        shown = listed(list);
        assertFalse(shown, shown.contains("李四"));
    }

    /** Fills the editor the list opened and taps 确定; the list hears the result. */
    private static void save(DeliveryAddressActivity list, EditorAddressActivity editor, String name, String phone, String room) throws Exception {
        AccountJobTest.type(editor, R.id.et_name, name);
        AccountJobTest.type(editor, R.id.et_phone, phone);
        AccountJobTest.type(editor, R.id.et_unit_room, room);
        Walk.click(editor.findViewById(R.id.save_confirm));
        AccountJobTest.settle();
        // The editor has to finish itself after saving; only then is its result code passed on.
        assertTrue(editor.isFinishing());
        // Gives the list's result handler the editor's own intent and result code, with no data.
        shadowOf(list).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), null);
        AccountJobTest.settle();
    }

    private static ListView listView(DeliveryAddressActivity list) {
        ListView lv = ((PullRefreshListView) list.findViewById(R.id.prlv_address)).getListView();
        // populateItems makes the shadow ListView create its child rows, which it does not do on
        // its own, so the child count below is not zero.
        shadowOf(lv).populateItems();
        return lv;
    }

    private static String listed(DeliveryAddressActivity list) {
        return ShopJobsTest.texts(listView(list));
    }

    /** That view in the first row of the list. */
    private static View itemView(DeliveryAddressActivity list, int id) {
        ListView lv = listView(list);
        // Returns the first row that contains the id; with no such row, an empty list included, it
        // throws AssertionError.
        for (int i = 0; i < lv.getChildCount(); i++) {
            View v = lv.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no row");
    }
}
