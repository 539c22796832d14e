/*
 * Parking-lock control screen. It keeps the current user's locks in a local cache keyed by xid and
 * picks one selected lock: the persisted id if it is still present, otherwise the first lock. It
 * shows that lock's name, share type and battery, and asks a background service to connect to it.
 * Raise and lower clicks either broadcast a task intent or, for locks without a MAC code on
 * devices that support multiple advertisement, send a command while a 3.15 s timer and animation
 * run. Lock-state broadcasts update the connection icon and upload the battery level at most once
 * every 15 minutes. onCreate must inject before initBluetoothAndView, which binds the cached list
 * before loadRemoteLocks fetches a fresh one.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.accesscontrol.entity.DoorRecord;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.widget.MarqueeTextView;
import com.torsano.greendao.ParkLock;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ParkLockApi;
import com.torsano.oeshop.db.CarLockManager;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AppPreferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * selectedLock, parkLocks and lockType are shared by the list logic, the click handler and the
 * broadcast receiver. selectedLock normally points at an element of parkLocks, so changes to it
 * are persisted when parkLocks is saved.
 */
public class NewCarLockControlActivity extends CommunityActivity {
    @BindView(R.id.iv_device_lock_control_icon)
    ImageView ivDeviceLockControlIcon;
    @BindView(R.id.tv_carlock_control_name)
    MarqueeTextView tvCarlockControlName;
    @BindView(R.id.tv_carlock_control_state)
    TextView tvCarlockControlState;
    @BindView(R.id.tv_car_charge_control)
    BatteryView tvCarChargeControl;
    @BindView(R.id.tv_car_charge_num_control)
    TextView tvCarChargeNumControl;
    @BindView(R.id.iv_control_animation)
    ImageView ivControlAnimation;

    @BindView(R.id.tv_carlock_control_up_btn)
    TextView tvCarlockControlUpBtn;

    @BindView(R.id.tv_carlock_control_down_btn)
    TextView tvCarlockControlDownBtn;
    @BindView(R.id.rl_device_info)
    RelativeLayout rlDeviceInfo;
    @BindView(R.id.rl_adddevice)
    RelativeLayout rlAdddevice;

    @BindView(R.id.rl_add_device_root)
    RelativeLayout rlAddDeviceRoot;

    @BindView(R.id.ll_carlock_container)
    RelativeLayout llCarlockContainer;
    @BindView(R.id.iv_carlock_uncon)
    ImageView ivCarlockUncon;
    @BindView(R.id.tv_add_device)
    TextView tvAddDevice;

    /**
     * The three injected fields are null until App.getAppComponent().inject(this) runs in
     * onCreate, and refreshLockList already reads userConfig and parkLockCache during
     * initBluetoothAndView.
     */
    @Inject
    ParkLockApi parkLockApi;

    @Inject
    AppPreferences userConfig;

    @Inject
    CarLockManager parkLockCache;

    /**
     * Taken from the system BluetoothManager; it is only asked isMultipleAdvertisementSupported,
     * and only on Lollipop or later.
     */
    BluetoothAdapter bluetoothAdapter;

    // 车锁状态广播接收器
    ReceiveParkDeviceStateBroadCast stateReceiver;

    // 车锁对象
    ParkLock selectedLock;

