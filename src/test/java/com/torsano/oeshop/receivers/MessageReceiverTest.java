/*
 * Hands the receiver one push bundle whose extra JSON describes a door-bell event from a camera
 * device, then follows the activity it starts. Before the receiver runs, the test sets the session
 * xid and checks over HTTP that the back end answers 200 for that xid's camera account. The
 * started intent is built into the call screen, and the main looper is drained until the
 * FunSupport singleton reports a login.
 */
package com.torsano.oeshop.receivers;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.lib.funsdk.support.FunSupport;
import com.torsano.backend.Backend;
import com.torsano.oeshop.component.wellavo.activity.XMCallingActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.start.StartApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A door-bell press on an XM cat-eye, pushed by the server, opens the call screen, which signs in to the camera cloud. */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void doorBellPushOpensTheCallScreenForTheCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Must equal the xid used in the account request below.
        UserSession.getInstance(app).setXid("x1001");
        // the user's camera-cloud account, as the back end hands it out
        HttpURLConnection account = (HttpURLConnection) new URL(Backend.url() + "/clever/fetch-xm-ipc-item?xid=x1001").openConnection();
        assertEquals(200, account.getResponseCode());
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_EXTRA, "{\"aiotMT\":\"MsgXM_001\",\"deviceId\":\"31\",\"groupId\":\"7\","
                + "\"userId\":\"1001\",\"sn\":\"XM-ID5f3a9c0e1b2d4c6a\",\"deviceType\":\"C011\"}");

        assertTrue(new MessageReceiver().handleAiotMessage(true, extras, app));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(XMCallingActivity.class.getName(), started.getComponent().getClassName());
        // The sn extra must be the JSON sn without its XM-ID prefix: XM-ID5f3a9c0e1b2d4c6a becomes
        // 5f3a9c0e1b2d4c6a.
        assertEquals("5f3a9c0e1b2d4c6a", started.getStringExtra("sn"));
        XMCallingActivity call = Robolectric.buildActivity(XMCallingActivity.class, started).setup().get();
        // Up to 40 rounds of a 50 ms sleep plus a looper drain, about 2 s, so the activity's login
        // callbacks can run; if the login never comes, the assertion after the loop fails.
        for (int i = 0; i < 40 && !FunSupport.getInstance().hasLogin(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(FunSupport.getInstance().hasLogin());
        // The call screen must still be open once the login is done.
        assertFalse(call.isFinishing());
    }
}
