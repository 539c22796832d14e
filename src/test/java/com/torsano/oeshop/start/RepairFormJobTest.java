package com.torsano.oeshop.start;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.torsano.greendao.House;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.activity.RepairActivity;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.session.DaoHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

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
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, ((ViewPager) repair.findViewById(R.id.vp_tab_content)).getCurrentItem());
    }

    @Test
    public void checkAuthTellsWhetherTheUnitStillNeedsCertification() {
        HouseDao dao = DaoHelper.getHouseDao(RuntimeEnvironment.getApplication());
        House waiting = new House();
        waiting.setId(1L);
        waiting.setUid("1001");
        waiting.setStatus(3);
        dao.saveHouses(Arrays.asList(waiting));
        assertTrue(dao.checkAuth("1001", false));
        assertFalse(dao.checkAuth("1001", true));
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
