package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.torsano.backend.Backend;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.shop.activity.GoodsSettlementActivity;
import com.torsano.oeshop.component.shop.activity.SurroundPaySuccessActivity;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.torsano.oeshop.start.ShopJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 立即购买 from the shop's product page and from the one a home ad opens, each showing the good's picture: the checkout opens with the saved address, or the one picked on the page; 货到付款 picked there submits the order straight to the success page. */
@RunWith(RobolectricTestRunner.class)
public class ShopBuyNowJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void buyNowFromEitherProductPageOpensTheCheckoutWithTheSavedAddress() throws Exception {
        Activity main = StartApp.walkToMain(false);
        logIn();
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        for (String unit : new String[]{"A1", "B2"}) { // 张三's saved addresses, A1 101 the default
            call("main/addUserAddress?xid=" + session.getXid() + "&areaId=" + session.getUnitId() + "&receiveName=%E5%BC%A0%E4%B8%89"
                    + "&mobile=13800000000&addressUnit=" + unit + "&addressRoom=101&addressName=" + unit + "-101&isDefault=" + ("A1".equals(unit) ? 1 : 0));
        }
        Activity product = detail(main, "坚果礼盒"), settlement = null;
        for (String address : new String[]{"A1101", "B2101"}) { // the shop's product page, then the one a home ad opens
            if (address.equals("B2101")) {
                Walk.tab(main, "首页");
                HomeAdsJobTest.scrollTo(main, "年货节");
                product = Walk.tapAndOpen(main, "年货节");
                Walk.tap(product, "配送地址"); // the address picked in the list comes back to the page
                Intent picker = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                Activity addresses = Walk.next();
                Walk.tapRow(addresses.getWindow().getDecorView(), "B2101");
                shadowOf(product).receiveResult(picker, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
                settle();
            }
            Activity page = product; // the good's picture: the back end's placeholder (a plain blue field, #4A90E2)
            AccountJobTest.await(() -> picture(page));
            assertTrue(address, picture(page));
            Walk.tap(product, "立即购买");
            Walk.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
            settlement = Walk.next();
            String shown = texts(settlement.getWindow().getDecorView());
            assertTrue(shown, settlement instanceof GoodsSettlementActivity && shown.contains(address + "|13800000000|张三"));
        }
        // 货到付款 picked in the pay panel: the bar's online part drops to 0, and 提交订单 sends the order with that pay type to the success page (在线支付's pay screen: ShopOrderJobTest)
        Walk.tap(settlement, "支付配送"); // the row reads 在线支付、送货上门
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Walk.tap(panel, "货到付款");
        Walk.tap(panel, "收起");
        String shown = texts(settlement.getWindow().getDecorView());
        assertTrue(shown, shown.contains("货到付款、送货上门") && shown.contains("(在线支付¥0.00)"));
        clickFirst(settlement.getWindow().getDecorView(), "settlement_detail_btn");
        assertEquals(SurroundPaySuccessActivity.class, Walk.next().getClass());
        assertTrue(Backend.last("orders"), Backend.last("orders").contains("\"payType\":\"1\""));
    }

    private static boolean picture(Activity page) {
        View pic = page.findViewById(R.id.asvp_banner).findViewById(R.id.iv_banner);
        int px = pic == null || pic.getWidth() == 0 ? 0 : HomeBannerJobTest.centre(pic);
        return Color.blue(px) > 0xD0 && Color.red(px) < 0x60;
    }
}
