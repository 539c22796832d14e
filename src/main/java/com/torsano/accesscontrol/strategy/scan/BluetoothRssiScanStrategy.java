/*
 * Polls the shared scan results of a BLE task host and decides, against the AccessConfig, when a
 * nearby reader counts as found. execute() picks a time budget and makes sure Bluetooth is on. It
 * then takes one of four paths: a cancel-driven loop over cached results matched by MAC or
 * ScanFilterable for type 4, an idle wait for type 7, a low-power match against the previously
 * stored record, or a 100 ms poll over padded results checked for permission and, when a distance
 * limit is set, for RSSI trend through RssiChecker. Success stores the RSSI and record in the
 * ScanManager and posts action 1; running out of budget ends in onOperateOverTime(). The running
 * flag is shared with cancel() and stops only the two unbounded loops.
 */
package com.torsano.accesscontrol.strategy.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.entity.AccessConfig;
import com.torsano.accesscontrol.entity.BleScanConfig;
import com.torsano.accesscontrol.entity.ConfigUtil;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.device.RssiChecker;
import com.torsano.accesscontrol.reader.BaseReader;
import com.torsano.accesscontrol.reader.ScanFilterable;
import com.torsano.accesscontrol.reader.base.AccessRecord;
import com.torsano.accesscontrol.task.ScanManager;
import com.torsano.accesscontrol.task.TaskHost;

import java.util.ArrayList;
import java.util.List;

/**
 * BLE 广播 RSSI 匹配策略，用于解析邻近设备并根据 RSSI 判断是否满足连接条件。
 * - 构造参数：
 *   - config：来自 AccessConfig 的扫描配置（功能类型、超时、RSSI 策略等）。
 *   - nearDoor：为 true 时不通知 TRIGGER，超时时提示靠近门禁后重试。
 * - 执行入口：
 *   - execute() 根据版本获取超时和扫描周期，先校验蓝牙是否开启；
 *   - getType()==4 时循环读取 getCachedResults()，按 MAC 地址或 ScanFilterable 筛选后调用 onScanSucceeded()；
 *   - getType()==7 时等待直到 cancel()；
 *   - 其他场景：
 *     - 若 scanMode 低功耗，调用 checkNearbyDevices() 基于上次记录判断是否找到。
 *     - 否则先等待 getFilteredResults() 出现数据，再结合 hasDistanceLimit() 处理：
 *       - 无距离限制时：轮询 getNearestResult()，由 BaseReader.onScan() 校验，通过即回调。
 *       - 有距离限制时：用 RssiChecker 校验 RSSI 变化，再由 BaseReader.onScan() 校验，通过即回调 onScanSucceeded()。
 * - 关键辅助方法：
 *   - isBluetoothReady()：校验蓝牙与配置类型，必要时请求用户开启蓝牙。
 *   - getFilteredResults()：依据 scanMode 取结果，选出信号最强的结果并补足到 6 条。
 *   - onScanSucceeded()：设置扫描数据、通知上层并更新 TaskHost 状态。
 *   - getThreshold()：把配置中的 RSSI 限值转换为策略使用的阈值。
 *   - onOperateOverTime()：nearDoor 时提示靠近门禁后重试，再走通用处理。
 */
public class BluetoothRssiScanStrategy extends WifiOrBaseScanStrategy<ScanManager.ScanResult2> {

    /**
     * When true, the success paths skip the TRIGGER event and a timeout adds a retry-near-the-door
     * prompt; it is set once in the constructor.
     */
    private boolean nearDoor;

    public BluetoothRssiScanStrategy(AccessConfig config, boolean nearDoor) {
        super(config);
        this.nearDoor = nearDoor;
    }
    /**
     * Cleared by cancel() from another thread; volatile so the type 4 and type 7 loops see the
     * change. The count-bounded loops never read it.
     */
    volatile boolean running = true;

