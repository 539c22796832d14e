/*
 * Stores timers through TimingDao, sends timer pushes (cmd 82) as JSON through
 * CoreEventDispatcher.processPayload, and checks both the stored pause flag and what an
 * OnInfoPushListener registered on InfoPushHandler receives. A push with infoType 3 and status 1
 * must pause its timer. A push with infoType 0 and order "on" must clear the pause only for a
 * timer whose week is 0, and one without an order must not reach the listener. A push repeated
 * with the same serial and messageId must reach the listener once.
 */
package com.zenlavex.homemate.model.push;

import android.content.Context;

import com.zenlavex.homemate.api.listener.OnInfoPushListener;
import com.zenlavex.homemate.bo.InfoPushTimerInfo;
import com.zenlavex.homemate.bo.Timing;
import com.zenlavex.homemate.core.CoreEventDispatcher;
import com.zenlavex.homemate.dao.TimingDao;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Timer pushes from the gateway, dispatched as the socket handler does, applied to the local timer table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InfoPushHandlerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<InfoPushMsg> received = new ArrayList<>();

    /**
     * A listener is registered on every call, yet the tests expect each push to be heard once, so
     * their counts hold only if registering again adds no second delivery.
     */
    private void push(String json) throws Exception {
        InfoPushHandler.getInstance(context).registerInfoPush2(new OnInfoPushListener() {
            @Override
            public void onInfoPush(InfoPushMsg infoPushMsg) {
                received.add(infoPushMsg);
            }
        });
        new CoreEventDispatcher(context).processPayload(new JSONObject(json), "s1", "192.168.1.5", 10001);
    }

    /**
     * Writes the timer straight into the local table before any push, so the push has a stored row
     * to change.
     */
    private static Timing timing(String id, int week, int isPause) {
        Timing timing = new Timing();
        timing.setTimingId(id);
        timing.setWeek(week);
        timing.setIsPause(isPause);
        new TimingDao().insertData(timing);
        return timing;
    }

    @Test
    public void aPausePushPausesTheStoredTimerAndReachesTheListener() throws Exception {
        timing("t1", 0x7f, 0);
        push("{\"cmd\":82,\"serial\":5,\"infoType\":3,\"messageId\":\"m1\",\"timingId\":\"t1\",\"status\":1}");

        // The pause flag is read back from the table, not from the pushed message, so this checks
        // the stored row was updated.
        assertEquals(1, new TimingDao().selTiming("t1").getIsPause());
        assertEquals(1, received.size());
        assertEquals("t1", ((InfoPushTimerInfo) received.get(0)).getTimingId());
    }

    @Test
    public void aRunPushReenablesOnlyOneShotTimersAndOneWithoutOrderIsDropped() throws Exception {
        timing("once", 0, 1);
        timing("weekly", 0x7f, 1);
        // Both timers start paused; "once" has week 0 and "weekly" has week 0x7f.
        push("{\"cmd\":82,\"serial\":6,\"infoType\":0,\"messageId\":\"m2\",\"timingId\":\"once\",\"order\":\"on\"}");
        push("{\"cmd\":82,\"serial\":7,\"infoType\":0,\"messageId\":\"m3\",\"timingId\":\"weekly\",\"order\":\"on\"}");
        // Same timer as the first push, but without an order field.
        push("{\"cmd\":82,\"serial\":8,\"infoType\":0,\"messageId\":\"m4\",\"timingId\":\"once\"}");

        // Only the week-0 timer is unpaused; the 0x7f one stays paused after the same kind of
        // push.
        assertEquals(0, new TimingDao().selTiming("once").getIsPause());
        assertEquals(1, new TimingDao().selTiming("weekly").getIsPause());
        // Of the three pushes, only the two carrying an order reach the listener.
        assertEquals(2, received.size());
    }

    @Test
    public void aPushDeliveredTwiceReachesTheListenerOnce() throws Exception {
        timing("t2", 0x7f, 0);
        // Sent twice with the same serial 9 and messageId m5, so the second copy is a duplicate.
        String json = "{\"cmd\":82,\"serial\":9,\"infoType\":3,\"messageId\":\"m5\",\"timingId\":\"t2\",\"status\":1}";
        push(json);
        push(json);

        assertEquals(1, received.size());
    }
}
