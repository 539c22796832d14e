package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.greendao.House;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.activity.ComplaintActivity;
import com.torsano.oeshop.component.family.activity.EditVisitorRegistrationActivity;
import com.torsano.oeshop.component.family.activity.PropertyFeeMainActivity;
import com.torsano.oeshop.component.family.activity.RepairActivity;
import com.torsano.oeshop.models.VisitorRegistration;
import com.torsano.oeshop.session.UserSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 物业缴费 screen shows the back end's bills for the resident's house, its account line and 其他房屋 (a user with no house in the community sees only that he has none); 去缴费's 缴费 screen ticks each month's box on a readable row; paying them through the payment screen (its stand-in answers unpaid) leaves them unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PropertyFeeJobTest {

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

    /** The next test's application is created before its @Before: it must not find this test's last session. */
    @After
    public void endProcess() {
        AccountJobTest.clearSession();
    }

    @Test
    public void feeBillsFromTheBackEndGoToPaymentAndStayUnpaid() throws Exception {
        PropertyJobsTest.resident("01101"); // the room the back end holds two bills for
        Activity main = StartApp.walkToMain(false);
        Activity fees = Walk.tapAndOpen(main, "物业缴费");
        assertEquals(PropertyFeeMainActivity.class, fees.getClass());
        ListView bills = ((PullRefreshListView) fees.findViewById(R.id.lv_property_main)).getListView();
        View bill = bills.getAdapter().getView(bills.getHeaderViewsCount(), null, bills);
        assertEquals("¥250.00", ((TextView) bill.findViewById(R.id.tv_property_nopay)).getText().toString());
        assertEquals("去缴费 ¥500.00", ((TextView) fees.findViewById(R.id.bt_properry_commit_tv)).getText().toString());
        String shown = Walk.texts(fees.getWindow().getDecorView());
        assertTrue(shown, shown.contains("其他房屋|") && !shown.contains(fees.getString(R.string.family_tip_no_house)));
        assertTrue(fees.findViewById(R.id.family_wy_bank_container).getHeight() > 0 && bills.isShown()); // the house's account line and bills

        Walk.tap(fees, "去缴费");
        PropertyJobsTest.settle();
        Activity paying = PropertyJobsTest.open(shadowOf(fees).getNextStartedActivity());
        while (shadowOf(paying).getNextStartedActivityForResult() != null) ; // the screens opened so far
        Walk.scrollToEnd(paying.getWindow().getDecorView());
        assertTrue(Walk.shown(paying.getWindow().getDecorView(), "选择").getHeight() > 0); // each month's box
        assertTrue(Walk.shown(paying.getWindow().getDecorView(), "暂无账单") == null && Walk.shown(paying.getWindow().getDecorView(), "提交").getHeight() > 0);
        Walk.tap(paying, "全选");
        assertEquals("缴费", ((TextView) ReflectionHelpers.getField(paying, "titleView")).getText().toString()); // titled by 去缴费
        // every month's ticked box shows on its row, whose colour is not the tick's own green
        ListView months = paying.findViewById(R.id.lv_paying);
        for (int i = months.getHeaderViewsCount(); i < months.getAdapter().getCount(); i++) {
            View row = months.getAdapter().getView(i, null, months);
            assertTrue(((CompoundButton) row.findViewById(R.id.cb_wypay)).isChecked());
            assertNotEquals(paying.getColor(R.color.theme_color), ((ColorDrawable) row.findViewById(R.id.rl_wypay_info).getBackground()).getColor());
        }
        Walk.tap(paying, "提交");
        // the pay screen gets the back end's order for both bills; no payment is made, so they stay unpaid
        Intent toPay = shadowOf(paying).getNextStartedActivityForResult().intent;
        assertEquals("500", ((PayOrderInfo) toPay.getSerializableExtra("pay_request")).getTotalOrderMoney());
        shadowOf(paying).receiveResult(toPay, Activity.RESULT_CANCELED, null); // backing out of the pay screen brings no intent
        Activity pay = PropertyJobsTest.open(toPay);
        Walk.click(pay.findViewById(R.id.btn_pay));
        PropertyJobsTest.settle();
        shadowOf(paying).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        PropertyJobsTest.settle();
        Activity again = Walk.tapAndOpen(main, "物业缴费");
        assertEquals("去缴费 ¥500.00", ((TextView) again.findViewById(R.id.bt_properry_commit_tv)).getText().toString());
    }

    @Test
    public void aRoomWithNoBillsOpensAPayingScreenThatSaysSo() throws Exception {
        PropertyJobsTest.resident("01102"); // the back end holds no bill for this room
        Activity fees = Walk.tapAndOpen(StartApp.walkToMain(false), "物业缴费");
        Walk.tap(fees, "暂无待缴账单");
        PropertyJobsTest.settle();
        Activity paying = PropertyJobsTest.open(shadowOf(fees).getNextStartedActivity());
        String shown = Walk.texts(paying.getWindow().getDecorView());
        assertTrue(shown, shown.contains("暂无账单") && !shown.contains("提交") && !shown.contains("全选"));
    }

    @Test
    public void feeNoticeOpenedByAUserWithNoHouseSaysSoAndShowsNothingElse() throws Exception {
        AccountJobTest.register("13600000086", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13600000086", "abc12345");
        StartApp.walkToMain(false);
        // a fee notice (1008) for room 01101 arrives, and the user, who has no house in the community, opens it
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "物业费账单")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"1008\",\"detail_id\":\"{\\\"show\\\":1,\\\"roomCode\\\":\\\"01101\\\"}\"}"));
        PropertyJobsTest.settle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        posted.get(0).contentIntent.send();
        PropertyJobsTest.settle();
        Activity fees = Walk.next();
        assertEquals(PropertyFeeMainActivity.class, fees.getClass());
        // only the word shows: no 提交, account line, 其他房屋 or bills
        View page = (View) fees.findViewById(R.id.rl_error).getParent();
        assertEquals(fees.getString(R.string.family_tip_no_house) + "|", Walk.texts(page));
        assertTrue(Walk.shown(page, fees.getString(R.string.family_tip_no_house)).getHeight() > 0);
        assertFalse(fees.findViewById(R.id.lv_property_main).isShown());
    }
}
