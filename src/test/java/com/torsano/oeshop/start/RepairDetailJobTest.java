package com.torsano.oeshop.start;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsano.backend.Backend;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.activity.RepairInfoActivity;
import com.torsano.oeshop.component.family.activity.ReturnActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A resident reports a repair from the home tile 报修: its detail page opens with the report, and its menu offers 编辑 and 撤回. */
@RunWith(RobolectricTestRunner.class)
public class RepairDetailJobTest {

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
    public void repairDetailOpensAfterTheReport() throws Exception {
        PropertyJobsTest.resident("01501");
        Activity main = StartApp.walkToMain(false);
        Activity repair = Walk.tapAndOpen(main, "报修");
        Walk.tap(repair, "我要报修");
        ((TextView) repair.findViewById(R.id.et_subject_title)).setText("门禁失灵");
        ((TextView) repair.findViewById(R.id.et_subject_content)).setText("1栋单元门禁刷卡没有反应");
        // 期望时间 tapped once (the times load) but none picked: the report still asks for 尽快
        Walk.tap(repair, "期望时间");
        java.util.List<?> slots = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.util.ReflectionHelpers.getField(repair, "wantRepairFragment"), "periodLabels");
        assertTrue(AccountJobTest.await(() -> !slots.isEmpty()));
        Walk.tap(repair, "提交");

        Activity detail = Walk.next();
        assertEquals(RepairInfoActivity.class, detail.getClass());
        // the report heads the detail's comment list
        ListView list = ((PullRefreshListView) detail.findViewById(R.id.pr_tablist)).getListView();
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("门禁失灵", ((TextView) header.findViewById(R.id.tv_title_repairHeader)).getText().toString());
        assertEquals("1栋单元门禁刷卡没有反应", ((TextView) header.findViewById(R.id.tv_content_repairHeader)).getText().toString());
        assertEquals("尽快", ((TextView) header.findViewById(R.id.tv_preTime_repairHeader)).getText().toString());
        AccountJobTest.await(() -> Walk.beside(header, "报修内容", "1栋单元门禁刷卡没有反应")); // the label reads beside the report's text
        assertTrue(Walk.texts(header), Walk.beside(header, "报修内容", "1栋单元门禁刷卡没有反应") && Walk.beside(header, "报修主题", "门禁失灵"));
        assertTrue(detail.findViewById(R.id.rl_bottomLayout_tabList).getTop() >= detail.findViewById(R.id.pr_tablist).getBottom()); // the comment bar under the report

        // the menu icon (its first tap shows the menu): 编辑 and 撤回; 撤回 asks for a reason
        View menu = ((ViewGroup) detail.findViewById(R.id.ll_right)).getChildAt(0);
        Walk.click(menu);
        PropertyJobsTest.settle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(pop.getBackground()); // the menu covers the title bar and tabs it opens over
        assertNotNull(Walk.shown(pop, "编辑"));
        Walk.tap(pop, "撤回");
        Activity back = Walk.next();
        assertEquals(ReturnActivity.class, back.getClass());
        // the reason's own words are asked for only under 其他
        TextView words = back.findViewById(R.id.edit_detail_reason);
        assertFalse(words.isShown());
        Walk.tapRow(back.getWindow().getDecorView(), "其他");
        // the picked reason is drawn with its mark checked, the first reason (picked at first) now unchecked
        ListView reasons = back.findViewById(R.id.list_return_reason);
        CheckedTextView picked = (CheckedTextView) Walk.shown(reasons, "其他"), first = reasons.getChildAt(0).findViewById(R.id.text_item_back_reason);
        assertTrue(picked.isChecked() && !first.isChecked() && picked.getCheckMarkDrawable() != null && picked.getCheckMarkDrawable().getIntrinsicWidth() > 0
                && picked.getCheckMarkDrawable().getCurrent().getConstantState() != first.getCheckMarkDrawable().getCurrent().getConstantState());
        words.setText("无人处理");
        assertTrue(words.isShown() && words.getHeight() > 0 && Walk.shown(back.getWindow().getDecorView(), "4/150") != null);
        // 撤回 under the words: scrolled to, whole in the window, a finger on it sends the withdrawal with the words
        View send = back.findViewById(R.id.button_back);
        WifiCameraJobTest.pressOnScreen(send);
        Rect seen = new Rect();
        assertTrue(seen.toString(), send.getGlobalVisibleRect(seen) && seen.height() == send.getHeight() && send.getHeight() >= send.getMinimumHeight());
        assertTrue(AccountJobTest.await(() -> String.valueOf(Backend.last("repairs")).contains("\"infoOperTypeOther\":\"无人处理\"")));
    }
}
