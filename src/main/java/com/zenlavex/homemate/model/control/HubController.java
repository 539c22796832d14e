/*
 * Sends scene-control commands carrying both a scene id and a scene number over a caller-chosen
 * RequestConfig, and reports each reply through onControlDeviceResult. Each serial is mapped to
 * its scene number before sending, and the inherited doRequestAsync registers this object on
 * EventBus. Send failures are reposted as ControlDeviceEvent with the error as result, so they
 * reach the same main-thread handler as replies. stopControl forgets pending serials and
 * unregisters, after which late replies are ignored.
 */
package com.zenlavex.homemate.model.control;

import android.content.Context;

import com.zenlavex.homemate.bo.CommandInfo;
import com.zenlavex.homemate.event.ControlDeviceEvent;
import com.zenlavex.homemate.model.BaseRequest2;
import com.zenlavex.homemate.model.base.RequestConfig;
import com.zenlavex.protocol.GatewayCommandBuilder;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通过App直连的主机在局域网内控制场景
 */
public abstract class HubController extends BaseRequest2 {
    private final Map<Long, String> sceneNos = new ConcurrentHashMap<>();

    public HubController(Context context) {
        mContext = context;
    }

    public void controlScene(String uid, int sceneId, String sceneNo, RequestConfig requestConfig) {
        long serial = GatewayCommandBuilder.generateSerial();
        JSONObject json = new JSONObject();
        try {
            // Unlike SceneRequest, a null uid is put as is; JSONObject.put with a null value
            // removes the key, so the JSON then has no uid.
            json.put("uid", uid);
            json.put("cmd", 15);
            json.put("serial", serial);
            json.put("order", "scene control");
            json.put("sceneId", sceneId);
            json.put("sceneNo", sceneNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommandInfo commandInfo = new CommandInfo(uid, 15, serial, json);
        // The caller's config is set unconditionally, whereas TableDataReader skips a null one.
        commandInfo.setRequestConfig(requestConfig);
        sceneNos.put(serial, sceneNo);
        doRequestAsync(mContext, this, commandInfo);
    }

    public void stopControl() {
        stopRequest();
        sceneNos.clear();
        unregisterEvent(this);
    }

    @Override
    protected void onAsyncException(String uid, long serial, int errorCode) {
        EventBus.getDefault().post(new ControlDeviceEvent(uid, 15, serial, errorCode));
    }

    /**
     * @param deviceId 场景控制时为场景编号
     */
    public abstract void onControlDeviceResult(String uid, String deviceId, int result);

    public final void onEventMainThread(ControlDeviceEvent event) {
        long serial = event.getSerial();
        // Serials this object did not send are ignored, and stopRequest runs first so a repeated
        // event is not handled twice.
        if (needProcess(serial)) {
            stopRequest(serial);
            // remove both frees the entry and yields the scene number sent with this serial,
            // passed as deviceId.
            onControlDeviceResult(event.getUid(), sceneNos.remove(serial), event.getResult());
            if (eventDataListener != null) {
                eventDataListener.onResultReturn(event);
            }
        }
    }
}
