/*
 * Checks the Feibee gateway pages under Robolectric. Each test starts the app as after the privacy
 * prompt, makes a new manager, logs in with request 113, then sends 101. Each test then sends the
 * numbered requests under test through call and compares the second callback argument with exact
 * JSON text. The first test adds a room and expects it to be listed, together with an empty device
 * list. The second adds a scene and expects it to be answered and listed. It then lists again
 * after the SerialManager weak instance is cleared.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.torsano.oeshop.App;
import com.torsano.oeshop.session.UserSession;

import example.com.smarthome.zll.SerialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Feibee (Zigbee gateway) pages log in to the gateway, add a room and list rooms and devices, add a scene and list it, as the bridge calls the module. */
@RunWith(RobolectricTestRunner.class)
public class FeibeeManagerTest {

    /**
     * Assigned at the start of each test, so each test talks to its own manager.
     */
    private FeibeeManager manager;

    /**
     * Sends one request with callBackKey "feibee" and waits up to 200 × 20 ms, idling the main
     * looper, until the callback fires. It returns all the arguments, and the tests read index 1
     * of them.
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
    public void roomAddedOnTheGatewayIsListedWithItsDevices() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Setting is_show_user_protocol to false before onCreate makes the app start as after the
        // user agreed.
        UserSession.getPreferences(app).putBoolean("is_show_user_protocol", false);
        app.onCreate();
        manager = new FeibeeManager(new ReactApplicationContext(app));
        WritableNativeMap login = new WritableNativeMap();
        login.putString("account", "fb0001");
        login.putString("pwd", "123456");
        // Only the login answer is compared during setup, and it must be exactly this text; the
        // answer to 101 is not checked.
        assertEquals("{\"code\":\"200\",\"data\":1}", call(113, login).get(1));
        call(101, new WritableNativeMap());
        WritableNativeMap room = new WritableNativeMap();
        room.putString("groupName", "客厅");
        call(202, room);

        // This is an exact text match, so field order and spacing matter; the room just added must
        // be the only one, with groupId 1.
        assertEquals("{\"code\":\"200\",\"data\":[{\"groupId\":1,\"groupName\":\"客厅\"}]}",
                call(200, new WritableNativeMap()).get(1));
        // no device joins the stand-in gateway: its device list is empty, answered once it reported DevSum 0
        assertEquals("{\"code\":\"200\",\"data\":[]}", call(400, new WritableNativeMap()).get(1));
    }

    @Test
    public void sceneAddedOnTheGatewayIsAnsweredAndListed() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        UserSession.getPreferences(app).putBoolean("is_show_user_protocol", false);
        app.onCreate();
        manager = new FeibeeManager(new ReactApplicationContext(app));
        WritableNativeMap login = new WritableNativeMap();
        login.putString("account", "fb0001");
        login.putString("pwd", "123456");
        call(113, login);
        call(101, new WritableNativeMap());
        WritableNativeMap scene = new WritableNativeMap();
        scene.putString("sceneName", "回家");

        // The keys are compared exactly as written, senceId and senceName, and the new scene is
        // expected to get id 1.
        assertEquals("{\"code\":\"200\",\"data\":{\"senceId\":1,\"senceName\":\"回家\"}}", call(307, scene).get(1));
        assertEquals("{\"code\":\"200\",\"data\":[{\"senceId\":1,\"senceName\":\"回家\"}]}",
                call(300, new WritableNativeMap()).get(1));
        // a new SerialManager and Serial (the weak handle cleared) still see the gateway's scenes
        ((java.lang.ref.WeakReference<?>) ReflectionHelpers.getStaticField(SerialManager.class, "mInstance")).clear();
        // The same text is expected after the clear, so the scene list must not depend on the
        // instance held before.
        assertEquals("{\"code\":\"200\",\"data\":[{\"senceId\":1,\"senceName\":\"回家\"}]}",
                call(300, new WritableNativeMap()).get(1));
    }
}
