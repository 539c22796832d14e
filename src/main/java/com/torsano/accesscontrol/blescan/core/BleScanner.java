/*
 * Tries to unlock by scanning for Bluetooth LE advertisements and judging the devices it records.
 * performUnlock loops: it first evaluates the shared ScanHistory, then runs one scan round and
 * blocks in waitSignal until a scan callback, a timer or an error calls wakeUp. Scan callbacks run
 * under getLock(). They pass matching advertisements through onDeviceFound into the history, and
 * they set scanFailed on errors, which ends the loop with 7. From API 26 one scan keeps running
 * and is re-checked about every 100 ms. Below API 26 the scan is started and awaited in
 * scanLegacyLoop, and below API 21 a scan that has delivered nothing for 800 ms is restarted.
 */
package com.torsano.accesscontrol.blescan.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Build;
import android.os.ParcelUuid;
import android.os.SystemClock;

import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.door.error.DoorException;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.cnew.action.params.ActionParams;
import com.torsano.accesscontrol.cnew.action.params.ScanDevice;

import java.util.ArrayList;
import java.util.List;

public class BleScanner extends BaseScanTask {
    private BluetoothAdapter.LeScanCallback legacyCallback;
    private ScanCallback scanCallback;
    /**
     * Last record judged. It is compared by identity, so a record object that still heads the list
     * is not judged twice.
     */
    private ScanHistory.DeviceRecord lastRecord;
    private long scanStartTime;
    private int scanCount;

    private ScanDevice pendingDevice = null;
    private ScanDevice lastDevice;
    /**
     * Strongest device among records that passed checkAccess; onOverTimeIntercept writes it to the
     * history.
     */
    private ScanDevice maxRssiDevice;
    private boolean scanFailed = false;
    private boolean scanStarted=false;
    private boolean distanceKnown=false;

    private boolean permissionDenied=false;

    /**
     * Starts below any real RSSI, so the first distance-checked record always replaces it, e.g.
     * -72 > -1000.
     */
    private int maxRssi=-1000;

    private boolean restarting=false;

    /**
     * Budget of stopScan calls for stale callbacks. Both stale checks spend it through
     * consumeRetry, and nothing refills it.
     */
    private int retryCount=5;

    private ScanResultListener resultListener=null;
    /**
     * Field initializers, including autoEnable = true and the config lookups, run after super(...)
     * and before this body, so the autoEnable argument is the value that holds.
     */
    public BleScanner(AccessController controller, ActionParams params, boolean autoEnable,ScanResultListener resultListener){
        super(controller,params);
        this.autoEnable=autoEnable;
        this.resultListener=resultListener;
    }


    public BleScanner(AccessController controller, ActionParams params, boolean autoEnable) {
        this(controller, params,autoEnable,null);
    }


    /**
     * Set by timeoutRunnable under getLock() and consumed by restartScanIfNeeded.
     */
    private boolean timeoutFired=false;

    // Fires when no scan result arrived for a while, so a legacy scan can be restarted
    private Runnable timeoutRunnable=new Runnable() {
        @Override
        public void run() {
            synchronized (getLock()){
                if(isFinished())return;
                timeoutFired=true;
                getLock().notify();
            }
        }
    };

    private Runnable restartRunnable=null;

    private boolean autoEnable=true;

    /**
     * Read once per instance; null adds no service filters, so the hardware scan is unfiltered.
     */
    private String[] serviceUuids = getConfig().getServiceUuids();
    /**
     * A non-null name lets evaluateScanResults judge records without the warm-up wait.
     */
    private String deviceFilterName = getConfig().getDeviceName();

