package com.torsano.oeshop.start;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.backend.Backend;
import com.torsano.oeshop.R;
import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.commerce.activities.RedListActivity;
import com.torsano.commerce.activities.ShopDetailActivity;
import com.torsano.commerce.fragment.ShopDetailFragment;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's recommended ads open what each routes to: a product ad its product, an event ad the event with its cost, a shop ad the shop. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdsJobTest {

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
    public void homeAdsOpenTheirProductAndEvent() throws Exception {
        Activity main = StartApp.walkToMain(false);
        scrollTo(main, "年货节");
        View picture = ((View) Walk.shown(main.getWindow().getDecorView(), "年货节").getParent()).findViewById(R.id.iv_picture); // 精选推荐's row shows its picture whole
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getHeight() >= 64 * picture.getResources().getDisplayMetrics().density);
        Activity product = Walk.tapAndOpen(main, "年货节");
        assertEquals(ProductDetailActivity.class, product.getClass());
        String shown = Walk.texts(product.getWindow().getDecorView());
        assertTrue(shown, shown.contains("坚果礼盒") && !shown.contains("纸很厚实")); // not 抽纸 12包's comment
        // the page opens on the good's picture, name and price, each whole within the window
        for (int id : new int[]{R.id.asvp_banner, R.id.tv_product_name, R.id.tv_product_price}) {
            View v = product.findViewById(id);
            Rect seen = new Rect();
            assertTrue(v + " " + seen, v.getHeight() > 0 && v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight());
        }
        assertEquals("坚果礼盒", ((android.widget.TextView) product.findViewById(R.id.tv_product_name)).getText().toString());
        // opened again and left at once: the detail page's script, loading still, then reports its height to the page gone
        Walk.tap(main, "年货节");
        ActivityController<ProductDetailActivity> left = Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        PropertyJobsTest.settle();
        ShopDetailFragment detail = (ShopDetailFragment) left.get().getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail);
        left.pause().stop().destroy();
        detail.resize(300);
        detail.resizeKnow(300);

        scrollTo(main, "端午包粽子");
        Activity event = Walk.tapAndOpen(main, "端午包粽子");
        assertEquals(ActivityDetailActivity.class, event.getClass());
        shown = Walk.texts(event.getWindow().getDecorView());
        assertTrue(shown, shown.contains("25元"));

        // 周边好店 lists its own shops; 分类 → 水果 keeps only 鲜果园
        scrollTo(main, "周边好店");
        Activity shops = Walk.tapAndOpen(main, "周边好店");
        shown = Walk.texts(shops.getWindow().getDecorView());
        assertTrue(shown, shown.contains("海景便利店") && shown.contains("鲜果园"));
        Walk.tap(shops, "分类");
        Walk.tapRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "水果");
        shown = Walk.texts(shops.getWindow().getDecorView());
        assertTrue(shown, shown.contains("鲜果园") && !shown.contains("海景便利店"));

        // the shop list with no ad (which no screen of the app opens): 全部 lists this community's shops, not 翠湖苑's 翠湖超市
        Activity nearby = PropertyJobsTest.open(new android.content.Intent(main, com.torsano.oeshop.component.shop.activity.ShopListActivity.class));
        shown = Walk.texts(nearby.getWindow().getDecorView());
        assertTrue(shown, shown.contains("海景便利店") && shown.contains("鲜果园") && !shown.contains("翠湖超市"));

        // the coupon list (RedListActivity, which no screen opens either): the first coupon shows whole, the filters side by side
        Activity red = PropertyJobsTest.open(new android.content.Intent(main, RedListActivity.class));
        AccountJobTest.await(() -> Walk.shown(red.getWindow().getDecorView(), "海景便利店") != null);
        View row = Walk.shown(red.getWindow().getDecorView(), "海景便利店");
        assertTrue(Walk.texts(red.getWindow().getDecorView()), row != null);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue(row.getTop() + "-" + row.getBottom(), row.getTop() >= 0 && row.getBottom() <= ((View) row.getParent()).getHeight());
        int[] distance = new int[2], service = new int[2];
        Walk.shown(red.getWindow().getDecorView(), "距离").getLocationInWindow(distance);
        Walk.shown(red.getWindow().getDecorView(), "服务").getLocationInWindow(service);
        assertTrue(distance[1] == service[1] && distance[0] < service[0]);
    }

    @Test
    public void shopAdOpensTheShopToCollect() throws Exception {
        ShopJobsTest.logIn();
        Activity main = StartApp.walkToMain(false);
        scrollTo(main, "海景便利店");
        Activity shop = Walk.tapAndOpen(main, "海景便利店");
        assertEquals(ShopDetailActivity.class, shop.getClass());
        // 地址导航 opens the map; 收藏店铺 and 纠错 lie below the shop's 3 goods, reached by scrolling down
        Walk.tap(inWindow(shop, "地址导航"), "地址导航");
        android.content.Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(map.getComponent().getClassName().endsWith("BasicMapActivity"));
        // the map is put at the shop: 22.5, 113.9, read as the map reads them
        assertTrue(map.getDoubleExtra("lat", 0) == 22.5 && map.getDoubleExtra("lng", 0) == 113.9);
        // a new user has not collected the shop yet
        Walk.tap(inWindow(shop, "收藏店铺"), "收藏店铺");
        assertEquals("已收藏", Walk.shown(shop.getWindow().getDecorView(), "已收藏").getText().toString());
        // back, and the shop opened again remembers it with no location fix
        shop.finish();
        Activity again = Walk.tapAndOpen(main, "海景便利店");
        PropertyJobsTest.settle();
        assertTrue(Walk.texts(again.getWindow().getDecorView()), Walk.shown(again.getWindow().getDecorView(), "已收藏") != null);

        // 纠错: each reason shows beside its circle; the circle beside 电话错误, then 确定, sends that reason and the user's name
        Walk.tap(inWindow(again, "纠错"), "纠错");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Walk.press(((ViewGroup) Walk.shown(dialog, "电话错误").getParent()).getChildAt(0));
        PropertyJobsTest.settle(); // the press's click runs on the main looper
        Walk.tap(dialog, "确定");
        AccountJobTest.await(() -> Backend.last("shopCorrections") != null);
        String sent = Backend.last("shopCorrections");
        assertTrue(sent, sent.contains("\"errorType\":\"2\"") && sent.contains("电话错误")
                && sent.matches(".*\"userName\":\"1380000\\d{4}.*")); // the name the user logged in with (ShopJobsTest.logIn)
    }

    /** The user scrolls the page until the control that shows the text lies inside the window; gives the control. */
    private static View inWindow(Activity a, String text) throws Exception {
        View v = Walk.shown(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        PropertyJobsTest.settle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        System.out.println("[shop] " + text + " " + v.getWidth() + "x" + v.getHeight() + " at " + at[1]);
        assertTrue(text + " at " + at[1], at[1] >= 0 && at[1] + v.getHeight() <= a.getWindow().getDecorView().getHeight());
        return v;
    }

    /** The user scrolls the home list down until the ad shows. */
    static void scrollTo(Activity main, String ad) throws Exception {
        for (int round = 0; round < 15 && Walk.shown(main.getWindow().getDecorView(), ad) == null; round++) {
            PropertyJobsTest.settle(); // the home's ads come in while the user looks (the home may be rebuilt meanwhile)
            if (round == 5) pullDown(main); // still none: the user pulls the home down to load it again
            RecyclerView home = HiplayJobTest.findRecycler(main.getWindow().getDecorView());
            for (int i = 0; i < home.getAdapter().getItemCount() && Walk.shown(home, ad) == null; i++) {
                home.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** The user drags the home's list down from its top and lets go, which reloads the home. */
    static void pullDown(Activity main) throws Exception {
        View pull = main.findViewById(R.id.pr_content);
        HiplayJobTest.findRecycler(pull).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 20, 0));
        for (int y = 30; y <= 300; y += 10) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, 160, 300, 0));
        in.srain.cube.views.ptr.PtrFrameLayout list = (in.srain.cube.views.ptr.PtrFrameLayout) pull;
        assertTrue(list.isRefreshing()); // the home reloads, until its answer comes back
        for (int i = 0; i < 30 && list.isRefreshing(); i++) PropertyJobsTest.settle(); // (settle moves the clock on, so the header's scroll ends)
        assertFalse(list.isRefreshing());
        PropertyJobsTest.settle(); // the header goes back up
    }
}
