package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torsano.oepay.OEPayActivity;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.me.activity.TabOrderActivity;
import com.torsano.oeshop.component.shop.activity.GoodsSettlementActivity;
import com.torsano.oeshop.component.shop.activity.MyUseCouponsListActivity;
import com.torsano.oeshop.component.shop.activity.SurroundPaySuccessActivity;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.torsano.oeshop.start.ShopJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Placing an order from the cart: the payment screen offers the resident's balance; stored by the back end, left unpaid by the payment stand-in, listed under 我的订单's bar; a paid order's 查看订单 opens 周边订单, whose waiting order's pay screen offers his balance too. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void orderFromCartIsStoredUnpaidAndListed() throws Exception {
        // the seeded resident 13700000001 holds 88 元 at the back end
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        Activity main = StartApp.walkToMain(false);
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance(app);
        call("main/addUserAddress?xid=" + session.getXid() + "&areaId=" + session.getUnitId()
                + "&receiveName=%E5%BC%A0%E4%B8%89&mobile=13800000000&addressUnit=A1&addressRoom=101&addressName=A1-101&isDefault=1");
        click(detail(main, "坚果礼盒").getWindow().getDecorView(), "tv_add_cart");
        Walk.tap(shadowOf(app).getLatestPopupWindow().getContentView(), "确定"); // 加入购物车's popup: 确定 adds it
        Walk.tab(main, "社区");
        clickFirst(main.getWindow().getDecorView(), "iv_product_cart"); // the 社区 page's cart button
        Activity cart = Walk.next();
        Walk.tap(cart, "结算");
        Activity settlement = Walk.next();
        assertEquals(GoodsSettlementActivity.class, settlement.getClass());
        String settle = texts(settlement.getWindow().getDecorView()); // the shop's row: each amount with its word and ¥
        assertTrue(settle, settle.contains("配送费：¥0.00|优惠：¥0.00|实付款：¥59.00|共1件|商品总额：¥59.00|"));
        // at the page's end its 商品总额 lies above the 提交订单 bar, and the bar shows its total
        ScrollView page = find(settlement.findViewById(android.R.id.content), ScrollView.class);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        settle();
        View bar = (View) settlement.findViewById(R.id.settlement_detail_btn).getParent(), sum = Walk.shown(settlement.getWindow().getDecorView(), "商品总额");
        TextView pays = settlement.findViewById(R.id.settlement_shop_amount);
        int[] row = new int[2], b = new int[2], p = new int[2];
        sum.getLocationOnScreen(row);
        bar.getLocationOnScreen(b);
        pays.getLocationOnScreen(p);
        assertTrue(row[1] + "+" + sum.getHeight() + " / " + b[1], row[1] + sum.getHeight() <= b[1]);
        assertTrue(pays.isShown() && p[1] >= b[1] && p[1] + pays.getHeight() <= b[1] + bar.getHeight());
        // 优惠券: his 9102 (满30减5) and 9101 (满50减10) fit the 59.00 order, both rows in the picker under its bar; each pick lowers the row's 实付款 and the bar's
        for (String[] pick : new String[][]{{"¥5.0", "5.00", "54.00"}, {"¥10.0", "10.00", "49.00"}}) {
            Walk.tap(settlement, "优惠券");
            MyUseCouponsListActivity coupons = (MyUseCouponsListActivity) Walk.next();
            View list = coupons.findViewById(R.id.lv_use_coupon);
            for (String c : new String[]{"¥5.0", "¥10.0"}) {
                View t = Walk.shown(list, c);
                assertTrue(c, t != null && ((View) t.getParent()).getBottom() <= list.getHeight());
            }
            assertTrue(Walk.shown(coupons.getWindow().getDecorView(), "优惠券") != null && coupons.getBackIcon().isShown());
            assertTrue(Walk.shown(list, "海景便利店") != null && Walk.shown(list, "坚果礼盒") != null); // the shop's coupon by its shop, the platform's by its good
            Walk.tapRow(coupons.getWindow().getDecorView(), pick[0]);
            shadowOf(settlement).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
            String paid = "实付款：¥" + pick[2], shop = "优惠：¥" + pick[1] + "|" + paid + "|";
            AccountJobTest.await(() -> texts(settlement.getWindow().getDecorView()).contains(shop) && paid.equals(pays.getText().toString()));
            String picked = texts(settlement.getWindow().getDecorView());
            assertTrue(picked, picked.contains(shop) && paid.equals(pays.getText().toString()));
        }
        clickFirst(settlement.getWindow().getDecorView(), "settlement_detail_btn"); // 提交订单
        Activity pay = Walk.next();
        assertEquals(OEPayActivity.class, pay.getClass());
        String offered = texts(pay.getWindow().getDecorView());
        assertTrue(offered, offered.contains("余额支付|(可用 88.00元)")); // the row's name, then his balance, not 0.88
        clickFirst(pay.getWindow().getDecorView(), "btn_pay"); // 余额 (替身: 未支付)
        for (int i = 0; i < 20 && !pay.isFinishing(); i++) settle();
        shadowOf(settlement).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        Activity orders = Walk.next();
        assertEquals(TabOrderActivity.class, orders.getClass());
        // its bar (back, 我的订单) on top, the list below
        View back = orders.findViewById(R.id.tab_order_back), title = Walk.shown(orders.getWindow().getDecorView(), "我的订单");
        assertEquals("我的订单", ((TextView) title).getText().toString());
        int[] at = new int[2], on = new int[2], list = new int[2];
        back.getLocationOnScreen(at);
        title.getLocationOnScreen(on);
        orders.findViewById(R.id.tab_order_container).getLocationOnScreen(list);
        assertTrue(back.isShown() && back.getWidth() > 0 && at[1] + back.getHeight() <= list[1] && on[1] + title.getHeight() <= list[1]);
        Walk.scrollToEnd(orders.getWindow().getDecorView()); // the new order comes after the seeded one
        String shown = texts(orders.getWindow().getDecorView());
        System.out.println("[shop] orders: " + shown);
        assertTrue(shown, shown.contains("坚果礼盒") && shown.contains("折扣: ¥ 10.00|¥ 49.00|付款|")); // the back end's prices less his coupon, still unpaid

        // 付款 on a waiting order; the stand-in never pays, so the pay screen is handed the bank page's 已支付 (52): 支付成功, whose 查看订单 opens 周边订单
        Walk.tap(orders, "付款");
        Activity paid = Walk.next();
        shadowOf(paid).callOnActivityResult(15, 52, new Intent());
        shadowOf(orders).receiveResult(paid.getIntent(), shadowOf(paid).getResultCode(), shadowOf(paid).getResultIntent());
        PropertyJobsTest.settle(); // the list's refresh runs out before the next screen is laid out
        Activity success = Walk.next();
        assertEquals(SurroundPaySuccessActivity.class, success.getClass());
        Activity service = Walk.tapAndOpen(success, "查看订单");
        // its 待付款 tab lists the waiting orders; a row's button opens the pay screen, offering his balance
        Walk.tap(service, "去支付");
        Activity again = Walk.next();
        assertEquals(OEPayActivity.class, again.getClass());
        offered = texts(again.getWindow().getDecorView());
        assertTrue(offered, offered.contains("余额支付|(可用 88.00元)"));
    }
}