    @Override
    public void execute() {
        // On SDK 23 and below, open mode 4 or 1 uses its own timeout and every other mode keeps
        // the default, while newer SDKs always use a fixed 6000 ms.
        long timeOut = this.config.getDefaultTimeout();
        TaskHost context = this.getContext2();
        if (android.os.Build.VERSION.SDK_INT <= 23) {
            if (this.config.getOpenMode() == 4) {
                timeOut = this.config.getOpenModeFourTimeout();
            } else if (this.config.getOpenMode() == 1) {
                timeOut = this.config.getOpenModeOneTimeout();
            }
        } else {
            timeOut = 6000;
        }
        // Each poll step is about 100 ms, so the budget is timeOut / 100, e.g. 6000 ms gives 60
        // steps.
        int count = (int) (timeOut / 100L);
        boolean bluetoothReady = this.isBluetoothReady();
        // Returning here skips onOperateOverTime(), so the host sees only action 2 and
        // NO_OPEN_DEVICE, not OPERATE_OVERTIME.
        if (!bluetoothReady) {
            // 没打开蓝牙的情况
            context.postAction(2);
            context.notifyEvent(AccessControlHelper.NotificationType.NO_OPEN_DEVICE);
            return;
        }
        AccessRecord accessRecord = null;
        // Sentinel below any real RSSI, so the first reading in the distance-limit loop always
        // replaces it.
        int maxRssi = -1000;
        boolean isOk = false;
        BaseReader scanTarget = getScanTarget();
        // Becomes true once the distance-limit loop has seen any filtered data; it chooses the
        // closing notifications and is passed negated to onOperateOverTime().
        boolean isAuthorized = false;

        // Type 4 has no time budget: it polls every 100 ms until cancel() clears running, and
        // config must be a BleScanConfig for the cast below.
        if (config.getType() == 4) {
            while(running){
                List<ScanManager.ScanResult2> cacheResults = getCachedResults();
                BluetoothAdapter adapter = BluetoothHelper.getInstance(this.getContext2().getContext()).getAdapter();
                // A disabled adapter only raises NO_OPEN_DEVICE and polling goes on, so the event
                // repeats on each pass while Bluetooth stays off.
                if (!adapter.isEnabled()) {
                    context.notifyEvent(AccessControlHelper.NotificationType.NO_OPEN_DEVICE);
                }
                if(cacheResults != null && cacheResults.size() > 0) {
                    BleScanConfig bleScanConfig = (BleScanConfig) config;
                    if (bleScanConfig.scanType == 2) {
                        if(bleScanConfig.macAddress != null) {
                            for (ScanManager.ScanResult2 r : cacheResults) {
                                // Addresses are compared with colons stripped, e.g.
                                // AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF, so macAddress must be
                                // held in that form and letter case.
                                String ADDRESS_KEY = ((BluetoothDevice) r.getCallback().getId()).getAddress().replace(":","");
                                if (ADDRESS_KEY.equals(bleScanConfig.macAddress)) {
                                    accessRecord = r.getCallback();
                                    break;
                                }
                            }
                        }else{
                            // Without a MAC, the first cached result whose raw advertisement the
                            // reader's ScanFilterable accepts is taken; a reader that is not
                            // ScanFilterable never matches here.
                            for (ScanManager.ScanResult2 r : cacheResults) {
                                ScanFilterable scanFilterable = null;
                                if(getScanTarget() instanceof ScanFilterable) {
                                    scanFilterable = (ScanFilterable) getScanTarget();
                                }
                                if (scanFilterable != null && scanFilterable.matches(r.data)) {
                                    accessRecord = r.getCallback();
                                    break;
                                }
                            }
                        }
                    } else if (bleScanConfig.scanType == 1) {
                        // Scan type 1 takes the first cached result with no filtering.
                        accessRecord = cacheResults.get(0).getCallback();
                    }

                    // accessRecord is declared outside the loop and not reset, so a record chosen
                    // on an earlier pass is still checked on later ones.
                    if (accessRecord != null) {
                        ScanFilterable scanFilterable = null;
                        if(getScanTarget() instanceof ScanFilterable) {
                            scanFilterable = (ScanFilterable) getScanTarget();
                        }
                        // A scan type 1 reader with a non-empty park lock id ends the strategy
                        // with DO_PARKLOCK_SCAN_SUUCESS alone; neither onScanSucceeded() nor
                        // onOperateOverTime() is called.
                        if(bleScanConfig.scanType == 1
                                && scanFilterable != null && scanFilterable.getParkLockId() != null && !scanFilterable.getParkLockId().equals("")){
                            context.notifyEvent(AccessControlHelper.NotificationType.DO_PARKLOCK_SCAN_SUUCESS);
                            return;
                        }
                        String ADDRESS_KEY = ((BleScanConfig) config).macAddress;
                        String address = ((BluetoothDevice)accessRecord.getId()).getAddress().replace(":","");
                        // When the record's device is the configured MAC, the strongest cached
                        // reading of that device is reported, not the one that matched first.
                        if(ADDRESS_KEY != null && ADDRESS_KEY.equals(address)) {
                            ScanManager.ScanResult2 scanResult2 = findStrongest(accessRecord,cacheResults);
                            List<ScanManager.ScanResult2> scanResult2s = new ArrayList<>();
                            scanResult2s.add(scanResult2);
                            onScanSucceeded(scanResult2s, accessRecord);
                            return;
                        } else if(bleScanConfig.scanType == 2 && bleScanConfig.macAddress == null){
                            for (ScanManager.ScanResult2 r : cacheResults) {
                                if (scanFilterable.matches(r.data)) {
                                    List<ScanManager.ScanResult2> scanResult2s = new ArrayList<>();
                                    scanResult2s.add(r);
                                    onScanSucceeded(scanResult2s, accessRecord);
                                    return;
                                }
                            }
                        }
                    }
                }
                SystemClock.sleep(100);
            }
        } else if (config.getType() == 7) {
            // Type 7 holds the calling thread here until cancel(), then falls through to
            // onOperateOverTime(true).
            while(running){

            }
        } else {
            // 低功耗直接查询不做延时或者rssi缓存的处理
            if (ConfigUtil.isLowPowerMode(this.getContext2().getScanMode())) {
                // Each step tries to match the record stored by an earlier scan; on success it
                // waits 300 ms before returning, and an exhausted budget reports a timeout with
                // fail set.
                while (count-- > 0) {
                    if (checkNearbyDevices()) {
                        SystemClock.sleep(300);
                        return;
                    }
                    SystemClock.sleep(100);
                }
                this.onOperateOverTime(true);
                return;
            }
            //非低功耗模式走这块逻辑
            List<ScanManager.ScanResult2> rssiResults = null;
            // This wait shares count with the loops below, so steps spent waiting for the first
            // data are taken from the checking budget; the 300 ms pause after data arrives costs
            // no step.
            while (count-- > 0) {
                //等待出现扫描数据
                rssiResults = getFilteredResults();
                if (!rssiResults.isEmpty()) {
                    SystemClock.sleep(300);
                    break;
                }
                SystemClock.sleep(100);
            }

            boolean checkErr = false;
            // Without a distance limit only the head result's permission is checked; with one, its
            // RSSI history must also pass RssiChecker.
            if (!hasDistanceLimit()) {
                context.log("no distanceLimit");
                while (count-- > 0) {
                    ScanManager.ScanResult2 scanResult = getNearestResult();
                    if (scanResult != null) {
                        accessRecord = scanResult.getCallback();
                        if (accessRecord != null) {
                            if (scanTarget.hasPermission(accessRecord.getName(), accessRecord.getCode())) {
                                List<ScanManager.ScanResult2> scanResult2s = new ArrayList<>();
                                scanResult2s.add(scanResult);
                                onScanSucceeded(scanResult2s, accessRecord);
                                return;
                            }
                            // A refused permission is remembered so the closing notification is
                            // LOSE_UNAUTHORIZED, but polling continues in case a later result
                            // passes.
                            checkErr = true;
                        }
                    }
                    SystemClock.sleep(100);
                }
            } else {
                while (count-- > 0) {
                    rssiResults = getFilteredResults();
                    if (rssiResults == null || rssiResults.isEmpty()) {
                        //等待扫描数据
                        SystemClock.sleep(100);
                        continue;
                    }
                    isAuthorized = true;
                    // maxRssi follows the head result of each poll, keeping the strongest value
                    // seen across the whole loop for the closing report.
                    ScanManager.ScanResult2 scanResult = rssiResults.get(0);
                    if (scanResult.getRssi() > maxRssi) {
                        maxRssi = scanResult.getRssi();
                    }
                    accessRecord = scanResult.getCallback();
                    if (accessRecord == null) {
                        SystemClock.sleep(100);
                        continue;
                    }

                    // The threshold comes from the config for this record's code and is rebuilt on
                    // every pass, so a record with a different code gets a different check.
                    int threshold = getThreshold(accessRecord.getCode());

                    context.log("threshold:" + threshold);

                    RssiChecker rssiCheck = new RssiChecker(2, threshold);

                    if (!rssiResults.isEmpty()) {
                        double[] rssiResult = new double[rssiResults.size()];
                        long[] timeInpur = new long[rssiResults.size()];
                        StringBuffer str = new StringBuffer();
                        str.append("scanResult ");


                        // The list is copied in reverse, so entries appended last come first. With
                        // two real results at T and T' plus four padded ones at T-500 to T-2000,
                        // timeInpur becomes T-2000, T-1500, T-1000, T-500, T', T.
                        for (int i = 0; i < rssiResults.size(); i++) {
                            ScanManager.ScanResult2 result2 = rssiResults.get(rssiResults.size() - 1 - i);
                            rssiResult[i] = result2.getRssi();
                            timeInpur[i] = result2.getTime();
                            str.append("\n " + i + ":" + rssiResult[i] + " time " + formatTime(result2.getTime()));
                        }


                        isOk = rssiCheck.check(timeInpur, rssiResult);


                        context.log(str.append(" \n isOk " + isOk).toString());

                        if (isOk) {
                            if (scanTarget.hasPermission(accessRecord.getName(), accessRecord.getCode())) {
                                onScanSucceeded(rssiResults, accessRecord);
                                return;
                            }
                            // 校验未通过时不等待，直接进入下一轮
                            checkErr = true;
                            // continue skips the 100 ms sleep, but the while condition still
                            // spends one step of count.
                            continue;
                        }
                    }

                    SystemClock.sleep(100);
                }
            }
            // Reached only when the budget runs out. A refused permission takes precedence over
            // the distance report, and isAuthorized here means data was seen, not that access was
            // granted.
            if (checkErr) {
                context.notifyEvent(AccessControlHelper.NotificationType.LOSE_UNAUTHORIZED);
            } else if (isAuthorized) {
                // Stores the strongest RSSI seen and the last record in the ScanManager before
                // result 4 is sent; a best reading of -85 also raises BE_TOO_FAR_AWAY, while -95
                // does not.
                getScanData().setMode(maxRssi);
                getScanData().setCallback(accessRecord);
                if (maxRssi >= -90) {
                    context.notifyEvent(AccessControlHelper.NotificationType.BE_TOO_FAR_AWAY);
                }
                context.notifyResult(4);
            }
        }
        // Every path that reaches this point calls the timeout handler; fail is true unless the
        // distance-limit loop saw data.
        onOperateOverTime(!isAuthorized);


    }

