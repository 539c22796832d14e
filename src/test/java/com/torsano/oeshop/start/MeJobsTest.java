package com.torsano.oeshop.start;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.activity.DeliveryAddressActivity;
import com.torsano.oeshop.component.me.activity.EditorAddressActivity;
import com.torsano.oeshop.component.me.activity.FeedbackActivity;
import com.torsano.oeshop.component.me.activity.MyWalletActivity;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 section's jobs through its own screens against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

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
        StartApp.walkToMain(false);
        ShopJobsTest.logIn();
        ActivityController<DeliveryAddressActivity> list = Robolectric.buildActivity(DeliveryAddressActivity.class).setup();
        AccountJobTest.settle();
        list.get().getRightText().performClick();
        save(list, "张三", "13900001111", "3栋201");
        String shown = listed(list);
        assertTrue(shown, shown.contains("张三") && shown.contains("13900001111") && shown.contains("3栋201"));

        itemView(list, R.id.address_editor).performClick();
        save(list, "李四", "13900001111", "3栋201");
        shown = listed(list);
        assertTrue(shown, shown.contains("李四") && !shown.contains("张三"));

        itemView(list, R.id.address_delete).performClick();
        AccountJobTest.settle();
        shown = listed(list);
        assertFalse(shown, shown.contains("李四"));
    }

    @Test
    public void feedbackSentIsStoredAndListedBack() throws Exception {
        StartApp.walkToMain(false);
        ShopJobsTest.logIn();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        AccountJobTest.settle();
        AccountJobTest.type(a, R.id.et_feedback_content, "电梯经常停在三楼");
        a.findViewById(R.id.tv_confirm).performClick();
        AccountJobTest.settle();
        ListView lv = a.findViewById(R.id.plv_feedback);
        shadowOf(lv).populateItems();
        String shown = ShopJobsTest.texts(lv);
        assertTrue(shown, shown.contains("电梯经常停在三楼"));
    }

    @Test
    public void walletShowsBackEndBalance() throws Exception {
        StartApp.walkToMain(false);
        // the seeded resident 13700000001 holds 88 元 and 120 points at the back end
        JsonObject u = JsonParser.parseString(ShopJobsTest.call("main/login?name=13700000001&password=abc123"))
                .getAsJsonObject().getAsJsonObject("data");
        Application app = RuntimeEnvironment.getApplication();
        new Gson().fromJson(u, User.class).saveUser(app);
        UserSession.getInstance(app).setXid(u.get("xid").getAsString());
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        AccountJobTest.settle();
        assertEquals("88.00", ((TextView) wallet.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("120", ((TextView) wallet.findViewById(R.id.tvCredict)).getText().toString());
    }

    /** Fills the editor the list opened and taps 确定; the list hears the result. */
    private static void save(ActivityController<DeliveryAddressActivity> list, String name, String phone, String room) throws Exception {
        Intent intent = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        EditorAddressActivity editor = Robolectric.buildActivity(EditorAddressActivity.class, intent).setup().get();
        AccountJobTest.type(editor, R.id.et_name, name);
        AccountJobTest.type(editor, R.id.et_phone, phone);
        AccountJobTest.type(editor, R.id.et_unit_room, room);
        editor.findViewById(R.id.save_confirm).performClick();
        AccountJobTest.settle();
        assertTrue(editor.isFinishing());
        shadowOf(list.get()).receiveResult(intent, shadowOf(editor).getResultCode(), null);
        AccountJobTest.settle();
    }

    private static ListView listView(ActivityController<DeliveryAddressActivity> list) {
        ListView lv = ((PullRefreshListView) list.get().findViewById(R.id.prlv_address)).getListView();
        shadowOf(lv).populateItems();
        return lv;
    }

    private static String listed(ActivityController<DeliveryAddressActivity> list) {
        return ShopJobsTest.texts(listView(list));
    }

    /** That view in the first row of the list. */
    private static View itemView(ActivityController<DeliveryAddressActivity> list, int id) {
        ListView lv = listView(list);
        for (int i = 0; i < lv.getChildCount(); i++) {
            View v = lv.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no row");
    }
}
