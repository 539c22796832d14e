package com.torsano.oeshop.start;

import android.app.Activity;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.torsano.oeshop.reactnative.reactandroidmodule.AIoTManager;
import com.torsano.oeshop.reactnative.wifi.WiFiBroadcastReceiver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The smart-home page asks the bridge (AIoTManager.isSmartHomePage) whether it is the page shown: yes while its tab is selected, no on home; releasing the React instance lets go of the Wi-Fi module's receiver. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomePageJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void smartHomePageIsToldItIsShownOnlyWhileItsTabIsSelected() throws Exception {
        Activity main = StartApp.walkToMain(false);
        Walk.tab(main, "生活"); // the smart-home tab (navigation 3000)
        ReactContext context = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        AIoTManager manager = context.getNativeModule(AIoTManager.class);
        assertEquals(Arrays.<Object>asList(true), ask(manager));

        Walk.tab(main, "首页");
        assertEquals(Arrays.<Object>asList(false), ask(manager));
    }

    @Test
    public void releasingTheReactInstanceStopsTheWifiListenerOfTheSmartHomeModules() throws Exception {
        Activity main = StartApp.walkToMain(false);
        Walk.tab(main, "生活");
        // what the main screen's onDestroy does when the user leaves the app
        ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager().destroy();
        // the manifest's own entry has no listener; the Wi-Fi module's receiver has one
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(registered.broadcastReceiver instanceof WiFiBroadcastReceiver
                    && ((WiFiBroadcastReceiver) registered.broadcastReceiver).listener != null);
        }
    }

    private static List<Object> ask(AIoTManager manager) {
        final List<Object> answer = new ArrayList<>();
        manager.isSmartHomePage(new Callback() {
            @Override
            public void invoke(Object... args) {
                answer.addAll(Arrays.asList(args));
            }
        });
        return answer;
    }
}
