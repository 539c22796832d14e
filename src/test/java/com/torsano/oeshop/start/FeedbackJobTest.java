package com.torsano.oeshop.start;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.activity.FeedbackActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 意见反馈: 取消/确定 show with the keyboard; a feedback sent from the feedback screen is stored by the back end and listed back. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void feedbackSentIsStoredAndListedBack() throws Exception {
        Activity main = StartApp.walkToMain(false);
        ShopJobsTest.logIn();
        Walk.tab(main, "我的");
        Activity help = Walk.tapRowAndOpen(main, "意见反馈");
        FeedbackActivity a = (FeedbackActivity) Walk.tapAndOpen(help, "在线留言");
        // 取消 and 确定 show only while the keyboard is up (the window's visible frame cut to half, as the IME does)
        View root = a.getWindow().getDecorView();
        assertNull(Walk.shown(root, "确定"));
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(root.getHeight() / 2);
        root.requestLayout();
        PropertyJobsTest.settle();
        assertNotNull(Walk.shown(root, "取消"));
        AccountJobTest.type(a, R.id.et_feedback_content, "电梯经常停在三楼");
        Walk.tap(a, "确定");
        AccountJobTest.settle();
        ListView lv = a.findViewById(R.id.plv_feedback);
        shadowOf(lv).populateItems();
        String shown = ShopJobsTest.texts(lv);
        assertTrue(shown, shown.contains("电梯经常停在三楼"));
    }
}