    /**
     * Takes the mode-specific results, finds the strongest entry among those timed within 500 ms
     * of the head, and pads the list to six entries with copies of that entry's device, raw data
     * and record. The chosen entry is not moved; it only supplies the padding.
     */
    protected List<ScanManager.ScanResult2> getFilteredResults() {
        // Without a host the scan mode falls back to 1.
        int scanMode = getContext2() == null ? 1 : getContext2().getScanMode();
        List<ScanManager.ScanResult2> scanResults = getScanData().getScanResultsFor(getContext2(), scanMode);
        if (!scanResults.isEmpty()) {
            long time = scanResults.get(0).getTime();
            ScanManager.ScanResult2 selectResult = scanResults.get(0);

            for (int z = 1; z < scanResults.size(); z++) {
                ScanManager.ScanResult2 scanResult1 = scanResults.get(z);
                // diffTime is the head's time minus this entry's time, so entries newer than the
                // head give a negative value and also qualify.
                long diffTime = time - scanResult1.getTime();
                //取信号强度高的点，相邻接近时间组中
                if (diffTime < 500) {
                    if (selectResult.getRssi() < scanResult1.getRssi()) {
                        selectResult = scanResult1;
                    }
                }
            }
            BluetoothDevice currentDevice = selectResult.device;
            byte[] rawData = selectResult.data;
            AccessRecord record = selectResult.getCallback();
            // Six or more results give a residue of zero or less and no padding; four results add
            // two entries, timed at time - 500 and time - 1000.
            int residue = 6 - scanResults.size();
            Log.i("haha", "selectResult " + selectResult.getName() + "  " + currentDevice.getAddress() + "  " + selectResult.getRssi());
            for (int i = 0; i < residue; i++) {
                time = time - 500;
                ScanManager.ScanResult2 selectResult2 = new ScanManager.ScanResult2(currentDevice,rawData,0,record);
                selectResult2.time = time;
                scanResults.add(selectResult2);
            }
        }
        return scanResults;
    }

