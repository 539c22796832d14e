package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.fragment.LifeFragment;
import com.torsano.commerce.activities.ProductDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 生活页 (LifeFragment): shows the back end's categories with their goods, each good's card with its picture; tapping a good opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class LifeTabJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void lifePageShowsTheBackEndsGoodsAndOpensOne() throws Exception {
        Activity main = StartApp.walkToMain(false);
        for (View tab : StartApp.tabViews(main)) {
            if (ShopJobsTest.texts(tab).contains("社区")) clickIn(tab); // the tab that holds the life page
        }
        PropertyJobsTest.settle();
        LifeFragment life = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof LifeFragment) life = (LifeFragment) f;
        }
        assertNotNull(life);
        // the page's ads come first: scroll down, as a user does, until the goods strip is laid out
        RecyclerView page = HiplayJobTest.findRecycler(life.getView());
        RecyclerView strip = null;
        for (int p = 0; strip == null && p < page.getAdapter().getItemCount(); p++) {
            page.scrollToPosition(p);
            PropertyJobsTest.settle();
            strip = life.getView().findViewById(R.id.shop_rv_enters);
        }
        String shown = ShopJobsTest.texts(life.getView());
        assertTrue(shown, shown.contains("食品") && shown.contains("坚果礼盒"));

        // the good's card draws its own picture (blue), not the error image
        View picture = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_goods_pic);
        assertTrue(AccountJobTest.await(() -> Color.blue(HomeBannerJobTest.centre(picture)) > 0xD0 && Color.red(HomeBannerJobTest.centre(picture)) < 0x60));
        // so does the category's banner above it (its good's picture with rounded corners), not the default image
        View banner = life.getView().findViewById(R.id.iv_center);
        assertTrue(AccountJobTest.await(() -> Color.blue(HomeBannerJobTest.centre(banner)) > 0xD0 && Color.red(HomeBannerJobTest.centre(banner)) < 0x60));

        while (shadowOf(main).getNextStartedActivity() != null) ;
        Walk.press(strip.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3001", opened.getStringExtra("productId"));
        Activity detail = PropertyJobsTest.open(opened);
        shown = ShopJobsTest.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("坚果礼盒") && shown.contains("59") && shown.contains("广东省>深圳市>"));
    }

    private static boolean clickIn(View v) {
        if (v.hasOnClickListeners()) { Walk.click(v); return true; }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickIn(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
