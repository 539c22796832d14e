/*
 * Checks, under Robolectric with the app's back end started once for the whole class, that a
 * camera bound through the back end's bind-device endpoint appears in the device list that the
 * camera module serves to the React bridge. The test posts the bind first and then asks the module
 * for the list with requestDeviceList. It then reads the list back through request with a map that
 * names requestId "2" and callBackKey "camera". Between tries it idles the main looper, until the
 * serial number shows up or thirty seconds pass.
 */
package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.torsano.backend.Backend;
import com.torsano.oeshop.start.StartApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera page lists the cameras bound to the user, as the bridge calls the module. */
@RunWith(RobolectricTestRunner.class)
public class CameraXMManagerTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void boundCameraIsListed() throws Exception {
        // The bind must return 200 before the list is asked for; without it the loop below runs
        // the full 30 s and the assertion reports the last list read.
        HttpURLConnection bind = (HttpURLConnection) new URL(Backend.url()
                + "/clever/bind-device?serialNum=5f3a9c0e1b2d4c6a&deviceName=%E9%97%A8%E5%8F%A3&deviceType=0").openConnection();
        bind.setRequestMethod("POST");
        assertEquals(200, bind.getResponseCode());

        CameraXMManager manager = new CameraXMManager(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        WritableNativeMap page = new WritableNativeMap();
        page.putString("roomCode", "1-1-101");
        page.putInt("type", 0);
        // No callback is given here, so as far as the test sees, this call only starts the fetch;
        // the list is read back through request below.
        manager.requestDeviceList(page, null);
        final List<Object> answer = new ArrayList<>();
        WritableNativeMap cached = new WritableNativeMap();
        cached.putString("requestId", "2");
        cached.putString("callBackKey", "camera");
        cached.putMap("parameters", new WritableNativeMap());
        Callback keep = new Callback() {
            @Override
            public void invoke(Object... args) {
                // Keeps only the second argument, the list text; the first argument is not looked
                // at.
                answer.add(args[1]);
            }
        };
        // the list comes back from the stand-in on its own thread: ask the cache until it holds the answer
        String list = "[]";
        // Stops when the serial number appears or once 30 000 ms have passed; with 50 ms per pass
        // that is at most about 600 passes.
        for (long end = System.currentTimeMillis() + 30_000; !list.contains("5f3a9c0e1b2d4c6a") && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            // Idling runs the tasks posted to the main looper, so results delivered there reach
            // the module before it is asked again.
            shadowOf(Looper.getMainLooper()).idle();
            // Cleared each pass so index 0 is this pass's answer; get(0) relies on request calling
            // keep before it returns, and otherwise it throws.
            answer.clear();
            manager.request(cached, keep);
            list = String.valueOf(answer.get(0));
        }
        // The last list read is the failure message, so a failing run shows what actually came
        // back.
        assertTrue(list, list.contains("5f3a9c0e1b2d4c6a") && list.contains("门口"));
    }
}