    /**
     * Tries to turn the adapter on when it is off, unless open mode is 4. If enable() refuses, the
     * system enable request is launched and false is returned at once; otherwise a 2 s wait gives
     * the adapter time before its state is read again.
     */
    public boolean isBluetoothReady() {
        BluetoothAdapter bluetoothManager = BluetoothHelper.getInstance(this.getContext2().getContext()).getAdapter();
        boolean isEnable = bluetoothManager.isEnabled();
        this.getContext2().log("executeScan ");
        if (!isEnable && this.config.getOpenMode() != 4) {
            if (!bluetoothManager.enable()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The host context need not be an Activity, and starting an activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.getContext2().getContext().startActivity(intent);
                return false;
            }
            SystemClock.sleep(2000);
        }
        return bluetoothManager.isEnabled();
    }

    /**
     * The first list entry supplies the stored RSSI, so callers must pass a non-empty list with
     * the chosen reading first.
     */
    protected void onScanSucceeded(List<ScanManager.ScanResult2> scanResults, AccessRecord record) {
        ScanManager.ScanResult2 selectResult = scanResults.get(0);
        getScanData().setMode(selectResult.getRssi());
        getScanData().setCallback(record);
        if (!nearDoor) {
            getContext2().notifyEvent(AccessControlHelper.NotificationType.TRIGGER);
        }
        getContext2().postAction(1);
    }

