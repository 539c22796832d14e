package com.torsano.oeshop.start;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.lottery.activity.TransferWalletActivity;
import com.torsano.oeshop.component.main.fragment.InterAdvertFragment;
import com.torsano.oeshop.session.UserSession;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On the 我的 tab a logged-in user opens 优惠券 and 现金红包: each page loads the user's own list; 转入钱包 moves red-packet cash into the wallet. */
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
        // the seeded resident 13700000001 took 水果9折 of 鲜果园 and won a 5元红包 opening a door
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        Activity main = StartApp.walkToMain(false);
        String xid = UserSession.getInstance(main).getXid();
        Walk.tab(main, "我的");
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_redpack)).getText().toString()); // the 5元红包 the page lists

        Activity coupons = Walk.tapAndOpen(main, "优惠券");
        String url = shadowOf((WebView) coupons.findViewById(R.id.wv_content)).getLastLoadedUrl();
        assertTrue(url, url.contains("/adActivity/coupon_red_packet.html?xid=" + xid));
        String page = page(coupons);
        assertTrue(page, page.contains("水果9折") && page.contains("鲜果园"));

        Activity cash = Walk.tapAndOpen(main, "红包");
        url = shadowOf((WebView) cash.findViewById(R.id.wv_content)).getLastLoadedUrl();
        assertTrue(url, url.contains("/adActivity/cash_red_packet.html?xid=" + xid));
        page = page(cash);
        assertTrue(page, page.contains("5元红包") && page.contains("红包余额 5.00元") && page.contains("jsObject.gotoWallet()"));

        // 转入钱包 (the page's button calls the app's gotoWallet): more than the red-packet cash is refused, the rest moves
        ((InterAdvertFragment.JsBridge) shadowOf((WebView) cash.findViewById(R.id.wv_content)).getJavascriptInterface("jsObject")).gotoWallet();
        PropertyJobsTest.settle();
        Activity transfer = Walk.next();
        assertEquals(TransferWalletActivity.class, transfer.getClass());
        assertEquals("5.0", ((TextView) transfer.findViewById(R.id.et_lottery_amount)).getText().toString()); // the red-packet cash
        AccountJobTest.type(transfer, R.id.et_transfer_amount, "6");
        Walk.tap(transfer, "确定");
        assertEquals("转入金额不能超过余额", ShadowToast.getTextOfLatestToast()); // the screen's own check, on the red-packet cash
        AccountJobTest.type(transfer, R.id.et_transfer_amount, "2.5");
        Walk.tap(transfer, "确定");
        android.app.Dialog ok = ShadowDialog.getLatestDialog();
        String done = Walk.texts(ok.getWindow().getDecorView());
        assertTrue(done, done.contains("转入钱包成功"));
        assertTrue(page(cash).contains("红包余额 2.50元"));
        // 去钱包 shows it among the wallet's records
        Walk.tap(ok.getWindow().getDecorView(), transfer.getString(R.string.lottery_dialog_goto_wallet));
        PropertyJobsTest.settle();
        Activity incomes = Walk.nextAnswered();
        String rows = Walk.texts(incomes.getWindow().getDecorView());
        assertTrue(rows, rows.contains("红包转入钱包"));

        // 转入钱包 opens again on the 2.5 left; its 商家记录 lists the transfer
        ((InterAdvertFragment.JsBridge) shadowOf((WebView) cash.findViewById(R.id.wv_content)).getJavascriptInterface("jsObject")).gotoWallet();
        PropertyJobsTest.settle();
        Activity again = Walk.next();
        assertEquals("2.5", ((TextView) again.findViewById(R.id.et_lottery_amount)).getText().toString());
        Activity records = Walk.tapAndOpen(again, again.getString(R.string.seller_record));
        url = shadowOf((WebView) records.findViewById(R.id.wv_pager)).getLastLoadedUrl();
        try (Scanner sc = new Scanner(new URL(url).openStream(), "UTF-8")) {
            String into = sc.useDelimiter("\\A").next();
            assertTrue(into, into.contains("转入钱包 2.50元"));
        }

        // back on 我的, the wallet holds 88 + 2.5 with its cents, and so does 钱包
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        PropertyJobsTest.settle();
        Activity wallet = Walk.tapAndOpen(main, "90.50");
        PropertyJobsTest.settle();
        assertEquals("90.50", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
    }

    /** The page the screen's web view loaded, as the back end serves it. */
    static String page(Activity a) throws Exception {
        String url = shadowOf((WebView) a.findViewById(R.id.wv_content)).getLastLoadedUrl();
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
