/*
 * Tests the repair form for a resident with a house, plus the HouseDao.checkAuth results for one
 * saved house. The form test pins the clock to 20:00 local time so the time wheel starts on
 * tomorrow, then picks a slot and reads the chosen time back. The shared openRepairForm helper
 * walks from the main screen to the 我要报修 tab. RepairCertificationJobTest reuses it.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.torsano.greendao.House;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.wheelview.WheelPicker;
import com.torsano.oeshop.common.widgets.wheelview.WheelView;
import com.torsano.oeshop.component.family.activity.RepairActivity;
import com.torsano.oeshop.component.family.fragment.RepairApplyFragment;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.session.DaoHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 报修 from home: 我要报修 gives the form to a resident with a house; HouseDao.checkAuth tells a unit without a passed house still needs certification. */
@RunWith(RobolectricTestRunner.class)
public class RepairFormJobTest {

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
    public void residentWithAHouseGetsTheRepairForm() throws Exception {
        PropertyJobsTest.resident("01103");
        Activity repair = openRepairForm();
        // No activity was started after the tab tap, so this resident is not redirected, and the
        // pager sits on the form tab at index 1.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, ((ViewPager) repair.findViewById(R.id.vp_tab_content)).getCurrentItem());

        // 期望时间 at 20:00, today's slots past: the first tap loads the times (waited for), the next picks the first slot, 明天's
        TimeZone zone = TimeZone.getDefault();
        // The offset is chosen so the local hour is always 20. At 07:00 GMT, (44-7)%24 = 13 gives
        // GMT+13 and 20:00. At 22:00 GMT, (44-22)%24 = 22 gives GMT+22 and 20:00 the next day.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (44 - Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY)) % 24));
        // The default zone is restored in finally, so a failed wait cannot leave the shifted zone
        // behind for later tests.
        try {
            Walk.tap(repair, "期望时间");
            java.util.List<?> slots = ReflectionHelpers.getField(ReflectionHelpers.getField(repair, "wantRepairFragment"), "periodLabels");
            assertTrue(AccountJobTest.await(() -> !slots.isEmpty()));
            Walk.tap(repair, "期望时间");
        } finally {
            TimeZone.setDefault(zone);
        }
        // The wheel picker is found by the RepairApplyFragment class name used as its tag.
        WheelPicker wheel = (WheelPicker) ((FragmentActivity) repair).getSupportFragmentManager().findFragmentByTag(RepairApplyFragment.class.getName());
        ((WheelView) ReflectionHelpers.getField(wheel, "wheelView")).setCurrentItem(1);
        Walk.tap(wheel.getDialog().getWindow().getDecorView(), "提交");
        // Wheel item 1 has to read back as tomorrow's first slot, with two spaces between the day
        // and the hours.
        assertEquals("明天  09:00-11:00", ((TextView) repair.findViewById(R.id.tv_select_time)).getText().toString());
    }

    @Test
    public void checkAuthTellsWhetherTheUnitStillNeedsCertification() {
        HouseDao dao = DaoHelper.getHouseDao(RuntimeEnvironment.getApplication());
        House waiting = new House();
        waiting.setId(1L);
        waiting.setUid("1001");
        // The house uses status 3, which is not STATUS_PASSED. checkAuth is then asked about the
        // same uid with both flag values.
        waiting.setStatus(3);
        dao.saveHouses(Arrays.asList(waiting));
        assertTrue(dao.checkAuth("1001", false));
        assertFalse(dao.checkAuth("1001", true));
        // The same house is saved again as passed, and the false-flag call flips from true to
        // false. An unknown uid with the true flag gives true.
        waiting.setStatus(HouseDao.STATUS_PASSED);
        dao.saveHouse(waiting);
        assertFalse(dao.checkAuth("1001", false));
        assertTrue(dao.checkAuth("1002", true));
    }

    /** From the main screen: taps the 报修 tile, then the 我要报修 tab. */
    static Activity openRepairForm() throws Exception {
        Activity main = StartApp.walkToMain(false);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        Activity repair = Walk.tapAndOpen(main, "报修");
        assertEquals(RepairActivity.class, repair.getClass());
        Walk.tap(repair, "我要报修");
        return repair;
    }
}
