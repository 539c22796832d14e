package com.torsano.oeshop.start;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.activity.RepairActivity;
import com.torsano.oeshop.component.family.activity.RepairInfoActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's 报修 tile: the tab row sits over the pages; a repair sent on 我要报修 is listed on 我的报修 the next time and opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class RepairTabsJobTest {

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
    public void repairSentOnOneTabShowsOnTheOther() throws Exception {
        PropertyJobsTest.resident("01103");
        Activity main = StartApp.walkToMain(false);
        Activity repair = Walk.tapAndOpen(main, "报修");
        assertTrue(repair instanceof RepairActivity);
        Walk.tap(repair, "我要报修");
        ((TextView) repair.findViewById(R.id.et_subject_title)).setText("灯不亮");
        ((TextView) repair.findViewById(R.id.et_subject_content)).setText("楼道的灯不亮了");
        Walk.tap(repair, "提交");
        // the sent repair's detail starts (not opened here); back on the home, 报修 again
        assertEquals(RepairInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        Activity again = Walk.tapAndOpen(main, "报修");
        assertTrue(again.findViewById(R.id.vp_tab_content).getHeight() > 0);
        // rows are laid out only where the page has room to show them
        assertNotNull(Walk.texts(again.getWindow().getDecorView()), Walk.shown(again.getWindow().getDecorView(), "楼道的灯不亮了"));
        // the listed repair opens its detail, headed by the report
        Activity detail = Walk.tapRowAndOpen(again, "楼道的灯不亮了");
        ListView list = ((PullRefreshListView) detail.findViewById(R.id.pr_tablist)).getListView();
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("灯不亮", ((TextView) header.findViewById(R.id.tv_title_repairHeader)).getText().toString());
    }
}
