package com.torsano.oeshop.start;

import android.app.Activity;
import android.widget.TextView;

import com.ex.videosdk.R;
import com.ex.videosdk.bean.video.VideoListBean;
import com.ex.videosdk.ui.activity.VideoSearchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 短视频 search: a keyword typed on the search screen lists the back end's videos whose title holds it. */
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
        // the search icon of the video home opens this screen
        home.findViewById(R.id.ivSearch).performClick();
        VideoSearchActivity search = (VideoSearchActivity) Walk.next();
        ((TextView) search.findViewById(R.id.etSearchInput)).setText("烟火");
        search.findViewById(R.id.tvSearchBtn).performClick();
        PropertyJobsTest.settle();
        List<String> titles = new ArrayList<>();
        for (VideoListBean v : search.getMAdapterVideoList().getItems()) {
            titles.add(v.getVideo_title());
        }
        assertEquals("[小区里的烟火气]", titles.toString());
    }
}
