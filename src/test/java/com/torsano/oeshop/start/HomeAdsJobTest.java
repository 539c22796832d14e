package com.torsano.oeshop.start;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.commerce.activities.ShopDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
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
        Activity product = Walk.tapAndOpen(main, "年货节");
        assertEquals(ProductDetailActivity.class, product.getClass());
        String shown = Walk.texts(product.getWindow().getDecorView());
        assertTrue(shown, shown.contains("坚果礼盒") && !shown.contains("纸很厚实")); // not 抽纸 12包's comment

        scrollTo(main, "端午包粽子");
        Activity event = Walk.tapAndOpen(main, "端午包粽子");
        assertEquals(ActivityDetailActivity.class, event.getClass());
        shown = Walk.texts(event.getWindow().getDecorView());
        assertTrue(shown, shown.contains("25元"));
    }

    @Test
    public void shopAdOpensTheShopToCollect() throws Exception {
        ShopJobsTest.logIn();
        Activity main = StartApp.walkToMain(false);
        scrollTo(main, "海景便利店");
        Activity shop = Walk.tapAndOpen(main, "海景便利店");
        assertEquals(ShopDetailActivity.class, shop.getClass());
        // a new user has not collected the shop yet
        Walk.tap(shop, "收藏店铺");
        assertEquals("已收藏", Walk.shown(shop.getWindow().getDecorView(), "已收藏").getText().toString());
        // back, and the shop opened again remembers it with no location fix
        shop.finish();
        Activity again = Walk.tapAndOpen(main, "海景便利店");
        PropertyJobsTest.settle();
        assertTrue(Walk.texts(again.getWindow().getDecorView()), Walk.shown(again.getWindow().getDecorView(), "已收藏") != null);
    }

    /** The user scrolls the home list down until the ad shows. */
    private static void scrollTo(Activity main, String ad) throws Exception {
        for (int round = 0; round < 15 && Walk.shown(main.getWindow().getDecorView(), ad) == null; round++) {
            PropertyJobsTest.settle(); // the home's ads come in while the user looks (the home may be rebuilt meanwhile)
            RecyclerView home = HiplayJobTest.findRecycler(main.getWindow().getDecorView());
            for (int i = 0; i < home.getAdapter().getItemCount() && Walk.shown(home, ad) == null; i++) {
                home.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
