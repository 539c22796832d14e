/*
 * Walks a resident through filing a complaint on 投诉建议, then checks its record from several sides.
 * The complaint must top that community's list, and one filed by the same user under another area
 * id must stay out of it. A record without pictures must be laid out with no gap, the detail page
 * must show its text, and withdrawing it must mark it closed. The backend is started once for the
 * class and the session cleared before each test. Each return to 投诉建议 starts from the 全部分类
 * activity opened at the start, which is kept for the whole test.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.greendao.House;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.family.activity.ComplaintActivity;
import com.torsano.oeshop.component.family.activity.EditVisitorRegistrationActivity;
import com.torsano.oeshop.component.family.activity.PropertyFeeMainActivity;
import com.torsano.oeshop.component.family.activity.RepairActivity;
import com.torsano.oeshop.models.VisitorRegistration;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A resident's complaint submitted on the 投诉 screen is listed back in its records. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobTest {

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
    public void complaintSubmittedIsListedInTheRecords() throws Exception {
        PropertyJobsTest.resident("01201");
        Activity main = StartApp.walkToMain(false);
        Activity all = Walk.tapAndOpen(main, "全部分类");
        Activity a = Walk.tapAndOpen(all, "投诉建议");
        assertEquals(ComplaintActivity.class, a.getClass());
        // Both the class and the title are checked, so the same class opened with another title
        // fails here.
        assertEquals("投诉", ((TextView) ReflectionHelpers.getField(a, "titleView")).getText().toString());
        // The form's fields live in the applyFragment's view, so they are filled through that
        // view.
        View form = ((Fragment) ReflectionHelpers.getField(a, "applyFragment")).getView();
        ((TextView) form.findViewById(R.id.et_subject_title)).setText("楼道堆物");
        ((TextView) form.findViewById(R.id.et_subject_content)).setText("3楼楼道堆满纸箱");
        ((TextView) form.findViewById(R.id.et_where)).setText("1栋3楼");
        Walk.click(form.findViewById(R.id.bt_submit));
        // Settling after submit comes before the direct backend call, so the screen's complaint is
        // sent first.
        PropertyJobsTest.settle();
        // the same resident's complaint in another community (翠湖苑, 1002) is not one of 海景花园's
        ShopJobsTest.call("wygl/insertComplaint?areaid=1002&detail=" + java.net.URLEncoder.encode("翠湖苑车库漏水", "UTF-8")
                + "&xid=" + UserSession.getInstance(RuntimeEnvironment.getApplication()).getXid());

        // A fresh 投诉建议 is opened from the kept 全部分类 screen, so its list is loaded anew.
        Activity again = Walk.tapAndOpen(all, "投诉建议");
        ListView list = ((PullRefreshListView) ((Fragment) ReflectionHelpers.getField(again, "listFragment"))
                .getView().findViewById(R.id.prLv_complaint_list)).getListView();
        // Row 0 is built straight from the adapter, so the check does not depend on layout; the
        // form's complaint must come first.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("3楼楼道堆满纸箱", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // The other area's complaint is looked for in all the list's text; its absence shows the
        // list holds only 海景花园's complaints.
        String shown = Walk.texts(list);
        assertTrue(shown, !shown.contains("翠湖苑车库漏水"));
        Walk.tap(again, "投诉记录");
        // a complaint without pictures keeps no room for them: its address comes right under its progress mark
        View row = Walk.shown(list, "3楼楼道堆满纸箱");
        while (row.getParent() != list) row = (View) row.getParent();
        // The loop above climbs from the matched text to the list's direct child, the row; equal
        // edges mean no space at all between the progress mark and the address.
        assertEquals(row.findViewById(R.id.iv_progress).getBottom(), row.findViewById(R.id.tv_address).getTop());
        Activity info = Walk.tapRowAndOpen(again, "3楼楼道堆满纸箱");
        assertEquals("投诉详情", ((TextView) ReflectionHelpers.getField(info, "titleView")).getText().toString());
        // await gives the detail page time to load; its result is not checked, so the next assert
        // reports the page's texts if the pair never appears.
        AccountJobTest.await(() -> Walk.beside(info.getWindow().getDecorView(), "投诉内容", "3楼楼道堆满纸箱"));
        assertTrue(Walk.texts(info.getWindow().getDecorView()), Walk.beside(info.getWindow().getDecorView(), "投诉内容", "3楼楼道堆满纸箱"));
        // 撤回 it with the first reason: 投诉记录 shows it closed
        Walk.click(Walk.tapAndOpen(info, "撤回").findViewById(R.id.button_back));
        // After the withdrawal, a new 投诉建议 is opened from the kept 全部分类 screen so the records are
        // read again.
        Activity records = Walk.tapAndOpen(all, "投诉建议");
        Walk.tap(records, "投诉记录");
        View closed = Walk.shown(records.getWindow().getDecorView(), "3楼楼道堆满纸箱");
        while (closed.findViewById(R.id.iv_progress) == null) closed = (View) closed.getParent();
        // The loop above climbs from the text to the first ancestor holding iv_progress, the
        // record's row; the check compares the drawable's source resource id with the closed mark.
        assertEquals(R.mipmap.ic_complain_close, shadowOf(((android.widget.ImageView) closed.findViewById(R.id.iv_progress)).getDrawable()).getCreatedFromResId());
    }
}
