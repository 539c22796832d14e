/*
 * Takes scan results delivered through start intents, adds door details fetched from the server to
 * each scanned device, and reports the outcome as a local broadcast. onStartCommand sends failed
 * or empty scans straight to notifyScanFinish. Otherwise processScanResult filters the list, fills
 * devices from unexpired entries of a per-device-id cache, and groups the rest by unit into
 * comma-separated door codes. Each such batch becomes a DoorInfoFetcher in pendingTasks, and
 * startNextTask runs one fetcher at a time, guarded by the fetching flag. A fetcher requests one
 * unit per call, updates deviceCache, and when done broadcasts its sorted devices and starts the
 * next task.
 */
package com.torsano.visitor.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsano.accesscontrol.R;
import com.torsano.accesscontrol.entity.AccessInfo;
import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.Logger;
import com.torsano.visitor.VisitorApp;
import com.torsano.visitor.base.WeakHolder;
import com.torsano.visitor.model.api.ApiFactory;
import com.torsano.visitor.model.bean.BaseActionVisitor;
import com.torsano.visitor.model.bean.DoorInfoResponse;
import com.torsano.visitor.util.ErrorHandler;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DeviceInfoService extends Service {

    /**
     * Enriched devices keyed by device id, created at the first non-empty scan. An entry's expire
     * time decides whether processScanResult reuses it or asks the server again. A fresh entry
     * with an empty display name causes that device to be dropped from results until it expires.
     */
    ConcurrentHashMap<String, DeviceInfo2> deviceCache;

    /**
     * Queue of fetchers in which only the head runs; a fetcher removes itself in finish.
     * isDeviceQueued searches it so a device already awaiting a lookup is not queued twice.
     */
    List<DoorInfoFetcher> pendingTasks = new ArrayList<>();

    /**
     * True while the head fetcher is working; startNextTask returns early when set, and finish
     * clears it before starting the next task.
     */
    AtomicBoolean fetching = new AtomicBoolean(false);

    /**
     * Set in onDestroy; startNextTask and each fetcher's isAlive check it, so no new request or
     * callback work happens after destruction.
     */
    boolean destroyed;

    @Override
    public void onCreate() {
        Logger.log("DeviceInfoService onCreate = ");
        super.onCreate();
        // Called from onCreate so that, on API 26 and above, the service goes foreground as soon
        // as it exists, before any start command is handled.
        startForegroundNotification();
    }

    private void startForegroundNotification() {
        int id =  29998;
        String channelId = "DeviceInfoService";
        PendingIntent pendingIntent = null;
        Intent launcherIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // When the package has no launch intent, an empty intent limited to this package is used
        // instead, so the notification tap still targets this app.
        if (launcherIntent == null) {
            launcherIntent = new Intent();
        }
        launcherIntent.setPackage(getPackageName());
        // NEW_TASK is required because the activity is started from a service context; CLEAR_TOP
        // closes activities above an existing instance of the target.
        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel and the foreground notification are only created on API 26 and above; below
        // that no notification is posted here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "DeviceInfoService服务",
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a notification manager the method returns before startForeground, so the
            // service is not promoted.
            if (notificationManager == null) {
                return;
            }
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(this, channelId)
                    .setContentTitle(getText(R.string.app_name))
                    .setContentText("访客服务")
                    .setSmallIcon(R.drawable.ic_oe_app)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .build();
            startForeground(id, notification);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Return the communication channel to the service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("DeviceInfoService onStartCommand = ");
        if (intent != null) {
            VisitorApp.setApplication(this.getApplication());
            ArrayList<DeviceInfo2> devices = null;
            boolean isScanTimeout = false;
            int code = 0;
            String msg = "";
            // Extras are read inside a try, so a malformed parcel keeps the defaults of code 0, no
            // timeout and a null device list.
            try {
                code = intent.getIntExtra("extra_scan_status_code", 0);
                isScanTimeout = intent.getBooleanExtra("extra_is_scan_timeout", false);
                msg = intent.getStringExtra("extra_msg");
                devices = intent.getParcelableArrayListExtra("extra_devices");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Only code 1 can lead to a lookup. Any other code is broadcast as status 0. Code 1
            // with a null or empty list is broadcast as status 1 unchanged. For example, code 2
            // gives status 0, while code 1 with three devices goes to processScanResult.
            if (code != 1) {
                notifyScanFinish(0, msg, devices, isScanTimeout);
            } else {
                if (devices == null || devices.size() < 1) {
                    notifyScanFinish(1, msg, devices, isScanTimeout);
                } else {
                    processScanResult(devices, isScanTimeout);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Sends the broadcast only within this process. Receivers get status 0 or 1, the message, the
     * timeout flag, and the device list, which may be null or already filtered.
     */
    private void notifyScanFinish(int code, String msg, ArrayList<DeviceInfo2> devices, boolean isScanTimeout) {
        Logger.log("notifyScanFinish = code = " + code + "; size = " + (devices != null ? devices.size() : 0));
        LocalBroadcastManager localManager = LocalBroadcastManager.getInstance(this);
        Intent intent = new Intent("com.torsano.visitor.scan.devices.result_01_community");
        intent.putExtra("extra_status_code", code);
        intent.putExtra("extra_status_msg", msg);
        intent.putExtra("extra_is_scan_timeout", isScanTimeout);
        intent.putParcelableArrayListExtra("extra_scan_device_device_list", devices);
        localManager.sendBroadcast(intent);
    }


    /**
     * Filters the list in place and splits it into cache hits and devices needing a lookup. It
     * removes invalid devices, negative door codes, devices already held by a queued fetcher, and
     * fresh cached devices with no display name. For example, unit A doors 3 and 5 plus unit B
     * door 7, none cached, give doorCodes "3,5,7" and codesMap {A: "3,5", B: "7"}. unitCode ends
     * as the unit of the last kept device.
     */
    private void processScanResult(ArrayList<DeviceInfo2> devices, boolean isScanTimeout) {

        int size = devices.size();
        if (deviceCache == null) {
            // Sized by the first scan's device count; later scans reuse the same map.
            deviceCache = new ConcurrentHashMap<String, DeviceInfo2>(size);
        }
        Iterator<DeviceInfo2> it = devices.iterator();
        DeviceInfo2 device;
        StringBuilder codesBuilder = new StringBuilder();
        String unitCode = null;
        String doorCodes = null;
        Map<String, String> codesMap = new HashMap<>();
        while (it.hasNext()) {
            device = it.next();
            AccessInfo accessInfo = device.accessInfo;
            boolean invalid = isInvalidDevice(device);
            if (!invalid && device.getDoorCode() < 0) {
                invalid = true;
            }
            if (invalid) {
                it.remove();
                continue;
            }
            // Dropped here because matchDevice has already copied this scan's signal data onto the
            // queued copy.
            if (isDeviceQueued(device)) {
                it.remove();
                continue;
            }
            unitCode = device.getUnitId();
            DeviceInfo2 cacheInfo = deviceCache.get(device.getDeviceId());
            // An entry is fresh while its expire time is at least 1 ms in the future. A missing or
            // expired entry sends the door code to the lookup, both in the flat string and under
            // its unit in codesMap.
            if (cacheInfo == null || cacheInfo.getExpireTime() - System.currentTimeMillis() < 1) {
                codesBuilder.append(device.getDoorCode()).append(",");
                String unitDoorCodes = codesMap.get(unitCode);
                codesMap.put(unitCode, TextUtils.isEmpty(unitDoorCodes) ? "" + device.getDoorCode() : unitDoorCodes + "," + device.getDoorCode());
            } else {
                // A fresh entry with an empty display name means the last lookup gave no name, so
                // the device stays hidden until that entry expires.
                if (TextUtils.isEmpty(cacheInfo.getDisplayName())) {
                    it.remove();
                    continue;
                }
                // The scanned object keeps its own signal data and takes the cached door details.
                device.setDisplayName(cacheInfo.getDisplayName());
                device.setCommunityId(cacheInfo.getCommunityId());
                device.setCommunityName(cacheInfo.getCommunityName());
                device.setDoorType(cacheInfo.getDoorType());
                device.setDoorKey(cacheInfo.getDoorKey());
            }
        }
        if (codesBuilder.length() > 0) {
            // Drops the trailing comma, e.g. "3,5,7," becomes "3,5,7".
            doorCodes = codesBuilder.substring(0, codesBuilder.lastIndexOf(","));
        }
        // When every kept device was served from the cache, the result is broadcast at once
        // without queueing a fetcher.
        if (TextUtils.isEmpty(doorCodes) || codesMap.size() < 1) {
            notifyScanFinish(1, null, devices, isScanTimeout);
        } else {
            // The fetcher holds this same list object, so the devices it later updates and
            // broadcasts are the ones filtered here.
            DoorInfoFetcher fetcher = new DoorInfoFetcher(this, devices, unitCode, doorCodes, codesMap, isScanTimeout);
            pendingTasks.add(fetcher);
            startNextTask();
        }
    }

    /**
     * A device needs both a unit id and a device id; a null device and unit id "0" also count as
     * invalid.
     */
    private boolean isInvalidDevice(DeviceInfo2 device) {
        return device == null || TextUtils.isEmpty(device.getUnitId()) || TextUtils.isEmpty(device.getDeviceId()) || device.getUnitId().equals("0");
    }

    /**
     * True when any queued fetcher holds a device with the same id; invalid devices are never
     * reported as queued.
     */
    private boolean isDeviceQueued(DeviceInfo2 device) {
        if (isInvalidDevice(device)) {
            return false;
        }
        boolean queued = false;
        if (pendingTasks != null) {
            for (DoorInfoFetcher fetcher : pendingTasks) {
                if (fetcher == null) {
                    continue;
                }
                queued = fetcher.matchDevice(device);
                if (queued) {
                    break;
                }
            }
        }
        return queued;
    }

    /**
     * Runs the head of pendingTasks unless a fetch is in progress. A null head is removed and the
     * next one tried; an empty queue clears the flag. A running head stays in the queue until its
     * own finish removes it.
     */
    private void startNextTask() {
        if (destroyed) {
            return;
        }
        if (pendingTasks != null && pendingTasks.size() >= 1) {
            if (fetching.get()) {
                return;
            }
            DoorInfoFetcher fetcher = pendingTasks.get(0);
            if (fetcher != null) {
                fetching.set(true);
                fetcher.fetchDoorInfo();
            } else {
                pendingTasks.remove(0);
                fetching.set(false);
                startNextTask();
            }
        } else {
            fetching.set(false);
        }
    }

    @Override
    public void onDestroy() {
        // Set before super, so later callbacks see the service as gone.
        destroyed = true;
        super.onDestroy();
    }

    /**
     * One lookup batch. It takes the units in pendingCodes one request at a time, writes responses
     * into devices and deviceCache, and in finish broadcasts the list and hands control back to
     * startNextTask. The service is held through WeakHolder, and isAlive also checks destroyed.
     */
    class DoorInfoFetcher extends WeakHolder<DeviceInfoService> {

        String unitId;
        String doorCodes;
        /**
         * Unit id mapped to comma-separated door codes still to request. Each entry is removed as
         * its request starts, so an empty map means every unit has been requested.
         */
        Map<String, String> pendingCodes;
        ArrayList<DeviceInfo2> devices;
        int totalDevices = 0;
        AtomicInteger completedCount;
        boolean scanTimeout;

        public DoorInfoFetcher(DeviceInfoService host, ArrayList<DeviceInfo2> devices, String unitId, String doorCodes, Map<String, String> codesMap, boolean scanTimeout) {
            super(host);
            this.devices = devices;
            this.unitId = unitId;
            this.doorCodes = doorCodes;
            this.pendingCodes = codesMap;
            this.scanTimeout = scanTimeout;
            totalDevices = devices.size();
            completedCount = new AtomicInteger(0);
        }

        @Override
        public boolean isAlive() {
            // Also false once the service is destroyed, so late callbacks do nothing.
            return super.isAlive() && !destroyed;
        }

        /**
         * Finds a batch device with the same id and copies rssi, scan record and Bluetooth device
         * from the newer scan onto it, so the eventual broadcast carries current signal data.
         * Exceptions, such as a queued item with a null id, are logged and count as no match.
         */
        private boolean matchDevice(DeviceInfo2 device) {

            if (DeviceInfoService.this.isInvalidDevice(device)) {
                return false;
            }
            boolean queued = false;
            try {
                for (DeviceInfo2 deviceItem : devices) {
                    if (deviceItem == null) {
                        continue;
                    }
                    if (deviceItem.getDeviceId().equals(device.getDeviceId())) {
                        deviceItem.setRssi(device.getRssi());
                        deviceItem.setScanRecord(device.getScanRecord());
                        deviceItem.setBluetoothDevice(device.getBluetoothDevice());
                        queued = true;
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return queued;
        }

        /**
         * Takes one valid entry out of pendingCodes and requests its doors, discarding entries
         * with an empty key or value along the way. If nothing valid was found, the recursive call
         * sees an empty map and finishes. The request runs on the IO scheduler and its callbacks
         * run on the main thread.
         */
        public void fetchDoorInfo() {

            if (!isAlive()) {
                return;
            }
            if (pendingCodes.size() < 1) {
                finish();
                return;
            }
            Iterator<Map.Entry<String, String>> it = pendingCodes.entrySet().iterator();
            String unitId = null;
            String doorCodes = null;
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                unitId = entry.getKey();
                doorCodes = entry.getValue();
                if (TextUtils.isEmpty(unitId) || TextUtils.isEmpty(doorCodes)) {
                    it.remove();
                    continue;
                }
                // The chosen entry is removed before the request, so continueFetch moves on to the
                // next unit.
                it.remove();
                break;
            }

            if (TextUtils.isEmpty(unitId) || TextUtils.isEmpty(doorCodes)) {
                fetchDoorInfo();
                return;
            }
            // The callbacks capture these copies, so results and expiry changes apply to this
            // request's unit and codes.
            final String pUnitId = unitId;
            final String pDoorCodes = doorCodes;
            ApiFactory.getSwitchApi().listDoors(unitId, doorCodes)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseActionVisitor<BaseResponse<List<DoorInfoResponse>>>(DeviceInfoService.this) {

                        @Override
                        public void onSuccessedCall(BaseResponse<List<DoorInfoResponse>> response) {
                            handleSuccess(response);
                        }

                        @Override
                        public void onFailedCall(BaseResponse<List<DoorInfoResponse>> response) {
                            handleFailure(response);
                        }

                        @Override
                        public void onCompletedCall(BaseResponse<List<DoorInfoResponse>> response) {
                            handleCompleted(response);
                        }

                        public void handleSuccess(BaseResponse<List<DoorInfoResponse>> response) {
                            if (!DoorInfoFetcher.this.isAlive()) {
                                return;
                            }
                            // A null response is handled like a failure and gets the short retry
                            // expiry.
                            if (response == null) {
                                handleFailure(response);
                                return;
                            }
                            List<DoorInfoResponse> infoList = response.getData();
                            int size = infoList == null ? 0 : infoList.size();
                            // An empty list gives these codes the 10 minute expiry with no display
                            // name, hiding those devices until it lapses. Advancing to the next
                            // unit is left to handleCompleted.
                            if (size < 1) {
                                extendExpiry(pUnitId, pDoorCodes, true);
                                return;
                            }
                            // A match needs the same unit id and the door code as a decimal
                            // string; e.g. door 5 of unit A matches a response with unit A and
                            // door code "5". Each match gets a 10 minute expiry and a display name
                            // of unit name plus door name, or just the door name when the unit
                            // name is empty, and is cached by device id.
                            for (DeviceInfo2 device : devices) {
                                for (DoorInfoResponse doorInfo : infoList) {
                                    if (doorInfo == null || TextUtils.isEmpty(doorInfo.getDoorName()) || !device.getUnitId().equals(doorInfo.getUnitId()) || !("" + device.getDoorCode()).equals(doorInfo.getDoorCode())) {
                                        continue;
                                    }
                                    device.setDoorName(doorInfo.getDoorName());
                                    device.setUnitName(doorInfo.getUnitName());
                                    device.setExpireTime(System.currentTimeMillis() + 10 * 60 * 1000L);
                                    device.setDoorPublic(doorInfo.getDoorPublic());
                                    device.setCreatePwd(doorInfo.getCreatePwd());
                                    String unitName = device.getUnitName();
                                    device.setDisplayName(TextUtils.isEmpty(unitName) ? device.getDoorName() : unitName + device.getDoorName());
                                    deviceCache.put(device.getDeviceId(), device);
                                    break;
                                }
                            }
                        }

                        public void handleFailure(BaseResponse<List<DoorInfoResponse>> response) {
                            if (!DoorInfoFetcher.this.isAlive()) {
                                return;
                            }
                            // 3分钟后再重取
                            extendExpiry(pUnitId, pDoorCodes, false);
                        }

                        // Requests the next unit, or finishes when none is left.
                        public void handleCompleted(BaseResponse<List<DoorInfoResponse>> baseResponse) {
                            if (!DoorInfoFetcher.this.isAlive()) {
                                return;
                            }
                            continueFetch();
                        }
                    }, new ErrorHandler(DeviceInfoService.this) {
                        @Override
                        public void showError(Throwable throwable) {
                            if (!DoorInfoFetcher.this.isAlive()) {
                                return;
                            }
                            // The error path both sets the short expiry and advances to the next
                            // unit itself.
                            extendExpiry(pUnitId, pDoorCodes, false);
                            continueFetch();
                        }
                    });
        }

        /**
         * Caches the device with a 10 minute expiry, replacing any entry with the same id. Invalid
         * devices are skipped and exceptions are logged.
         */
        private void cacheDevice(DeviceInfo2 device) {
            try {
                if (DeviceInfoService.this.isInvalidDevice(device)) {
                    return;
                }
                device.setExpireTime(System.currentTimeMillis() + 10 * 60 * 1000L);
                deviceCache.put(device.getDeviceId(), device);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Sets the expiry for every batch device in the given unit whose door code is in the list:
         * 10 minutes when direct, 3 minutes otherwise. An existing cache entry only has its time
         * changed; otherwise the device itself is cached with that time. For example, unit A,
         * codes "3,5" and direct false set A/3 and A/5 to now plus 180000 ms.
         */
        private void extendExpiry(String unitId, String doorCodes, boolean direct) {
            try {
                // Limit -1 keeps trailing empty pieces, which the loop skips.
                String[] codeArray = doorCodes.split(",", -1);
                long expiryTime = direct ? System.currentTimeMillis() + 10 * 60 * 1000L : System.currentTimeMillis() + 3 * 60 * 1000L;
                for (String code : codeArray) {
                    if (TextUtils.isEmpty(code)) {
                        continue;
                    }
                    Iterator<DeviceInfo2> it = devices.iterator();
                    while (it.hasNext()) {
                        DeviceInfo2 device = it.next();
                        if (device == null) {
                            continue;
                        }
                        if (device.getUnitId().equals(unitId) && ("" + device.getDoorCode()).equals(code)) {
                            DeviceInfo2 cache = deviceCache.get(device.getDeviceId());
                            if (cache != null) {
                                cache.setExpireTime(expiryTime);
                            } else {
                                device.setExpireTime(expiryTime);
                                deviceCache.put(device.getDeviceId(), device);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        private void continueFetch() {

            if (pendingCodes.size() < 1) {
                finish();
                return;
            }
            fetchDoorInfo();
        }

        /**
         * Ends the batch. It clears the remaining codes, leaves the queue, and removes devices
         * that never got a display name. It then sorts the rest, broadcasts them as status 1,
         * clears the fetching flag and starts the next task.
         */
        private void finish() {
            pendingCodes.clear();
            if (pendingTasks != null && pendingTasks.size() > 0) {
                pendingTasks.remove(this);
            }
            Iterator<DeviceInfo2> it = devices.iterator();
            while (it.hasNext()) {
                DeviceInfo2 deviceItem = it.next();
                // Unnamed devices are cached so the next scan hides them, but an unexpired expiry
                // already in the cache is put back. For example, after a failed lookup at time T
                // the entry keeps T+180000 instead of now+600000.
                if (TextUtils.isEmpty(deviceItem.getDisplayName())) {
                    DeviceInfo2 cached = deviceCache.get(deviceItem.getDeviceId());
                    long keptExpiry = cached == null ? 0 : cached.getExpireTime();
                    cacheDevice(deviceItem);
                    if (keptExpiry - System.currentTimeMillis() >= 1) {
                        deviceItem.setExpireTime(keptExpiry);
                    }
                    it.remove();
                }
            }
            int size = devices.size();
            if (size > 0) {
                // strongest signal first
                Collections.sort(devices, new Comparator<DeviceInfo2>() {
                    @Override
                    public int compare(DeviceInfo2 o1, DeviceInfo2 o2) {
                        // Descending rssi, e.g. -40 sorts before -70.
                        return o2.getRssi() - o1.getRssi();
                    }
                });
            }
            notifyScanFinish(1, null, devices, scanTimeout);
            // Cleared only after the broadcast, so startNextTask can start the next fetcher.
            fetching.set(false);
            startNextTask();

        }
    }
}