    protected int getThreshold(int flag) {
        // Delegates to the config, keyed by the record code that execute() passes in.
        return config.getRssiThreshold(flag);
    }

    public boolean hasDistanceLimit() {
        //不大于-99 表示未设置距离限制
        return this.config.getRssiLimit() > -99 && (this.config.getOpenMode() != 1 || this.config.getType() != 1
				&& this.config.getType() != 6);
    }

    @Override
    public void onOperateOverTime(boolean fail) {
        // The near-door prompt is sent before the base class posts action 2 and OPERATE_OVERTIME.
        if (nearDoor) {
            this.getContext2().notifyEvent(AccessControlHelper.NotificationType.PLEASE_RETRY_AFTER_NEAR_THE_DOOR);
        }
        super.onOperateOverTime(fail);
    }

    /**
     * Returns the head of the mode-specific list as is, or null when it is empty; unlike
     * getFilteredResults() it neither picks the strongest entry nor pads.
     */
    public ScanManager.ScanResult2 getNearestResult() {
        int scanMode = getContext2() == null ? 1 : getContext2().getScanMode();
        List<ScanManager.ScanResult2> scanResults = getScanData().getScanResultsFor(getContext2(), scanMode);
        ScanManager.ScanResult2 selectResult = null;
        if (!scanResults.isEmpty()) {
            selectResult = scanResults.get(0);
        }

        return selectResult;
    }

