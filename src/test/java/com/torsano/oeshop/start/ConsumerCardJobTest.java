package com.torsano.oeshop.start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.wheelview.WheelView;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.main.activity.MainCodeScannerActivity;
import com.torsano.oeshop.component.me.activity.MyBillActivity;
import com.torsano.oeshop.reactnative.reactactivity.ChinaComActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Consumer cards: 我的 → 我的账单 lists the resident's card bills, a row opens its pay detail, a month keeps its bills; 扫一扫 on a merchant's card pay code opens the pay page with the user's cards there. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerCardJobTest {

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
    public void billsListAndMerchantCodeOpenTheCardPages() throws Exception {
        // the seeded resident 13700000001 holds a 海景便利店 consumer card and paid with it
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        Activity main = StartApp.walkToMain(false);
        Walk.tab(main, "我的");
        Walk.tap(main, "我的账单");
        Activity bills = Walk.nextAnswered();
        assertEquals(MyBillActivity.class, bills.getClass());
        assertEquals("我的账单", ((TextView) ReflectionHelpers.getField(bills, "titleView")).getText().toString());
        Walk.tapRow(bills.getWindow().getDecorView(), "2026-12-08");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChinaComActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("chinaComPayDetail", detail.getStringExtra("key_page"));
        assertEquals("CC2026120800001", detail.getStringExtra("key_orderNo"));
        assertEquals(1, detail.getIntExtra("key_type", 0)); // the bill's type, as the detail page reads it
        // the calendar: 2026年 11月 → 确定 lists that month's bill only
        Walk.click(bills.findViewById(R.id.iv_calendar));
        String listed = pickMonth(bills, 2026, 11, "2026-11-20", "2026-12-08");
        assertTrue(listed, listed.contains("2026-11-20") && !listed.contains("2026-12-08"));
        // the picker open as the phone turns: the screen is built again and the picker, its wheels gone with the old screen, closes
        Walk.click(bills.findViewById(R.id.iv_calendar));
        PropertyJobsTest.settle();
        bills.recreate();
        PropertyJobsTest.settle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        Walk.tab(main, "首页");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShopJobsTest.click(main.getWindow().getDecorView(), "iv_home_scan");
        MainCodeScannerActivity scanner = (MainCodeScannerActivity) Walk.next();
        scanner.handleResult(new Result("MI_2001", null, null, BarcodeFormat.QR_CODE));
        PropertyJobsTest.settle();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChinaComActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("chinaComPay", pay.getStringExtra("key_page"));
        String cards = pay.getStringExtra("key_cosumecardjsonstr");
        assertTrue(cards, cards.contains("8801000000000001") && cards.contains("海景便利店消费卡"));
    }

    /** On the month picker shown (its years from 2013), turns the wheels to the year and month and taps 确定; waits for the list to show the month's date, not the other's, and gives what it shows. */
    static String pickMonth(Activity screen, int year, int month, String shows, String gone) throws Exception {
        PropertyJobsTest.settle(); // the picker is shown on the main looper
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the year and month wheels side by side, the line marking their middle row over them
        View line = picker.findViewById(R.id.rl_line_wheel), years = picker.findViewById(R.id.wv_item1);
        int[] at = new int[2], wheel = new int[2], months = new int[2];
        line.getLocationOnScreen(at); years.getLocationOnScreen(wheel); picker.findViewById(R.id.wv_item2).getLocationOnScreen(months);
        assertTrue(line.isShown() && at[1] + line.getHeight() / 2 == wheel[1] + years.getHeight() / 2 && months[0] > wheel[0] && months[1] == wheel[1]);
        ((WheelView) picker.findViewById(R.id.wv_item1)).setCurrentItem(year - 2013);
        ((WheelView) picker.findViewById(R.id.wv_item2)).setCurrentItem(month - 1);
        Walk.tap(picker, "确定");
        AccountJobTest.await(() -> Walk.texts(screen.getWindow().getDecorView()).contains(shows) && !Walk.texts(screen.getWindow().getDecorView()).contains(gone));
        return Walk.texts(screen.getWindow().getDecorView());
    }
}
