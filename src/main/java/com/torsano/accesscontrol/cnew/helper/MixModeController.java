/*
 * Runs a mixed detection in which the controller's own scan and a second DetectTask on the other
 * connect type both report, and merges their states for the controller's result handler. A delayed
 * or immediate trigger starts the second task at most once. combineState dispatches states 1, 8,
 * 11 and 12 at once, and otherwise waits for both sides before dispatching. Bitmasks track
 * progress, and the state lives in a singleton until clearInstance.
 */
package com.torsano.accesscontrol.cnew.helper;

import android.os.Handler;
import android.util.Log;

import com.torsano.accesscontrol.door.DeviceHandler;
import com.torsano.accesscontrol.door.action.NetworkOpener;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.blescan.core.AccessController;
import com.torsano.accesscontrol.blescan.core.DetectTask;
import com.torsano.accesscontrol.blescan.core.ScanHistory;
import com.torsano.accesscontrol.blescan.core.ScanListener;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.entity.AccessSession;

public class MixModeController {
    private static MixModeController instance;
    private boolean mixModeTriggered = false;
    private Handler handler = null;
    private boolean mixModeDone = false;
    private int resultMask = 0;
    private int resultCount = 0;
    private String pendingInfo = null;

    private int bleResult = -1;
    private int wifiResult = -1;
    private Runnable delayedTrigger = new Runnable() {
        @Override
        public void run() {
            triggerMixMode(pendingInfo);
        }
    };

    private AccessController controller = null;
    private AccessController secondController = null;

    private MixModeController(AccessController controller) {
        this.controller = controller;
        handler = DeviceHandler.getHandler();
    }

    /**
     * The first controller passed is kept. Later calls ignore their argument until clearInstance
     * resets the instance.
     */
    public static MixModeController getInstance(AccessController controller) {
        if (instance == null) {
            instance = new MixModeController(controller);
        }
        return instance;
    }

    /**
     * Ignored when mix mode is off or has already triggered. Any pending trigger is removed first,
     * so repeated calls restart the delay with the latest info.
     */
    public synchronized void triggerDelayed(String info, int delay) {
        if (!controller.getConfig().isMixMode()) return;
        if (mixModeTriggered) return;
        handler.removeCallbacks(delayedTrigger);

        if (delay == 0) {
            triggerMixMode(info);
        } else {
            this.pendingInfo = info;
            handler.postDelayed(delayedTrigger, delay);
        }
    }

    /**
     * 取消触发
     */
    public void cancelDelayed() {
        if (!mixModeTriggered) {//未开始才取消
            handler.removeCallbacks(delayedTrigger);
        }
    }

    public boolean hasCombinedResult() {
        return resultCount > 0;
    }

    public synchronized void triggerMixMode(final String info) {
        if (!controller.getConfig().isMixMode()) return;
        if (mixModeTriggered) return;
        logInfo("triggerMixMode " + info);
        mixModeTriggered = true;
        handler.removeCallbacks(delayedTrigger);
        startMixTask();
    }

    private void startMixTask() {
        // Because triggerMixMode sets the flag first, canTrigger returns mixModeDone here. The
        // task therefore starts only while the mix is not done and no early result was dispatched.
        if (!hasPendingResult() && !canTrigger()) {
            AccessConfig oldConfig = controller.getConfig();
            // The copy takes the other connect type: 2 becomes 1, and anything else becomes 2.
            int nextType = oldConfig.getConnectType() == 2 ? 1 : 2;
            AccessConfig config = null;
            try {
                config = oldConfig.copy();
                config.setConnectType(nextType);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            // The controller's finish sets bit 2 and the second task's finish sets bit 1.
            // markResult marks the mix done once the mask reaches 3.
            controller.setScanListener(new ScanListener() {
                @Override
                public void onScanFinished() {
                    markResult(2);
                }
            });
            NetworkOpener openAction = new NetworkOpener((AccessSession) config);
            ScanHistory scanHistory = new ScanHistory();
            DetectTask wifiTask1 = new DetectTask(controller.getContext(), config, scanHistory);
            wifiTask1.accept(openAction);
            wifiTask1.setScanListener(new ScanListener() {
                @Override
                public void onScanFinished() {
                    markResult(1);
                }
            });
            wifiTask1.start();
        }
    }

    private void markResult(int type) {
        resultMask = resultMask | type;
        if (resultMask == 3) {
            mixModeDone = true;
        }
    }

    public boolean canTrigger() {
        if (mixModeTriggered) {
            return mixModeDone;
        }
        return true;
    }

    private void logInfo(String msg) {
        this.controller.log(msg);
    }

    public void combineState(int detectType, int state) {
        logInfo("combinState " + detectType);
        // These states cancel any pending trigger and are dispatched at once. The detect type is
        // OR-ed into resultCount, which later suppresses the combined bleResult dispatch.
        if (state == 1 || state == 11 || state == 12 || state == 8) {
            handler.removeCallbacks(delayedTrigger);
            resultCount = resultCount | detectType;
            controller.getResultHandler().handleResult(state);
            logInfo("handleDefaultTaskResult:" + state);
        }

        // With no trigger and no early result, the state passes straight through and the mix is
        // marked done. Otherwise each side's state is kept, and nothing is dispatched until both
        // are non-negative. For example, BLE 3 with wifi 0 dispatches 7, and BLE 3 with wifi 3 and
        // no early result dispatches 3.
        if (!mixModeTriggered && resultCount <= 0) { //未触发混合模式，直接分发结果
            controller.getResultHandler().handleResult(state);
            this.mixModeDone = true;
            logInfo("handleDefaultTaskResult:" + state);
        } else {

            if (detectType == 1) {
                wifiResult = state;
                logInfo("combinState wifiState " + state);
            } else if (detectType == 2) {
                bleResult = state;
                logInfo("combinState bleResult " + state);
            }

            if (bleResult >= 0 && wifiResult >= 0) {
                if (bleResult == 3 && wifiResult != 3) {
                    controller.getResultHandler().handleResult(7);
                } else if (!hasCombinedResult()) {
                    controller.getResultHandler().handleResult(bleResult);
                    logInfo("handleDefaultTaskResult:" + bleResult);
                }
            }
        }
    }

    public ScanDevice getScanDevice() {
        return controller.getScanHistory().getDevice();
    }

    /**
     * Same test as hasCombinedResult: true once any detect type dispatched early.
     */
    public boolean hasPendingResult() {
        return resultCount > 0;
    }

    /**
     * Drops the singleton, so the next getInstance binds the controller it is given.
     */
    public static void clearInstance() {
        Log.i("haha", "clearInfo");
        instance = null;
    }
}
