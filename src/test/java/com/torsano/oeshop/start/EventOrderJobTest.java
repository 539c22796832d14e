package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.torsano.oepay.OEPayActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.ApplyHiplayActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid event sign-up left unpaid (the payment stand-in never pays) is listed under 我的 → 我的订单 with its prepaid total. */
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
        // the event's page (an ad or a push opens it), 报名, on to payment, which stays unpaid
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent().putExtra("extra_activity_id", 8002)).setup().get();
        PropertyJobsTest.settle();
        detail.findViewById(R.id.layout_activitydetail_third).performClick();
        ApplyHiplayActivity apply = Robolectric.buildActivity(ApplyHiplayActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        AccountJobTest.type(apply, R.id.et_applyactivity_name, "王五");
        AccountJobTest.type(apply, R.id.et_applyactivity_phone, "13900002222");
        ((CheckBox) apply.findViewById(R.id.cb_applyactivity_protocol)).setChecked(true);
        apply.findViewById(R.id.btn_applyactivity_next).performClick();
        PropertyJobsTest.settle();
        Intent payIntent = shadowOf(apply).getNextStartedActivityForResult().intent;
        Activity pay = Robolectric.buildActivity(OEPayActivity.class, payIntent).setup().get();
        ShopJobsTest.clickFirst(pay.getWindow().getDecorView(), "btn_pay");
        for (int i = 0; i < 20 && !pay.isFinishing(); i++) ShopJobsTest.settle();

        Walk.tab(main, "我的");
        Activity orders = Walk.tapAndOpen(main, "我的订单");
        PropertyJobsTest.settle();
        String shown = Walk.texts(orders.getWindow().getDecorView());
        System.out.println("[orders] " + shown);
        assertTrue(shown, shown.contains("端午包粽子") && shown.contains("预付款总额"));
    }
}
