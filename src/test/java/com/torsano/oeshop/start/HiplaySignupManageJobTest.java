package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.SignupManageActivity;
import com.torsano.oeshop.component.hiplay.fragment.SignedManageFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 报名管理: a neighbour signs up for 业主羽毛球友谊赛, which the resident 13700000001 organises (sign-ups audited);
 * the organiser opens it from its push, reads its 图文详情 and finds the neighbour under 待审核, not under 通过;
 * then cancels the event with a reason, and its detail reads 已取消.
 */
@RunWith(RobolectricTestRunner.class)
public class HiplaySignupManageJobTest {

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
    public void organiserSeesTheNewApplicantAwaitingAudit() throws Exception {
        // the neighbour: the event's push opens it, 立即报名, the sign-up form
        AccountJobTest.register("13900007001", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13900007001", "abc12345");
        Activity main = StartApp.walkToMain(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"2014\",\"activityId\":\"8003\"}"));
        PropertyJobsTest.settle();
        Activity apply = Walk.tapAndOpen(Walk.next(), "立即报名");
        AccountJobTest.type(apply, R.id.et_applyactivity_name, "李四");
        AccountJobTest.type(apply, R.id.et_applyactivity_phone, "13900003333");
        ((CheckBox) apply.findViewById(R.id.cb_applyactivity_protocol)).setChecked(true);
        Walk.click(apply.findViewById(R.id.btn_applyactivity_next));
        PropertyJobsTest.settle();

        // the neighbour logs out (我的 → 设置 → 退出登录); the organiser logs in and opens the event from its push
        Walk.tab(main, "我的");
        Walk.click(main.findViewById(R.id.iv_setting_topbar));
        Activity settings = Walk.next();
        Walk.tap(settings, "退出登录");
        Walk.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        AccountJobTest.settle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        StartApp.walkToMain(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"2014\",\"activityId\":\"8003\"}"));
        PropertyJobsTest.settle();
        Activity detail = Walk.next();
        assertEquals(ActivityDetailActivity.class, detail.getClass());

        tapTab(detail, "图文详情");
        String shown = Walk.texts(detail.getWindow().getDecorView());
        System.out.println("[hiplay] 图文详情: " + shown);
        assertTrue(shown, shown.contains("上午九点在会所门口集合"));

        Activity manage = Walk.tapAndOpen(detail, "报名管理");
        assertEquals(SignupManageActivity.class, manage.getClass());
        tapTab(manage, "通过");
        int pages = 0;
        for (Fragment f : ((FragmentActivity) manage).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof SignedManageFragment)) continue;
            int status = ReflectionHelpers.getField(f, "status");
            String page = Walk.texts(f.getView());
            System.out.println("[hiplay] 报名管理 " + status + ": " + page);
            if (status == 0) {
                assertTrue(page, page.contains("李四") && page.contains("13900003333"));
                pages++;
            } else if (status == 1) {
                assertFalse(page, page.contains("李四"));
                pages++;
            }
        }
        assertEquals(2, pages);

        // the organiser cancels the event before it starts, giving a reason: the detail reloads as 已取消, its head no longer 报名中 counting down
        Walk.tap(detail, "取消活动");
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        ShopJobsTest.find(reason.getWindow().getDecorView(), android.widget.EditText.class).setText("场地维修");
        Walk.tap(reason.getWindow().getDecorView(), "确定");
        AccountJobTest.await(() -> Walk.texts(detail.getWindow().getDecorView()).contains("已取消"));
        String cancelled = Walk.texts(detail.getWindow().getDecorView());
        assertTrue(cancelled, cancelled.contains("已取消") && !cancelled.contains("报名中") && !cancelled.contains("剩余"));
    }

    /** A tab of a tab bar takes the tap itself (its view selects the tab), not through a click listener. */
    private static void tapTab(Activity a, String label) throws Exception {
        Walk.click(((View) Walk.shown(a.getWindow().getDecorView(), label).getParent()));
        PropertyJobsTest.settle();
    }
}
