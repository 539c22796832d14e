/*
 * Checks under Robolectric that a volume set on a door bell is reported back by the bell's
 * settings. The helper builds a request map with callBackKey "doorbell", a device id, a password
 * and an optional volume. The test sends request 107 with volume 6 and no callback, then request
 * 108 without a volume but with a callback. It idles the main looper until 108 answers, and
 * expects an empty first argument and a second argument containing volume 6.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The door-bell page sets the bell's video volume and reads the bell's settings back, as the bridge calls the module. */
@RunWith(RobolectricTestRunner.class)
public class GWellManagerTest {

    /**
     * Volume is put only when non-null, so request 108 carries no volume key at all.
     */
    private static WritableNativeMap request(String requestId, String deviceId, Integer volume) {
        WritableNativeMap parameters = new WritableNativeMap();
        parameters.putString("deviceID", deviceId);
        parameters.putString("devicePassword", "123456");
        if (volume != null) {
            parameters.putInt("volume", volume);
        }
        WritableNativeMap options = new WritableNativeMap();
        options.putString("requestId", requestId);
        options.putString("callBackKey", "doorbell");
        options.putMap("parameters", parameters);
        return options;
    }

    @Test
    public void volumeSetOnTheBellIsReportedByItsSettings() throws InterruptedException {
        // The start after the user agreed to the privacy policy: the app sets up the SDKs, the P2P one among them.
        App app = (App) RuntimeEnvironment.getApplication();
        UserSession.getPreferences(app).putBoolean("is_show_user_protocol", false);
        app.onCreate();
        GWellManager manager = new GWellManager(new ReactApplicationContext(app));
        final List<Object> answer = new ArrayList<>();
        Callback callback = new Callback() {
            @Override
            public void invoke(Object... args) {
                answer.addAll(Arrays.asList(args));
            }
        };
        // The set request has no callback; its effect is seen only through the settings read,
        // which is sent right after it without waiting.
        manager.request(request("107", "7012345", 6), null);
        manager.request(request("108", "7012345", null), callback);
        // Up to 250 waits of 20 ms, about 5 s, idling the main looper until the callback has added
        // its arguments.
        for (int i = 0; i < 250 && answer.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("", answer.get(0));
        // The answer text also serves as the failure message, so a mismatch shows the settings
        // that were returned.
        assertTrue(String.valueOf(answer.get(1)), String.valueOf(answer.get(1)).contains("\"volume\":6"));
    }
}
