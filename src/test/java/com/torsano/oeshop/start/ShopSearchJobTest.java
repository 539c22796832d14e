package com.torsano.oeshop.start;

import android.app.Activity;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.shop.activity.ProductListActivity;
import com.torsano.oeshop.component.shop.activity.ProductTypeActivity;
import com.torsano.oeshop.component.shop.activity.SearchProductActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Shop search: the search page shows the back end's hot words, and a keyword typed there lists the matching goods. */
@RunWith(RobolectricTestRunner.class)
public class ShopSearchJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void keywordSearchedListsTheMatchingGoods() throws Exception {
        Activity main = StartApp.walkToMain(false); // the area picked on the way is where the shop sells
        // the 社区 page's 全部分类 opens the category page, and its search bar the search page
        Walk.tab(main, "社区");
        Activity types = Walk.tapAndOpen(main, "全部分类");
        assertEquals(ProductTypeActivity.class, types.getClass());
        Walk.tap(types, "搜索");
        Activity search = Walk.next();
        assertEquals(SearchProductActivity.class, search.getClass());
        String shown = Walk.texts(search.getWindow().getDecorView());
        assertTrue(shown, shown.contains("苹果") && shown.contains("坚果"));

        ((TextView) search.findViewById(R.id.et_actionbar_search)).setText("坚果");
        Walk.tap(search, "搜索");
        Activity list = Walk.next();
        assertEquals(ProductListActivity.class, list.getClass());
        shown = Walk.texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("坚果礼盒"));

        // the 周边 goods list opened with the keyword (which no screen of the app does): the matching goods only
        Activity nearby = PropertyJobsTest.open(new android.content.Intent(main, com.torsano.commerce.activities.ProductListActivity.class)
                .putExtra("search", "牛肉"));
        shown = Walk.texts(nearby.getWindow().getDecorView());
        assertTrue(shown, shown.contains("牛肉干") && !shown.contains("坚果礼盒"));
    }
}
