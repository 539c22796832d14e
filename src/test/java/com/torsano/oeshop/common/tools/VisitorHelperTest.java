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
import static org.robolectric.Shadows.shadowOf;

/** A visitor registered for the resident shows up in the resident's visitor passes, with its unit. */
@RunWith(RobolectricTestRunner.class)
public class VisitorHelperTest {

    @BeforeClass
    public static void startBackend() {
        StartApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StartApp.stopBackend();
    }

    @Test
    public void registeredVisitorShowsAsAPass() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "/sentrybox/visitor/save").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"xid\":\"x-visit\",\"unitId\":1001,\"visitorName\":\"张三\",\"telephone\":\"13800000000\"}".getBytes("UTF-8"));
        }
        assertEquals(200, c.getResponseCode());
        VisitorHelper helper = new VisitorHelper(RuntimeEnvironment.getApplication());
        helper.mDataManager.setXid("x-visit");
        final List<VisitorInfo> passes = new ArrayList<>();
        helper.setListener(new VisitorHelper.IVisitorListener() {
            @Override
            public void onSuccess(List<VisitorInfo> list) {
                passes.addAll(list);
            }

            @Override
            public void onFailed() {
            }
        });
        helper.loadVisitorCode(false);
        for (int i = 0; i < 50 && passes.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, passes.size());
        assertEquals("1001", passes.get(0).getUnitId());
    }
}
