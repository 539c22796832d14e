/*
 * Feeds DeviceConfigManager hand-built SDK result messages and records what its ResultCallback
 * reports: "device:value" on success, or "device:param failed code" on failure. reply builds each
 * message with what 5128, the result code in arg1, the device ID's hash code as seq, the config
 * name in str and the JSON bytes as pData. The tests check three things: two getters asked of one
 * SystemInfo request are both answered from a single reply and the bean is cached; a failure that
 * arrives twice is reported once; and a second ask made after the first answer still gets a value.
 */
package com.zaltaro.config;

import android.os.Looper;
import android.os.Message;

import com.lib.FunSDK;
import com.lib.MsgContent;
import com.lib.sdk.bean.SystemInfoBean;
import com.zaltaro.cache.DeviceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A camera's config reply, as the device SDK hands it back, parsed and passed to the asker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceConfigManagerTest {

    private final List<String> results = new ArrayList<>();

    private final DeviceConfigManager.ResultCallback<Object> callback = new DeviceConfigManager.ResultCallback<Object>() {
        @Override
        public void onSuccess(String deviceID, int what, Object configData) {
            results.add(deviceID + ":" + configData);
        }

        @Override
        public void onFailed(String deviceID, int what, String param, int errId) {
            results.add(deviceID + ":" + param + " failed " + errId);
        }
    };

    /**
     * The first test expects this arg2 of 2 to come back as the cached SystemInfoBean's net
     * connect mode.
     */
    private static void reply(String deviceID, int result, String name, String json) {
        Message message = Message.obtain();
        message.what = 5128;
        message.arg1 = result;
        message.arg2 = 2;
        MsgContent content = new MsgContent();
        // The reply names the device only through this hash of its ID, so matching it to an ask
        // relies on equal IDs giving equal hashes.
        content.seq = deviceID.hashCode();
        content.str = name;
        // The failed replies pass null JSON, which leaves pData null rather than empty.
        content.pData = json == null ? null : json.getBytes();
        DeviceConfigManager.getInstance().OnFunSDKResult(message, content);
    }

    @Test
    public void theSystemInfoReplyIsCachedAndEachAskedValueDelivered() {
        // Two asks for one config name with different getter names; the single reply must answer
        // both, in the order they were asked.
        DeviceConfigManager.getInstance().requestConfig("cam1", callback, "SystemInfo", "getHardWare");
        DeviceConfigManager.getInstance().requestConfig("cam1", callback, "SystemInfo", "getSoftWareVersion");
        reply("cam1", 0, "SystemInfo",
                "{\"Name\":\"SystemInfo\",\"SystemInfo\":{\"HardWare\":\"HI3518\",\"SoftWareVersion\":\"V4.02\"}}");

        // HardWare and SoftWareVersion from the JSON, each delivered to the ask whose getter named
        // it.
        assertEquals("[cam1:HI3518, cam1:V4.02]", results.toString());
        SystemInfoBean cached = DeviceCache.getInstance().getConfig("cam1", SystemInfoBean.class);
        assertEquals(2, cached.getNetConnectMode());
    }

    @Test
    public void aFailedReplyIsReportedOnceWithItsCode() {
        DeviceConfigManager.getInstance().requestConfig("cam2", callback, "SystemFunction", "getClass");
        // The same failure arrives twice, but the callback must hear it only once, with the config
        // name and code -11301.
        reply("cam2", -11301, "SystemFunction", null);
        reply("cam2", -11301, "SystemFunction", null);

        assertEquals("[cam2:SystemFunction failed -11301]", results.toString());
    }

    @Test
    public void aSecondSystemInfoAskAfterTheFirstAnswerIsAnsweredToo() {
        // Here the answer comes from a FunSDK.DevSetConfigByJson call rather than from reply. Each
        // ask is followed by draining the main looper, so any result posted to the main thread is
        // delivered before the next step.
        FunSDK.DevSetConfigByJson(0, "cam3", "SystemInfo",
                "{\"Name\":\"SystemInfo\",\"SystemInfo\":{\"HardWare\":\"HI3516\"}}", -1, 5000, 0);
        DeviceConfigManager.getInstance().requestConfig("cam3", callback, "SystemInfo", "getHardWare");
        shadowOf(Looper.getMainLooper()).idle();
        DeviceConfigManager.getInstance().requestConfig("cam3", callback, "SystemInfo", "getHardWare");
        shadowOf(Looper.getMainLooper()).idle();

        // Both asks must get HI3516, so an ask made after the first one was answered is not left
        // waiting.
        assertEquals("[cam3:HI3516, cam3:HI3516]", results.toString());
    }
}
