package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.commerce.R;
import com.torsano.commerce.activities.CouponDetailActivity;
import com.torsano.commerce.activities.CouponShopDetailActivity;
import com.torsano.oeshop.component.account.activity.LogonActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A coupon notification the user opens shows the coupon, ready to be taken (领取), its shop and goods; on to the shop's page and its coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponPushJobTest {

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
    public void couponFromNotificationIsShownReadyToTake() throws Exception {
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        StartApp.walkToMain(false);
        // the user opens a pushed notification about coupon 9001 (满50减10)
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"4525\",\"detail_id\":\"9001\"}"));
        PropertyJobsTest.settle();
        Activity coupon = Walk.next();
        assertEquals(CouponDetailActivity.class, coupon.getClass());
        // the back end answers the coupon's state for this user (sta 1: not taken yet), so the screen stays with its 领取 button
        assertTrue(!coupon.isFinishing());
        String shown = Walk.texts(coupon.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|10.00|") && shown.contains("|领取|"));
        // the coupon names its shop; scrolled to its end, it lists the shop's goods with their names and prices
        shown = scrollToEnd(coupon);
        System.out.println("[coupon] detail: " + shown);
        assertTrue(shown, shown.contains("|海景便利店|") && shown.contains("|坚果礼盒|¥59.00|¥69.00|"));

        // the shop's row opens the shop's page, with its goods, down to its end
        Activity shop = Walk.tapRowAndOpen(coupon, "海景便利店");
        assertEquals(CouponShopDetailActivity.class, shop.getClass());
        shown = scrollToEnd(shop);
        System.out.println("[coupon] shop: " + shown);
        assertTrue(shown, !shop.isFinishing() && shown.contains("|牛肉干|¥35.00|¥39.00|"));

        // the shop's picture opens the shop's coupons, each under the shop's name with what it applies to
        RecyclerView list = ((PullRefreshRecyclerView) shop.findViewById(R.id.prrv_detail)).getRecyclerView();
        View picture = null;
        for (int i = 0; picture == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            picture = list.findViewById(R.id.iv_picture);
        }
        Walk.click(picture);
        PropertyJobsTest.settle();
        Activity coupons = Walk.next();
        shown = Walk.texts(coupons.getWindow().getDecorView());
        System.out.println("[coupon] list: " + shown);
        assertTrue(shown, shown.contains("|海景便利店|") && shown.contains("|适用1家店铺、适用3件商品|")
                && !shown.contains("|搜索|") && !shown.contains("|取消|")); // under its title bar, without the search screen's bar

        // a pushed notification about coupon 9002 (水果9折: offValue 90) shows its rate as 9
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"4525\",\"detail_id\":\"9002\"}"));
        PropertyJobsTest.settle();
        Activity discount = Walk.next();
        assertEquals(CouponDetailActivity.class, discount.getClass());
        shown = Walk.texts(discount.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|9|") && !shown.contains("|0.9|")); // 9折, as its name and the coupon list say
    }

    /** Scrolls the page's list down row by row to its end, as a user does; what it showed on the way. */
    private static String scrollToEnd(Activity a) throws Exception {
        RecyclerView list = ((PullRefreshRecyclerView) a.findViewById(R.id.prrv_detail)).getRecyclerView();
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            seen.append(Walk.texts(list));
        }
        PropertyJobsTest.settle();
        return seen.toString();
    }
}
