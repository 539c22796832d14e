package com.torsano.oeshop.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.talleno.talkback.LinphoneService;
import com.talleno.talkback.util.TalkbackRegister;
import com.torsano.backend.Backend;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.LogonActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An intercom call pushed to the app opens the call screen with the calling door's community, building and name. */
@RunWith(RobolectricTestRunner.class)
public class IntercomCallJobTest {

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
    public void pushedCallShowsTheCallingDoor() throws Exception {
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        StartApp.walkToMain(false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        // the 1栋单元门 intercom calls: a vendor push (4517) comes in as PushHelper hands it on
        app.sendBroadcast(new Intent("com.torsano.oeshop.push.third.CALL").setPackage(app.getPackageName())
                .putExtra("content", "{\"typeC\":\"4517\",\"cmd\":1,\"callId\":\"call-7001\",\"sipAccount\":\"10_01_01_01\"}"));
        PropertyJobsTest.settle();
        Activity call = Walk.next();
        String shown = Walk.texts(call.getWindow().getDecorView());
        assertTrue(shown, shown.contains("海景花园|") && shown.contains("01栋01单元|") && shown.contains("|1栋单元门|"));
        // ringing: 接听 beside 挂断; 接听 answers, hides itself and leaves 挂断 and 免提
        View answer = call.findViewById(R.id.iv_jieting), hangUp = call.findViewById(R.id.iv_hang_up);
        assertTrue(answer.isShown() && hangUp.isShown());
        Walk.click(answer);
        PropertyJobsTest.settle();
        assertTrue(!answer.isShown() && hangUp.isShown() && Walk.texts(call.getWindow().getDecorView()).contains("免提|"));
        // the resident's intercom took its server from the app's server for the current unit (海景花园's, on the back end's host)
        assertEquals(java.net.URI.create(Backend.url()).getHost() + ":5060", TalkbackRegister.getLinphoneHost(app));
        // the door ends that call (cmd 3) and calls again: a finger on 挂断 while it rings refuses the call (the screen closes), it doesn't answer it
        for (String m : new String[]{"3,\"callId\":\"call-7001", "1,\"callId\":\"call-7002"}) app.sendBroadcast(new Intent("com.torsano.oeshop.push.third.CALL")
                .setPackage(app.getPackageName()).putExtra("content", "{\"typeC\":\"4517\",\"cmd\":" + m + "\",\"sipAccount\":\"10_01_01_01\"}"));
        PropertyJobsTest.settle();
        Activity ringing = Walk.next();
        Robolectric.buildService(LinphoneService.class).create(); // the talk service the call starts
        WifiCameraJobTest.pressOnScreen(ringing.findViewById(R.id.iv_hang_up));
        PropertyJobsTest.settle();
        assertTrue(ringing.isFinishing() && ringing.findViewById(R.id.iv_jieting).isShown());
    }
}
