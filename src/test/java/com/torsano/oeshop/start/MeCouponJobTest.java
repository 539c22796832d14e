package com.torsano.oeshop.start;

import android.app.Activity;
import android.webkit.WebView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On the 我的 tab a logged-in user opens 优惠券 and 现金红包: each page loads the user's own list. */
@RunWith(RobolectricTestRunner.class)
public class MeCouponJobTest {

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
    public void couponAndRedPacketPagesOpenFromMe() throws Exception {
        AccountJobTest.register("13800138026", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13800138026", "abc12345");
        Activity main = StartApp.walkToMain(false);
        String xid = UserSession.getInstance(main).getXid();
        Walk.tab(main, "我的");

        Activity coupons = Walk.tapAndOpen(main, "优惠券");
        String url = shadowOf((WebView) coupons.findViewById(R.id.wv_content)).getLastLoadedUrl();
        assertTrue(url, url.contains("/adActivity/coupon_red_packet.html?xid=" + xid));

        Activity cash = Walk.tapAndOpen(main, "红包");
        url = shadowOf((WebView) cash.findViewById(R.id.wv_content)).getLastLoadedUrl();
        assertTrue(url, url.contains("/adActivity/cash_red_packet.html?xid=" + xid));
    }
}
