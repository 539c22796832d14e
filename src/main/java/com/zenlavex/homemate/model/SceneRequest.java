/*
 * Sends scene-control commands and hands each reply to onControlSceneResult with the scene number
 * it was sent for. controlScene maps serial to sceneNo, then the inherited doRequestAsync
 * registers this object on EventBus and sends in the background. A send failure is reposted as a
 * ControlDeviceEvent, so failures and real replies meet in the same main-thread handler.
 */
package com.zenlavex.homemate.model;

import android.content.Context;

import com.zenlavex.homemate.bo.CommandInfo;
import com.zenlavex.homemate.event.ControlDeviceEvent;
import com.zenlavex.protocol.GatewayCommandBuilder;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 向服务器发送场景控制命令(15, order为"scene control")
 */
public abstract class SceneRequest extends BaseRequest2 {
    private final Map<Long, String> sceneNos = new ConcurrentHashMap<>();

    public SceneRequest(Context context) {
        mContext = context;
    }

    public void controlScene(String uid, String sceneNo) {
        long serial = GatewayCommandBuilder.generateSerial();
        JSONObject json = new JSONObject();
        try {
            // A null uid becomes an empty string in the JSON, while CommandInfo still receives the
            // raw uid.
            json.put("uid", uid == null ? "" : uid);
            json.put("cmd", 15);
            json.put("serial", serial);
            json.put("order", "scene control");
            json.put("sceneNo", sceneNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stored before sending so the scene number is already mapped if the reply comes back
        // quickly.
        sceneNos.put(serial, sceneNo);
        doRequestAsync(mContext, this, new CommandInfo(uid, 15, serial, json));
    }

    public void stopControl() {
        stopRequest();
        sceneNos.clear();
        unregisterEvent(this);
    }

    @Override
    protected void onAsyncException(String uid, long serial, int errorCode) {
        // The error code takes the place of the result, so onControlSceneResult sees it like any
        // reply.
        EventBus.getDefault().post(new ControlDeviceEvent(uid, 15, serial, errorCode));
    }

    public abstract void onControlSceneResult(long serial, int result, String sceneNo);

    public final void onEventMainThread(ControlDeviceEvent event) {
        long serial = event.getSerial();
        // Events for other serials are ignored; stopRequest runs first so a repeated event with
        // this serial is not handled twice.
        if (needProcess(serial)) {
            stopRequest(serial);
            onControlSceneResult(serial, event.getResult(), sceneNos.remove(serial));
            // The optional listener gets the raw event after the subclass callback.
            if (eventDataListener != null) {
                eventDataListener.onResultReturn(event);
            }
        }
    }
}
