/*
 * Feeds raw JSON frames straight into PushMessageHandler.messageReceived, with no live socket, and
 * reads back what it broadcast to the app. broadcast() keeps the recorded broadcasts whose action
 * is PushConfig2's receiver name and takes each PushMessage from the pushData extra. call() builds
 * one push whose action field is itself a JSON string. The tests cover a live command 1 frame, a
 * cached pushList answer, and command 10004.
 */
package com.talleno.pushlib.connection;

import android.app.Application;
import android.content.Intent;

import com.talleno.pushlib.model.PushConfig2;
import com.talleno.pushlib.model.PushMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = PushTestApp.class)
public class PushMessageHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PushConfig2 config = new PushConfig2();
    private PushMessageHandler handler;

    @Before
    public void setUp() {
        // The handler and its PersistentConnection share one config, so the receiver name
        // broadcast() filters on is the one the handler broadcasts with.
        handler = new PushMessageHandler(new PersistentConnection(app, config), config, app);
    }

    private List<PushMessage> broadcast() {
        List<PushMessage> messages = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Broadcasts under any other action are not counted.
            if (config.getReceiverName().equals(intent.getAction())) {
                messages.add((PushMessage) intent.getSerializableExtra("pushData"));
            }
        }
        return messages;
    }

    private static String call(String id, int cmd, String callId) {
        // The inner quotes are escaped so the action stays a string. For example, call("m1", 1,
        // "c1") gives {"id":"m1","action":"{\"typeC\":\"4517\",\"cmd\":1,\"callId\":\"c1\"}"}.
        return "{\"id\":\"" + id + "\",\"action\":\"{\\\"typeC\\\":\\\"4517\\\",\\\"cmd\\\":" + cmd
                + ",\\\"callId\\\":\\\"" + callId + "\\\"}\"}";
    }

    @Test
    public void aLiveMessageIsPassedToTheAppsReceiver() throws Exception {
        // messageReceived is called with null as its first argument, so handling these frames must
        // not use it.
        handler.messageReceived(null, "{\"rId\":5,\"command\":1,\"param\":" + call("m1", 1, "c1") + "}");

        List<PushMessage> messages = broadcast();
        assertEquals(1, messages.size());
        assertEquals("m1", messages.get(0).getParam().getId());
        // A frame carrying command and param counts as live, not cached.
        assertFalse(messages.get(0).isFromCache());
    }

    @Test
    public void cachedCallsThatWereHungUpAreNotReplayed() throws Exception {
        // A code 0 answer with data.pushList is a cached batch: a and b both concern call c1, with
        // b at cmd 3, while c concerns c2 at cmd 1.
        handler.messageReceived(null, "{\"rId\":6,\"code\":0,\"data\":{\"pushList\":["
                + call("a", 1, "c1") + "," + call("b", 3, "c1") + "," + call("c", 1, "c2") + "]}}");

        List<PushMessage> messages = broadcast();
        // Both c1 entries must be dropped because the list also holds cmd 3 for c1, which leaves
        // only c.
        assertEquals(1, messages.size());
        assertEquals("c", messages.get(0).getParam().getId());
        assertTrue(messages.get(0).isFromCache());
        // Replayed messages carry rId -1 rather than the frame's 6.
        assertEquals(-1, messages.get(0).getrId());
    }

    @Test
    public void theServersCloseCommandIsNotPassedOn() throws Exception {
        // A command 10004 frame must produce no broadcast at all, even though it carries a call.
        handler.messageReceived(null, "{\"rId\":7,\"command\":10004,\"param\":" + call("x", 1, "c3") + "}");

        assertEquals(0, broadcast().size());
    }
}
