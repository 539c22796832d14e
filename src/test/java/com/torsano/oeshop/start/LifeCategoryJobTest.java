package com.torsano.oeshop.start;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.shop.activity.ProductListActivity;
import com.torsano.oeshop.component.shop.activity.ProductTypeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The life page's category block: 全部分类 opens the product categories (its bar on top, the categories beside the goods), a type its goods, a good its page to collect, and its shop's page to collect the shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen: the 我的 page's rows down to 我的收藏 are laid out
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
        ShopJobsTest.logIn();
        Activity main = StartApp.walkToMain(false);
        Walk.tab(main, "社区");
        Activity types = Walk.tapAndOpen(main, "全部分类");
        assertTrue(types instanceof ProductTypeActivity);
        // its bar (back, 搜索, cart) on top, the category list beside the goods
        int[] back = new int[2], search = new int[2], cart = new int[2], left = new int[2], right = new int[2];
        types.findViewById(R.id.iv_shop_return).getLocationOnScreen(back);
        Walk.shown(types.getWindow().getDecorView(), "搜索").getLocationOnScreen(search);
        types.findViewById(R.id.iv_shop_cart).getLocationOnScreen(cart);
        types.findViewById(R.id.lv_shop_left).getLocationOnScreen(left);
        types.findViewById(R.id.rv_shop_right).getLocationOnScreen(right);
        assertTrue(back[0] < search[0] && search[0] < cart[0] && Math.max(back[1], cart[1]) < left[1]);
        assertTrue(left[1] == right[1] && left[0] + types.findViewById(R.id.lv_shop_left).getWidth() <= right[0]);
        // the back end's categories, each with its goods
        String shown = ShopJobsTest.texts(types.getWindow().getDecorView());
        assertTrue(shown, shown.contains("食品") && shown.contains("日用") && shown.contains("坚果礼盒"));
        // a good's 评价 shows its own comments: 坚果礼盒 has none, 抽纸 12包 one (below)
        Activity nuts = Walk.tapRowAndOpen(Walk.tapAndOpen(types, "坚果礼盒"), "坚果礼盒");
        Walk.tap(nuts, nuts.getString(R.string.shop_comment));
        shown = Walk.texts(nuts.getWindow().getDecorView());
        assertTrue(shown, shown.contains("暂无评价") && !shown.contains("纸很厚实"));
        // 日用 shows only its own goods, and a good opens its list
        Walk.tapRow(types.getWindow().getDecorView(), "日用");
        shown = ShopJobsTest.texts(types.getWindow().getDecorView());
        assertTrue(shown, shown.contains("抽纸 12包") && !shown.contains("牛肉干"));
        Activity list = Walk.tapAndOpen(types, "抽纸 12包");
        assertTrue(list instanceof ProductListActivity);
        // the type's goods, asked for by its spuId (a JSON request)
        shown = ShopJobsTest.texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("抽纸 12包") && !shown.contains("牛肉干"));

        // the good's page collects it, and 我的收藏 lists it
        Activity detail = Walk.tapRowAndOpen(list, "抽纸 12包");
        // a finger drags its picture up: its name and price come into view; its 详情 tab offers 购买须知
        View root = detail.getWindow().getDecorView(), pager = detail.findViewById(R.id.product_detail_vp);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 16; i++) root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : i < 16 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 160, pager.getBottom() - 10 - Math.min(i, 15) * 10, 0));
        PropertyJobsTest.settle();
        assertTrue(detail.findViewById(R.id.tv_product_name).getGlobalVisibleRect(new Rect()) && detail.findViewById(R.id.tv_product_price).getGlobalVisibleRect(new Rect()));
        Walk.tap(detail, detail.getString(R.string.shop_detail));
        assertTrue(Walk.texts(root).contains("购买须知"));
        // its comments: the 评价 page's header opens the list the back end answers
        Walk.tap(detail, detail.getString(R.string.shop_comment));
        assertTrue(Walk.texts(detail.getWindow().getDecorView()).contains("纸很厚实, 好用"));
        Walk.tap(detail, "全部评价");
        shown = Walk.texts(Walk.nextAnswered().getWindow().getDecorView());
        assertTrue(shown, shown.contains("纸很厚实, 好用"));
        Walk.tap(detail, "收藏商品");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        Walk.tab(main, "我的");
        Activity mine = Walk.tapAndOpen(main, "我的收藏");
        PropertyJobsTest.settle();
        String goods = Walk.texts(ReflectionHelpers.<Fragment>getField(mine, "goodsFragment").getView());
        assertTrue(goods, goods.contains("抽纸 12包"));

        // 食品's 红富士苹果 5斤: 进店 opens 鲜果园's page, whose 收藏店铺 collects it, and reopened it shows it collected
        Walk.tapRow(types.getWindow().getDecorView(), "食品");
        detail = Walk.tapRowAndOpen(Walk.tapAndOpen(types, "红富士苹果 5斤"), "红富士苹果 5斤");
        Walk.tap(detail, "进店");
        Activity shop = Walk.next();
        Walk.tap(shop, "收藏店铺");
        assertEquals("已收藏", Walk.shown(shop.getWindow().getDecorView(), "已收藏").getText().toString());
        shop.finish();
        Walk.tap(detail, "进店");
        shown = Walk.texts(Walk.next().getWindow().getDecorView());
        assertTrue(shown, shown.contains("鲜果园") && shown.contains("已收藏") && !shown.contains("收藏店铺"));
    }
}
