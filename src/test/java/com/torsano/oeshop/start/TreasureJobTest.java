package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torsano.backend.Backend;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.shop.activity.CrowdDetailActivity;
import com.torsano.oeshop.component.shop.activity.TreasureDetailActivity;
import com.torsano.oeshop.component.shop.activity.YiMaoOrderDetailActivity;
import com.torsano.oeshop.session.UserSession;

import org.junit.After;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 夺宝: an activity's detail shows the back end's crowd, and 参与 opens the join dialog with its price; a crowd's 参加 leads to a checkout that sends its order; an order's detail shows it and cancels it. */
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

    @After
    public void endProcess() {
        AccountJobTest.clearSession(); // the next test's App then starts on a session of its own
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
        // scrolled down, its 评价 tab lists a comment once, also after the user visits 参与记录 and comes back
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        ShopJobsTest.call("crowd/comment?orderId=1&commInfo=nice&createTime=1765000000&userId=" + session.getUserId() + "&communityId=" + session.getCommunityId());
        ScrollView page = detail.findViewById(R.id.sv_treasure_detail);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        PropertyJobsTest.settle();
        for (String tab : new String[]{"评价", "参与记录", "评价"}) {
            Walk.tap(detail, tab);
            for (int frame = 0; frame < 2; frame++, PropertyJobsTest.settle()) HomeBannerJobTest.centre(detail.getWindow().getDecorView()); // the pager turns as frames are drawn
        }
        shown = Walk.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|nice|") && shown.indexOf("|nice|") == shown.lastIndexOf("|nice|"));

        Activity crowd = PropertyJobsTest.open(new Intent(main, CrowdDetailActivity.class).putExtra("comm_key", "9501"));
        shown = ShopJobsTest.texts(crowd.getWindow().getDecorView());
        assertTrue(shown, shown.contains("一元夺宝 坚果礼盒"));
        // 参加 hands the buy to the checkout; with a saved address 提交订单 sends the order, and the back end's answer closes the progress dialog
        ShopJobsTest.call("main/addUserAddress?xid=" + session.getXid() + "&areaId=" + session.getUnitId()
                + "&receiveName=%E5%BC%A0%E4%B8%89&mobile=13800000000&addressUnit=A1&addressRoom=101&addressName=A1-101&isDefault=1");
        Activity settlement = Walk.tapAndOpen(crowd, "参加");
        Walk.tap(settlement, "提交订单");
        assertTrue(AccountJobTest.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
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
        assertTrue(shown, shown.contains("等待付款") && !shown.contains("等待卖家发货")); // the unpaid order's header
        // the page scrolls: the goods name, unit price, pay type, total and amount paid each come into the window
        assertEquals("一元夺宝 坚果礼盒|1.0|余额支付|2.0|2", scrolledTo(detail, R.id.tv_yimaodetail_title) + "|" + scrolledTo(detail, R.id.tv_yimaodetail_unitprice) + "|"
                + scrolledTo(detail, R.id.tv_yimaodetail_paydesc) + "|" + scrolledTo(detail, R.id.tv_yimaodetail_total_money) + "|" + scrolledTo(detail, R.id.tv_yimaodetail_real_pay));
        assertTrue(Walk.shown(detail.getWindow().getDecorView(), "支付").getHeight() > 0); // the unpaid order's bar: 取消订单 and 支付
        // opened as a row of another state (2: awaiting delivery) sends it, the order has no 取消订单 or 支付
        shown = Walk.texts(PropertyJobsTest.open(new Intent(main, YiMaoOrderDetailActivity.class).putExtra("orderid", "9701").putExtra("orderstatus", 2)).getWindow().getDecorView());
        assertTrue(shown, shown.contains("等待卖家发货") && !shown.contains("取消订单") && !shown.contains("|支付|"));
        Walk.tap(detail, "取消订单");
        Walk.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(AccountJobTest.await(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Backend.last("crowdOrders")); // 9701 was the only 夺宝 order
    }

    /** The text of the view once the user has scrolled the page to it, if it then lies whole inside the window. */
    private static String scrolledTo(Activity a, int id) {
        TextView v = a.findViewById(id);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        boolean inside = v.isShown() && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= a.getWindow().getDecorView().getHeight();
        return inside ? v.getText().toString() : "(" + at[1] + "," + v.getHeight() + ")";
    }
}
