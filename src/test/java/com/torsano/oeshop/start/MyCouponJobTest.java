package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.me.activity.MyCouponActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A coupon push (type 7), opened: 我的优惠券 lists the user's shop coupons on one page and the nearby ones on the other. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponJobTest {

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
    public void couponPushOpensTheUsersCoupons() throws Exception {
        // the seeded resident 13700000001 holds a 10 元 coupon for 坚果礼盒 and a 5 元 one of 海景便利店
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        StartApp.walkToMain(false);
        // the push service (a stand-in here) hands the opened notification to the app's receiver
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"7\"}"));
        PropertyJobsTest.settle();
        Activity coupons = Walk.next();
        assertEquals(MyCouponActivity.class, coupons.getClass());
        // the pager holds both pages: 商城 lists the shop coupon only, 周边 the nearby one only
        ViewPager pages = coupons.findViewById(R.id.couponPagers);
        String shop = null, nearby = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            String page = Walk.texts(pages.getChildAt(i));
            if (page.contains("满50元可用")) shop = page;
            if (page.contains("满30元可用")) nearby = page;
        }
        System.out.println("[coupon] shop: " + shop + " nearby: " + nearby);
        assertTrue(shop, shop != null && shop.contains("坚果礼盒") && shop.contains("¥10.0") && !shop.contains("海景便利店"));
        assertTrue(nearby, nearby != null && nearby.contains("海景便利店") && nearby.contains("¥5.0") && !nearby.contains("坚果礼盒"));
    }
}
