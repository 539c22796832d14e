package com.torsano.oeshop.reactnative.reactandroidmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belvilix.activity.DoorbellControlActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.torsano.oeshop.App;
import com.torsano.oeshop.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import example.com.smarthome.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The smart-home page opens a door bell, as the bridge calls the module: its screen shows the bell and what the bell answers. */
@RunWith(RobolectricTestRunner.class)
public class DoorbellScreenTest {

    @Test
    public void theBellsScreenShowsItOnline() throws InterruptedException {
        // The start after the user agreed to the privacy policy: the app sets up the SDKs, the P2P one among them.
        App app = (App) RuntimeEnvironment.getApplication();
        UserSession.getPreferences(app).putBoolean("is_show_user_protocol", false);
        app.onCreate();
        GWellManager manager = new GWellManager(new ReactApplicationContext(app));
        WritableNativeMap bell = new WritableNativeMap();
        bell.putString("deviceNo", "7012345");
        bell.putString("pwd", "123456");
        manager.jumpToDoorBellNative(bell);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DoorbellControlActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(DoorbellControlActivity.class, started).setup().get();
        TextView state = screen.findViewById(R.id.tv_state);
        for (int i = 0; i < 250 && !"门铃在线".contentEquals(state.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("7012345", ((TextView) screen.findViewById(R.id.tv_device_id)).getText().toString());
        assertEquals("门铃在线", state.getText().toString());
        assertEquals("未接收门铃来电", ((TextView) screen.findViewById(R.id.tv_alarm)).getText().toString());
    }
}
