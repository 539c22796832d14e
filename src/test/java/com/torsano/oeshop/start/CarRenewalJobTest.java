package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.car.activity.AddPlatesActivity;
import com.torsano.oeshop.component.car.activity.RentParkActivity;
import com.torsano.oeshop.component.car.fragment.RentParkFragment;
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
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A plate applied for on 租用车位 and passed by the property's audit is listed there as rented, with its card type and rate, ready for 续费. */
@RunWith(RobolectricTestRunner.class)
public class CarRenewalJobTest {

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
    public void auditedPlateIsFoundForRenewal() throws Exception {
        // the community is chosen before logging in, so the log-in loads its car park
        StartApp.walkToMain(false);
        AccountJobTest.register("13900005601", "abc12345");
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13900005601", "abc12345");
        ShopJobsTest.call("wygl/applycard?type=2&unit=1001&building=01&room=01601&unitName=%E6%B5%B7%E6%99%AF%E8%8A%B1%E5%9B%AD"
                + "&buildingName=1%E6%A0%8B&roomName=01601&xid=" + UserSession.getInstance(RuntimeEnvironment.getApplication()).getXid());
        // 租用车位, as the house authentication opens it: add a plate, take the card type, apply
        FragmentActivity rent = (FragmentActivity) PropertyJobsTest.open(new Intent(
                RuntimeEnvironment.getApplication(), RentParkActivity.class).putExtra("authhouse", true));
        RentParkInfoFragment form = ReflectionHelpers.getField(rent, "parkInfoFragment");
        View header = ReflectionHelpers.getField(form, "headerView");
        header.findViewById(R.id.rl_rentpark_plate).performClick();
        Intent toAdd = shadowOf(rent).getNextStartedActivityForResult().intent;
        Activity add = Robolectric.buildActivity(AddPlatesActivity.class, toAdd).setup().get();
        ShopJobsTest.find(add.getWindow().getDecorView(), android.widget.EditText.class).setText("B54321");
        add.findViewById(R.id.bt_car_addplate).performClick();
        shadowOf(rent).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        PropertyJobsTest.settle();
        header.findViewById(R.id.rl_rentpark_type).performClick();
        PropertyJobsTest.settle();
        Fragment picker = rent.getSupportFragmentManager().findFragmentByTag(RentParkInfoFragment.class.getName());
        picker.getView().findViewById(R.id.tv_wheel_submit).performClick();
        header.findViewById(R.id.bt_rentpark_apply).performClick();
        PropertyJobsTest.settle();

        // the property passes the plate in its own back office
        String xid = UserSession.getInstance(RuntimeEnvironment.getApplication()).getXid();
        String plates = ShopJobsTest.call("car/get-my-plates?xid=" + xid);
        String plate = plates.replaceAll(".*\"plate\":\"([^\"]*B54321)\".*", "$1");
        ShopJobsTest.call("car/audit-plate?status=1&xid=" + xid + "&plate=" + java.net.URLEncoder.encode(plate, "UTF-8"));

        // 租用车位 again (its plain entry, which looks the plates up): the passed plate is now a rented one, listed with its card type for 续费
        Activity again = PropertyJobsTest.open(new Intent(RuntimeEnvironment.getApplication(), RentParkActivity.class));
        PropertyJobsTest.settle();
        ListView list = null;
        for (Fragment f : ((FragmentActivity) again).getSupportFragmentManager().getFragments()) {
            if (f instanceof RentParkFragment) list = ReflectionHelpers.getField(f, "mLvRentParkFragment");
        }
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(plate, ((TextView) row.findViewById(R.id.tv_rentbill_plate)).getText().toString());
        assertEquals("月卡 300元/月", ((TextView) row.findViewById(R.id.tv_rentbill_type)).getText().toString());
    }
}