    @Override
    protected int performUnlock() throws DoorException {
        getReporter().report("scanStart",500);

        // Returns 4 before any scan starts when Bluetooth stays off.
        if (!ensureBluetoothEnabled()) {
            return 4;
        }
        BluetoothHelper manager = getBluetoothHelper();
        manager.prepare();

        configureScanTimeout();

        scanStartTime = System.currentTimeMillis();
        scanCount = 0;


        // Each round evaluates before scanning, so records gathered during the previous wait are
        // judged first. The loop ends only when scanFailed is still set after a round.
        do {

            {
                int state = evaluateScanResults();
                // With a listener attached, success is passed on through notifyListener and
                // scanning continues; only without a listener does success return 1.
                if(state==1&&resultListener==null){
                    return state;
                }
            }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    scanOnAndroidO();
                } finally {
                    // Removes the pending 100 ms wake-up, even when scanOnAndroidO throws, so it
                    // cannot wake a later wait.
                    if(restartRunnable!=null){
                        getHandler().removeCallbacks(restartRunnable);
                    }
                }
            }else{
                scanLegacyLoop();
            }

        }while (!scanFailed);

        getReporter().report("scanError");
        return 7;
    }

    /**
     * Starts the scan once, then each round posts a wake-up and waits. A round is woken by a
     * callback's wakeUp or, failing that, by this runnable after 100 ms.
     */
    private void scanOnAndroidO() throws DoorException{

        if(isOverTime()){
            throw new DoorException("event Over Time");
        }

        if(!scanStarted){
            // A failed start sets scanFailed through handleScanError, so performUnlock's loop ends
            // after this round.
            scanStarted=startScan2();
        }

        restartRunnable=new Runnable() {
            @Override
            public void run() {
                synchronized (getLock()){
                    wakeUp();
                }
            }
        };
        log("startScanForAndroidO");
        getHandler().postDelayed(restartRunnable,100L);
        waitSignal();

    }

    /**
     * Retries failures up to three times, sleeping 300 ms before each retry. times goes 3→2→1→0
     * over three failures; a fourth failure makes it -1 and leaves scanFailed set, so
     * performUnlock returns 7.
     */
    private void scanLegacyLoop() throws DoorException{
        int times=3;

        boolean rst;
        do {
            rst=false;
            boolean startFailed=false;

            log("startScanAndCheck");
            if(!scanStarted){
                startFailed = !startScan2();

            }else{
                // A running scan is restarted only below API 21, and only after the 800 ms
                // watchdog has fired.
                restartScanIfNeeded();
            }

            // A failed start has already called wakeUp in handleScanError, so no wait is needed.
            if(!startFailed){
                scanStarted=true;
                waitSignal();
            }

            if(scanFailed){
                times --;
                if(times>=0){
                    rst=true;
                    log("scan error");
                    // Clearing scanStarted makes the retry call startScan2 instead of the restart
                    // check.
                    scanStarted = false;
                    scanFailed=false;
                    SystemClock.sleep(300);
                }
            }
        }while (rst);


    }

    @Override
    protected int onOverTimeIntercept() {
        if(permissionDenied)return 8;
        if(distanceKnown){
            getHistory().setRssi(maxRssi);
            getHistory().setDevice(maxRssiDevice);
            // E.g. a best reading of -85 gives 9, and -95 falls through to 3.
            if(maxRssi>=-90){
                return 9;
            }
        }

        return 3;
    }

    /**
     * Open types 4 and 1 use their own timeouts; others use the general scan timeout. Above API 23
     * the value is raised to at least 6000 ms, e.g. 3000 becomes 6000 on API 26, while API 23
     * keeps 3000.
     */
    private void configureScanTimeout() {
        AccessConfig config = getConfig();
        int timeoutMs = config.getScanTimeout();
        if (config.getOpenType() == 4) {
            timeoutMs = (int) config.getTypeFourScanTimeout();
        } else if (config.getOpenType() == 1) {
            timeoutMs = (int) getConfig().getOpenModeOneTimeout();
        }

        setTimeout(Build.VERSION.SDK_INT > 23 && timeoutMs < 6000 ? 6000 : timeoutMs);
    }

    private boolean ensureBluetoothEnabled() {
        BluetoothAdapter adapter = getBluetoothHelper().getAdapter();

        // Already on gives true; off with autoEnable false gives false without trying.
        if (adapter.isEnabled() || !autoEnable) return adapter.isEnabled();

        // After an accepted enable() call, the 2 s sleep lets the adapter switch on before its
        // state is read again.
        if (adapter.enable()) {
            getReporter().report("bleNoEnable");
            SystemClock.sleep(2000L);
            return adapter.isEnabled();
        }

        // When enable() is refused, the system enable request is shown. It is then polled 8 times
        // every 500 ms, about 4 s in all, with a further 2 s once the adapter is on.
        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        enableIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(enableIntent);

        for (int i = 0; i < 8; ++i) {
            SystemClock.sleep(500L);
            if (adapter.isEnabled()) {
                SystemClock.sleep(2000L);
                return true;
            }
        }

        return false;
    }



    /**
     * Returns 1 when the first record in the history may open, else 0. Along the way it updates
     * permissionDenied, distanceKnown and the strongest reading that onOverTimeIntercept uses.
     */
    private int evaluateScanResults() {

        ActionParams params = getParams();
        List<ScanHistory.DeviceRecord> devices = fetchRecords();
        if (devices == null || devices.isEmpty()) {
            log("empty List");
            return 0;
        }
        getReporter().report("found");

        // Counts only non-empty checks.
        scanCount++;
        // Judging waits for enough evidence: a configured name, three records, more than 400 ms
        // since start, or the fourth non-empty check. E.g. without a name, two records on the
        // second check at 250 ms return 0; the same at 450 ms go on.
        if (deviceFilterName != null||devices.size()>=3||System.currentTimeMillis()-scanStartTime>400||scanCount>=4) {
            log("other time "+ (System.currentTimeMillis()-scanStartTime)+"  count "+scanCount);
        } else {
            log("no wait enoughTime");
            return 0;
        }


        ScanHistory.DeviceRecord latest = devices.get(0);

        if (latest == lastRecord) {
            log("sample Device");
            return 0;
        }
        lastRecord = latest;
        lastDevice = latest.getInfo();
        if(lastDevice==null){
            log("invalid Device");
            return 0;
        }

        // A device failing checkAccess skips the distance test and succeeds on isAuthorized alone.
        if(!params.checkAccess(lastDevice)){
            log("no distanceLimit");
            if(params.isAuthorized(lastDevice)){
                notifyListener(devices,lastDevice);

                return 1;
            }else{
                permissionDenied=true;
                log("hasPermission no "+lastDevice.getName()+"   "+lastDevice.getId());
                return 0;
            }
        }

        distanceKnown=true;

        // Only records that passed checkAccess feed the strongest-reading tracking.
        if(lastRecord.getRssi()>maxRssi){
            maxRssi=lastRecord.getRssi();
            maxRssiDevice=lastDevice;
        }

        int threshold = params.computeCode(lastDevice);
        log("threshold:>>>>"+threshold);

        // Compares the RSSI with the per-device threshold, e.g. a threshold of -70 accepts -65 and
        // rejects -80.
        if(lastRecord.getRssi()>=threshold){
            log("distance yes");
            if(params.isAuthorized(lastDevice)){
                notifyListener(devices,lastDevice);
                return 1;
            }else{
                permissionDenied=true;
                log("hasPermission no "+lastDevice.getName()+"  "+lastDevice.getId());
                return 0;
            }

        }else{
            log("distance no 2");
            return 0;
        }

    }



    private List<ScanHistory.DeviceRecord> fetchRecords() {
        return getHistory().getDevices(getScanHost());
    }


    /**
     * Uses the ScanCallback API from API 21 up and LeScanCallback below it.
     */
    private boolean startScan2(){
        if (Build.VERSION.SDK_INT >= 21) {
            return startHighVersionScan();
        }else{
            return startLowVersionScan();
        }
    }

    private boolean startLowVersionScan(){
        log("executeScan startLowVersionScan ");
        // Built once and reused. stopScanning nulls it, so a later delivery to the old instance
        // counts as stale.
        if(legacyCallback==null)
            legacyCallback=new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    synchronized (getLock()){

                        // Every delivery, even a stale one, pushes back the 800 ms watchdog.
                        scheduleTimeout();

                        if(!isStaleLegacyCallback(this))
                            onDeviceFound(device,scanRecord,rssi);

                    }
                }
            };
        try {
            getBluetoothHelper().getAdapter().startLeScan(legacyCallback);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            handleScanError();
            return false;
        }
    }

    /**
     * Stores the first record's RSSI and the accepted device in the history before telling the
     * listener.
     */
    private void notifyListener(List<ScanHistory.DeviceRecord> list,ScanDevice device){
        ScanHistory.DeviceRecord item=list.get(0);
        getHistory().setRssi(item.getRssi());
        getHistory().setDevice(device);
        if(resultListener!=null){
            resultListener.onResult(device,item.getRssi());
        }
    }

    private boolean startHighVersionScan(){
        log("executeScan startHighVersionScan");
        List<ScanFilter> filter = new ArrayList<>();
        ScanFilter.Builder filterBuilder = new ScanFilter.Builder();

        // One filter per service UUID; the scan reports devices that match any of them.
        if (serviceUuids != null) {
            for (String uuid : serviceUuids) {
                filterBuilder.setServiceUuid(ParcelUuid.fromString(uuid));
                filter.add(filterBuilder.build());
            }
        }

        ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
        settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
        }

        ScanSettings settings = settingsBuilder.build();

        if(scanCallback==null)
            scanCallback=new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    log("onScanResult");
                    super.onScanResult(callbackType, result);
                    synchronized (getLock()){
                        scheduleTimeout();
                        if(!isStaleScanCallback(this)){
                            // Only the current callback of an unfinished task records devices and
                            // wakes the waiter.
                            onDeviceFound(result.getDevice(),result.getScanRecord().getBytes(),result.getRssi());
                        }
                    }
                }


                @Override
                public void onScanFailed(int errorCode) {

                    synchronized (getLock()){
                        if(!isStaleScanCallback(this)){
                            log("onScanFailed "+errorCode);

                            // From API 26 this ends performUnlock's loop; below that,
                            // scanLegacyLoop retries.
                            scanFailed=true;
                            wakeUp();
                        }
                    }
                }
            };

        try {
            getBluetoothHelper().getAdapter().getBluetoothLeScanner().startScan(filter,settings,scanCallback);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            handleScanError();
            return false;
        }
    }

    /**
     * Stops first so the callback is released, then flags the error and wakes the waiter so the
     * failure is seen at once.
     */
    private void handleScanError() {
        stopScanning();
        scanFailed=true;
        wakeUp();
    }

    private void onDeviceFound(BluetoothDevice device, byte[] scanRecord, int rssi) {
        log("found device "+device.getName()+" rssi "+rssi);

        // Advertisements that matchDevice rejects are dropped without waking anyone.
        ScanDevice item=getParams().matchDevice(device,scanRecord);
        if (item != null) {
            getHistory().addDeviceRecord(device,scanRecord,rssi,item);
            wakeUp();
        }
    }

    public interface ScanResultListener{
        void onResult(ScanDevice device, int rssi);
    }

    /**
     * Restarts the 800 ms watchdog; it fires only after 800 ms pass with no scan delivery.
     */
    private void scheduleTimeout(){
        if(isFinished())return;
        getHandler().removeCallbacks(timeoutRunnable);
        getHandler().postDelayed(timeoutRunnable,800L);
    }

    /**
     * Does nothing from API 21 up. Below that, it consumes timeoutFired, so one watchdog firing
     * causes one stop, a 100 ms pause and a new start.
     */
    private void restartScanIfNeeded() {
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
            if(restarting)return;
            if(!timeoutFired)return;
            timeoutFired=false;
            restarting=true;

            if(!isFinished()){
                stopScanning();
                SystemClock.sleep(100L);

                startScan2();
                restarting=false;
            }

            log("found device restart ");
        }
    }

    /**
     * A callback is stale when it is not the current scanCallback or the task has finished. It is
     * then stopped while the budget lasts, and its result is ignored. Below API 21 this check
     * never reports stale.
     */
    private boolean isStaleScanCallback(ScanCallback callback){
        if (Build.VERSION.SDK_INT >= 21) {
            if(scanCallback != callback||isFinished()){

                try {
                    if(consumeRetry())
                    BluetoothHelper.getInstance(getContext()).getAdapter().getBluetoothLeScanner().stopScan(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        }
        return false;
    }

    // Limits how many times a stale callback is stopped
    private boolean consumeRetry(){
        retryCount--;
        return retryCount>=0;
    }

    /**
     * Same rule for the legacy callback, with no API-level check.
     */
    private boolean isStaleLegacyCallback(BluetoothAdapter.LeScanCallback callback){
        if(legacyCallback==callback&&!isFinished())return false;
        try {
            if(consumeRetry())
            getBluetoothHelper().getAdapter().stopLeScan(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers are removed before the scan stops, so no watchdog or wake-up runs for a destroyed
        // task.
        getHandler().removeCallbacks(timeoutRunnable);
        getHandler().removeCallbacks(restartRunnable);
        stopScanning();
    }

    /**
     * Stops only the callback type for the running API level and nulls it. A late delivery then
     * counts as stale, and the next start builds a new callback. Exceptions are only printed.
     */
    private void stopScanning() {
        try {
            BluetoothHelper manager = getBluetoothHelper();
            if (manager.getAdapter() == null) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (scanCallback != null && manager.getAdapter().getBluetoothLeScanner() != null) {
                    manager.getAdapter().getBluetoothLeScanner().stopScan(scanCallback);
                    scanCallback = null;
                }
            } else if (legacyCallback != null) {
                manager.getAdapter().stopLeScan(legacyCallback);
                legacyCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
