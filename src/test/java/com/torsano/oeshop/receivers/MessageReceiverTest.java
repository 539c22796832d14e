package com.torsano.oeshop.receivers;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.torsano.oeshop.component.wellavo.activity.XMCallingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A door-bell press on an XM cat-eye, pushed by the server, opens the call screen for that camera. */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    @Test
    public void doorBellPushOpensTheCallScreenForTheCamera() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_EXTRA, "{\"aiotMT\":\"MsgXM_001\",\"deviceId\":\"31\",\"groupId\":\"7\","
                + "\"userId\":\"1001\",\"sn\":\"XM-ID5f3a9c0e1b2d4c6a\",\"deviceType\":\"C011\"}");

        assertTrue(new MessageReceiver().handleAiotMessage(true, extras, app));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(XMCallingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5f3a9c0e1b2d4c6a", started.getStringExtra("sn"));
    }
}
