package com.torsano.oeshop.start;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.torsano.config.AppConfig;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.lottery.activity.LotteryDetailActivity;
import com.torsano.oeshop.component.main.activity.MainCodeScannerActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Red packets from the home: 全部分类 → 开门红包 shows the community's door lottery and the user's wins; 扫一扫 on a merchant's red-packet code receives it once, opens its detail and lists it on 我的 → 红包. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobTest {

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
    public void openDoorRedAndScannedMerchantRedPacketShowTheirPages() throws Exception {
        // the seeded resident 13700000001 of 海景花园 won a 5元红包 opening a door
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        Activity main = StartApp.walkToMain(false);
        Activity all = Walk.tapAndOpen(main, "全部分类");
        Activity red = Walk.tapAndOpen(all, "开门红包");
        assertEquals(LotteryDetailActivity.class, red.getClass());
        View web = red.findViewById(R.id.wv_content), frame = red.findViewById(R.id.fl_fragment_container); // the web page fills the page (its measure: a WebView here keeps no frame)
        assertTrue(web.getMeasuredHeight() + " of " + frame.getHeight(), web.isShown() && web.getMeasuredWidth() == frame.getWidth() && web.getMeasuredHeight() == frame.getHeight());
        String page = MeCouponJobTest.page(red);
        assertTrue(page, page.contains("开门抽奖") && page.contains("5元红包"));

        // 满50减10 of 海景便利店 (red packet 9001), scanned from the home's 扫一扫
        String code = "https://sapp.community.example/estate-app-api/help/tuiguang.html?mediaType=1&unitId=1001&xid=9001";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShopJobsTest.click(main.getWindow().getDecorView(), "iv_home_scan");
        MainCodeScannerActivity scanner = (MainCodeScannerActivity) Walk.next();
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        PropertyJobsTest.settle();
        Activity detail = Walk.next();
        assertEquals(LotteryDetailActivity.class, detail.getClass());
        String url = shadowOf((WebView) detail.findViewById(R.id.wv_content)).getLastLoadedUrl();
        assertTrue(url, url.contains("/adActivity/redPacketDetail.html?"));
        page = MeCouponJobTest.page(detail);
        assertTrue(page, page.contains("满50减10") && page.contains("海景便利店"));

        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE)); // the same code again
        PropertyJobsTest.settle();
        assertEquals("您已领取过该红包", ShadowToast.getTextOfLatestToast());

        // any other scanned page shows in the scan page's web view; only the app server's own pages get the app's jsObject
        scanner.handleResult(new Result("https://other.example/page", null, null, BarcodeFormat.QR_CODE));
        WebView other = Walk.next().findViewById(R.id.wv_pager);
        assertEquals("https://other.example/page", shadowOf(other).getLastLoadedUrl());
        assertTrue(shadowOf(other).getJavascriptInterface("jsObject") == null);
        scanner.handleResult(new Result(AppConfig.getRootUrl() + "/estate-park-payment/park/escapeCarPayUrl?park=6001", null, null, BarcodeFormat.QR_CODE));
        assertTrue(shadowOf((WebView) Walk.next().findViewById(R.id.wv_pager)).getJavascriptInterface("jsObject") != null);

        // the app opened again: 我的 → 红包 lists it beside the 5元红包, and counts both
        main = StartApp.walkToMain(false);
        Walk.tab(main, "我的");
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_redpack)).getText().toString());
        page = MeCouponJobTest.page(Walk.tapAndOpen(main, "红包"));
        assertTrue(page, page.contains("满50减10 海景便利店") && page.contains("5元红包"));
    }
}
