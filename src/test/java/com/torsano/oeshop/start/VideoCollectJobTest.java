package com.torsano.oeshop.start;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.activity.TvDetailListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** 剧单 detail: a menu lists its videos; 追 on one stores it at the back end and the list shows it 已追, also when opened again. */
@RunWith(RobolectricTestRunner.class)
public class VideoCollectJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void chasedVideoShowsChasedAgain() throws Exception {
        VideoHomeJobTest.videoUser();
        TvDetailListActivity menu = openMenu();
        assertEquals("追", chase(menu).getText().toString());
        Walk.click(chase(menu));
        PropertyJobsTest.settle();
        assertEquals("已追", chase(menu).getText().toString());

        assertEquals("已追", chase(openMenu()).getText().toString());
    }

    /** The 追 of the first row, 逆袭人生. */
    static TextView chase(TvDetailListActivity a) {
        RecyclerView list = HiplayJobTest.findRecycler(a.findViewById(R.id.baseRecTvDetail));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("逆袭人生", ((TextView) row.findViewById(R.id.tvItemTvDetailTitle)).getText().toString());
        return row.findViewById(R.id.tvItemTvDetailChasing);
    }

    /** The 剧单 都市热剧, as its 更多 on the video home opens it. */
    static TvDetailListActivity openMenu() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TvDetailListActivity.class).putExtra("menuId", 1);
        TvDetailListActivity a = Robolectric.buildActivity(TvDetailListActivity.class, i).setup().get();
        PropertyJobsTest.settle();
        return a;
    }
}
