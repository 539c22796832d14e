package com.torsano.oeshop.start;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.me.activity.CommonProblemDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 我的 → 意见反馈 → 常见问题 → a question: its answer is shown, and 有帮助 is counted. */
@RunWith(RobolectricTestRunner.class)
public class CommonProblemJobTest {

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
    public void questionDetailShowsItsAnswer() throws Exception {
        Activity main = StartApp.walkToMain(false);
        ShopJobsTest.logIn();
        Walk.tab(main, "我的");
        // 意见反馈 is the first row under the 我的 grid: scroll down to it
        RecyclerView rows = main.findViewById(R.id.rv_selecctions);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        PropertyJobsTest.settle();
        Activity help = Walk.tapAndOpen(main, "意见反馈");
        Activity problems = Walk.tapAndOpen(help, "常见问题");

        // 热门问题 opens expanded; a question is a child row of the list
        ExpandableListView list = problems.findViewById(R.id.expandable_list);
        // with questions loaded, the search box heads the page, above them
        View box = problems.findViewById(R.id.et_feedback_problem_sereach);
        int[] boxAt = new int[2], listAt = new int[2];
        box.getLocationOnScreen(boxAt);
        list.getLocationOnScreen(listAt);
        assertTrue(box.isShown() && box.getHeight() > 0 && boxAt[1] + box.getHeight() <= listAt[1]);
        assertNull(Walk.shown(problems.getWindow().getDecorView(), "取消")); // nothing typed yet
        View row = Walk.shown(list, "怎样认证房屋？");
        assertNotNull(Walk.texts(list), row);
        list.performItemClick(row, list.getPositionForView(row), 0);
        Activity detail = Walk.next();
        assertTrue(detail instanceof CommonProblemDetailActivity);
        String shown = Walk.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("提交后等物业审核通过即可"));

        Walk.tap(detail, "有帮助（0）");
        shown = Walk.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("有帮助（1）"));
    }
}
