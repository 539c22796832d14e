/*
 * Starts the app's back end once for the class and posts a house application for a resident to it
 * over plain HTTP. It then has VisitorHelper load that resident's visitor codes and checks that
 * the first one belongs to unit 1001. The answer reaches the listener through the main looper, so
 * the test polls until the list fills or five seconds pass.
 */
package com.torsano.oeshop.common.tools;

import android.os.Looper;

import com.torsano.backend.Backend;
import com.torsano.oeshop.models.VisitorInfo;
import com.torsano.oeshop.start.StartApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A resident with a house gets the visitor codes of its community's doors, with their unit. */
@RunWith(RobolectricTestRunner.class)
public class VisitorHelperTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Stops the back end after every test in the class has run.
        StartApp.stopBackend();
    }

    @Test
    public void residentGetsVisitorCodesOfItsDoors() throws Exception {
        // the seeded resident owns a room of 1栋 in 海景花园 (1001); its doors give a visitor code each
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "/wygl/applycard?type=2&unit=1001&building=01"
                + "&room=01501&buildingName=1&roomName=01501&xid=a0000000000000000000000000090001").openConnection();
        c.setRequestMethod("POST");
        // The application must be accepted with status 200; otherwise the resident has no house
        // and the load below has nothing to return.
        assertEquals(200, c.getResponseCode());
        VisitorHelper helper = new VisitorHelper(RuntimeEnvironment.getApplication());
        // Uses the same xid as the POST, so the load asks about the resident that was just given a
        // house.
        helper.mDataManager.setXid("a0000000000000000000000000090001");
        final List<VisitorInfo> passes = new ArrayList<>();
        helper.setListener(new VisitorHelper.IVisitorListener() {
            @Override
            public void onSuccess(List<VisitorInfo> list) {
                // onFailed leaves the list empty, which fails the assertion after the wait.
                passes.addAll(list);
            }

            @Override
            public void onFailed() {
            }
        });
        helper.loadVisitorCode(false);
        // 50 rounds of 100 ms give up to 5 s; each idle runs callbacks posted to the main thread,
        // where onSuccess is expected.
        for (int i = 0; i < 50 && passes.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(passes.isEmpty());
        // Only the first code is checked; its unit must match the unit in the POST.
        assertEquals("1001", passes.get(0).getUnitId());
    }
}
