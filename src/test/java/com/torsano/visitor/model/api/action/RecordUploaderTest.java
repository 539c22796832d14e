/*
 * Starts a local back-end on a system-chosen port, points the visitor app's server URL at it,
 * uploads one call record through RecordUploader and expects the listener to report a result of 1.
 * The upload's listener may be called on the main thread, so the test sleeps and drains
 * Robolectric's main looper in rounds until a result arrives or the rounds run out.
 */
package com.torsano.visitor.model.api.action;

import android.app.Application;
import android.os.Looper;

import com.torsano.backend.Backend;
import com.torsano.config.service.ServiceUrls;
import com.torsano.visitor.VisitorApp;
import com.torsano.visitor.model.bean.VoipRoomVisitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A visitor's intercom call record, uploaded through the visitor API to the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordUploaderTest {

    @Test
    public void aCallRecordIsUploaded() throws Exception {
        // Port 0 lets Backend.start pick a free port, and its returned number goes into the URL;
        // the property is set before VisitorApp.init and the upload both run.
        System.setProperty(ServiceUrls.SERVER_URL_PROPERTY, "http://127.0.0.1:" + Backend.start(0));
        Application app = RuntimeEnvironment.getApplication();
        VisitorApp.init(app);
        VoipRoomVisitor record = new VoipRoomVisitor();
        record.setUnitId("u1");
        record.setDoorCode("d1");
        record.setRoomCode("0101");
        record.setIsOpen("1");
        final List<Integer> results = new ArrayList<>();

        RecordUploader.uploadRecord(app, record, new RecordUploader.UploadListener() {
            @Override
            public void onResult(int result, String error) {
                results.add(result);
            }
        });
        // Waits at most 100 rounds of 50 ms, about 5 s. Each round drains the main looper so a
        // callback posted there runs, and the loop stops as soon as one result is in.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Comparing the list's text checks both that exactly one result came and that it was 1; a
        // timeout leaves "[]".
        assertEquals("[1]", results.toString());
    }
}
