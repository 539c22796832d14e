/*
 * Runs the app under Robolectric against a back end started once for the class, with the session
 * cleared before each test. After logging in and reaching the main screen, the test broadcasts an
 * opened push notification whose extras point at a sale. It then walks from the sale page to the
 * merchant's page and on to the merchant's second sale, checking the texts each page shows. mapAt
 * is run on both pages to check that tapping the address opens a map centred on the shop.
 */
package com.torsano.oeshop.start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.life.activity.GoodSaleDetailActivity;
import com.torsano.oeshop.component.life.activity.GoodStoreDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A nearby sale pushed as an ad (type 14), opened; 更多在售 opens its merchant, whose page lists the merchant's sales and opens one. */
@RunWith(RobolectricTestRunner.class)
public class GoodStoreJobTest {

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
        // Clears any session left by an earlier test, so the login below starts from a logged-out
        // process.
        AccountJobTest.clearSession();
    }

    @Test
    public void saleOpensItsMerchantWithTheMerchantsSales() throws Exception {
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        StartApp.walkToMain(false);
        // 海景便利店 sells 双人下午茶套餐 (39 元) and 全场满100减20
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"2007\",\"advertType\":\"14\",\"productIds\":\"9301\"}"));
        // Lets the push receiver start the sale page and its loads finish before Walk.next takes
        // that page.
        PropertyJobsTest.settle();
        Activity sale = Walk.next();
        assertEquals(GoodSaleDetailActivity.class, sale.getClass());
        String shown = Walk.texts(sale.getWindow().getDecorView());
        System.out.println("[store] sale: " + shown);
        assertTrue(shown, shown.contains("双人下午茶套餐") && shown.contains("海景便利店"));
        // mapAt rounds to one decimal, so the sale page and the merchant page must both centre on
        // the same rounded point.
        assertEquals("22.5,113.9", mapAt(sale)); // 地址导航: the map at the shop

        Activity store = Walk.tapAndOpen(sale, "更多在售");
        assertEquals(GoodStoreDetailActivity.class, store.getClass());
        shown = Walk.texts(store.getWindow().getDecorView());
        System.out.println("[store] merchant: " + shown);
        assertTrue(shown, shown.contains("海景花园商业街3号") && shown.contains("0755-26000001") && shown.contains("在售优惠(2)")
                && shown.contains("双人下午茶套餐") && shown.contains("¥39"));
        assertEquals("22.5,113.9", mapAt(store));
        // the user scrolls down to the merchant's other sale
        ListView list = ((PullRefreshListView) store.findViewById(R.id.header_goodstore_detail)).getListView();
        // Selecting the last adapter position makes the list bind its bottom row, which holds the
        // merchant's second sale and is not laid out at first.
        list.setSelection(list.getAdapter().getCount() - 1);
        // The newly bound rows may fill in after layout, so the texts are read only after
        // settling.
        PropertyJobsTest.settle();
        shown = Walk.texts(store.getWindow().getDecorView());
        assertTrue(shown, shown.contains("满100减20"));

        View row = Walk.shown(store.getWindow().getDecorView(), "全场满100减20");
        int position = list.getPositionForView(row);
        // performItemClick wants the child view, but getPositionForView gives an adapter position,
        // so the first visible position is subtracted; a row at adapter position 5 with position 3
        // first on screen is child 2.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        PropertyJobsTest.settle();
        Activity other = Walk.next();
        assertEquals(GoodSaleDetailActivity.class, other.getClass());
        shown = Walk.texts(other.getWindow().getDecorView());
        assertTrue(shown, shown.contains("满100减20") && !shown.contains("更多在售")); // already in its merchant's page
    }

    /** Taps the shop's address: the map, with no location fix here, centres on the shop. */
    private static String mapAt(Activity page) throws Exception {
        // Location permissions are granted on the application before the tap, so the map page
        // opens with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        Activity map = Walk.tapAndOpen(page, "海景花园商业街3号");
        PropertyJobsTest.settle(); // the fix fails at once: no location provider
        LatLng at = ((MapView) map.findViewById(R.id.map)).getMap().getCameraPosition().target;
        // The camera target is rounded to one decimal, so 22.5432,113.9321 reads "22.5,113.9".
        return String.format("%.1f,%.1f", at.latitude, at.longitude);
    }
}
