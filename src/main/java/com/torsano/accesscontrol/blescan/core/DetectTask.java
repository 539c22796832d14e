/*
 * Runs one door-opening session. handleAction picks a flow by device type, runs a chain of scan,
 * connect and open steps, reports the final code to the shared MixModeController and then
 * finishes. Each step is built by a create method that first throws DoorException if the session
 * has ended. The method then stores the step in currentTask, so onEnd can force-end whatever is
 * running. For type 1 the flow may add a disease-control gate (a profile match, a recent-open
 * check and a remote frequency query) and broadcast whether the door opened. On Android O and
 * later a foreground service runs from the first connect attempt until handleAction completes.
 */
package com.torsano.accesscontrol.blescan.core;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.torsano.accesscontrol.door.action.BaseOpener;
import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;
import com.torsano.accesscontrol.door.error.DoorException;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.cnew.helper.ForegroundService;
import com.torsano.accesscontrol.cnew.helper.IllnessesDataManager;
import com.torsano.accesscontrol.cnew.helper.MixModeController;
import com.torsano.accesscontrol.cnew.helper.WifiState;
import com.torsano.accesscontrol.cnew.model.IllnessesDetailModel;
import com.torsano.accesscontrol.cnew.model.ProfileList;
import com.torsano.accesscontrol.cnew.model.TimeoutConfig;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.service.IllnessesFrequencyService;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.ByteUtils;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 执行开门流程
 *
 */
public class DetectTask extends AccessController {

    private int retryCount = 0;
    /**
     * Step most recently built by a create method; onEnd force-ends it, and handleAction clears it
     * once the flow returns.
     */
    private BaseScanTask currentTask = null;
    /**
     * Set when the foreground service is started, so connect retries start it at most once and
     * handleAction stops it only if it was started.
     */
    private boolean helperStarted = false;
    /**
     * Kept as a field because openByMode casts it to TimeoutConfig and changes its timeout, retry
     * and interval values.
     */
    private AccessConfig deviceInfo;
    private IllnessesDataManager dataManager;

    public DetectTask(Context context, AccessConfig deviceInfo, ScanHistory history) {
        super(context, deviceInfo, history);
        this.deviceInfo = deviceInfo;
        this.dataManager = new IllnessesDataManager(context);
    }

    @Override
    public void accept(BaseOpener success) {
        super.accept(success);
        // Gives the accepted opener a reference to this session.
        success.setSession(this);
    }

    @Override
    public void onError(Throwable e) {
        // Queued tasks are dropped before the default action reruns, so none of them runs ahead of
        // it; run() is called after that flow has finished.
        pendingTasks.clear();
        handleAction(0, null);
        run();
    }

