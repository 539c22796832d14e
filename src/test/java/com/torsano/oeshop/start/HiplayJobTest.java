package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.activity.ActivityDetailActivity;
import com.torsano.oeshop.component.hiplay.activity.ApplyHiplayActivity;
import com.torsano.oeshop.component.hiplay.activity.CreateHiplayActivity;
import com.torsano.oeshop.component.hiplay.activity.MyHiplayActivity;
import com.torsano.oeshop.component.hiplay.fragment.HiplayActivityListFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 小区活动: the list shows the back end's events; signing up from the event's push lists the event under 我的活动 and the signer under 已报名 until 取消报名; 我的活动's 草稿 page reopens a draft, and 存草稿 tells it was saved. */
@RunWith(RobolectricTestRunner.class)
public class HiplayJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void eventSignedUpForIsListedUnderMyEvents() throws Exception {
        // the seeded resident 13700000001, who keeps a draft event
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        StartApp.walkToMain(false);
        // the events list (小区活动 in HiplayFragment, which no screen of the app creates), hosted as its tab pager would
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HiplayActivityListFragment list = HiplayActivityListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.setUserVisibleHint(true); // as the tab pager does for the page shown
        AccountJobTest.await(() -> ShopJobsTest.texts(list.getView()).contains("周末亲子烘焙"));
        String shown = ShopJobsTest.texts(list.getView());
        assertTrue(shown, shown.contains("周末亲子烘焙") && !shown.contains("中秋游园会")); // a draft is not listed
        // 同城活动, as the scope filter's row picks it (scopeType 2): the city's events only, 翠湖苑's too
        list.updateState(0, 2);
        AccountJobTest.await(() -> ShopJobsTest.texts(list.getView()).contains("深圳湾城市徒步"));
        shown = ShopJobsTest.texts(list.getView());
        assertTrue(shown, shown.contains("深圳湾城市徒步") && !shown.contains("周末亲子烘焙"));

