package com.torsano.oeshop.start;

import android.app.Activity;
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
        DeliveryAddressActivity list = (DeliveryAddressActivity) Walk.tapAndOpen(data, "收货地址");
        Walk.click(list.getRightText());
        save(list, "张三", "13900001111", "3栋201");
        String shown = listed(list);
        assertTrue(shown, shown.contains("张三") && shown.contains("13900001111") && shown.contains("3栋201"));

        Walk.click(itemView(list, R.id.address_editor));
        save(list, "李四", "13900001111", "3栋201");
        shown = listed(list);
        assertTrue(shown, shown.contains("李四") && !shown.contains("张三"));

        Walk.click(itemView(list, R.id.address_delete));
        AccountJobTest.settle();
        shown = listed(list);
        assertFalse(shown, shown.contains("李四"));
    }

    /** Fills the editor the list opened and taps 确定; the list hears the result. */
    private static void save(DeliveryAddressActivity list, String name, String phone, String room) throws Exception {
        EditorAddressActivity editor = (EditorAddressActivity) Walk.next();
        AccountJobTest.type(editor, R.id.et_name, name);
        AccountJobTest.type(editor, R.id.et_phone, phone);
        AccountJobTest.type(editor, R.id.et_unit_room, room);
        Walk.click(editor.findViewById(R.id.save_confirm));
        AccountJobTest.settle();
        assertTrue(editor.isFinishing());
        shadowOf(list).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), null);
        AccountJobTest.settle();
    }

    private static ListView listView(DeliveryAddressActivity list) {
        ListView lv = ((PullRefreshListView) list.findViewById(R.id.prlv_address)).getListView();
        shadowOf(lv).populateItems();
        return lv;
    }

    private static String listed(DeliveryAddressActivity list) {
        return ShopJobsTest.texts(listView(list));
    }

    /** That view in the first row of the list. */
    private static View itemView(DeliveryAddressActivity list, int id) {
        ListView lv = listView(list);
        for (int i = 0; i < lv.getChildCount(); i++) {
            View v = lv.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no row");
    }
}
