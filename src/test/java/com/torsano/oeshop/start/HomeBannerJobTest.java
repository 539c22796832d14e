package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cwidget.BannerView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.main.activity.AdProductActivity;
import com.torsano.oeshop.component.main.activity.PneumoniaWebViewActivity;
import com.torsano.oeshop.component.main.activity.ShortMovieActivity;
import com.torsano.oeshop.component.main.adapter.AdvertBannerAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 首页横幅: the home shows the back end's banners; the short-video one opens the video section, 好物推荐 the goods. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void shortVideoBannerOpensTheVideoSection() throws Exception {
        VideoHomeJobTest.videoUser();
        Activity main = StartApp.walkToMain(false);
        Intent opened = shortVideoBanner(main);
        assertEquals(ShortMovieActivity.class.getName(), opened.getComponent().getClassName());
        // the page shows the back end's picture (a plain blue field, #4A90E2) over the whole page
        BannerView.AutoScrollViewPager banner = advertBanner(main.getWindow().getDecorView());
        View picture = banner.findViewById(R.id.iv_banner);
        AccountJobTest.await(() -> Color.blue(centre(picture)) > 0xD0 && Color.red(centre(picture)) < 0x60);
        int px = centre(picture);
        assertTrue(Integer.toHexString(px), Color.blue(px) > 0xD0 && Color.red(px) < 0x60);
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getWidth() == banner.getWidth() && picture.getHeight() == banner.getHeight());
        PropertyJobsTest.open(opened);

        Activity goods = PropertyJobsTest.open(tapPage(main, advertBanner(main.getWindow().getDecorView()), 1)); // 好物推荐
        assertEquals(AdProductActivity.class, goods.getClass());
        String shown = Walk.texts(goods.getWindow().getDecorView());
        assertTrue(shown, shown.contains("坚果礼盒") && shown.contains("￥59.00"));

        // back at the top: the first ad's banner and the 返工证明/疫情上报/防疫须知 cards show the picture too, and each tile's title lies below its icon
        RecyclerView home = HiplayJobTest.findRecycler(main.getWindow().getDecorView());
        home.scrollToPosition(0);
        List<View> cards = new ArrayList<>();
        java.util.function.BooleanSupplier pictures = () -> blue(top(main)) && cards(home, cards) == 3 && blue(cards.get(0)) && blue(cards.get(1)) && blue(cards.get(2));
        AccountJobTest.await(pictures);
        assertTrue(cards.size() + " cards", pictures.getAsBoolean());
        // the third card, 防疫须知, opens its web page under a title bar; the bar's back arrow returns home
        Walk.click(cards.get(2));
        Activity guide = Walk.next();
        assertEquals(PneumoniaWebViewActivity.class, guide.getClass());
        View bar = guide.findViewById(R.id.rl_title);
        assertTrue(Walk.texts(bar), Walk.texts(bar).contains("防疫须知"));
        // the arrow and the title lie whole below the bar's status-bar padding
        int[] barAt = new int[2], at = new int[2];
        bar.getLocationOnScreen(barAt);
        for (View v : new View[]{((ViewGroup) bar).getChildAt(0), guide.findViewById(R.id.tv_title)}) {
            v.getLocationOnScreen(at);
            assertTrue(at[1] - barAt[1] + "+" + v.getHeight() + " in " + bar.getPaddingTop() + ".." + bar.getHeight(), bar.getPaddingTop() > 0
                    && v.getHeight() > 0 && at[1] - barAt[1] >= bar.getPaddingTop() && at[1] - barAt[1] + v.getHeight() <= bar.getHeight());
        }
        Walk.click(((ViewGroup) bar).getChildAt(0));
        assertTrue(guide.isFinishing());
        View title = Walk.shown(main.getWindow().getDecorView(), "报修");
        int[] titleAt = new int[2], iconAt = new int[2];
        title.getLocationInWindow(titleAt);
        View icon = ((View) title.getParent()).findViewById(R.id.iv_selection);
        icon.getLocationInWindow(iconAt);
        assertTrue(iconAt[1] + "+" + icon.getHeight() + " > " + titleAt[1], iconAt[1] + icon.getHeight() <= titleAt[1]);
        // the tab bar: each label centred in its tab, all on one line, no empty badge
        for (View tab : StartApp.tabViews(main)) {
            View label = tab.findViewById(R.id.tv_title), badge = tab.findViewById(R.id.iv_new);
            assertTrue(StartApp.tabs(main) + "", Math.abs(label.getLeft() + label.getRight() - tab.getWidth()) <= 2 && (!badge.isShown() || ((android.widget.ImageView) badge).getDrawable() != null)
                    && label.getTop() == StartApp.tabViews(main).get(0).findViewById(R.id.tv_title).getTop());
        }
    }

    /** Scrolls the home down to the banner, checks it and taps its first page, 短视频: what that tap started. */
    static Intent shortVideoBanner(Activity main) throws Exception {
        // the user scrolls the home down to the banner
        BannerView.AutoScrollViewPager banner = null;
        for (int attempt = 0; banner == null && attempt < 2; attempt++) {
            if (attempt > 0) HomeAdsJobTest.pullDown(main); // none came with the first load: the user pulls the home down
            List<RecyclerView> lists = new ArrayList<>();
            collect(main.getWindow().getDecorView(), RecyclerView.class, lists);
            for (RecyclerView list : lists) {
                for (int i = 0; banner == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    PropertyJobsTest.settle();
                    banner = advertBanner(main.getWindow().getDecorView());
                }
            }
        }
        assertNotNull(banner);
        assertTrue(banner.isShown());
        assertEquals(3, banner.getAdapter().getCount());
        return tapPage(main, banner, 0);
    }

    /** Shows the banner's page (0 短视频, 1 好物推荐, ...) and taps it: what that tap started. */
    private static Intent tapPage(Activity main, BannerView.AutoScrollViewPager banner, int index) {
        while (shadowOf(main).getNextStartedActivity() != null) ;
        banner.setCurrentItem(index, false);
        for (int i = 0; i < banner.getChildCount(); i++) {
            View page = banner.getChildAt(i);
            if (page.getLeft() == index * banner.getWidth()) { // the page at that position
                Walk.click(page.findViewById(R.id.iv_banner));
            }
        }
        return shadowOf(main).getNextStartedActivity();
    }

    /** Whether the view draws the back end's picture (blue) at its centre, a picture bigger than an icon. */
    private static boolean blue(View v) {
        int px = v != null && v.getHeight() > 48 ? centre(v) : 0;
        return Color.blue(px) > 0xD0 && Color.red(px) < 0x60;
    }

    /** The picture of the home's top banner, once it is in the list. */
    private static View top(Activity main) {
        View banner = main.findViewById(R.id.asvp_banner);
        return banner == null ? null : banner.findViewById(R.id.iv_banner);
    }

    /** The home's 返工证明/疫情上报/防疫须知 cards (their pictures) now in the list: how many. */
    private static int cards(View home, List<View> out) {
        out.clear();
        collect(home, View.class, out);
        out.removeIf(v -> v.getId() != R.id.iv || !v.isShown());
        return out.size();
    }

    /** The colour the view draws at its centre. */
    static int centre(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    private static BannerView.AutoScrollViewPager advertBanner(View root) {
        List<BannerView.AutoScrollViewPager> pagers = new ArrayList<>();
        collect(root, BannerView.AutoScrollViewPager.class, pagers);
        for (BannerView.AutoScrollViewPager pager : pagers) {
            if (pager.getAdapter() instanceof AdvertBannerAdapter) return pager;
        }
        return null;
    }

    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }
}
