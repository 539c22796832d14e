package com.torsano.oeshop.start;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.me.activity.MyOrderDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 我的 → 查看全部订单 → an order: its detail shows the goods and the amount the back end holds for it; cancelled there, it reads 交易关闭 under 历史订单. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobTest {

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
    public void orderRowOpensItsDetail() throws Exception {
        // the seeded resident 13700000001 has an unpaid order of 2 x 牛肉干 (35.00 each)
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        Activity main = StartApp.walkToMain(false);
        Walk.tab(main, "我的");
        Activity orders = Walk.tapAndOpen(main, "查看全部订单");
        View row = Walk.shown(orders.getWindow().getDecorView(), "牛肉干");
        assertNotNull(Walk.texts(orders.getWindow().getDecorView()), row);
        ListView list = listOf(row); // the order list (the goods of a row sit in a list of their own)
        int position = list.getPositionForView(row);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        PropertyJobsTest.settle();

        Activity detail = Walk.next();
        assertEquals(MyOrderDetailActivity.class, detail.getClass());
        String shown = Walk.texts(detail.getWindow().getDecorView());
        System.out.println("[order] detail: " + shown);
        assertTrue(shown, shown.contains("牛肉干") && shown.contains("x 2") && shown.contains("70.00")
                && shown.contains("待付款") && shown.contains("李四"));
        Walk.tap(detail, "取消订单"); // cancelled, it moves to 历史订单
        assertTrue(AccountJobTest.await(detail::isFinishing));

        // his shipped 坚果礼盒 (seeded 待收货): 确认收货 moves it to 历史订单, which reads 交易成功 and offers 评价晒单, and its detail reads 交易成功
        Walk.tap(orders, "待收货");
        Walk.tap(orders, "确认收货");
        Walk.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Walk.tap(orders, "历史订单");
        shown = Walk.texts(rowOf(Walk.shown(orders.getWindow().getDecorView(), "牛肉干"))); // the cancelled order: closed, its buttons gone
        assertTrue(shown, shown.contains("交易关闭") && !shown.contains("去支付") && !shown.contains("取消"));
        Walk.scrollToEnd(orders.getWindow().getDecorView());
        row = Walk.shown(orders.getWindow().getDecorView(), "坚果礼盒");
        shown = Walk.texts(rowOf(row));
        assertTrue(shown, row != null && shown.contains("交易成功") && !shown.contains("交易关闭") && shown.contains("评价晒单"));
        list = listOf(row);
        position = list.getPositionForView(row);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        PropertyJobsTest.settle();
        Activity done = Walk.next();
        shown = Walk.texts(done.getWindow().getDecorView());
        assertTrue(shown, shown.contains("坚果礼盒") && shown.contains("交易成功"));

        // its second good, 抽纸 12包, lies below the order's lines: dragging the page up brings its row whole into the window
        ListView goods = done.findViewById(R.id.order_listview);
        View last = null;
        int[] at = new int[2];
        boolean whole = false;
        for (int i = 0; i < 8 && !whole; i++) {
            HiplayDetailPagesJobTest.swipeUp(done);
            last = goods.getChildAt(1 - goods.getFirstVisiblePosition());
            if (last != null) last.getLocationInWindow(at);
            whole = last != null && last.getBottom() <= goods.getHeight() && at[1] >= 0 && at[1] + last.getHeight() <= done.getWindow().getDecorView().getHeight();
        }
        assertTrue(Walk.texts(done.getWindow().getDecorView()), whole && Walk.texts(last).contains("抽纸 12包"));
        // with its served picture (the blue placeholder)
        View picture = last.findViewById(R.id.payImage);
        assertTrue(AccountJobTest.await(() -> android.graphics.Color.blue(HomeBannerJobTest.centre(picture)) > 0xD0 && android.graphics.Color.red(HomeBannerJobTest.centre(picture)) < 0x60));
    }

    private static View rowOf(View v) {
        ListView list = listOf(v);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    private static ListView listOf(View v) {
        ListView outer = null;
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof ListView) outer = (ListView) v;
        }
        return outer;
    }
}
