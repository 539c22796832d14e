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
import com.torsano.oeshop.api.VisitorApi;
import com.torsano.oeshop.component.family.activity.VisitorRegistrationActivity;
import com.torsano.oeshop.models.VisitorRegistration;
import com.torsano.oeshop.models.request.VisitorRegistrationListRequest;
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
import static org.robolectric.Shadows.shadowOf;

/** A visitor registered with an ID card on the 访客登记 form is listed back on the registration list. */
@RunWith(RobolectricTestRunner.class)
public class VisitorRegistrationJobTest {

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
    public void visitorRegisteredByIdCardIsListedBack() throws Exception {
        PropertyJobsTest.resident("01202");
        // a community whose visitors register with an ID card (applyMode 7), as the list screen's add button opens it
        Activity form = Robolectric.buildActivity(EditVisitorRegistrationActivity.class,
                new Intent().putExtra("applyMode", 7)).setup().get();
        ((TextView) form.findViewById(R.id.et_visitor_name)).setText("王小明");
        ((TextView) form.findViewById(R.id.et_phone)).setText("13912345678");
        ((TextView) form.findViewById(R.id.et_auth_id)).setText("11010519491231002X");
        PropertyJobsTest.settle();
        PropertyJobsTest.pickTime(form, R.id.item_select_start_time, 0);
        PropertyJobsTest.pickTime(form, R.id.item_select_end_time, 1);
        form.findViewById(R.id.btn_submit).performClick();
        PropertyJobsTest.settle();

        // the form opens the registration list, which lists through the same VisitorApi
        // (the list screen's pull-refresh header re-posts itself without end on a paused looper, so it is not built here)
        assertEquals(VisitorRegistrationActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        VisitorRegistrationListRequest request = new VisitorRegistrationListRequest();
        request.setXid(UserSession.getInstance(form).getXid());
        request.setUnitId(1001);
        request.setPageNo(1);
        request.setPageSize(20);
        VisitorApi api = ReflectionHelpers.getField(form, "visitorService");
        List<VisitorRegistration> listed = api.listVisitorRegistrations(request).toBlocking().first().getData();
        assertEquals("王小明", listed.get(0).getVisitorName());
    }
}
