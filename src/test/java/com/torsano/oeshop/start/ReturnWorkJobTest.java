/*
 * Checks that opening a notification whose typeC is 600 starts ReturnWorkActivity, then sends two
 * requests through NetworkManager the way the page would: one adds a pass for unit 1001, and the
 * next queries that unit and must return the added address and voucher number. The backend stays
 * up for the whole class and the session is cleared before each test. request wraps each call,
 * then waits on the main looper until the callback answers.
 */
package com.torsano.oeshop.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.reactnative.reactactivity.ReturnWorkActivity;
import com.torsano.oeshop.reactnative.reactandroidmodule.NetworkManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A return-to-work push (600) opens the pass page; its requests, made as its bridge makes them, store the user's pass and list it. */
@RunWith(RobolectricTestRunner.class)
public class ReturnWorkJobTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Before
    public void freshProcess() {
        AccountJobTest.clearSession();
    }

    @Test
    public void passAppliedForIsListed() throws Exception {
        AccountJobTest.logIn(Robolectric.setupActivity(LogonActivity.class), "13700000001", "abc123");
        StartApp.walkToMain(false);
        // The extra is the notification's JSON payload, and opening it must start the pass page
        // with no further tap.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"typeC\":\"600\"}"));
        // Lets the broadcast's handling run on the main looper before Walk.next reads the activity
        // it started.
        PropertyJobsTest.settle();
        Activity page = Walk.next();
        assertEquals(ReturnWorkActivity.class, page.getClass());

        // A bridge module built directly on a new React context, so requests go out without the
        // page's script running.
        NetworkManager network = new NetworkManager(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        WritableNativeMap pass = new WritableNativeMap();
        pass.putString("unitId", "1001");
        pass.putString("xid", "");
        pass.putString("userName", "张三");
        pass.putString("fromAddress", "湖北武汉");
        // 3000000000 is larger than Integer.MAX_VALUE (2147483647), so the listing check below
        // passes only if those ten digits come back as they were sent.
        pass.putDouble("voucherId", 3000000000.0);
        String added = request(network, "ncov/pass-voucher/add", "1", pass);
        assertTrue(added, added.contains("\"code\":\"200\""));

        WritableNativeMap query = new WritableNativeMap();
        query.putString("unitId", "1001");
        query.putString("xid", "");
        String listed = request(network, "ncov/pass-voucher/query-returnwork", "0", query);
        assertTrue(listed, listed.contains("湖北武汉") && listed.contains("3000000000"));
    }

    /** One request as the page's script sends it through the bridge; the answer handed back to it. */
    private static String request(NetworkManager network, String url, String way, WritableNativeMap parameters) throws Exception {
        // The request holds the path, the way value and the parameters map under the keys set
        // here.
        WritableNativeMap request = new WritableNativeMap();
        request.putString("requestUrl", url);
        request.putString("way", way);
        request.putMap("parameters", parameters);
        final List<Object> answer = new ArrayList<>();
        network.request(request, new Callback() {
            @Override
            public void invoke(Object... args) {
                // Only the callback's second argument is kept, and that is the reply text the
                // caller's checks search.
                answer.add(args[1]);
            }
        });
        // Polls up to 200 times with a 20 ms sleep, about 4 seconds, and idles the main looper
        // each round so an answer posted there is delivered. It stops as soon as one arrives.
        for (int i = 0; i < 200 && answer.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With no answer in time this returns the text "null", which fails the caller's contains
        // checks with that value as the message.
        return String.valueOf(answer.isEmpty() ? null : answer.get(0));
    }
}
