/*
 * Checks under Robolectric that a device joins the Feibee gateway and is then listed. The app is
 * first started as after the privacy prompt. Every step goes through the helper call, which sends
 * one numbered request with callBackKey "feibee" and waits for the callback. Request 113 with the
 * account and password, then request 101, must come before 414 and 400; their answers are not
 * checked.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.torsano.oeshop.App;
import com.torsano.oeshop.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a device on the Feibee gateway page: joining is permitted, the device in pairing mode joins and is listed, as the bridge calls the module. */
@RunWith(RobolectricTestRunner.class)
public class FeibeeJoinTest {

    /**
     * Assigned in the test before call is used, since call reads it.
     */
    private FeibeeManager manager;

    /**
     * Wraps the parameters with the request id as a string and callBackKey "feibee". It then waits
     * up to 200 × 20 ms, about 4 s, idling the main looper, until the callback adds arguments. It
     * returns all callback arguments, and the list stays empty on a timeout, so get(1) in the test
     * then throws.
     */
    private List<Object> call(int requestId, WritableNativeMap parameters) throws InterruptedException {
        WritableNativeMap options = new WritableNativeMap();
        options.putString("requestId", String.valueOf(requestId));
        options.putString("callBackKey", "feibee");
        options.putMap("parameters", parameters);
        final List<Object> answer = new ArrayList<>();
        manager.request(options, new Callback() {
            @Override
            public void invoke(Object... args) {
                answer.addAll(Arrays.asList(args));
            }
        });
        for (int i = 0; i < 200 && answer.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void deviceJoiningWhilePermittedIsListed() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        UserSession.getPreferences(app).putBoolean("is_show_user_protocol", false);
        app.onCreate();
        manager = new FeibeeManager(new ReactApplicationContext(app));
        WritableNativeMap login = new WritableNativeMap();
        login.putString("account", "fb0001");
        login.putString("pwd", "123456");
        call(113, login);
        call(101, new WritableNativeMap());

        // Index 1 holds the JSON text of the answer; it must name uId 1 and deviceId 256.
        String joined = String.valueOf(call(414, new WritableNativeMap()).get(1));
        assertTrue(joined, joined.contains("\"uId\":1") && joined.contains("\"deviceId\":256"));
        // The device list read afterwards must contain the same uId 1.
        String listed = String.valueOf(call(400, new WritableNativeMap()).get(1));
        assertTrue(listed, listed.contains("\"uId\":1"));
    }
}
