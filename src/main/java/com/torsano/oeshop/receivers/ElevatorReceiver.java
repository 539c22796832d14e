/*
 * Keeps one process-wide cache of the user's elevator floor rights, held both in memory and in
 * DataCache under the key "elevator_temp", and updates each floor's curState as open-elevator
 * results arrive by broadcast. loadElevatorInfo fetches fresh rights on an IO thread, carries over
 * the non-zero floor states of one building from the cached copy, stores the result, and then
 * reports refresh or failure on the main thread. That merge and onReceive both lock on the class
 * while they read and rewrite the cache. Registered ElevatorListener objects, kept in a static
 * list, get result, overtime, refresh and failure callbacks.
 */
package com.torsano.oeshop.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.DoorRequest;
import com.torsano.cbase.http.ApiUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.DataCache;
import com.torsano.oeshop.App;
import com.torsano.oeshop.api.ElevatorApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.DoorVoiceHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.FloorPerResponse;
import com.torsano.oeshop.session.UserSession;

import java.util.ArrayList;
import java.util.List;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 电梯返回信息广播
 */

public class ElevatorReceiver extends BroadcastReceiver {

    /**
     * Memory copy of the cache, shared by all instances and static methods; null means the next
     * getCachedResponse reloads it from DataCache.
     */
    private static FloorPerResponse cachedResponse;

    /**
     * Drops both copies, so reads return null until loadElevatorInfo stores new data; called on
     * logout from ServiceUpdateReceiver.
     */
    public static void clearCache(Context context) {
        cachedResponse = null;
        DataCache.get(context).remove("elevator_temp");
    }

    static void notifyRefresh() {
        notifyElevatorUpdate();
    }

    /**
     * Drops only the memory copy, so the next getCachedResponse reads the persisted copy back in.
     */
    public static void clearResponse() {
        cachedResponse = null;
    }

    /**
     * Sets every floor's curState to 0 and persists the result without notifying listeners; it
     * runs on the app's init broadcast, so no in-progress state survives a restart.
     */
    public static void resetFloorStates(Context context) {
        FloorPerResponse response = getCachedResponse(context);
        if (response == null || response.getLiftRight() == null) {
            return;
        }
        for (FloorPerResponse.ElevatorFloorRight floorRight : response.getLiftRight()) {
            for (FloorPerResponse.ElevatorFloorInfo floorInfo : floorRight.getLiftFloor()) {
                floorInfo.setCurState(0);
            }
        }
        cacheResponse(context, response);
    }

    /**
     * Writes the current memory copy back to DataCache, which is null if it was cleared, and then
     * fires onRefresh to every listener.
     */
    public static void republishResponse(Context context) {
        cacheResponse(context, cachedResponse);
        notifyElevatorUpdate();
    }

