package com.torsano.oeshop.start;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.activity.CommunityHeadLineActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in user with a community chosen on the start path: the 社区公告 list shows that community's notices, a notice opens, and back on the list its row counts the reading; a closed notice shows no comment bar, and a comment on the open one is counted; a 热门资讯 headline opens with its title, source and time. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {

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
    public void noticeListShowsTheCommunitysNotices() throws Exception {
        PropertyJobsTest.resident("01107"); // a resident of 1栋, who may comment
        Activity main = StartApp.walkToMain(false);
        Activity all = Walk.tapAndOpen(main, "全部分类");
        Activity notices = Walk.tapAndOpen(all, "小区头条");
        assertEquals(CommunityHeadLineActivity.class, notices.getClass());
        ListView list = ((PullRefreshListView) notices.findViewById(R.id.pr_news_list)).getListView();
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("停水通知", ((TextView) first.findViewById(R.id.tv_news_title)).getText().toString());
        // the notice's page is headed by it
        Activity notice = Walk.tapRowAndOpen(notices, "停水通知");
        ListView page = ((PullRefreshListView) notice.findViewById(R.id.pr_tablist)).getListView();
        View header = page.getAdapter().getView(0, null, page);
        assertEquals("停水通知", ((TextView) header.findViewById(R.id.tv_title)).getText().toString());
        // back on the list, the notice's row reads as many readings as its page showed (this one counted)
        String read = ((TextView) header.findViewById(R.id.iv_reading_count)).getText().toString();
        assertEquals("阅读 1", read);
        notice.finish();
        shadowOf(notices).receiveResult(notice.getIntent(), shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        AccountJobTest.await(() -> read.equals("阅读 " + ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_reading_count)).getText()));
        first = list.getAdapter().getView(0, null, list);
        assertEquals(read, "阅读 " + ((TextView) first.findViewById(R.id.tv_reading_count)).getText());

        // 消防演习 takes no comments: its page shows no comment bar
        PropertyJobsTest.settle(); // the list's refresh header scrolls back first
        Activity closed = Walk.tapRowAndOpen(notices, "消防演习");
        assertTrue(AccountJobTest.await(() -> !closed.findViewById(R.id.rl_bottomLayout_tabList).isShown()));
        closed.finish();
        // 停水通知 takes them: a comment on it is listed, and its count reads 1 in the page's header and in the bar
        Activity open = Walk.tapRowAndOpen(notices, "停水通知");
        Walk.click(open.findViewById(R.id.et_content));
        PropertyJobsTest.settle();
        View reply = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) reply.findViewById(R.id.et_writeWindow)).setText("收到, 提前储水");
        Walk.tap(reply, "回复");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        TextView bar = open.findViewById(R.id.tv_commentCount_reply);
        assertTrue(AccountJobTest.await(() -> "(1)".equals(bar.getText().toString())));
        ListView comments = ((PullRefreshListView) open.findViewById(R.id.pr_tablist)).getListView();
        View top = comments.getAdapter().getView(0, null, comments);
        assertEquals("最新评论(1)", ((TextView) top.findViewById(R.id.tv_newestCommentCount)).getText().toString());
        assertTrue(Walk.texts(comments), Walk.texts(comments).contains("收到, 提前储水|"));
        open.finish();

        Walk.tap(notices, "热门资讯");
        Activity headline = Walk.tapRowAndOpen(notices, "小区新增充电桩");
        String shown = Walk.texts(headline.getWindow().getDecorView());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(1765200000000L));
        assertTrue(shown, shown.contains("小区新增充电桩|") && shown.contains("物业中心|") && shown.contains(time + "|"));
    }
}
