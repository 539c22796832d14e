package com.torsano.oeshop.start;

import android.content.Intent;
import android.widget.TextView;

import com.ex.videosdk.R;
import com.ex.videosdk.bean.video.VideoListBean;
import com.ex.videosdk.ui.activity.VideoSearchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        VideoHomeJobTest.videoHome().findViewById(R.id.ivSearch).performClick(); // the video home's search icon
        // the screen it starts, not laid out here: its layout does not yet fit the screen
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class, started).create().start().resume().get();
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
