package com.torsano.oeshop.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.torsano.oeshop.R;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.services.ActivityNavigator;
import com.torsano.visitor.ui.component.home.HomeActivity;
import com.torsano.visitor.ui.component.pass.OpenDoorAnimActivity;
import com.torsano.visitor.ui.component.pass.PassedActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 云访客开门: the visitor home opens with its call panel (QR code input), and 开门 on the pass page with no bound device opens the door animation. */
@RunWith(RobolectricTestRunner.class)
public class VisitorDoorJobTest {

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
    public void visitorHomeOpensAndOpenDoorWithoutABoundDeviceShowsTheAnimation() throws Exception {
        PropertyJobsTest.resident("01104");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        BluetoothAdapter.getDefaultAdapter().enable();
        StartApp.walkToMain(false);
        // the visitor home as the 云访客开门 function opens it (the seeded function list does not show that tile)
        Class<?> homeClass = ActivityNavigator.getHomeActivityClass(app);
        Activity home = Robolectric.buildActivity(homeClass.asSubclass(Activity.class)).setup().get();
        PropertyJobsTest.settle();
        assertEquals(HomeActivity.class, home.getClass());
        assertFalse(home.isFinishing());

        // the pass page as the effective pass panel's 开门 opens it, with the pass it holds
        Auth auth = new Auth();
        auth.setAuthCode("123456");
        auth.setExpireTime(System.currentTimeMillis() + 10 * 60 * 1000);
        Activity pass = Robolectric.buildActivity(PassedActivity.class, new Intent(home, PassedActivity.class)
                .putExtra("extra_auth_obj", auth).putExtra("extra_device_name", "1栋大门")).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        pass.findViewById(R.id.pass_btn_open_door).performClick();
        PropertyJobsTest.settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenDoorAnimActivity.class.getName(), next.getComponent().getClassName());
    }
}
