package com.torsano.oeshop.start;

import android.app.Activity;

import com.torsano.oeshop.component.shop.activity.ProductListActivity;
import com.torsano.oeshop.component.shop.activity.ProductTypeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The life page's category block: 全部分类 opens the product categories. */
@RunWith(RobolectricTestRunner.class)
public class LifeCategoryJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void categoryBlockOpensTheProductTypes() throws Exception {
        Activity main = StartApp.walkToMain(false);
        Walk.tab(main, "社区");
        Activity types = Walk.tapAndOpen(main, "全部分类");
        assertTrue(types instanceof ProductTypeActivity);
        // the back end's categories, each with its goods
        String shown = ShopJobsTest.texts(types.getWindow().getDecorView());
        assertTrue(shown, shown.contains("食品") && shown.contains("日用") && shown.contains("坚果礼盒"));
        // 日用 shows only its own goods, and a good opens its list
        Walk.tapRow(types.getWindow().getDecorView(), "日用");
        shown = ShopJobsTest.texts(types.getWindow().getDecorView());
        assertTrue(shown, shown.contains("抽纸 12包") && !shown.contains("牛肉干"));
        assertTrue(Walk.tapAndOpen(types, "抽纸 12包") instanceof ProductListActivity);
    }
}
