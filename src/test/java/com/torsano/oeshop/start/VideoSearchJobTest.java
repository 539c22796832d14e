package com.torsano.oeshop.start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ex.videosdk.R;
import com.ex.videosdk.bean.video.VideoListBean;
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity;
import com.ex.videosdk.ui.activity.VideoSearchActivity;
import com.ex.videosdk.ui.fragment.VideoAdvMaskFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 短视频 search: a keyword typed on the search screen lists the back end's videos whose title holds it; one opens its detail, a locked episode too, whose 倍速 switches the speed. */
@RunWith(RobolectricTestRunner.class)
public class VideoSearchJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void keywordListsMatchingVideos() throws Exception {
        Activity home = VideoHomeJobTest.videoHome();
        // the search icon of the video home (an icon, no word) opens this screen
        ImageView icon = home.findViewById(R.id.ivSearch);
        assertTrue(icon.getDrawable() != null && icon.getWidth() > 0 && icon.getHeight() > 0);
        Walk.click(icon);
        VideoSearchActivity search = (VideoSearchActivity) Walk.next();
        ((TextView) search.findViewById(R.id.etSearchInput)).setText("烟火");
        Walk.tap(search, "搜索");
        List<String> titles = new ArrayList<>();
        for (VideoListBean v : search.getMAdapterVideoList().getItems()) {
            titles.add(v.getVideo_title());
        }
        assertEquals("[小区里的烟火气]", titles.toString());

        // the video opens its detail: under the player, 选集 and the 追剧 count have room
        Activity detail = Walk.tapRowAndOpen(search, "小区里的烟火气");
        for (int id : new int[]{R.id.btnVideoContentViewAll, R.id.tvVideoContentCollect}) {
            View v = detail.findViewById(id);
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }
        assertTrue(Walk.shown(detail.getWindow().getDecorView(), "选集").getHeight() > 0);

        // 逆袭人生 opens at its last episode, the locked 3rd; 选集 picks it again, and the mask laid over it takes only
        // the room of what it shows (nothing, until an advert's check fails), so back, 选集 and 追剧 keep theirs
        detail.finish();
        ((TextView) search.findViewById(R.id.etSearchInput)).setText("逆袭");
        Walk.tap(search, "搜索");
        VideoDetailListNewActivity series = (VideoDetailListNewActivity) Walk.tapRowAndOpen(search, "逆袭人生");
        ViewPager2 pages = series.findViewById(R.id.vpVideoDetail);
        Walk.tap(series.getCurrentVideoDetailFragment(pages.getCurrentItem()).getView(), "选集");
        assertTrue(((ImageView) series.findViewById(R.id.ivClose)).getDrawable() != null); // its close shows
        Walk.tapRow(series.findViewById(R.id.recDialogSelectEpisode), "3");
        View episode = series.getCurrentVideoDetailFragment(pages.getCurrentItem()).getView();
        assertTrue(Walk.texts(episode).contains("第3集"));
        // it names no way to unlock, so the lock bar offers the advert
        assertTrue(episode.findViewById(R.id.btnAuto).isShown());
        ViewGroup mask = episode.findViewById(R.id.videoAdvMask);
        assertTrue(mask.getChildCount() == 1 && mask.getHeight() == 0);
        for (int id : new int[]{R.id.back, R.id.btnVideoContentViewAll, R.id.tvVideoContentCollect}) {
            View v = episode.findViewById(id);
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }
        // the mask opened to pay: its payment popup closed unpaid starts the count to open it again
        VideoAdvMaskFragment advMask = (VideoAdvMaskFragment) series.getCurrentVideoDetailFragment(pages.getCurrentItem())
                .getChildFragmentManager().findFragmentById(R.id.videoAdvMask);
        advMask.show(1);
        PropertyJobsTest.settle();
        Walk.click(series.findViewById(R.id.tvPaymentIvClose));
        assertEquals(2, advMask.getMOperationState$main() & 2);
        advMask.hide();

        // 倍速 opens its panel at the window's foot with the five rates in it; a pick switches the player to it
        Walk.tap(episode, "倍速");
        RecyclerView rates = series.findViewById(R.id.recDialogFastGo);
        int[] at = new int[2];
        rates.getLocationInWindow(at);
        assertTrue(rates.getHeight() > 0 && at[1] + rates.getHeight() <= series.getWindow().getDecorView().getHeight());
        assertEquals("0.75X|1.0X|1.25X|1.5X|2.0X|", Walk.texts(rates));
        Walk.tapRow(rates, "1.5X");
        assertEquals("1.5X", ((TextView) episode.findViewById(R.id.tvFastGo)).getText().toString());
    }
}
