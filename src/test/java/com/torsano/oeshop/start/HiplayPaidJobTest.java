package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.torsano.oepay.OEPayActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.ApplyHiplayActivity;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 小区活动的付费报名: 下单, 报名, 付款页 (替身: 未支付); 订单和报名都还是未付款. */
@RunWith(RobolectricTestRunner.class)
public class HiplayPaidJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void paidSignUpGoesToPaymentAndStaysUnpaid() throws Exception {
        StartApp.walkToMain(false);
        ShopJobsTest.logIn();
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
        ShopJobsTest.clickFirst(pay.getWindow().getDecorView(), "btn_pay"); // 替身: 未支付
        for (int i = 0; i < 20 && !pay.isFinishing(); i++) ShopJobsTest.settle();
        shadowOf(apply).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        PropertyJobsTest.settle();
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertFalse(String.valueOf(next), next != null && next.getComponent().getClassName().contains("Succeed"));

        String xid = UserSession.getInstance(RuntimeEnvironment.getApplication()).getXid();
        String orders = ShopJobsTest.call("hiplayActivity/queryOrderList?xid=" + xid);
        assertTrue(orders, orders.contains("\"hiplayActivityId\":8002") && orders.contains("\"payStatus\":\"0\"")
                && orders.contains("\"joinCost\":\"2500\""));
        String signs = ShopJobsTest.call("hiplayActivity/getActivityApplyUserById?activityId=8002");
        assertTrue(signs, signs.contains("\"payStatus\":\"0\""));
    }
}