    /**
     * Returns the ScanManager's results without scan-mode selection; the type 4 loop reads this on
     * every pass.
     */
    public List<ScanManager.ScanResult2> getCachedResults() {

        return getScanData().getScanResults();
    }

    /**
     * Clearing running ends the type 4 and type 7 loops; the low-power and RSSI loops run until
     * their count is spent.
     */
    @Override
    public void cancel() {
        running = false;
        Log.i("jun","------------->结束");
        super.cancel();
    }
    //返回与记录所属设备相同的结果中信号最强的一条
    public ScanManager.ScanResult2 findStrongest(AccessRecord driver , List<ScanManager.ScanResult2> results){
        ScanManager.ScanResult2 maxRssi = null;
        // Starting far below any RSSI means any match replaces it. With no entry for the record's
        // device the result stays null, and on equal RSSI the earlier entry is kept.
        int max = -10000;
        BluetoothDevice bluetoothDevice = (BluetoothDevice) driver.getId();
        for (int i = 0; i < results.size() ; i ++){
            ScanManager.ScanResult2 result = results.get(i);
            BluetoothDevice device = result.device;
            // Devices are matched by their full address string, colons included.
            if (device.getAddress().equals(bluetoothDevice.getAddress())){
                if (result.getRssi() > max){
                    maxRssi = result;
                    max = result.getRssi();
                }
            }
        }
        return maxRssi;
    }
    /**
     * 低功耗模式下匹配上次记录的设备
     */
    private boolean checkNearbyDevices() {
        boolean rslt = false;
        List<ScanManager.ScanResult2> scanResults = this.getScanData().getScanResults();
        if (!scanResults.isEmpty()) {
            // Results are compared with the record stored by an earlier successful scan, so that
            // record must be set whenever results exist.
            AccessRecord oldCallback = this.getScanData().getCallback();
            BluetoothDevice oldDevice = (BluetoothDevice) oldCallback.getId();

            long largTime = 0;
            for (int i = 0; i < scanResults.size(); i++) {
                ScanManager.ScanResult2 tmpScanResult = scanResults.get(i);
                AccessRecord callback = tmpScanResult.getCallback();
                // Entries without a device address, a record or a record name are skipped.
                if (tmpScanResult == null || tmpScanResult.device == null
                        || TextUtils.isEmpty(tmpScanResult.device.getAddress()) || callback == null
                        || TextUtils.isEmpty(callback.getName())) {
                    continue;
                }
                // A match needs the same address, name and code. Among matches the newest
                // timestamp wins, and its RSSI and record are stored.
                if (tmpScanResult.device.getAddress().equals(oldDevice.getAddress())
                        && oldCallback.getName().equals(callback.getName())
                        && oldCallback.getCode() == callback.getCode()) {
                    if (tmpScanResult.getTime() > largTime) {
                        largTime = tmpScanResult.getTime();
                        getScanData().setMode(tmpScanResult.getRssi());
                        this.getScanData().setCallback(callback);
                        rslt = true;
                    }
                }
            }

            // Success sends the same TRIGGER and action 1 as onScanSucceeded().
            if (rslt) {
                if (!nearDoor) {
                    this.getContext2().notifyEvent(AccessControlHelper.NotificationType.TRIGGER);
                }
                this.getContext2().postAction(1);
            }
        }
        return rslt;
    }
}
