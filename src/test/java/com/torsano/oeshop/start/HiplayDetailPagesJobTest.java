package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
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

        // the 511 px head scrolls away as the user drags the page up, and the tab bar stays in the window
        swipeUp(detail);
        tapTab(detail, "图文详情");
        tapTab(detail, "基本信息");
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

    /** A finger drags the page from near the bottom of the window to its top. */
    private static void swipeUp(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 400, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 160, 400 - i * 19, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 160, 20, 0));
        PropertyJobsTest.settle();
    }

    /** A tab of the detail's tab bar takes the tap itself (its view selects the tab), not through a click listener. */
    private static void tapTab(Activity a, String label) throws Exception {
        View tab = (View) Walk.shown(a.getWindow().getDecorView(), label).getParent();
        int[] at = new int[2];
        tab.getLocationInWindow(at);
        assertTrue(label + " at " + at[1], at[1] + tab.getHeight() <= a.getWindow().getDecorView().getHeight());
        Walk.click(tab);
        PropertyJobsTest.settle();
    }
}
