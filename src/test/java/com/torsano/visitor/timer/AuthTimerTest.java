/*
 * Drives the AuthTimer singleton with two passes and records, through a listener added to
 * AuthReceiver, what the pass screens would hear: onAuthError calls as "deviceId message" and
 * timeouts as "timeout deviceId". A pass expiring 90 s ahead must yield a remaining-time message
 * around 01:30, and one already expired must time out and then yield no further messages. waitFor
 * polls by sleeping and draining the main looper, and tearDown stops the shared timer after each
 * test.
 */
package com.torsano.visitor.timer;

import android.os.Looper;

import com.torsano.visitor.VisitorApp;
import com.torsano.visitor.callback.AuthListener;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.receivers.AuthReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The visitor's door pass counting down to its expiry, as the pass screens hear it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthTimerTest {

    /**
     * Everything the listener heard, in arrival order; onAuthChanged adds nothing, so only
     * error-style messages and timeouts land here.
     */
    private final List<String> heard = new ArrayList<>();

    private final AuthListener listener = new AuthListener() {
        @Override
        public void onAuthChanged(Auth auth) {
        }

        @Override
        public void onAuthTimeout(Auth auth) {
            heard.add("timeout " + auth.getDeviceId());
        }

        @Override
        public void onAuthError(Auth auth, String errorMsg) {
            heard.add(auth.getDeviceId() + " " + errorMsg);
        }
    };

    @After
    public void tearDown() {
        // AuthTimer is one shared instance, so stopping it keeps a running countdown from ticking
        // into later tests.
        AuthTimer.getInstance().stop();
    }

    private static Auth auth(String deviceId, long expireTime) {
        Auth auth = new Auth();
        auth.setDeviceId(deviceId);
        auth.setExpireTime(expireTime);
        return auth;
    }

    /**
     * Returns the first heard entry starting with start, checking after each of up to rounds
     * sleeps of 50 ms, so 60 rounds wait about 3 s. Returns null if nothing matches by then.
     */
    private String waitFor(String start, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (String s : heard) {
                if (s.startsWith(start)) {
                    return s;
                }
            }
        }
        return null;
    }

    @Test
    public void aLivePassTicksItsRemainingTimeAndAnExpiredOneTimesOut() throws Exception {
        VisitorApp.init(RuntimeEnvironment.getApplication());
        AuthReceiver.addListener("test", listener);

        // With 90000 ms left the countdown reads about 01:30. The pattern accepts 01:20 to 01:39,
        // leaving room for rounding and for the seconds spent waiting.
        AuthTimer.getInstance().updateAuth(auth("door1", System.currentTimeMillis() + 90000));
        String tick = waitFor("door1", 60);
        assertTrue(tick, tick.matches("door1 01:[23]\\d"));

        // An expiry 1 ms in the past must end in a timeout for door2 rather than a remaining-time
        // message.
        AuthTimer.getInstance().updateAuth(auth("door2", System.currentTimeMillis() - 1));
        assertEquals("timeout door2", waitFor("timeout", 60));
        // After the timeout, 30 more rounds (about 1.5 s) must bring no "door2 ..." entry, so the
        // expired pass is not counted down.
        assertNull(waitFor("door2", 30));
    }
}
