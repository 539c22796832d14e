/*
 * Drives one user journey under Robolectric against the test backend: log in, open the first good
 * on the 社区 page's entry strip, collect it and then its shop, and check that 我的收藏 lists each on
 * its own tab. The backend is started once for the class, and the session is cleared before each
 * test. Each newly started activity is taken with Walk.next, so the screens are walked strictly in
 * order.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.fragment.LifeFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A good opened from the 社区 page is collected (收藏), and its shop from the shop's page (收藏店铺): 我的 → 我的收藏 lists the good on 商品, the shop on 周边. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen: the 我的 page's rows down to 我的收藏 are laid out
public class CollectJobTest {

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
    public void collectedGoodShowsInMyCollections() throws Exception {
        ShopJobsTest.logIn();
        Activity main = StartApp.walkToMain(false);
        Walk.tab(main, "社区");
        // The 社区 tab's fragment is found by its type among the main activity's fragments; if none
        // is a LifeFragment, life stays null and the next line fails.
        LifeFragment life = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof LifeFragment) life = (LifeFragment) f;
        }
        RecyclerView strip = life.getView().findViewById(R.id.shop_rv_enters);
        View card = strip.findViewHolderForAdapterPosition(0).itemView;
        // The card is tapped by dispatching a down and up pair at (10, 10), 50 ms apart, so the
        // tap goes through the card's own touch handling.
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Activity detail = Walk.next();

        // The 收藏成功 toast is checked before the shop is collected, so a later toast cannot hide it.
        Walk.tap(detail, "收藏商品");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // and its shop, from the shop's page
        Walk.tap(detail, "进店");
        Walk.tap(Walk.next(), "收藏店铺");

        Walk.tab(main, "我的");
        Activity mine = Walk.tapAndOpen(main, "我的收藏");
        PropertyJobsTest.settle();
        // Each tab's fragment is read from the activity's private field by reflection; 商品 is read
        // before 周边 is tapped.
        String goods = Walk.texts(ReflectionHelpers.<Fragment>getField(mine, "goodsFragment").getView());
        assertTrue(goods, goods.contains("坚果礼盒"));

        Walk.tap(mine, "周边"); // shops collected
        String around = Walk.texts(ReflectionHelpers.<Fragment>getField(mine, "aroundFragment").getView());
        // The 周边 text must hold the shop but not the good, so a good listed on both tabs fails
        // here.
        assertTrue(around, around.contains("海景便利店") && !around.contains("坚果礼盒"));
    }
}