        // the event's push, opened: 立即报名
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"2014\",\"activityId\":\"8001\"}"));
        PropertyJobsTest.settle();
        Activity detail = Walk.next();
        assertEquals(ActivityDetailActivity.class, detail.getClass());
        Activity apply = Walk.tapAndOpen(detail, "立即报名");
        assertEquals(ApplyHiplayActivity.class, apply.getClass());
        assertTrue(Walk.texts(apply.getWindow().getDecorView()).contains("确认报名") && Walk.shown(apply.getWindow().getDecorView(), "报名需先支付费用") == null); // free: no fee
        AccountJobTest.type(apply, R.id.et_applyactivity_name, "王五");
        AccountJobTest.type(apply, R.id.et_applyactivity_phone, "13900002222");
        ((CheckBox) apply.findViewById(R.id.cb_applyactivity_protocol)).setChecked(true);
        Walk.click(apply.findViewById(R.id.btn_applyactivity_next));
        AccountJobTest.settle();

        // 我的活动 is a row only of MineFragment, which no screen of the app shows: opened as that row would
        MyHiplayActivity mine = Robolectric.buildActivity(MyHiplayActivity.class).setup().get();
        AccountJobTest.settle();
        shown = ShopJobsTest.texts(mine.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周末亲子烘焙"));

        // 周末亲子烘焙 needs no audit (joinIsAudit 0): its detail, opened again, shows the sign-up accepted
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"2014\",\"activityId\":\"8001\"}"));
        PropertyJobsTest.settle();
        Activity again = Walk.next();
        shown = Walk.texts(again.getWindow().getDecorView());
        assertTrue(shown, shown.contains("报名成功") && !shown.contains("等待审核"));
        // its 已报名 page lists 王五; there, 报名成功 → 取消报名 with a reason: the page lists 张三 once and 王五 no longer
        View decor = again.getWindow().getDecorView();
        Walk.click((View) Walk.shown(decor, "已报名").getParent());
        assertTrue(AccountJobTest.await(() -> Walk.texts(decor).contains("王五")));
        Walk.tap(again, "报名成功");
        AlertDialog cancel = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) cancel.findViewById(android.R.id.custom)).getChildAt(0)).setText("临时有事");
        Walk.click(cancel.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(AccountJobTest.await(() -> Walk.texts(decor).contains("立即报名")));
        AccountJobTest.await(() -> Walk.texts(decor).contains("张三") && !Walk.texts(decor).contains("王五"));
        PropertyJobsTest.settle(); // a second answer to the reload, if any, lands
        shown = Walk.texts(decor);
        assertTrue(shown, !shown.contains("王五") && shown.contains("张三") && shown.indexOf("张三") == shown.lastIndexOf("张三"));

        // 我的活动's 草稿 page: the draft opens to be finished, and 活动类型 offers the seeded types
        Walk.pageTab(mine, "草稿");
        Activity create = Walk.tapRowAndOpen(mine, "中秋游园会");
        assertEquals(CreateHiplayActivity.class, create.getClass());
        // 活动详情 reads 图文版: its groups show, not 标准版's title; 标准版 picked, they trade places (and back)
        assertTrue(create.findViewById(R.id.listView_createactivity_illustrated_edition).isShown() && !create.findViewById(R.id.et_createactivity_standard_title).isShown());
        Walk.tap(create, "图文版");
        Walk.tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "标准版");
        assertTrue(create.findViewById(R.id.et_createactivity_standard_title).isShown() && !create.findViewById(R.id.listView_createactivity_illustrated_edition).isShown());
        Walk.tap(create, "标准版");
        Walk.tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图文版");
        // 集合时间 lies folded under 高级设置 until it is tapped
        assertTrue(Walk.shown(create.getWindow().getDecorView(), "集合时间") == null);
        Walk.tap(create, "高级设置");
        assertTrue(Walk.shown(create.getWindow().getDecorView(), "集合时间") != null);
        // 活动范围's choices read 本小区 (scope 1) and 全市 (2)
        assertEquals("本小区", ((TextView) create.findViewById(R.id.rb_createactivity_cell)).getText().toString());
        assertEquals("全市", ((TextView) create.findViewById(R.id.rb_createactivity_city)).getText().toString());
        Walk.click(create.findViewById(R.id.rb_createactivity_city));
        Walk.tap(create, "活动类型");
        shown = Walk.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("亲子") && shown.contains("运动"));
        // 亲子 chosen, 存草稿: the page that follows says the draft was saved
        Walk.tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "亲子");
        Walk.tap(create, "存草稿");
        Activity saved = Walk.next();
        shown = Walk.texts(saved.getWindow().getDecorView());
        assertTrue(shown, shown.contains("草稿保存成功") && !shown.contains("提交成功"));

        // the draft again, 亲子 picked, left by back and 保存 in the dialog (no page follows): signing up again then tells 提交成功
        Activity edit = Walk.tapRowAndOpen(mine, "中秋游园会");
        Walk.tap(edit, "活动类型");
        Walk.tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "亲子");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        PropertyJobsTest.settle();
        Walk.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存");
        assertTrue(AccountJobTest.await(edit::isFinishing));
        apply = Walk.tapAndOpen(again, "立即报名");
        AccountJobTest.type(apply, R.id.et_applyactivity_name, "王五");
        AccountJobTest.type(apply, R.id.et_applyactivity_phone, "13900002222");
        ((CheckBox) apply.findViewById(R.id.cb_applyactivity_protocol)).setChecked(true);
        Walk.click(apply.findViewById(R.id.btn_applyactivity_next));
        assertTrue(AccountJobTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        shown = Walk.texts(Walk.next().getWindow().getDecorView());
        assertTrue(shown, shown.contains("提交成功"));
    }

    static RecyclerView findRecycler(android.view.View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
