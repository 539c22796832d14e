// Stand-in for the Gwell P2P core (com.p2p.core.P2PHandler, not served; native P2P library): no link is made and no video flows.
// Each door bell a call names is kept in memory (video volume, alarm ids, visitor password) and answers on a callback thread
// through the ISetting handed to p2pInit, as the library does; friend status reports the bells held here online and any other id
// offline. Passwords pass through unencrypted.
package com.p2p.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class P2PHandler {
    private static P2PHandler instance;
    private final ExecutorService callbackThread = Executors.newSingleThreadExecutor();
    private final Map<String, Bell> bells = new HashMap<>();
    private P2PInterface.ISetting setting;

    /** What one door bell holds. */
    private static final class Bell {
        Integer volume;
        String[] alarmIds = new String[0];
        String visitorPassword;
    }

    public static synchronized P2PHandler getInstance() {
        if (instance == null) {
            instance = new P2PHandler();
        }
        return instance;
    }

    public void p2pInit(Context context, P2PInterface.ISetting setting) {
        this.setting = setting;
    }

    private synchronized Bell bell(String deviceId) {
        Bell bell = bells.get(deviceId);
        if (bell == null) {
            bell = new Bell();
            bells.put(deviceId, bell);
        }
        return bell;
    }

    private void answer(Runnable answer) {
        if (setting != null) {
            callbackThread.execute(answer);
        }
    }

    public boolean p2pConnect(String userId, int sessionId, int sessionId2, int code1, int code2, int flag) {
        return false;
    }

    public void p2pDisconnect() {
    }

    public void reject() {
    }

    public void getFriendStatus(String[] ids, int type) {
        final int[] status = new int[ids.length];
        synchronized (this) {
            for (int i = 0; i < ids.length; i++) {
                status[i] = bells.containsKey(ids[i]) ? 1 : 0;
            }
        }
        answer(() -> setting.vRetGetFriendStatus(ids.length, ids, status, status, false));
    }

    public String EntryPassword(String password) {
        return password;
    }

    public String RTSPPwd(String password) {
        return password;
    }

    public String HTTPEncrypt(String userId, String password, int length) {
        return password;
    }

    /** The bell answers with a get result (type 1) and the alarm ids it keeps. */
    public void getBindAlarmId(String deviceId, String password, int index) {
        final Bell bell = bell(deviceId);
        final int src = srcId(deviceId);
        answer(() -> setting.vRetBindAlarmIdResult(src, 1, bell.alarmIds.length, bell.alarmIds));
    }

    private static int srcId(String deviceId) {
        try {
            return Integer.parseInt(deviceId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Clears the bell's alarm ids; it answers with a set result (type 0) and the ids it keeps. */
    public void DeleteDeviceAlarmId(String deviceId, int count) {
        final Bell bell = bell(deviceId);
        bell.alarmIds = new String[0];
        final int src = srcId(deviceId);
        answer(() -> setting.vRetBindAlarmIdResult(src, 0, bell.alarmIds.length, bell.alarmIds));
    }

    public void setDeviceVisitorPassword(String deviceId, String password, String visitorPassword, int index) {
        bell(deviceId).visitorPassword = visitorPassword;
        answer(() -> setting.vRetSetVisitorDevicePassword(0));
    }

    /** Called by the door-bell video client: the bell keeps the volume it is set to. */
    public void setVideoVolume(String deviceId, int volume) {
        bell(deviceId).volume = volume;
        answer(() -> setting.ACK_vRetSetNpcSettingsVideoVolume(0, 0));
    }

    /** Called by the door-bell video client: a bell whose volume was set reports it; an unknown one does not answer. */
    public void getNpcSettings(String deviceId) {
        final Integer volume;
        synchronized (this) {
            Bell bell = bells.get(deviceId);
            volume = bell == null ? null : bell.volume;
        }
        if (volume != null) {
            answer(() -> setting.vRetGetVideoVolumeResult(volume));
        }
    }
}
