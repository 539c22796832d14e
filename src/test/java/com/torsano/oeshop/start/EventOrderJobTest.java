package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.torsano.oepay.OEPayActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A paid event sign-up from the event's push, left unpaid (the payment stand-in never pays), is listed under 我的 → 我的订单 with its prepaid total, count and amount to pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen: the 我的 page's rows down to 我的订单 are laid out
public class EventOrderJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Before
    public void freshProcess() {
        AccountJobTest.clearSession();
    }

    @Test
    public void unpaidSignUpShowsInMyOrders() throws Exception {
        ShopJobsTest.logIn();
        Activity main = StartApp.walkToMain(false);
        // the event's push, opened: 立即报名, on to payment, which stays unpaid
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"2014\",\"activityId\":\"8002\"}"));
        PropertyJobsTest.settle();
        Activity detail = Walk.next();
        assertEquals(ActivityDetailActivity.class, detail.getClass());
        Activity apply = Walk.tapAndOpen(detail, "立即报名");
        AccountJobTest.type(apply, R.id.et_applyactivity_name, "王五");
        AccountJobTest.type(apply, R.id.et_applyactivity_phone, "13900002222");
        ((CheckBox) apply.findViewById(R.id.cb_applyactivity_protocol)).setChecked(true);
        Walk.click(apply.findViewById(R.id.btn_applyactivity_next));
        PropertyJobsTest.settle();
        Activity pay = Walk.next();
        assertEquals(OEPayActivity.class, pay.getClass());
        ShopJobsTest.clickFirst(pay.getWindow().getDecorView(), "btn_pay");
        for (int i = 0; i < 20 && !pay.isFinishing(); i++) ShopJobsTest.settle();

        Walk.tab(main, "我的");
        Activity orders = Walk.tapAndOpen(main, "我的订单");
        PropertyJobsTest.settle();
        String shown = Walk.texts(orders.getWindow().getDecorView());
        System.out.println("[orders] " + shown);
        // 25 元 for one: the prepaid total, one sign-up at 25 元, and 25 元 to pay
        assertTrue(shown, shown.contains("|报名单位:1人|x 1|¥25.00|端午包粽子|预付款总额 ¥25.00|") && shown.contains("|¥ 25.00|"));
    }
}