    @Override
    protected void handleAction(int action, Object obj) {
        // The action argument is only logged. The flow is chosen by deviceInfo.getType(): type 1
        // runs runOpenFlow, type 4 runs openByMode, and any other type yields 3 without touching
        // the device.
        log("handleDefaultAction " + action);
        int finalResult = 0;
        // Holding the session lock for the whole flow keeps two flows on this session from
        // interleaving.
        synchronized (this) {
            try {
                switch (deviceInfo.getType()) {
                    case 1:
                        finalResult = runOpenFlow();
                        break;
                    case 4:
                        finalResult = openByMode();
                        break;
                    default:
                        finalResult = 3;
                        break;
                }
            } catch (DoorException e) {
                log("force disconnect");
                finalResult = 14;
                e.printStackTrace();
            } finally {
                // The stop is in finally so the foreground service is also stopped when a step
                // throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if(helperStarted) {
                        ForegroundService.stop(getContext());
                    }
                }
            }
            // The final code is combined with the connect type, so the helper sees the outcome of
            // every flow, including the default 3 and the exception code 14.
            getHelper().combineState(getConfig().getConnectType(), finalResult);
        }
        // Cleared before finish() so a later onEnd has no step left to force-end.
        currentTask = null;

        finish();
    }

    private int runOpenFlow() throws DoorException {
        int result;
        // Fast scanning is used for every open mode except 4.
        boolean useFastScan = getConfig().getOpenMode() != 4;

        BaseScanTask scanTask = createConfigTask(this, getParams(),
                getConfig(), useFastScan);
        result = scanTask.execute();
        final MixModeController helper = getHelper();
        // Connecting only starts when the scan returned 1 and no other path has already put a
        // combined result into the helper; otherwise the scan code is returned unchanged.
        if (result == 1) {
            if (!helper.hasCombinedResult()) {
                // WifiConnectTask.approachTarget uses this stored rssi as the starting maximum
                // when it compares readings with its threshold.
                getParams().setRssi(13);
                // 如果有疾控权限需要判断距离和频率
                if (needsIllnessCheck()) {
                    // 如果在疾控距离内才开门
                    if (isRssiAllowed(scanTask)) {
                        // 满足疾控逻辑 检查5分钟内是否已开过门
                        if (isRecentOpen()) {
                            // A recent open skips the frequency query but still broadcasts the
                            // outcome.
                            result = connectWithRetry(result, helper, true);
                        } else {
                            // Each handled path in queryFrequency puts a Boolean "result" and a
                            // "desc", so both toString calls find a value.
                            HashMap map = queryFrequency(scanTask);
                            boolean allowedByFrequency = Boolean.valueOf(map.get(
                                    "result").toString());
                            if (allowedByFrequency) {
                                // The open time is recorded before connecting, so it is kept even
                                // if the connect or open step then fails.
                                dataManager.setLastOpenDoorTime();
                                result = connectWithRetry(result, helper, true);
                            } else {
                                // On a frequency denial the broadcast carries the server's message
                                // and the flow returns 0 without connecting.
                                Intent intent = new Intent(
                                        "talleno.taskthreadnew.opendoor.success");
                                intent.putExtra("isOpenSuccess", false);
                                intent.putExtra("desc", map.get("desc").toString());
                                getContext().sendBroadcast(intent);
                                result = 0;
                            }
                        }
                    } else { // 如果疾控距离不满足不会发开门广播
                        result = connectWithRetry(result, helper, false);
                    }
                } else { // 不需要检验疾控权限广播
                    result = connectWithRetry(result, helper, false);
                }
            }
        }
        return result;
    }

    /**
     * Loops connect then open until one succeeds or a retry is not allowed. A retry happens when
     * connect returns 2, or when open returns 2, 5 or 0, and getElapsed() is still at most 4000.
     * For example, a connect returning 2 at elapsed 3500 retries, while at 4200 it returns 2. If
     * the incoming result is not 1, nothing runs, and a broadcast, if requested, reports failure.
     */
    private int connectWithRetry(int result, MixModeController helper, boolean isSendBroadcast)
            throws DoorException {
        boolean needRetry;
        if (result == 1) {
            do {
                needRetry = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!helperStarted) {
                        helperStarted = true;
                        ForegroundService.start(getContext());
                    }
                }
                BaseScanTask connTask = createConnectTask(this,
                        this.getParams(), this.getConfig());

                result = connTask.execute();

                // A combined result already set by another path ends the loop without opening.
                if (helper.hasCombinedResult()) {
                    break;
                } else if (result == 1) {
                    // Pending delayed work in the helper is cancelled before the open command is
                    // sent.
                    helper.cancelDelayed();
                    BaseScanTask openTask = createOpenTask(this, this.getParams(),
                            this.getConfig());

                    result = openTask.execute();
                    if (helper.hasCombinedResult()) {
                        // With connect type 2 the Bluetooth link is disconnected and stopped once
                        // a combined result exists after the open step.
                        if (getConfig().getConnectType() == 2) {
                            log("wifi success ble disconnect");
                            BluetoothHelper.getInstance(getContext()).disconnect();
                            BluetoothHelper.getInstance(getContext()).stop();
                        }
                        break;
                    } else if ((
                            result == 2
                                    || result == 5
                                    || result == 0)
                            && getElapsed() <= 4000) {

                        needRetry = true;
                        log("operate retry connect");
                    }
                } else if (result == 2 && getElapsed() <= 4000L) {
                    needRetry = true;
                    log("connect failed retry connect");
                }
            } while (needRetry);
        }

        if (isSendBroadcast) {
            // Listeners are told the door opened only for code 1.
            boolean isOpenSuccess = result == 1;
            Intent intent = new Intent("talleno.taskthreadnew.opendoor.success");
            intent.putExtra("isOpenSuccess", isOpenSuccess);
            getContext().sendBroadcast(intent);
        }

        return result;
    }

    /**
     * 执行开锁流程
     *
     * @throws DoorException
     */
    private int openByMode() throws DoorException {
        // readerType selects the mode; values other than 2 and 1 leave the result at 3.
        int workMode = ((TimeoutConfig) deviceInfo).readerType;
        int result = 3;
        switch (workMode) {
            // 快速，近距离连续扫描，直接连接开门
            case 2:

                // Repeats scan, connect and event until one of them reaches 1 or returns 14. A
                // DoorException from a create method after the session ended leaves the loop and
                // becomes 14 in handleAction.
                do {
                    result = createScanTask(this, this.getParams(),
                            true, null).execute();

                    if (result == 1) {
                        result = createConnectTask(this,
                                this.getParams(), this.deviceInfo).execute();
                        if (result == 1) {
                            result = createEventTask(this, this.getParams()).execute();
                        }
                    }
                } while (result != 1 && result != 14);
                break;

            // 持续扫描，广播扫描到的设备地址
            case 1:
                // Maximum timeout, retry count and interval keep the scan running until the
                // session is ended.
                this.deviceInfo.setTimeout(Integer.MAX_VALUE);
                this.deviceInfo.setRetryCount(Integer.MAX_VALUE);
                this.deviceInfo.setInterval(Integer.MAX_VALUE);
                BleScanner.ScanResultListener scanResultListener = new BleScanner.ScanResultListener() {
                    @Override
                    public void onResult(ScanDevice scanDevice, int rssi) {
                        String address = ((BluetoothDevice) scanDevice.getRawDevice()).getAddress();
                        // Devices without an address are not broadcast.
                        if(TextUtils.isEmpty(address)){
                            return;
                        }
                        Intent intent = new Intent("com.talleno.scanblue");
                        intent.putExtra("macCode", address);
                        // The package restriction delivers each address only to receivers in this
                        // app.
                        intent.setPackage(getContext().getPackageName());
                        getContext().sendBroadcast(intent);
                    }
                };
                BaseScanTask scanTask = createScanTask(this, this.getParams(),
                        true, scanResultListener);
                result = scanTask.execute();

                break;
        }

        return result;
    }

    public BaseScanTask createScanTask(AccessController controller, ActionParams params,
                                       boolean useFastScan, BleScanner.ScanResultListener scanResultListener) throws DoorException {
        this.checkNotEnded();
        // Unlike the other factories, this one takes an optional listener that is passed into the
        // scanner for each result.
        return this.currentTask = new BleScanner(controller, params, useFastScan, scanResultListener);
    }

    public BaseScanTask createEventTask(AccessController controller, ActionParams params) throws DoorException {
        this.checkNotEnded();
        return this.currentTask = new BleParkLockEvent(controller,params);
    }

    public MixModeController getHelper() {
        // The controller instance is fetched for this session on each call.
        return MixModeController.getInstance(this);
    }


    private BaseScanTask createConfigTask(AccessController controller, ActionParams params,
                                          AccessConfig profile, boolean useFastScan) throws DoorException {
        checkNotEnded();
        // Connect type 2 scans with BleScanner, and any other type scans with LegacyScanTask.
        if (profile.getConnectType() == 2) {
            currentTask = new BleScanner(controller, params, useFastScan);
        } else {
            currentTask = new LegacyScanTask(controller, params, useFastScan);
        }
        return currentTask;
    }

    public BaseScanTask createConnectTask(AccessController controller, ActionParams params,
                                          AccessConfig profile) throws DoorException {
        checkNotEnded();
        // Connect type 2 connects with BleConnectStep, and any other type with WifiConnectTask
        // that also waits for the signal threshold.
        if (profile.getConnectType() == 2) {
            currentTask = new BleConnectStep(controller, params);
        } else {
            currentTask = new WifiConnectTask(controller, params, true);
        }

        return currentTask;
    }

    public BaseScanTask createOpenTask(AccessController controller, ActionParams params,
                                       AccessConfig profile) throws DoorException {
        checkNotEnded();
        // Connect type 2 opens through a Bluetooth event step, and any other type through the UDP
        // handshake.
        if (profile.getConnectType() == 2) {
            currentTask = chooseEventTask(controller, params);
        } else {
            currentTask = new UdpHandshakeTask(controller, params);
        }

        return currentTask;
    }


    private BaseScanTask chooseEventTask(AccessController controller, ActionParams params)
            throws DoorException {
        this.checkNotEnded();
        // Scan devices that carry extra data get BleAuthStep, and the others get BleWriteStep.
        if (this.getParams().getScanDevice().getExtraData() != null) {
            this.log("choose new event");
            currentTask = new BleAuthStep(controller, params);
        } else {
            this.log("choose old event");
            currentTask = new BleWriteStep(controller, params);
        }
        return currentTask;
    }

    private void checkNotEnded() throws DoorException {
        // This uses the base finished state, not the overridden isFinished, so it throws as soon
        // as the session itself has ended, whatever the helper says.
        if (this.isTaskEnded()) {
            throw new DoorException("TaskEnd");
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // The Wi-Fi connection is restored for connect type 1 or mix mode, where the Wi-Fi steps
        // may have switched networks.
        if (this.getConfig().getConnectType() == 1 || this.getConfig().isMixMode()) {
            WifiState.getInstance(getContext()).restoreConnection();
        }

        if (currentTask != null) {
            log("forceEnd task");
            currentTask.forceEnd();
            currentTask = null;
        }
    }

    public boolean isTaskEnded() {
        return super.isFinished();
    }

    @Override
    public boolean isFinished() {
        // The session counts as finished only once the base session is finished and the helper
        // reports canTrigger.
        return super.isFinished() && MixModeController.getInstance(this).canTrigger();
    }

    /**
     * Returns false when no disease-control model is stored and true only when its control model
     * is 1.
     */
    public boolean needsIllnessCheck() {
        IllnessesDetailModel illnessesDetailModel = dataManager.getIllnessesDetailModel();
        if (illnessesDetailModel == null) {
            return false;
        } else {
            return illnessesDetailModel.getControlModel() == 1;
        }
    }

    /**
     * Returns true when any stored profile has the device id as name, the device code as code and
     * channel 1; an empty profile list gives false. No signal reading is compared here.
     */
    private boolean isRssiAllowed(BaseScanTask scanTask) {
        ScanDevice device = scanTask.getParams().getScanDevice();
        boolean allowed = false;
        List<ProfileList.Profile> profiles = this.dataManager.getIllnessesRssiLimit().getProfiles();

        for (int index = 0; index < profiles.size(); ++index) {
            ProfileList.Profile profile = profiles.get(index);
            if (profile.getName().equals(device.getDeviceId()) && profile.getCode().intValue() == device.getCode() && profile.getChannel().intValue() == 1) {
                allowed = true;
                break;
            }
        }

        return allowed;
    }

    private boolean isRecentOpen() {
        return dataManager.isLessFiveMinute();
    }

    /**
     * Asks the remote service whether this user may pass this unit. It returns a map with a
     * Boolean "result" and a "desc" message. HTTP failures, non-200 service codes other than 432,
     * IO errors and JSON errors all give result false with no message text.
     */
    private HashMap queryFrequency(BaseScanTask baseScanTask) {
        String unitId = baseScanTask.getParams().getScanDevice().getDeviceId();
        String userId = dataManager.getUserId();
        // AppConfig gets the application from this context when it has none, before its API URL is
        // read.
        if (AppConfig.getContext() == null) {
            AppConfig.setApplication((Application) getContext().getApplicationContext());
        }

        Retrofit retrofit = (new Retrofit.Builder()).baseUrl(AppConfig.getOutApiUrl()).build();
        HashMap<String, Object> paramsMap = new HashMap();
        paramsMap.put("unitId", unitId);
        paramsMap.put("userId", userId);
        // Both request parameters go into the signature sent with the call.
        String sign = ByteUtils.sign(paramsMap, 1);
        IllnessesFrequencyService service = retrofit.create(
                IllnessesFrequencyService.class);
        HashMap map = new HashMap<>();

        Call call;
        // A duplicate-certificate flag switches the query to the return-to-work endpoint.
        if (this.dataManager.getIsHasDuplicateCerificate()) {
            // 复工
            call = service.queryReturnWorkFrequency(unitId, userId, sign);
        } else {
            //开门
            call = service.queryFrequency(unitId, userId, sign);
        }
        try {
            // The call runs synchronously and blocks the thread running the flow until the
            // response or an IOException.
            Response response = call.execute();
            ResponseBody body = (ResponseBody) response.body();
            // 请求失败时body为空
            String jsonStr = body == null ? null : body.string();

            if (response.code() == 200) {
                //访问成功才返回code = 200
                JSONObject jsonObject = new JSONObject(jsonStr);
                int code = jsonObject.getInt("code");
                // Service code 200 takes the boolean data as the verdict, 432 passes the server's
                // desc through, and any other code denies.
                if (code == 200) {
                    boolean result = jsonObject.getBoolean("data");
                    map.put("result", result);
                    map.put("desc", result ? "" : "复工出行次数受限!");
                } else if (code == 432) {
                    map.put("result", false);
                    map.put("desc", jsonObject.get("desc"));
                } else {
                    map.put("result", false);
                    map.put("desc", "");
                }
            } else {
                //访问失败
                map.put("result", false);
                map.put("desc", "");
            }
        } catch (IOException e) {
            e.printStackTrace();
            map.put("result", false);
            map.put("desc", "");
        } catch (JSONException e) {
            e.printStackTrace();
            map.put("result", false);
            map.put("desc", "");
        }
        return map;
    }

    @Override
    protected long getTimeout() {
        // A fixed session timeout for the base controller.
        return 300000L;
    }
}