    public static void loadElevatorInfo(ElevatorApi elevatorApi) {
        final Context context = App.getAppContext();
        AppPreferences prefs = UserSession.getPreferences(context);
        elevatorApi.getUserLiftRights(prefs.getXid(), prefs.getUnitId())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BaseResponse<FloorPerResponse>>() {
                    @Override
                    public void call(BaseResponse<FloorPerResponse> response) {
                        // This runs in doOnNext before observeOn, so the merge and disk write
                        // happen on the IO thread and listeners are only notified afterwards on
                        // the main thread.
                        if (ApiUtil.isSuccessful(response)) {
                            synchronized (ElevatorReceiver.class) {
                                FloorPerResponse current = getCachedResponse(context);
                                FloorPerResponse newData = response.getData();
                                // With no cached copy the server data is stored as it is, with
                                // whatever states the server sent.
                                if (current != null) {
                                    // mergeLiftStates writes into newData's floor objects in
                                    // place, so the states are already carried over when newData
                                    // is cached on the next line.
                                    mergeLiftStates(current.getLiftRight(), newData.getLiftRight());
                                }
                                cacheResponse(context, newData);
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(App.getAppContext()) {
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<FloorPerResponse> data) {
                        ElevatorReceiver.notifyRefresh();
                    }

                    public void handleFailure(BaseResponse<FloorPerResponse> data) {
                        ElevatorReceiver.notifyFailed();
                    }
                }, new ThrowableAction(App.getAppContext()) {
                    @Override
                    public void onError(Throwable throwable) {
                        ElevatorReceiver.notifyFailed();
                    }
                });
    }

    /**
     * Both copies refer to the same object, so in-place edits to floors reach disk only when this
     * method runs again.
     */
    private static void cacheResponse(Context context, FloorPerResponse response) {
        cachedResponse = response;
        DataCache.get(context).put("elevator_temp", response);
    }

    /**
     * Finds one right in the cached list that has a floor with non-zero curState, then copies each
     * non-zero state onto the fresh floor with the same number in the fresh right with the same
     * building code. Example: cached building B has floor 3 in state 1 and floor 5 in state 0, and
     * fresh B has both floors at 0; afterwards fresh floor 3 is 1 and floor 5 stays 0. States of
     * other buildings are not carried over.
     */
    private static void mergeLiftStates(List<FloorPerResponse.ElevatorFloorRight> currents,
                                        List<FloorPerResponse.ElevatorFloorRight> fresh) {
        FloorPerResponse.ElevatorFloorRight currentRight = null;
        if (currents != null && currents != null) {
            for (int i = 0; i < currents.size(); i++) {
                FloorPerResponse.ElevatorFloorRight floorRight = currents.get(i);
                List<FloorPerResponse.ElevatorFloorInfo> floorInfos = floorRight.getLiftFloor();
                if (floorInfos != null && floorInfos.size() > 0) {
                    for (FloorPerResponse.ElevatorFloorInfo info : floorInfos) {
                        if (info.getCurState() != 0) {
                            currentRight = floorRight;
                            // This break leaves only the inner loop; the outer loop goes on, so
                            // the last right that has an active floor is the one used.
                            break;
                        }
                    }
                }
            }
        }
        if (currentRight != null && fresh != null && fresh != null) {
            for (FloorPerResponse.ElevatorFloorRight floorRight : fresh) {
                // Matching uses equals on the cached right's building code, so that code must not
                // be null.
                if (currentRight.getBuildingCode().equals(floorRight.getBuildingCode())) {
                    List<FloorPerResponse.ElevatorFloorInfo> floorInfos = floorRight.getLiftFloor();
                    List<FloorPerResponse.ElevatorFloorInfo> caches = currentRight.getLiftFloor();
                    if (floorInfos != null && floorInfos.size() > 0) {
                        for (FloorPerResponse.ElevatorFloorInfo info : caches) {
                            if (info.getCurState() != 0) {
                                for (FloorPerResponse.ElevatorFloorInfo info1 : floorInfos) {
                                    if (info.getFloorNo() == info1.getFloorNo()) {
                                        info1.setCurState(info.getCurState());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the open-elevator result action is handled; any other action is logged and ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("haha", "receiver " + action);
        if (action.equals("com.torsano.accesscontrol.action.OPEN_ELEVATOR_RESULT")) {
            // The class lock keeps this update from interleaving with the merge in
            // loadElevatorInfo, which rewrites the same cache.
            synchronized (ElevatorReceiver.class) {
            FloorPerResponse response = getCachedResponse(context);
            // With no cached rights the result is dropped and no listener is told.
            if (response == null || response.getLiftRight() == null) {
                return;
            }
            DoorRequest request = (DoorRequest) intent.getSerializableExtra("extra_record");
            AccessControlHelper.NotificationType result = (AccessControlHelper.NotificationType) intent.getSerializableExtra("extra_result");
            int[] success = null;
            // Result types not listed here change no floors but still fall through to the cache
            // write and notifyResult, with success left null.
            switch (result) {
                case FAR_AWAY_DEVICE:
                case FORCE_END:
                    for (FloorPerResponse.ElevatorFloorRight right : response.getLiftRight()) {
                        for (FloorPerResponse.ElevatorFloorInfo floorInfo : right.getLiftFloor()) {
                            // Floors in state 1 or 2 go back to 0; any other value is kept.
                            if (2 == floorInfo.getCurState() ||
                                    1 == floorInfo.getCurState()) {
                                floorInfo.setCurState(0);
                            }
                        }
                    }
                    break;
                case OPERATE_OVERTIME:
                    for (FloorPerResponse.ElevatorFloorRight right : response.getLiftRight()) {
                        for (FloorPerResponse.ElevatorFloorInfo floorInfo : right.getLiftFloor()) {
                            if (1 == floorInfo.getCurState()) {
                                floorInfo.setCurState(0);
                            }
                        }
                    }
                    playLiftVoice2(context, request);
                    // Listeners get onOvertime here and then onResult after the switch, so both
                    // callbacks fire for this case.
                    notifyOvertime();
                    break;
                case VIBRATE:
                    // Only floors in state 1 whose number is in this array go back to 0. Example:
                    // array {3, 7} with floor 3 in state 1, floor 5 in state 1 and floor 7 in
                    // state 2 gives floor 3 state 0, while floors 5 and 7 keep their states. The
                    // array is also passed to listeners.
                    success = intent.getIntArrayExtra("extra_config");
                    for (FloorPerResponse.ElevatorFloorRight right : response.getLiftRight()) {
                        for (FloorPerResponse.ElevatorFloorInfo info : right.getLiftFloor()) {
                            if (1 == info.getCurState()) {
                                for (int floor : success) {
                                    if (floor == info.getFloorNo()) {
                                        info.setCurState(0);
                                    }
                                }
                            }
                        }
                    }
                    playLiftVoice2(context, request);
                    break;
            }
            // Persists the in-place floor changes before listeners read the result.
            cacheResponse(context, response);
            notifyResult(result, success);
            }
        }
    }

    /**
     * Needs a non-empty selected-floor list on the request; a null request plays nothing.
     */
    private static void playLiftVoice2(Context context, DoorRequest request) {
        if (request != null) {
            DoorVoiceHelper voiceHelper = new DoorVoiceHelper(context);
            // Only the first selected floor is announced.
            String floor = String.valueOf(request.getSelectedFloors().get(0));
            voiceHelper.playLiftVoice(floor);
        }
    }

    private static void notifyResult(AccessControlHelper.NotificationType result, int[] success) {
        if (listeners != null) {
            for (ElevatorListener listener : listeners) {
                listener.onResult(result, success);
            }
        }
    }

    /**
     * Public, so other code can fire onOvertime without a broadcast.
     */
    public static void notifyOvertime() {
        if (listeners != null) {
            for (ElevatorListener listener : listeners) {
                listener.onOvertime();
            }
        }
    }

    private static void notifyElevatorUpdate() {
        if (listeners != null) {
            for (ElevatorListener listener : listeners) {
                listener.onRefresh();
            }
        }
    }

    private static void notifyFailed() {
        if (listeners != null) {
            for (ElevatorListener listener : listeners) {
                listener.onFailed();
            }
        }
    }

    /**
     * The list is made on first add; adding the same listener twice gives it two callbacks per
     * event.
     */
    public static void addListener(ElevatorListener l) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(l);
    }

    /**
     * ArrayList.remove takes out one occurrence, and the list goes back to null once it is empty.
     */
    public static void removeListener(ElevatorListener l) {
        if (listeners == null) return;
        listeners.remove(l);
        if (listeners.isEmpty()) {
            listeners = null;
        }
    }

    /**
     * Null whenever no listener is registered; each notify method checks for that.
     */
    private static List<ElevatorListener> listeners;

    /**
     * Callbacks fired from onReceive and from the loadElevatorInfo subscriber; success is null
     * unless the result is VIBRATE.
     */
    public interface ElevatorListener {

        void onResult(AccessControlHelper.NotificationType type, int[] success);

        void onOvertime();

        void onRefresh();

        void onFailed();
    }

    /**
     * Loads the persisted copy into memory when needed, then on every read marks each floor of a
     * right whose non-zero endDate has passed with status -1. Example: an endDate one second in
     * the past sets all of that right's floors to -1, and an endDate of 0 never expires. The mark
     * is persisted only by a later cacheResponse.
     */
    public static FloorPerResponse getCachedResponse(Context context) {
        if (cachedResponse == null) {
            cachedResponse = (FloorPerResponse) DataCache.get(context).getAsObject("elevator_temp");
        }
        // 权限已过期的电梯，其楼层全部标记为不可用
        if (cachedResponse != null && cachedResponse.getLiftRight() != null) {
            for (FloorPerResponse.ElevatorFloorRight elevatorFloorRight : cachedResponse.getLiftRight()) {
                long endDate = elevatorFloorRight.getEndDate();
                if (endDate != 0 && endDate < System.currentTimeMillis() && elevatorFloorRight.getLiftFloor() != null) {
                    for (FloorPerResponse.ElevatorFloorInfo floor : elevatorFloorRight.getLiftFloor()) {
                        floor.setStatus(-1);
                    }
                }
            }
        }
        return cachedResponse;
    }
}
