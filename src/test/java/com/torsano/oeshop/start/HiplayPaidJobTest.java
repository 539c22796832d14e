/*
 * Signs up for a paid event opened from its push, with a back end that runs for the whole class.
 * It checks that the payment page shows the resident's balance and that leaving it unpaid starts
 * no success page. The back end must then still record both the order and the sign-up as unpaid.
 * Robolectric does not deliver activity results on its own, so the pay page's result is handed
 * back to the sign-up page by hand.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.torsano.oepay.OEPayActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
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

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 小区活动的付费报名: 下单, 报名, 付款页 (报名人的余额; 替身: 未支付); 订单和报名都还是未付款. */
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
        // the resident 13700000001 holds 88 元
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        StartApp.walkToMain(false);
        // the event's push, opened: 立即报名, on to payment (替身: 未支付)
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"2014\",\"activityId\":\"8002\"}"));
        // Lets the push receiver start the event's detail page before Walk.next takes it.
        PropertyJobsTest.settle();
        Activity detail = Walk.next();
        assertEquals(ActivityDetailActivity.class, detail.getClass());
        Activity apply = Walk.tapAndOpen(detail, "立即报名");
        assertEquals(ApplyHiplayActivity.class, apply.getClass());
        // a paid event: the fee on one line, and the word that it is paid first
        assertTrue(Walk.texts(apply.getWindow().getDecorView()), Walk.beside(apply.getWindow().getDecorView(), "1人，共", "25.0元")
                && Walk.shown(apply.getWindow().getDecorView(), "报名需先支付费用") != null);
        AccountJobTest.type(apply, R.id.et_applyactivity_name, "王五");
        AccountJobTest.type(apply, R.id.et_applyactivity_phone, "13900002222");
        ((CheckBox) apply.findViewById(R.id.cb_applyactivity_protocol)).setChecked(true);
        Walk.click(apply.findViewById(R.id.btn_applyactivity_next));
        // Submitting the form starts the payment page, and settling lets it be started before it
        // is taken below.
        PropertyJobsTest.settle();

        Activity pay = Walk.next();
        assertEquals(OEPayActivity.class, pay.getClass());
        String shown = Walk.texts(pay.getWindow().getDecorView());
        // The 88 元 balance held by the resident is shown with two decimals.
        assertTrue(shown, shown.contains("(可用 88.00元)"));
        ShopJobsTest.clickFirst(pay.getWindow().getDecorView(), "btn_pay"); // 替身: 未支付
        // Settles at most 20 times while waiting for the pay page to finish, so a page that never
        // finishes ends the loop instead of hanging the test.
        for (int i = 0; i < 20 && !pay.isFinishing(); i++) ShopJobsTest.settle();
        // Passes the pay page's result code and intent back to the sign-up page, as the platform
        // would when the pay page closes.
        shadowOf(apply).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        PropertyJobsTest.settle();
        Intent next = shadowOf(apply).getNextStartedActivity();
        // Passes when nothing further is started, or when whatever is started is not a success
        // page.
        assertFalse(String.valueOf(next), next != null && next.getComponent().getClassName().contains("Succeed"));

        // The logged-in resident's xid scopes the order query to this resident's orders.
        String xid = UserSession.getInstance(RuntimeEnvironment.getApplication()).getXid();
        String orders = ShopJobsTest.call("hiplayActivity/queryOrderList?xid=" + xid);
        // The fee shown as 25.0元 is stored as 2500, so the order keeps the amount in hundredths of
        // a yuan.
        assertTrue(orders, orders.contains("\"hiplayActivityId\":8002") && orders.contains("\"payStatus\":\"0\"")
                && orders.contains("\"joinCost\":\"2500\""));
        // The event's sign-up list must carry the same unpaid status as the order.
        String signs = ShopJobsTest.call("hiplayActivity/getActivityApplyUserById?activityId=8002");
        assertTrue(signs, signs.contains("\"payStatus\":\"0\""));
    }
}
