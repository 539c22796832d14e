package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;

import com.torsano.backend.Backend;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.shop.activity.CrowdDetailActivity;
import com.torsano.oeshop.component.shop.activity.TreasureDetailActivity;
import com.torsano.oeshop.component.shop.activity.YiMaoOrderDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 夺宝: an activity's detail shows the back end's crowd, and 参与 opens the join dialog with its price; an order's detail shows it and cancels it. */
@RunWith(RobolectricTestRunner.class)
public class TreasureJobTest {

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
    public void treasureDetailShowsTheCrowdAndJoins() throws Exception {
        ShopJobsTest.logIn();
        Activity main = StartApp.walkToMain(false);
        // no screen of the app lists 夺宝 (its list fragment and adapter are never added), so the user comes in as that list sends them
        Activity detail = PropertyJobsTest.open(new Intent(main, TreasureDetailActivity.class).putExtra("activityId", "9501"));
        String shown = Walk.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("一元夺宝 坚果礼盒") && shown.contains("总需100人次"));
        Walk.tap(detail, "参与");
        shown = Walk.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(shown, shown.contains("1元/人次") && shown.contains("-|1|+")); // the count between - and + starts at 1
        Walk.tap(detail, "购买");
        shown = Walk.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(shown, shown.contains("-|1|+")); // so does the buy popup's

        Activity crowd = PropertyJobsTest.open(new Intent(main, CrowdDetailActivity.class).putExtra("comm_key", "9501"));
        shown = ShopJobsTest.texts(crowd.getWindow().getDecorView());
        assertTrue(shown, shown.contains("一元夺宝 坚果礼盒"));
    }

    @Test
    public void orderDetailShowsTheOrderAndCancelsIt() throws Exception {
        // the seeded resident 13700000001 has an unpaid 夺宝 order 9701 (2 人次 of 一元夺宝 坚果礼盒)
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        Activity main = StartApp.walkToMain(false);
        // no screen of the app shows the 夺宝 order list, so the user comes in as its unpaid row sends them
        Activity detail = PropertyJobsTest.open(new Intent(main, YiMaoOrderDetailActivity.class).putExtra("orderid", "9701").putExtra("orderstatus", 1));
        String shown = Walk.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("一元夺宝 坚果礼盒") && shown.contains("CR17650000000009701") && shown.contains("10000023") && shown.contains("余额支付"));
        Walk.tap(detail, "取消订单");
        Walk.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(AccountJobTest.await(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Backend.last("crowdOrders")); // 9701 was the only 夺宝 order
    }
}
