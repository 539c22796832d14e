/*
 * Home screen of the visitor app. It restores the bound device and its auth from SpfUtils, listens
 * to the scan, bind and auth receivers, and starts BLE door scans. Scan results decide whether the
 * bound device is kept, unbound, replaced automatically, or chosen by the user in a selector
 * dialog. Every binding change goes to SpfUtils, to HomePresenter and out as a local broadcast.
 * onResume starts a scan when the bound auth is invalid and onPause stops scanning. onDestroy
 * closes scanning and stops DeviceInfoService unless unregisterReceivers was called first.
 */
package com.torsano.visitor.ui.component.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.Logger;
import com.torsano.visitor.R;
import com.torsano.visitor.VisitorApp;
import com.torsano.visitor.base.BActivity;
import com.torsano.visitor.base.BaseDialog;
import com.torsano.visitor.base.ListAdapter2;
import com.torsano.visitor.callback.AuthListener;
import com.torsano.visitor.callback.DeviceListener;
import com.torsano.visitor.callback.ScanListener;
import com.torsano.visitor.model.api.action.RegisterUtils;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.model.storage.CallPermissions;
import com.torsano.visitor.model.storage2.SpfUtils;
import com.torsano.visitor.receivers.AuthReceiver;
import com.torsano.visitor.receivers.BindDeviceReceiver;
import com.torsano.visitor.receivers.ScanReceiver;
import com.torsano.visitor.services.DeviceInfoService;
import com.torsano.visitor.ui.dialog.RecyclerDialog;
import com.torsano.visitor.util.LocalBroadcasts;
import com.torsano.visitor.util.VisitorUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BActivity implements View.OnClickListener,
        AuthListener, DeviceListener, ScanListener {

    HomePresenter homeView;
    DeviceInfo2 currentDevice;
    List<DeviceInfo2> deviceList = new ArrayList<>();
    /**
     * bleNotSupported is set once, the first time the Bluetooth check fails, and from then on
     * every startScan returns at once without showing the toast again.
     */
    boolean activityVisible, dataLoaded, bleNotSupported;
    Auth auth;

    RecyclerDialog deviceDialog;
    ListAdapter2<DeviceInfo2> deviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VisitorApp.init is called here and again in initData.
        VisitorApp.init(getApplication());
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_main_visitor;
    }

    @Override
    protected ActionBarActivity.BarStyle getBarStyle() {
        return ActionBarActivity.BarStyle.DEFAULT;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Logger.info("UI thread id = " + Thread.currentThread().getId());
        VisitorApp.init(getApplication());

        setBarHeight(getResources().getDimensionPixelOffset(R.dimen.space48));
        setActionBarLineVisible(View.GONE);
        titleView.setTextSize(18f);

        titleView.setText(R.string.app_name_visitor);

        currentDevice = SpfUtils.getBindedDevice();
        if (currentDevice != null) {
            currentDevice.setLastActiveTime(System.currentTimeMillis());
        }
        // Auth is looked up by the bound device's id, with an empty id when no device is bound.
        auth = SpfUtils.getAuth(currentDevice == null ? "" : currentDevice.getDeviceId());

        Intent intent = getIntent();
        if (intent != null) {
            // The extra may be absent, which gives null; the next line replaces null with an empty
            // list so later code can read deviceList without a null check.
            deviceList = intent.getParcelableArrayListExtra("extra_device_list");
        }
        if (deviceList == null) deviceList = new ArrayList<>();

        onCurrentDeviceChanged(currentDevice);

        // The presenter gets two view stubs, one for the unauthorized state and one for the
        // authorized state, and is used by the lifecycle and scan callbacks below.
        homeView = new HomePresenter(this, (ViewStub) findViewById(R.id.vs_unauth), (ViewStub) findViewById(R.id.vs_authed));
        requestPermissions();
        registerReceivers();

        // Scans use a 10000 timeout, except while the selector is opened from the title, which
        // uses -1 until the dialog is dismissed.
        scanTimeout = 10000;
        if (!CommonUtil.isNetworkAvailable(this)) {
            showToastRes(R.string.status_code_netwoark_not_available);
        }
    }

    private void registerReceivers() {
        // The class name is the key used to register here and to remove the same listeners in
        // unregisterReceivers.
        String activityName = HomeActivity.class.getName();
        BindDeviceReceiver.addListener(activityName, this);
        AuthReceiver.addListener(activityName, this);
        ScanReceiver.addListener(activityName, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityVisible = true;
        Logger.info("onResume mActivityVisible = " + activityVisible
                + "; mUnRegistedFlag = " + unregistered);
        homeView.onPause();

        // When the bound auth is not valid, the current device's last active time is refreshed
        // both on the object and on its entry in deviceList, and a new scan begins.
        if (!SpfUtils.isBindedAuthValid()) {
            if (null != currentDevice) {
                currentDevice.setLastActiveTime(System.currentTimeMillis());
            }
            try {
                if (deviceList != null && deviceList.size() > 0 && null != currentDevice) {
                    for (DeviceInfo2 connectBeanListItem : deviceList) {
                        // Entries are matched by device id, and only the first match is updated.
                        if (connectBeanListItem.getDeviceId().equals(currentDevice.getDeviceId())) {
                            connectBeanListItem.setLastActiveTime(System.currentTimeMillis());
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            startScan(scanTimeout);
        }
    }

    public void restartScan() {
        startScan(scanTimeout);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 9999 is the request code that requestPermissions uses. Scanning starts only when every
        // requested permission was granted.
        if (requestCode == 9999) {
            boolean allGranted = CommonUtil.hasPermissions(this, new String[][]{permissions});
            if (allGranted) {
                startScan(scanTimeout);
            } else {
                showToastRes(R.string.android_unpermission_hint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title) {
            onTitleClick();
        }
    }

    /**
     * Until the main guide is finished, a title tap only releases the presenter's panel. After
     * that, it clears the list, forces the selector open and scans with -1. Dismissing the dialog
     * sets the timeout back to 10000 and scans again.
     */
    public void onTitleClick() {
        if (!SpfUtils.isMainGuideFinished()) {
            homeView.releasePanel();
            return;
        }
        if (deviceList != null) deviceList.clear();
        showDeviceSelector(true);
        scanTimeout = -1;
        startScan(-1);
    }

    private void showDeviceSelector(boolean force) {
        // The dialog is built once and reused, and it shows a loading indicator from the start.
        if (deviceDialog == null) {
            deviceDialog = (RecyclerDialog) RecyclerDialog.show(this, 1, R.string.dialog_title_select_device, new BaseDialog.DialogListener() {
                @Override
                public void onDismiss2(Dialog dialog) {
                    scanTimeout = 10000;
                    startScan(scanTimeout);
                }

                @Override
                public void onShow(Dialog dialog) {

                }

                @Override
                public void onConfirm(Dialog dialog) {

                }
            });
            deviceDialog.setLoadingVisible(true);
        }

        if (deviceAdapter == null) {
            // The adapter is built once around the current list. Later calls pass the list again
            // with setItems, because scan merges can replace deviceList with a new object.
            deviceAdapter = new ListAdapter2<DeviceInfo2>(2, deviceList, new ListAdapter2.OnItemClickListener<DeviceInfo2>() {
                @Override
                public void onItemClick(View view, DeviceInfo2 item, int position) {
                    if (deviceDialog != null)
                        deviceDialog.dismiss();
                    if (item != null) {
                        // Picking the device that is already current only closes the dialog; any
                        // other pick becomes current and is broadcast.
                        if (currentDevice != null
                                && currentDevice.getDeviceId().equals(item.getDeviceId())) {
                            return;
                        }
                        setCurrentDevice(item);

                        Intent intentBroadCast = new Intent();
                        intentBroadCast.setAction("com.torsano.visitor.binded.device_01_community");
                        intentBroadCast.putExtra("extra_binded_device", item);
                        LocalBroadcasts.sendLocalBroadcast(intentBroadCast);
                    }
                }
            });

        } else {
            deviceAdapter.setItems(deviceList);
        }
        // An open dialog only refreshes. When a device is bound and the call is not forced,
        // nothing is shown. In every other case, the adapter is attached and the dialog is shown.
        if (deviceDialog.isShowing()) {
            deviceDialog.refresh();
        } else if (SpfUtils.hasBindedDevice() && !force) {

        } else {
            deviceDialog.setAdapter(deviceAdapter);
            deviceDialog.show();
        }
    }

    @Override
    public void onScanResult(int stage, String msg, List<DeviceInfo2> devices, boolean allFinished) {
        // While the presenter has an active panel, results are only merged into deviceList;
        // binding, the dialog and the presenter are left alone.
        if (homeView != null && homeView.hasActivePanel()) {
            deviceList = VisitorUtils.mergeVisitRecords(deviceList, devices, currentDevice);
            return;
        }
        synchronized (HomeActivity.class) {
            boolean hasCurrent = currentDevice != null;
            boolean authValid = homeView.isValid(auth);
            // Stage 1 results are merged and may change the binding. Other stages only test
            // whether to unbind, then mark the data as loaded.
            if (stage == 1) {
                DeviceInfo2 selected = null;
                deviceList = VisitorUtils.mergeVisitRecords(deviceList, devices, currentDevice);
                VisitorUtils.removeDuplicates(deviceList);
                // 0: keep the current device, 1: unbind it, 2: bind the only device found
                int action;
                // The current device is marked for unbinding when auth is invalid and the merged
                // list shows no recent visit to it.
                if (hasCurrent && !authValid && !VisitorUtils.hasRecentVisit(deviceList, currentDevice)) {
                    if (homeView == null || !homeView.hasActivePanel()) {
                        action = 1;
                    } else {
                        action = 0;
                    }
                } else {
                    action = 0;
                }
                // Expired entries are removed only after the unbind check, so hasRecentVisit still
                // sees them.
                VisitorUtils.removeExpired(deviceList);

                // Automatic binding happens only while the dialog is closed. Then a single device
                // replaces a missing current device or one marked for unbinding. The count and
                // the device are both taken from the merged deviceList.
                if (deviceDialog == null || !deviceDialog.isShowing()) {
                    if (!hasCurrent) {
                        // Example: no current device, dialog closed and one device left after
                        // expiry removal, so that device is bound and the method returns before
                        // homeView.onResume. With two devices, the selector opens instead.
                        if (getDeviceCount() == 1) {
                            selected = deviceList.get(0);
                            action = 2;
                        }
                    } else if (action == 1) {
                        if (getDeviceCount() != 1) {
                            hasCurrent = false;
                        } else {
                            selected = deviceList.get(0);
                            action = 2;
                        }
                    }
                }
                // Auto-binding returns early, so homeView.onResume is skipped for this result.
                if (action == 2) {
                    bindDevice(selected);
                    return;
                }
                if (action == 1) {
                    clearBoundDevice();
                }
                // With the dialog closed, no current device (including one just unbound when the
                // count was not 1) and fewer than two devices, the method returns without the
                // dialog and without homeView.onResume.
                if ((deviceDialog == null || !deviceDialog.isShowing()) && !hasCurrent && getDeviceCount() < 2) {
                    return;
                }
                showDeviceSelector(false);
            } else {
                // Later stages apply the same unbind test to the list as it stands, without
                // merging new devices.
                if (hasCurrent && !authValid && !VisitorUtils.hasRecentVisit(deviceList, currentDevice)) {
                    if (homeView == null || !homeView.hasActivePanel()) {
                        clearBoundDevice();
                    }
                }
                dataLoaded = true;
            }
        }
        homeView.onResume();
    }

    /**
     * Saves null as the bound device, clears it in the presenter and broadcasts a null device, so
     * listeners see the unbinding.
     */
    private void clearBoundDevice() {
        SpfUtils.saveBindedDevice((DeviceInfo2) null);
        setCurrentDevice(null);
        Intent intentBroadCast = new Intent();
        intentBroadCast.setAction("com.torsano.visitor.binded.device_01_community");
        intentBroadCast.putExtra("extra_binded_device", (DeviceInfo2) null);
        LocalBroadcasts.sendLocalBroadcast(intentBroadCast);
    }

    /**
     * Same three steps as clearBoundDevice, with the chosen device.
     */
    private void bindDevice(DeviceInfo2 device) {
        SpfUtils.saveBindedDevice(device);
        setCurrentDevice(device);
        Intent intentBroadCast = new Intent();
        intentBroadCast.setAction("com.torsano.visitor.binded.device_01_community");
        intentBroadCast.putExtra("extra_binded_device", device);
        LocalBroadcasts.sendLocalBroadcast(intentBroadCast);
    }

    private int scanTimeout = 10000;
    private final int reservedRequestCode = 4096;

    /**
     * Returns without scanning until the main guide is finished and BLE is supported.
     */
    public void startScan(int timeout) {
        if (bleNotSupported) return;
        if (!SpfUtils.isMainGuideFinished()) return;
        if (!BluetoothHelper.getInstance(getApplicationContext()).isSupported()) {
            bleNotSupported = true;
            showToastRes(R.string.not_surppor_ble);
            return;
        }
        // Only the call permission is checked here. Without it, the scan is silently skipped until
        // onRequestPermissionsResult grants it.
        if (CommonUtil.hasPermissions(this, new String[][]{CallPermissions.getCallPermission()})) {
            AccessControlHelper.getInstance(getApplicationContext()).startScanDoor(timeout, SpfUtils.getServerUrl());
        }
    }

    private void requestPermissions() {
        // Call and record permissions are checked and requested together under code 9999.
        boolean permissionGranted = CommonUtil.hasPermissions(this, new String[][]{
                CallPermissions.getCallPermission(),
                CallPermissions.getRecordPermission()
        });
        if (!permissionGranted) {
            CommonUtil.requestPermissions(this,
                    9999, new String[][]{
                            CallPermissions.getCallPermission(),
                            CallPermissions.getRecordPermission()
                    });
        }
    }

    @Override
    public void onAuthChanged(Auth auth) {
        this.auth = auth;
        homeView.handleAuth(auth);
    }

    @Override
    public void onAuthError(Auth auth, String msg) {
        homeView.updatePassPanel(auth, msg);
    }

    @Override
    public void onAuthTimeout(Auth auth) {
        homeView.refreshAuth(auth);
    }

    @Override
    public void setCurrentDevice(DeviceInfo2 device) {
        currentDevice = device;
        homeView.bindDevice(device);
        onCurrentDeviceChanged(currentDevice);
    }

    public Auth getAuth() {
        return auth;
    }

    public DeviceInfo2 getCurrentDevice() {
        return currentDevice;
    }

    /**
     * A null list counts as zero devices.
     */
    public int getDeviceCount() {
        return deviceList == null ? 0 : deviceList.size();
    }

    public ArrayList<DeviceInfo2> getDeviceList() {
        return deviceList == null ? null : (ArrayList<DeviceInfo2>) deviceList;
    }

    public boolean isActivityVisible() {
        Logger.info("isActivityVisible mActivityVisible = " + activityVisible);
        return activityVisible;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityVisible = false;
        Logger.info("onPause mActivityVisible = " + activityVisible
                + "; mUnRegistedFlag = " + unregistered);
        homeView.onStop();
        // Scanning is stopped only when unregisterReceivers has not run and the device supports
        // BLE.
        if (!unregistered && BluetoothHelper.getInstance(getApplicationContext()).isSupported()) {
            AccessControlHelper.getInstance(this).stopScanDoor();
        }
    }

    @Override
    public void onStop() {
        activityVisible = false;
        Logger.info("onStop mActivityVisible = " + activityVisible);
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void onCurrentDeviceChanged(DeviceInfo2 device) {

    }

    private boolean unregistered;

    /**
     * Setting unregistered makes onPause and onDestroy skip their scan and service teardown.
     */
    public void unregisterReceivers() {
        unregistered = true;
        String tag = HomeActivity.class.getName();
        ScanReceiver.removeListener(tag);
        BindDeviceReceiver.removeListener(tag);
        AuthReceiver.removeListener(tag);
    }

    @Override
    protected void onDestroy() {
        RegisterUtils.reset();
        // Receiver unregistration, closing the door scan and stopping DeviceInfoService all happen
        // only when unregisterReceivers has not already run.
        if (!unregistered) {
            VisitorApp.unregisterReceivers();
            if (BluetoothHelper.getInstance(getApplicationContext()).isSupported()) {
                AccessControlHelper.getInstance(HomeActivity.this).closeScanDoor();
            }
            stopService(new Intent(HomeActivity.this, DeviceInfoService.class));
        }
        super.onDestroy();
    }
}
