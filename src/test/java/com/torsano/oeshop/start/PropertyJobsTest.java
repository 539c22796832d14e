/*
 * Tests a repair request's round trip and holds the static helpers other job tests call. resident
 * registers and logs in a new user, binds a room through a backend request and reloads the user's
 * houses. settle pumps the main looper while stepping the clock, and open builds an activity from
 * a started intent and then settles. pickTime drives the date and time dialogs that a time row
 * opens. Each of these helpers ends with settle, so their requests have come back before they
 * return.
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
import static org.robolectric.Shadows.shadowOf;

/** A resident's repair request submitted on the 报修 screen is listed back in 我的报修; the helpers the property job tests share. */
@RunWith(RobolectricTestRunner.class)
public class PropertyJobsTest {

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

    /**
     * Counts the residents made through this loaded class, so each call registers a different
     * phone number.
     */
    private static int phones = 0;

    /** A new user logs in, walks to the main screen (community 海景花园), owns that room of 1栋, and the app loads its houses. */
    static void resident(String room) throws Exception {
        // The first call gives 1 and the phone 13900000001; %04d pads to four digits, so from
        // 10000 on the number grows a digit.
        String phone = "1390000" + String.format("%04d", ++phones);
        AccountJobTest.register(phone, "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), phone, "abc12345");
        StartApp.walkToMain(false);
        Context app = RuntimeEnvironment.getApplication();
        // Sends the room request for unit 1001, building 01 and the given room, with the user's
        // xid taken from the session, so it must follow logIn.
        ShopJobsTest.call("wygl/applycard?type=2&unit=1001&building=01&room=" + room + "&unitName=%E6%B5%B7%E6%99%AF%E8%8A%B1%E5%9B%AD"
                + "&buildingName=1%E6%A0%8B&roomName=" + room + "&xid=" + UserSession.getInstance(app).getXid());
        // The loaded list is not used; a failure is raised as an AssertionError from the callback.
        new AuthRefreshHelper().loadHouseInfo(app, new AuthRefreshHelper.RefreshCallback() {
            @Override
            public void onSuccessed(List<House> list) {
            }

            @Override
            public void onFailed(String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        settle();
    }

    @Test
    public void repairSubmittedIsListedInMyRepairs() throws Exception {
        resident("01102");
        Activity main = StartApp.walkToMain(false);
        Activity a = Walk.tapAndOpen(main, "报修");
        // The form lives in the activity's wantRepairFragment field, read by reflection, and its
        // view holds the inputs and the submit button.
        View form = ((Fragment) ReflectionHelpers.getField(a, "wantRepairFragment")).getView();
        ((TextView) form.findViewById(R.id.et_subject_title)).setText("水管漏水");
        ((TextView) form.findViewById(R.id.et_subject_content)).setText("厨房水管漏水, 请尽快维修");
        Walk.click(form.findViewById(R.id.bt_submit));
        settle();

        Activity again = Walk.tapAndOpen(main, "报修");
        ListView list = ((PullRefreshListView) ((Fragment) ReflectionHelpers.getField(again, "myRepairFragment"))
                .getView().findViewById(R.id.prLv_complaint_list)).getListView();
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("厨房水管漏水, 请尽快维修", ((TextView) first.findViewById(R.id.tv_repair_content)).getText().toString());
    }

    /** Taps the time row, takes today plus days in the date dialog and the time offered in the time dialog. */
    static void pickTime(Activity a, int row, int days) throws Exception {
        Walk.click(a.findViewById(row));
        settle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.add carries over months and years, so on January 30 a days of 3 gives February
        // 2; MONTH is zero-based, as updateDate expects.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        Walk.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        // The time dialog that follows is accepted with the time it opens on.
        Walk.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    /**
     * Lets the app's requests come back, advancing the clock in steps: the pull-refresh header's scroll
     * re-posts itself at once until its time is up, which an idle of the paused looper never lets pass.
     */
    static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Twenty rounds of 100 simulated milliseconds, 2 seconds in all; the cap of 1000 tasks
        // ends a round even while tasks keep coming, and the 50 ms real sleep gives other threads
        // time to post their results.
        for (int i = 0; i < 20; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            for (int n = 0; n < 1000 && !main.isIdle(); n++) {
                main.runOneTask();
            }
            Thread.sleep(50);
        }
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        // The activity class comes from the intent's component name, so the intent must be
        // explicit; passing the intent gives the activity its extras, and setup takes it through
        // create, start and resume.
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        settle();
        return a;
    }
}
