/*
 * Robolectric tests start BackCameraVideoActivity with a device serial, type and name in the
 * intent, under a faked active network. The first registers a camera with FunSupport on Wi-Fi and
 * expects the no-recordings toast once the main looper drains. The second runs on mobile data,
 * accepts the confirmation dialog, sends the network-change local broadcast, accepts the dialog
 * that appears again, and expects the activity, read by reflection, still to hold six date tabs.
 */
package com.torsano.oeshop.component.video.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.models.FunDevice;
import com.torsano.oeshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Playback of a camera's recordings asks the camera for the day's record files and says when there are none. */
@RunWith(RobolectricTestRunner.class)
public class BackCameraVideoActivityTest {

    @Test
    public void aCameraWithNoRecordingsOfTheDaySaysSo() {
        Context app = RuntimeEnvironment.getApplication();
        // A connected Wi-Fi network, unlike the mobile network of the next test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        FunDevice camera = new FunDevice();
        camera.devSn = "9f1e2d3c4b5a6978";
        // The camera is registered with FunSupport before the activity starts, under the same
        // serial the intent carries.
        FunSupport.getInstance().requestDeviceAdd(camera);

        Intent intent = new Intent(app, BackCameraVideoActivity.class)
                .putExtra("fun_device_sn", camera.devSn)
                .putExtra("fun_device_type", "0")
                .putExtra("fun_device_name", "门口");
        // setup drives the activity through create, start and resume.
        Robolectric.buildActivity(BackCameraVideoActivity.class, intent).setup();
        // Runs the queued main-thread work, so the record-file answer is handled before the toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Compares with the string resource rather than a literal, so the check follows the
        // resource's text.
        assertEquals(app.getString(R.string.back_no_file), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingMobileDataAgainKeepsTheSixDayTabs() {
        Context app = RuntimeEnvironment.getApplication();
        // Mobile data is the case that makes the activity ask for confirmation.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // No device is registered in this test; only the dialogs and tabs are exercised.
        Intent intent = new Intent(app, BackCameraVideoActivity.class)
                .putExtra("fun_device_sn", "9f1e2d3c4b5a6978")
                .putExtra("fun_device_type", "0")
                .putExtra("fun_device_name", "门口");
        // get() keeps the instance so its private field can be read at the end.
        BackCameraVideoActivity back = Robolectric.buildActivity(BackCameraVideoActivity.class, intent).setup().get();
        // on mobile data the user confirms at the start, and again when the network broadcast comes during playback
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the effects of the click run before the broadcast is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // Sent through LocalBroadcastManager because it only reaches receivers registered with it;
        // a global sendBroadcast would not.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.torsano.oeshop.update.netvalid"));
        // LocalBroadcastManager delivers through a main-thread handler, so the looper must run
        // before the second dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the second confirmation take effect before the tabs are counted.
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the private dateTabs field by name, so renaming it breaks this test.
        assertEquals(6, ReflectionHelpers.<List<?>>getField(back, "dateTabs").size());
    }
}
