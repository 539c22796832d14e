/*
 * Drives the app against a back end started once for the class, with the session cleared before
 * each test. A resident of 01101 walks from the main screen through 全部分类 and 电梯控制 to the apply
 * screen, chooses a floor in a picker dialog and submits. The result is then checked twice: by the
 * success toast, and by the lift rights the app cached through ElevatorReceiver.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.family.activity.ElevatorApplyActivity;
import com.torsano.oeshop.models.FloorPerResponse;
import com.torsano.oeshop.receivers.ElevatorReceiver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A floor applied for on the 乘梯申请 screen is stored by the back end and listed back, pending, in the lift rights. */
@RunWith(RobolectricTestRunner.class)
public class ElevatorApplyJobTest {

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
    public void floorAppliedForIsListedBackPending() throws Exception {
        PropertyJobsTest.resident("01101");
        Activity main = StartApp.walkToMain(false);
        Activity all = Walk.tapAndOpen(main, "全部分类");
        Activity lift = Walk.tapAndOpen(all, "电梯控制");
        Walk.pageTab(lift, lift.getString(R.string.family_elevator_setting));
        Walk.tap(lift, "申请楼层");
        Activity a = Walk.next();
        assertEquals(ElevatorApplyActivity.class, a.getClass());
        Walk.tap(a, "选择楼层");
        PropertyJobsTest.settle();
        // The picker is a DialogFragment found by the tag ElevatorApplyActivity's class name; the
        // settle just before lets its show go through before the lookup.
        DialogFragment picker = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag(ElevatorApplyActivity.class.getName());
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) picker.getView().getBackground()).getColor()); // on its panel
        Walk.tap(picker.getView(), "确定");
        // The picker is confirmed without being moved, so its first choice fills the field: 1栋1楼
        // followed by the floor suffix string.
        assertEquals("1栋1楼" + a.getString(R.string.family_name_floor),
                ((TextView) a.findViewById(R.id.tv_elevator_apply)).getText().toString());
        Walk.click(a.findViewById(R.id.bt_elevator_apply));
        PropertyJobsTest.settle();

        assertEquals(a.getString(R.string.family_floor_apply_success), ShadowToast.getTextOfLatestToast());
        // Reads the rights from the application's cache rather than calling the back end again, so
        // this also checks that the app stored the new listing.
        FloorPerResponse rights = ElevatorReceiver.getCachedResponse(RuntimeEnvironment.getApplication());
        FloorPerResponse.ElevatorFloorRight right = rights.getLiftRight().get(0);
        assertEquals("01", right.getBuildingCode());
        assertEquals(1, right.getLiftFloor().get(0).getFloorNo());
        // Status 2 marks the floor as still awaiting the property's audit.
        assertEquals(2, right.getLiftFloor().get(0).getStatus());
    }
}
