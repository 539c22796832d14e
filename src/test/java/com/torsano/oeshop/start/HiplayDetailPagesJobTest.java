package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.PersonActivityShowActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An event push, opened: the event's head counts down to the sign-up's end and tells when it was published; its 已报名 page lists who signed up, its 活动秀 page lists the shows and opens one. */
@RunWith(RobolectricTestRunner.class)
public class HiplayDetailPagesJobTest {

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
    public void signedUpAndShowPagesShowTheEventsPeopleAndShows() throws Exception {
        // 周末亲子烘焙 (at most 20 people): a neighbour 张三 has signed up, the resident 13700000001 posted a show
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        StartApp.walkToMain(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"2014\",\"activityId\":\"8001\"}"));
        PropertyJobsTest.settle();
        Activity detail = Walk.next();
        assertEquals(ActivityDetailActivity.class, detail.getClass());
        // its head counts down to the sign-up's end (2030-01-01) from now, and tells when it was published
        String shown = Walk.texts(detail.getWindow().getDecorView());
        long days = (1893456000000L - System.currentTimeMillis()) / 86400000L;
        String published = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(1764547200000L)) + " 发布";
        assertTrue(shown, shown.contains("|剩余" + days + "天") && shown.contains("|" + published + "|"));

        tapTab(detail, "已报名");
        shown = Walk.texts(detail.getWindow().getDecorView());
        System.out.println("[hiplay] signed: " + shown);
        assertTrue(shown, shown.contains("张三") && shown.contains("139****1111") && shown.contains("20人"));

        tapTab(detail, "活动秀");
        shown = Walk.texts(detail.getWindow().getDecorView());
        System.out.println("[hiplay] shows: " + shown);
        assertTrue(shown, shown.contains("烘焙成果展示") && shown.contains("0001"));
        Activity show = Walk.tapAndOpen(detail, "烘焙成果展示");
        assertEquals(PersonActivityShowActivity.class, show.getClass());
        assertEquals(8201, show.getIntent().getIntExtra("showid", -1));
    }

    /** A tab of the detail's tab bar takes the tap itself (its view selects the tab), not through a click listener. */
    private static void tapTab(Activity a, String label) throws Exception {
        Walk.click(((View) Walk.shown(a.getWindow().getDecorView(), label).getParent()));
        PropertyJobsTest.settle();
    }
}