    // 控制取消定时器
    CountDownTimer controlTimer;
    /**
     * Holds the drawable started by startControlAnimation; stopControlAnimation does nothing while
     * this is still null.
     */
    private AnimationDrawable animationDrawable = null;
    /**
     * Filled in place with clear and addAll, never reassigned, so every method works on the same
     * list instance.
     */
    List<ParkLock> parkLocks = new ArrayList<>();
    /**
     * Set by bindLockInfo from the selected lock's MAC code; onClick and updateConnectionState
     * read it to choose the command path.
     */
    private int lockType = 0;// 0 有MAC地址 1 无MAC地址
    private boolean timerCancelled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: each of the following three calls uses the injected
        // preferences, cache or API.
        App.getAppComponent().inject(this);
        initBluetoothAndView();
        checkBluetoothState();
        loadRemoteLocks();

    }

    /**
     * Only warns with a toast when the hardware is supported but switched off; it never turns
     * Bluetooth on, and unsupported hardware gets no message.
     */
    private void checkBluetoothState() {
        if (BluetoothHelper.getInstance(this).isSupported()) {
            BluetoothAdapter mBluetoothAdapter = BluetoothHelper.getInstance(this).getAdapter();
            if (!mBluetoothAdapter.isEnabled()) {
                showToastRes(R.string.carlock_state_bluetooth_unconnect);
            }
        }
    }

    BluetoothManager bluetoothManager;

    public void initBluetoothAndView() {
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // The receiver is registered before refreshLockList binds the first lock, so state
        // broadcasts that follow the connection request in bindLockInfo can already be handled.
        registerStateReceiver();
        refreshLockList();
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, so the
     * callbacks can touch views and the cache directly. xid is final so the anonymous handler can
     * tag each received lock with it.
     */
    public void loadRemoteLocks() {
        final String xid = userConfig.getXid();
        String unitId = userConfig.getUnit().getUnitId();
        parkLockApi.getCurrentUnitParkinglockList(
                xid, unitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    // The three overrides only cast the raw Object to BaseResponse and forward it
                    // to the typed handlers below.
                    @Override
                    public void onCompletedCall(Object o) {
                        onLocksCompleted((BaseResponse) o);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        onLocksFailed((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        onLocksLoaded((BaseResponse) o);
                    }

                    // A non-empty list replaces the cached locks, and an empty or null list clears
                    // the cache. Either way the selection check below then runs against the cache,
                    // not against the response.
                    public void onLocksLoaded(BaseResponse<List<ParkLock>> response) {
                        if (response.getData() != null) {
                            List<ParkLock> locks = response.getData();
                            if (locks.size() > 0) {
                                for (ParkLock lock : locks) {
                                    // Each lock gets the current xid so getLocksByXid can find it
                                    // later, and its id is cleared before saveLocks.
                                    lock.setXid(xid);
                                    lock.setId(null);
                                }
                                parkLockCache.saveLocks(locks);
                            } else {
                                parkLockCache.clearLocks();
                            }
                        } else {
                            parkLockCache.clearLocks();
                        }
                        // Rebinding happens only when the shown lock is gone from the new list, so
                        // a still-present selection keeps its panel while the list is reloaded. A
                        // null selectedLock counts as missing, so the first load always rebinds.
                        if (!isSelectedLockInList(xid)) {
                            refreshLockList();
                        } else {
                            // The list is reloaded and selectedLock is swapped for the fresh
                            // object with the same parkinglockId, so new battery or flag values
                            // are used without re-binding the panel or sending another connection
                            // request. If the match was made by MAC or device number but the id
                            // differs, the old object is kept.
                            parkLocks.clear();
                            parkLocks.addAll(parkLockCache.getLocksByXid(xid));
                            ParkLock current = findLockById(selectedLock.getParkinglockId());
                            if (current != null) {
                                selectedLock = current;
                            }
                            updateUserManagerAction(hasPersonalLock());
                        }
                    }

                    public void onLocksFailed(BaseResponse<List<ParkLock>> response) {
                        // Hands the failure to AuthHttpAction's own failure handling.
                        super.onFailedCall(response);
                    }

                    public void onLocksCompleted(BaseResponse<List<ParkLock>> response) {

                    }
                }, new ThrowableAction(this));
    }

    /**
     * Matches on device number or on MAC code, each compared only when both sides are non-null,
     * never on parkinglockId. Example: a selected lock with MAC null and device number "A1"
     * matches a cached lock whose device number is "A1", whatever its MAC.
     */
    public boolean isSelectedLockInList(String xid) {
        List<ParkLock> locks = parkLockCache.getLocksByXid(xid);
        if (selectedLock != null) {
            for (ParkLock lock : locks) {
                if (((lock.getDeviceNumber() != null && selectedLock.getDeviceNumber() != null
                        && lock.getDeviceNumber().equals(selectedLock.getDeviceNumber()))
                        ||
                        (lock.getMacCode() != null && selectedLock.getMacCode() != null
                                && lock.getMacCode().equals(selectedLock.getMacCode())))) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds parkLocks from the cache for the current xid and picks the selection. When the
     * cache is empty, the selection and the saved id are cleared first, so a later call starts
     * from the first lock.
     */
    public void refreshLockList() {
        String xid = userConfig.getXid();
        List<ParkLock> remoteLocks = parkLockCache.getLocksByXid(xid);
        if (remoteLocks.size() > 0) {
            this.parkLocks.clear();
            this.parkLocks.addAll(remoteLocks);
        } else {
            selectedLock = null;
            this.parkLocks.clear();
            userConfig.setParkLockId("");
        }
        // No locks: the action-bar icons are removed and the add-device view replaces the control
        // panel.
        if (parkLocks.size() == 0) {
            clearRightViews();
            showControlPanel(false);
            tvAddDevice.setText(R.string.carlock_add_device);
        } else {
            boolean hasPeronalLock = hasPersonalLock();
            updateUserManagerAction(hasPeronalLock);
            // Selection order is the saved id, then the first lock. Example: saved id "L2" with
            // cached locks [L1, L3] gives null from findLockById, so L1 is selected and "L1" is
            // saved.
            String lastUseId = getSavedLockId();
            if (lastUseId == null || lastUseId.equals("")) {
                selectedLock = parkLocks.get(0);
                saveSelectedLockId(selectedLock.getParkinglockId());
            } else {
                selectedLock = findLockById(lastUseId);
                if (selectedLock == null) {
                    selectedLock = parkLocks.get(0);
                    saveSelectedLockId(selectedLock.getParkinglockId()); // 手机上没有之前选择的车锁
                    // 那么直接拿第一个弄上去
                }
            }
            showControlPanel(true);
            bindLockInfo(selectedLock);
        }
    }

    /**
     * 显示控制面板
     *
     * @param showPanel true显示面板 false显示添加按钮
     */
    private void showControlPanel(boolean showPanel) {
        if (showPanel) {
            llCarlockContainer.setVisibility(View.VISIBLE);
            rlAddDeviceRoot.setVisibility(View.GONE);
        } else {
            llCarlockContainer.setVisibility(View.GONE);
            rlAddDeviceRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The name is always read from selectedLock, while share type, battery and MAC come from the
     * argument; every call here passes selectedLock, so both refer to the same lock.
     */
    public void bindLockInfo(ParkLock lock) {
        if (lock != null) {
            if (selectedLock != null) {
                if (selectedLock.getRemarkName() != null) {
                    // On screens 480 px wide or less, names longer than 8 characters are cut to 4
                    // plus an ellipsis, e.g. "BasementLot12" becomes "Base...".
                    if ((CommonUtil.getScreenWidth(this) <= 480) && selectedLock.getRemarkName().length() > 8) {
                        tvCarlockControlName.setText(selectedLock.getRemarkName().substring(0, 4) + "...");
                    } else {
                        // Otherwise a battery of 100 or more cuts names longer than 9 characters
                        // to the first 9, with no ellipsis; below 100, or with a null battery, the
                        // full name is shown.
                        if (selectedLock.getBatteryPercent() != null && selectedLock.getBatteryPercent() >= 100) {
                            if (selectedLock.getRemarkName().length() > 9) {
                                tvCarlockControlName.setText(selectedLock.getRemarkName().substring(0, 9));
                            } else {
                                tvCarlockControlName.setText(selectedLock.getRemarkName());
                            }
                        } else {
                            tvCarlockControlName.setText(selectedLock.getRemarkName());
                        }
                    }

                }

            }

            // Only flag "1" shows the share label; "0", null or any other value shows personal.
            // hasPersonalLock, by contrast, counts only an exact "0".
            if ("1".equals(lock.getFlag())) {
                tvCarlockControlState.setText(R.string.carlock_user_type_share);
            } else {
                tvCarlockControlState.setText(R.string.carlock_user_type_personal);
            }
            tvCarChargeControl.setMaxCount(100);
            // A null battery leaves the bar and the percent text as they were, so they can still
            // show a previously bound lock's level.
            if (lock.getBatteryPercent() != null) {
                tvCarChargeControl.setCurrentCount(lock.getBatteryPercent());
                tvCarChargeNumControl.setText(lock.getBatteryPercent() + "%");
            }

            // A null or empty MAC makes lockType 1, which selects the device-number paths here and
            // in onClick.
            if (lock.getMacCode() == null || lock.getMacCode().equals("")) {
                lockType = 1;
            } else {
                lockType = 0;
            }
            // MAC-less locks go through sendCallNoticeWithExtra with the device number, unless the
            // device is Lollipop or later and supports multiple advertisement, where sendCommand
            // is used with an empty command and 7. Locks with a MAC always go through
            // sendCallNotice with that MAC.
            if (lockType == 1) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    AccessServiceLauncher.sendCallNoticeWithExtra(this, null, 2, "", selectedLock.getParkinglockId(), selectedLock.getFlag(), selectedLock.getDeviceNumber());
                } else {
                    if (!bluetoothAdapter.isMultipleAdvertisementSupported()) {
                        AccessServiceLauncher.sendCallNoticeWithExtra(this, null, 2, "", selectedLock.getParkinglockId(), selectedLock.getFlag(), selectedLock.getDeviceNumber());
                    } else {
                        sendCommand("", 7);
                    }
                }
            } else {
                AccessServiceLauncher.sendCallNotice(this, selectedLock.getMacCode(), 2, "", selectedLock.getParkinglockId(), selectedLock.getFlag());
            }
        }
    }

    /**
     * Linear scan returning the first lock with an equal parkinglockId, or null; a null lockId
     * matches nothing.
     */
    public ParkLock findLockById(String lockId) {
        for (ParkLock lock : parkLocks) {
            if (lock.getParkinglockId().equals(lockId)) {
                return lock;
            }
        }
        return null;
    }

    /**
     * Right-side views are cleared in both branches before any icon is added, so each call starts
     * from an empty action-bar area. The icon opens CarLockUserActivity.
     */
    public void updateUserManagerAction(boolean showAuthAction) {
        if (showAuthAction) {
            clearRightViews();
            addRightImage(R.mipmap.carlock_user_manager, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CarLockUserActivity.class);// 用户授权管理
                }
            });
        } else {
            clearRightViews();
        }
    }

    /**
     * True as soon as one lock has flag exactly "0"; locks with a null flag are skipped.
     */
    public boolean hasPersonalLock() {
        for (int i = 0; i < parkLocks.size(); i++) {
            if (parkLocks.get(i).getFlag() != null) {
                if (parkLocks.get(i).getFlag().equals("0")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The selected lock id persists in AppPreferences; refreshLockList writes "" when there are no
     * locks, which counts as nothing saved.
     */
    public String getSavedLockId() {
        return userConfig.getParkLockId();
    }

    public void saveSelectedLockId(String lockId) {
        userConfig.setParkLockId(lockId);
    }

    /**
     * Replaces the image with the progress animation and loops it, since oneShot is false. The
     * cast expects carlock_control_progress to inflate to an AnimationDrawable.
     */
    private void startControlAnimation() {

        ivCarlockUncon.setImageResource(R.drawable.carlock_control_progress);
        animationDrawable = (AnimationDrawable) ivCarlockUncon.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        }
    }

    /**
     * Restores the static image before stopping the kept drawable; the field is not cleared, so
     * later calls stop the same drawable again.
     */
    private void stopControlAnimation() {
        if (animationDrawable != null) {
            ivCarlockUncon.setImageResource(R.mipmap.ble_control_one);
            animationDrawable.stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001, started from the device-info click, with RESULT_OK rebinds the list;
        // other results, including 10002 from add-device, get only the base class handling.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            refreshLockList();
        }
    }

    /**
     * Raise uses command "01", broadcast type 1 and record action 8; lower uses "02", type 0 and
     * action 9. The broadcast fallback sends action "com.oseay.carlock_task" limited to this
     * package, and the door record is uploaded whichever path was taken.
     */
    @OnClick({R.id.ll_carlock_control_up_btn, R.id.ll_carlock_control_down_btn, R.id.rl_adddevice, R.id.rl_device_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_carlock_control_up_btn:
                if (lockType == 1) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Intent intent = new Intent("com.oseay.carlock_task");
                        intent.putExtra("type", 1);
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                    } else {
                        if (bluetoothAdapter.isMultipleAdvertisementSupported()) {
                            // Timer first, then animation, so the 3.15 s timer is what ends the
                            // animation; a second tap cancels and restarts the timer, giving a new
                            // full window.
                            startControlTimer();
                            startControlAnimation();
                            pendingCommand = "01";
                            sendCommand("01", 8);
                        } else {
                            Intent intent = new Intent("com.oseay.carlock_task");
                            intent.putExtra("type", 1);
                            intent.setPackage(getPackageName());
                            sendBroadcast(intent);
                        }
                    }

                } else {
                    Intent intent = new Intent("com.oseay.carlock_task");
                    intent.putExtra("type", 1);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                }
                uploadDoorRecord(8);
                break;
            case R.id.ll_carlock_control_down_btn:
                if (lockType == 1) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Intent intent = new Intent("com.oseay.carlock_task");
                        intent.putExtra("type", 0);
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                    } else {
                        if (bluetoothAdapter.isMultipleAdvertisementSupported()) {
                            startControlTimer();
                            startControlAnimation();
                            pendingCommand = "02";
                            sendCommand("02", 8);
                        } else {
                            Intent intent = new Intent("com.oseay.carlock_task");
                            intent.putExtra("type", 0);
                            intent.setPackage(getPackageName());
                            sendBroadcast(intent);
                        }
                    }

                } else {
                    Intent intent = new Intent("com.oseay.carlock_task");
                    intent.putExtra("type", 0);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                }
                uploadDoorRecord(9);
                break;
            case R.id.rl_adddevice:
                // The add-device screen is started for result 10002.
                startActivityForResult(CarDeviceZcodeActivity.class, 10002);
                break;
            case R.id.rl_device_info: {
                Bundle bundle = new Bundle();
                // ArrayList is Serializable, so the cast lets the whole lock list be put in the
                // bundle for the device list screen.
                bundle.putSerializable("devicelist", (Serializable) parkLocks);
                startActivityForResult(CarLockDeviceListActivity.class, 10001, bundle);
                break;
            }
        }
    }

    /**
     * Every command targets selectedLock, so it must be non-null here; bindLockInfo sends an empty
     * command with 7, onClick sends "01" or "02" with 8.
     */
    public void sendCommand(final String cmd, int lastAction) {
        AccessServiceLauncher.sendParkLockCommand(this, selectedLock, cmd, lastAction);
    }

    /**
     * cancelControlTimer always leaves controlTimer null, so a new 3150 ms timer is created on
     * every call. Ticks do nothing. Example: taps at 0 s and 2 s cancel the first timer, and the
     * animation stops at about 5.15 s.
     */
    public void startControlTimer() {
        cancelControlTimer();
        if (controlTimer == null) {
            controlTimer = new CountDownTimer(3150L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // onFinish is the only place the timer stops the animation and nulls itself.
                    stopControlAnimation();
                    controlInProgress = false;
                    controlTimer = null;
                    Log.i("ming", "控制结束");
                }
            }.start();
        }
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so cancelling leaves the animation running;
     * onBackPressed stops it separately.
     */
    private void cancelControlTimer() {
        if (controlTimer != null) {
            timerCancelled = true;
            controlTimer.cancel();
            controlTimer = null;
        }
    }


    //车锁连接消息对应信息
    boolean rssiToastShown = false;
    private boolean controlInProgress = false;
    private int spareIntA = 0;
    private int spareIntB = 0;
    private int spareIntC = 0;
    private int spareIntD = 0;
    private String pendingCommand = "";
    String emptyText = "";

    /**
     * Sets the connected or unconnected icon. A battery from 1 to 100 is uploaded, and the bar
     * updated, only when more than 15 minutes (900000 ms) have passed since the stored upload
     * time. Example: an upload 10 minutes earlier gives 600000 ms, so neither happens. A battery
     * of -1 skips this step.
     */
    private void updateConnectionState(boolean isConnected, int battery, int lockNumberState) {
        if (isConnected) {
            ivDeviceLockControlIcon.setImageDrawable(getResources().getDrawable(R.mipmap.car_lock_connected));
            if (battery > 0 && battery <= 100) {
                long uploadTime = userConfig.getCarLockBatteryUpdateTime();
                if ((System.currentTimeMillis() - uploadTime) > 15 * 60000) {// 距离上次更新至少15分钟
                    uploadBatteryPercent(battery);
                    tvCarChargeControl.setCurrentCount(battery);
                    tvCarChargeNumControl.setText(battery + "%");
                }
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            } else {
                // For MAC-less locks on the advertisement path, a successful connection also ends
                // the scan, with false passed to sendEndScan.
                boolean supported = bluetoothAdapter.isMultipleAdvertisementSupported();
                if (lockType == 1 && supported) {
                    AccessControlHelper.getInstance(this).sendEndScan(false);
                }
            }
        } else {
            ivDeviceLockControlIcon.setImageDrawable(getResources().getDrawable(R.mipmap.car_lock_unconnected));
        }
    }


    /**
     * The single receiver instance is reused and listens for three lock-state actions;
     * unregisterStateReceiver in onDestroy removes it.
     */
    private void registerStateReceiver() {
        if (stateReceiver == null) {
            stateReceiver = new ReceiveParkDeviceStateBroadCast();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.osasy.paklock_state");
        filter.addAction("com.osasy.new.paklock_state");
        filter.addAction("com.osasy.new.paklock_state_rssi");
        registerReceiver(stateReceiver, filter);
    }

    private void unregisterStateReceiver() {
        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving by back cancels the control timer, stops the animation and ends the scan with
        // true, the only call here that passes true.
        super.onBackPressed();
        cancelControlTimer();
        stopControlAnimation();
        AccessControlHelper.getInstance(this).sendEndScan(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterStateReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onResume, so the Bluetooth receiver is active only while
        // the screen is between those two callbacks.
        unregisterReceiver(bluetoothStateReceiver);
    }

    /**
     * Only logs the new adapter state; EXTRA_STATE falls back to 0 when absent.
     */
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueToothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    Log.e("ming", "蓝牙状态变化：" + blueToothState);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(bluetoothStateReceiver, buildBluetoothFilter());
    }

    private IntentFilter buildBluetoothFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); //蓝牙打开状态
        return filter;
    }

    /**
     * Converts the three lock-state broadcasts into updateConnectionState calls, or into a
     * one-time weak-signal toast.
     */
    public class ReceiveParkDeviceStateBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action.equals("com.osasy.paklock_state")) {
                // Type 0 carries connection, battery and lock state. Types 1 to 3 carry only the
                // connection, with battery forced to -1 so no upload happens, and 2 and 3 also end
                // the scan. Any other type reports disconnected.
                int type = intent.getIntExtra("type", -1);
                boolean isConnected = false;
                int battery = 100;
                int lockNumberState = -1;
                if (type == 0) {
                    isConnected = intent.getBooleanExtra("state", false);
                    battery = intent.getIntExtra("battery", 100);
                    lockNumberState = intent.getIntExtra("parkLockState", -1);
                    // Out-of-range battery is clamped to 100 only when a lock state came with it.
                    // Example: battery 120 with parkLockState 1 becomes 100 and may be uploaded;
                    // with parkLockState missing, it stays 120 and the range check in
                    // updateConnectionState ignores it.
                    if (lockNumberState != -1 && (battery > 100 || battery < 0)) {
                        battery = 100;
                    }
                } else if (type == 1) {
                    isConnected = intent.getBooleanExtra("state", false);
                    battery = -1;
                } else if (type == 2) {
                    AccessControlHelper.getInstance(NewCarLockControlActivity.this).sendEndScan(false);
                    isConnected = intent.getBooleanExtra("state", false);
                    battery = -1;
                } else if (type == 3) {
                    AccessControlHelper.getInstance(NewCarLockControlActivity.this).sendEndScan(false);
                    isConnected = intent.getBooleanExtra("state", false);
                    battery = -1;
                } else {
                    battery = -1;
                }
                updateConnectionState(isConnected, battery, lockNumberState);
            } else if (action.equals("com.osasy.new.paklock_state")) {
                    // Same clamp as type 0, but the connection flag comes from the "isConnected"
                    // extra rather than "state".
                    int battery = intent.getIntExtra("battery", 100);
                    boolean isConnected = intent.getBooleanExtra("isConnected", false);
                    int lockNumberState = intent.getIntExtra("parkLockState", -1);
                    if (lockNumberState != -1 && (battery > 100 || battery < 0)) {
                        battery = 100;
                    }
                    updateConnectionState(isConnected, battery, lockNumberState);
            } else if (action.equals("com.osasy.new.paklock_state_rssi")) {
                // A missing rssi extra defaults to -100, which is below -90, so it shows the toast
                // too unless it was already shown.
                int rssi = intent.getIntExtra("rssi", -100);
                if (rssi < -90 && !rssiToastShown) {
                    rssiToastShown = true;
                    Toast.makeText(NewCarLockControlActivity.this, "请靠近重试", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The percent is written into selectedLock before the request, so the view update and
     * saveLocks on success use the new value. The upload time is stored only on success, so after
     * a failure the next qualifying broadcast tries again.
     */
    public void uploadBatteryPercent(final int percent) {
        selectedLock.setBatteryPercent(percent);
        String xid = userConfig.getXid();
        parkLockApi.updateBatteryPercent(xid, selectedLock.getMacCode(), percent, selectedLock.getDeviceNumber()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onCompletedCall(Object o) {
                        onBatteryCompleted((BaseResponse) o);
                    }

                    @Override
                    public void onFailedCall(Object o) {
                        onBatteryFailed((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        onBatteryUploaded((BaseResponse) o);
                    }

                    public void onBatteryUploaded(BaseResponse response) {
                        if (selectedLock.getBatteryPercent() != null) {
                            tvCarChargeControl.setCurrentCount(selectedLock.getBatteryPercent());
                            tvCarChargeNumControl.setText(selectedLock.getBatteryPercent() + "%");
                        }
                        userConfig.setCarLockBatteryUpdateTime(System.currentTimeMillis());
                        parkLockCache.saveLocks(parkLocks);
                    }

                    public void onBatteryFailed(BaseResponse response) {
                        super.onFailedCall(response);
                    }

                    public void onBatteryCompleted(BaseResponse response) {
                    }
                }, new ThrowableAction(this));
    }

    /**
     * Builds a record for the selected lock: its parkinglockId as name, xid as unitId, the unit id
     * as roomNo, its flag as code and the "tel" preference as token. Actions 8 and 9 set the
     * address to RAISE or DROP; other values leave it unset.
     */
    public void uploadDoorRecord(int action) {
        DoorRecord record = new DoorRecord();
        record.setName(selectedLock.getParkinglockId());
        record.setTime(System.currentTimeMillis());
        record.setUnitId(userConfig.getXid());
        record.setType(4);
        record.setRoomNo(userConfig.getUnitId());
        record.setMode(1);
        record.setCode(selectedLock.getFlag());
        record.setToken(userConfig.getStringPref("tel"));//手机号
        if (action == 8) {// 地锁抬锁行为
            record.setAddress("RAISE");
        } else if (action == 9) {// 地锁降锁行为
            record.setAddress("DROP");
        }
        Intent uploadRecordIntent = new Intent("com.torsano.accesscontrol.action.UPLOAD_DOOR_RECORD");
        uploadRecordIntent.addCategory("com.torsano.accesscontrol.category.UPLOAD_DOOR_RECORD");
        uploadRecordIntent.putExtra("extra_config", record);
        uploadRecordIntent.setPackage(getPackageName());
        // From Android O on, a service must be started with startForegroundService; earlier
        // versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(uploadRecordIntent);
        } else {
            startService(uploadRecordIntent);
        }
    }

    /**
     * Returns a layout resource id, new_activity_carlock_control, from this int-returning hook
     * rather than a scale value.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.new_activity_carlock_control;
    }
}
