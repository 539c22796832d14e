package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.car.activity.RentParkActivity;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.car.fragment.RentParkInfoFragment;
import com.torsano.oeshop.session.UserSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A resident adds a plate on 租用车位, picks the card type and applies; the plate is listed back under audit with that type. */
@RunWith(RobolectricTestRunner.class)
public class CarPlateJobTest {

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
    public void plateAppliedForIsListedUnderAudit() throws Exception {
        RentParkInfoFragment form = applyForPlate("13900005501", "01501", "A12345");
        ListView list = ReflectionHelpers.getField(form, "mLv_auditing_rentpark");
        assertEquals(2, list.getAdapter().getCount()); // the header and the plate
        View row = list.getAdapter().getView(1, null, list);
        String plate = ((TextView) row.findViewById(R.id.tv_car_plate)).getText().toString();
        System.out.println("[car] listed: " + plate);
        assertTrue(plate, plate.endsWith("A12345"));
        assertEquals("月卡 300元/月", ((TextView) row.findViewById(R.id.tv_car_type)).getText().toString());
    }

    /**
     * A user of 海景花园 whose room is passed adds the plate on 租用车位 (添加车牌), takes the card type and
     * applies. 租用车位 has no way in from the launcher: only the house authentication in park mode opens
     * it (from RentHouseActivity, which nothing opens), so it is opened as that does.
     */
    static RentParkInfoFragment applyForPlate(String phone, String room, String plate) throws Exception {
        // the community is chosen before logging in, so the log-in loads its car park
        StartApp.walkToMain(false);
        AccountJobTest.register(phone, "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), phone, "abc12345");
        ShopJobsTest.call("wygl/applycard?type=2&unit=1001&building=01&room=" + room + "&unitName=%E6%B5%B7%E6%99%AF%E8%8A%B1%E5%9B%AD"
                + "&buildingName=1%E6%A0%8B&roomName=" + room + "&xid=" + UserSession.getInstance(RuntimeEnvironment.getApplication()).getXid());
        FragmentActivity rent = (FragmentActivity) PropertyJobsTest.open(new Intent(
                RuntimeEnvironment.getApplication(), RentParkActivity.class).putExtra("authhouse", true));
        RentParkInfoFragment form = ReflectionHelpers.getField(rent, "parkInfoFragment");
        View header = ReflectionHelpers.getField(form, "headerView");

        // the fresh form reads 请选择 for plate and type; 申请 with neither picked is refused by the app
        assertEquals("请选择", ((TextView) header.findViewById(R.id.tv_rentpark_category)).getText().toString());
        Walk.click(header.findViewById(R.id.bt_rentpark_apply));
        assertEquals("请选择车牌", ShadowToast.getTextOfLatestToast());
        Walk.tap(header, "车牌"); // no plate yet: on to 添加车牌
        Intent toAdd = shadowOf(rent).getNextStartedActivityForResult().intent;
        Activity add = PropertyJobsTest.open(toAdd);
        ShopJobsTest.find(add.getWindow().getDecorView(), android.widget.EditText.class).setText(plate);
        Walk.click(add.findViewById(R.id.bt_car_addplate));
        shadowOf(rent).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        PropertyJobsTest.settle();

        Walk.tap(header, "类型");
        Fragment picker = rent.getSupportFragmentManager().findFragmentByTag(RentParkInfoFragment.class.getName());
        Walk.click(picker.getView().findViewById(R.id.tv_wheel_submit));
        // each picked value sits in its row, and 申请 comes below the rows
        for (int[] row : new int[][]{{R.id.rl_rentpark_plate, R.id.tv_rentpark_plate}, {R.id.rl_rentpark_type, R.id.tv_rentpark_category}}) {
            View value = header.findViewById(row[1]);
            assertTrue(value.getParent() == header.findViewById(row[0]) && value.getWidth() > 0 && value.getHeight() > 0);
        }
        assertTrue(header.findViewById(R.id.bt_rentpark_apply).getTop() >= header.findViewById(R.id.rl_rentpark_type).getBottom());
        Walk.click(header.findViewById(R.id.bt_rentpark_apply));
        PropertyJobsTest.settle();
        return form;
    }
}
