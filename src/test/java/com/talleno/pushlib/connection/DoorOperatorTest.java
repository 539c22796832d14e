/*
 * Calls DoorOperator.openDoor against the HTTP back end that PushTestApp starts, and checks which
 * of the three callbacks fires. Each callback records its word and counts down one latch, so the
 * test thread waits up to ten seconds for an answer and then requires that it was success.
 */
package com.talleno.pushlib.connection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Opening the door from an intercom call, through the push library's DoorApi, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PushTestApp.class)
public class DoorOperatorTest {

    @Test
    public void openingTheDoorDuringACallReportsSuccess() throws Exception {
        // Callbacks may run off the test thread; if two fired, the text would read, for example,
        // "successfailure" and the equality check would fail.
        final StringBuilder outcome = new StringBuilder();
        // A count of one releases the wait on the first callback, whichever it is.
        final CountDownLatch done = new CountDownLatch(1);
        new DoorOperator(RuntimeEnvironment.getApplication()).openDoor("xid-1", 1, "call-1",
                new DoorOperator.DoorCallback() {
                    @Override
                    public void onSuccess() {
                        outcome.append("success");
                        done.countDown();
                    }

                    @Override
                    public void onFailure() {
                        outcome.append("failure");
                        done.countDown();
                    }

                    @Override
                    public void onDenied() {
                        outcome.append("denied");
                        done.countDown();
                    }
                });

        // await returns false after ten seconds without a callback, so the test fails instead of
        // hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("success", outcome.toString());
    }
}
