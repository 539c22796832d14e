package com.torsano.oeshop.start;

import android.widget.ListView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.activity.FeedbackActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 意见反馈: a feedback sent from the feedback screen is stored by the back end and listed back. */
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
        StartApp.walkToMain(false);
        ShopJobsTest.logIn();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        AccountJobTest.settle();
        AccountJobTest.type(a, R.id.et_feedback_content, "电梯经常停在三楼");
        a.findViewById(R.id.tv_confirm).performClick();
        AccountJobTest.settle();
        ListView lv = a.findViewById(R.id.plv_feedback);
        shadowOf(lv).populateItems();
        String shown = ShopJobsTest.texts(lv);
        assertTrue(shown, shown.contains("电梯经常停在三楼"));
    }
}
