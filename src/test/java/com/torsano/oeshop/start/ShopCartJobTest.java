package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.torsano.commerce.activities.ShopCarActivity;
import com.torsano.oeshop.component.me.activity.DeliveryAddressActivity;
import com.torsano.oeshop.component.shop.activity.GoodsSettlementActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import static com.torsano.oeshop.start.ShopJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart: the items added are listed and the total is price x quantity of the checked items. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void cartTotalsCheckedPriceTimesQuantity() throws Exception {
        Activity main = StartApp.walkToMain(false);
        logIn();
        for (String name : new String[]{"坚果礼盒", "牛肉干"}) {
            click(detail(main, name).getWindow().getDecorView(), "tv_add_cart");
            Walk.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定"); // 加入购物车's popup: 确定 adds it
        }
        Walk.tab(main, "社区");
        clickFirst(main.getWindow().getDecorView(), "iv_product_cart"); // the 社区 page's cart button
        ShopCarActivity cart = (ShopCarActivity) Walk.next();
        Application app = RuntimeEnvironment.getApplication();
        ExpandableListView list = find(cart.getWindow().getDecorView(), ExpandableListView.class);
        StringBuilder rows = new StringBuilder(); // the rows as the cart's adapter draws them (not all fit the screen)
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View drawn = adapter.getChildView(g, c, false, null, list);
                rows.append(((TextView) drawn.findViewById(app.getResources().getIdentifier("shop_car_goods_title", "id", app.getPackageName()))).getText()).append('|');
            }
        }
        String shown = texts(cart.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.toString().contains("坚果礼盒") && rows.toString().contains("牛肉干"));
        assertTrue(shown, shown.contains("¥94.00"));
        // a row's box picks that row, the shop's box its rows, the bar's 选择 them all; the empty cart's 前往 stays hidden
        assertTrue(shown, shown.contains("本店全选|") && shown.contains("勾选|") && !shown.contains("确定") && !shown.contains("前往"));
        // 本店全选 is drawn checked, as its rows are, and a tap on it unchecks them: nothing left to pay
        CompoundButton shopAll = (CompoundButton) Walk.shown(cart.getWindow().getDecorView(), "本店全选");
        assertTrue(shopAll.isEnabled() && shopAll.isChecked());
        Walk.click(shopAll);
        AccountJobTest.await(() -> texts(cart.getWindow().getDecorView()).contains("¥0.00"));
        shown = texts(cart.getWindow().getDecorView());
        assertTrue(shown, shown.contains("¥0.00") && !((CompoundButton) Walk.shown(cart.getWindow().getDecorView(), "本店全选")).isChecked());
        Walk.click(cart.getRightText()); // 编辑: 数量可改
        settle();
        View row = (View) firstShown(list, app.getResources().getIdentifier("shop_car_goods_price", "id", app.getPackageName())).getParent();
        String price = ((TextView) row.findViewById(app.getResources().getIdentifier("shop_car_goods_price", "id", app.getPackageName()))).getText().toString();
        assertTrue(row.findViewById(app.getResources().getIdentifier("shop_car_goods_img", "id", app.getPackageName())).getHeight() >= 64 * app.getResources().getDisplayMetrics().density); // the good's picture, 80dp
        Walk.tap(row, "添加"); // the row in view: its stepper 1 -> 2
        Walk.click(cart.getRightText()); // 完成: 新数量发给后端
        settle();
        Walk.tap(cart, "选择"); // the bar's 选择 checks every item again
        shown = texts(cart.getWindow().getDecorView());
        String total = new BigDecimal("94.00").add(new BigDecimal(price.replace("¥", ""))).toString();
        assertTrue(price + " " + shown, shown.contains("¥" + total)); // 59.00 + 35.00 + the row's price once more
        Walk.tap(cart, "结算"); // 结算(2): the checked items go to the settlement page
        Activity settlement = Walk.next();
        assertEquals(GoodsSettlementActivity.class, settlement.getClass());
        Walk.tap(settlement, "添加收货地址"); // a new user has no address yet: the header asks for one
        assertEquals(DeliveryAddressActivity.class, Walk.next().getClass());
    }

    static View firstShown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = firstShown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }
}
