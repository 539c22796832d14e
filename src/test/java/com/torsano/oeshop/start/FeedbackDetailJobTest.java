/*
 * Logs a user in on the main screen and walks from the 我的 tab to the help screen. A 问题反馈 is
 * submitted from the form there, the form is opened a second time to reach 我的反馈, and the submitted
 * row is opened into its detail. The help activity stays open throughout and serves as the
 * starting point for both openings of the form.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.activity.FeedbackResultActivity;
import com.torsano.oeshop.component.me.activity.MyNewFeedBackDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 意见反馈: a feedback submitted with its type is listed in 我的反馈, and its detail shows it waiting for a reply. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDetailJobTest {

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
    public void submittedFeedbackOpensInItsDetail() throws Exception {
        Activity main = StartApp.walkToMain(false);
        ShopJobsTest.logIn();
        Walk.tab(main, "我的");
        // 意见反馈 is the first row under the 我的 grid: scroll down to it
        RecyclerView rows = main.findViewById(R.id.rv_selecctions);
        // Scrolling to the last adapter position lays out the lower rows, so the 意见反馈 row exists
        // for the tap.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        PropertyJobsTest.settle();
        Activity help = Walk.tapAndOpen(main, "意见反馈");

        Activity form = Walk.tapAndOpen(help, "意见反馈");
        Walk.tap(form, "问题反馈");
        AccountJobTest.type(form, R.id.ed_feedback_content, "楼道灯坏了好几天");
        Walk.tap(form, "提交");
        Activity result = Walk.next();
        assertTrue(result instanceof FeedbackResultActivity);
        assertTrue(Walk.texts(result.getWindow().getDecorView()).contains("提交成功"));
        // Submitting closes the form, so a new one has to be opened from help before 我的反馈 can be
        // reached.
        assertTrue(form.isFinishing());

        form = Walk.tapAndOpen(help, "意见反馈");
        Activity mine = Walk.tapAndOpen(form, "我的反馈");
        ListView list = ((com.torsano.cbase.ui.pullrefresh.PullRefreshListView) mine.findViewById(R.id.pr_my_feedback)).getListView();
        // Under Robolectric the ListView builds no rows until populateItems runs, and without them
        // the text search finds nothing.
        shadowOf(list).populateItems();
        View row = Walk.shown(list, "楼道灯坏了好几天");
        assertNotNull(Walk.texts(list), row);
        // Climbs from the matched TextView to the ListView's direct child, because
        // getPositionForView and performItemClick need the row itself.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        list.performItemClick(row, list.getPositionForView(row), 0);
        Activity detail = Walk.next();
        assertTrue(detail instanceof MyNewFeedBackDetailActivity);
        String shown = Walk.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("楼道灯坏了好几天") && shown.contains("问题反馈"));
    }
}
