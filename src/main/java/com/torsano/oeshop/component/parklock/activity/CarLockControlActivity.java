/*
 * Shows and controls one park lock picked from the user's locks, which are cached in a local store
 * keyed by the session xid and refreshed from the server on create. refreshLockList picks the
 * current lock (the saved id, else the first lock), and showLock draws it, resets the connection
 * flags, starts a 6 s connect timeout and asks the access service to connect by MAC code. Device
 * state comes back through the app-private broadcast handled by ReceiveParkDeviceStateBroadCast,
 * which updates bluetoothConnected, lockState and batteryPercent and then redraws through
 * updateConnectionState. The control button broadcasts a task whose type follows lockState, and a
 * changed battery reading is uploaded through the handler message until one upload succeeds for
 * the lock on screen.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.accesscontrol.util.BluetoothHelper;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarLockControlActivity extends CommunityActivity {
    /**
     * Registered in onCreate and unregistered in onDestroy, so device-state broadcasts reach the
     * activity for its whole life, including while it is stopped.
     */
    ReceiveParkDeviceStateBroadCast stateReceiver;

    @Inject
    AppPreferences userSession;

    @Inject
    ParkLockApi parkLockApi;

    @Inject
    CarLockManager parkLockDao;

    @BindView(R.id.iv_device_lock_control_icon)
    ImageView mIvDeviceLockControlIcon;//设备图标
    @BindView(R.id.tv_carlock_control_name)
    TextView mTvCarlockControlName;//设备名称
    @BindView(R.id.tv_carlock_control_state)
    TextView mTvCarlockControlState;//分享或个人
    @BindView(R.id.tv_car_charge_control)
    BatteryView mTvCarChargeControl;//电池中的分数
    @BindView(R.id.tv_car_charge_num_control)
    TextView mTvCarChargeNumControl;//电池百分比数
    @BindView(R.id.rl_device_info)
    RelativeLayout mRlDeviceInfo;//管理图标
    @BindView(R.id.tv_carlock_state)
    TextView mTvCarlockState;//蓝牙提示
    @BindView(R.id.tv_carlock_control_btn)
    TextView mTvCarlockControlBtn;//控制按钮
    @BindView(R.id.ll_carlock_container)
    LinearLayout mLlCarlockContainer;
    @BindView(R.id.tv_add_device)
    TextView mTvAddDevice;
    @BindView(R.id.rl_add_device_root)
    RelativeLayout mRlAddDeviceRoot;
    @BindView(R.id.rl_adddevice)
    RelativeLayout mRlAdddevice;
    @BindView(R.id.iv_carlock_uncon)
    ImageView mIvCarlockUncon;


    /**
     * Locks shown for the session xid. refreshLockList refills it from the store, and
     * fetchLockList replaces it with the server list when that list is non-empty.
     */
    List<ParkLock> lockList = new ArrayList<>();

    /**
     * The lock on screen, null only when the list is empty. syncBatteryPercent and the type 4
     * broadcast read it directly, so they expect a lock to be shown.
     */
    ParkLock currentLock;

    /**
     * Pending connect timeout, or null when none runs. It is cleared in onFinish, before a restart
     * and on back press.
     */
    CountDownTimer connectTimer;

    /**
     * Set by type 1, 2 and 3 device broadcasts. It is reset to false whenever a lock is shown or
     * the adapter is found disabled.
     */
    boolean bluetoothConnected = false;

    /**
     * Last parkLockState from a type 0 broadcast, with -1 meaning none has arrived yet. It picks
     * the button text and the type extra sent on click, and showLock does not reset it when
     * another lock is shown.
     */
    int lockState = -1;

    /**
     * Latest battery reading from a type 0 broadcast; a missing extra reads as 100.
     */
    public int batteryPercent;

    /**
     * True until the reading has been uploaded for the lock on screen. showLock sets it back to
     * true and a successful upload sets it to false, so later readings for the same lock are not
     * sent again.
     */
    private boolean batteryUploadPending = true;

    /**
     * Receiver callbacks post message 1001 here rather than calling syncBatteryPercent directly,
     * so the upload runs as its own message on the thread that built the activity.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1001) {
                syncBatteryPercent();
            }

        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before refreshLockList and fetchLockList, which read userSession,
        // parkLockApi and parkLockDao.
        App.getAppComponent().inject(this);

        stateReceiver = new ReceiveParkDeviceStateBroadCast();
        IntentFilter filter = new IntentFilter("com.osasy.paklock_state");
        // On API 33 and up the flagged overload is used; RECEIVER_NOT_EXPORTED keeps other apps
        // from delivering this action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stateReceiver, filter);
        }

        // initView shows the cached locks at once, then fetchLockList refreshes them from the
        // server asynchronously.
        initView();
        fetchLockList();
    }

    /**
     * Supplies the layout resource id for this screen to the base activity.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_carlock_control;
    }

    public void initView() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        refreshLockList();
    }


    /**
     * Reloads lockList from the store and picks the screen. With no locks it forgets the current
     * lock and the saved id and shows the add-device panel. Otherwise it adds the user-manager
     * icon if any lock is personal, selects the current lock and shows it.
     */
    public void refreshLockList() {
        String xid = userSession.getXid();
        List<ParkLock> locks = parkLockDao.getLocksByXid(xid);
        if (locks.size() > 0) {
            lockList.clear();
            lockList.addAll(locks);
        } else {
            currentLock = null;
            lockList.clear();
            userSession.setParkLockId("");
        }

        if (lockList.size() == 0) {
            clearRightViews();
            mLlCarlockContainer.setVisibility(View.GONE);
            mRlAddDeviceRoot.setVisibility(View.VISIBLE);
            mTvAddDevice.setText(R.string.carlock_add_device);

        } else {
            // Each branch calls clearRightViews first, so repeated refreshes never stack a second
            // user-manager icon.
            if (hasPersonalLock()) {
                clearRightViews();
                addRightImage(R.mipmap.carlock_user_manager, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(CarLockUserActivity.class);
                    }
                });


            } else {
                clearRightViews();
            }
            // An empty or null saved id takes the first lock and saves its id. An id not found in
            // the list is cleared and the first lock is used without saving its id. Example: with
            // locks A and B, saved id "B" selects B, while saved id "C" clears the saved id and
            // selects A.
            String lockId = getSavedLockId();
            if (lockId == null || lockId.equals("")) {
                currentLock = lockList.get(0);
                saveLockId(currentLock.getParkinglockId());
            } else {
                currentLock = findLockById(lockId);
                if (currentLock == null) {
                    saveLockId("");
                    currentLock = lockList.get(0);
                }
            }

            mLlCarlockContainer.setVisibility(View.VISIBLE);
            mRlAddDeviceRoot.setVisibility(View.GONE);


            showLock(currentLock);
        }
    }

    /**
     * Linear search on parkinglockId; it returns null when no lock matches.
     */
    public ParkLock findLockById(String id) {
        for (ParkLock lock : lockList) {
            if (lock.getParkinglockId().equals(id)) {
                return lock;
            }
        }
        return null;
    }

    /**
     * Draws the name, the share or personal label and the battery of the lock, then restarts the
     * connection attempt. The name is read from the currentLock field while the rest uses the
     * parameter, and every caller passes that field. A null lock leaves the screen as it is.
     */
    public void showLock(ParkLock currentLock) {
        if (currentLock != null) {

            if (this.currentLock.getRemarkName() != null) {
                // Example: a 10-character name on a screen of width 480 or less, as given by
                // CommonUtil.getScreenWidth, shows its first 4 characters plus "...". A name of 8
                // or fewer characters shows in full.
                if (CommonUtil.getScreenWidth(CarLockControlActivity.this) <= 480 && this.currentLock.getRemarkName().length() > 8) {
                    mTvCarlockControlName.setText(this.currentLock.getRemarkName().substring(0, 4) + "...");
                } else {
                    mTvCarlockControlName.setText(this.currentLock.getRemarkName());
                }
            }
            // Flag "1" gets the share label and any other value gets the personal label;
            // hasPersonalLock treats "0" as personal.
            if (currentLock.getFlag().equals("1")) {
                mTvCarlockControlState.setText(R.string.carlock_user_type_share);
            } else {
                mTvCarlockControlState.setText(R.string.carlock_user_type_personal);
            }

            // The battery is drawn on a 0..100 scale. When the lock has no stored percentage, the
            // previous figures stay on screen.
            mTvCarChargeControl.setMaxCount(100);
            if (currentLock.getBatteryPercent() != null) {
                mTvCarChargeControl.setCurrentCount(currentLock.getBatteryPercent());
                mTvCarChargeNumControl.setText(currentLock.getBatteryPercent() + "%");
            }


            // Resetting before the redraw makes updateConnectionState show the disconnected state
            // until a broadcast reports a connection, and lets the first reading for this lock be
            // uploaded.
            bluetoothConnected = false;
            batteryUploadPending = true;
            updateConnectionState();
            startConnectTimeout();

            // The result of this connect request comes back as broadcasts handled by
            // ReceiveParkDeviceStateBroadCast.
            AccessServiceLauncher.sendCallNotice(CarLockControlActivity.this, currentLock.getMacCode(), 2, "", currentLock.getParkinglockId(), currentLock.getFlag());
        }
    }


    public String getSavedLockId() {
        return userSession.getParkLockId();
    }

    /**
     * Stores the given park lock id in the session. refreshLockList treats an empty or null value
     * as no saved lock.
     */
    public void saveLockId(String provinceId) {
        userSession.setParkLockId(provinceId);
    }


    /**
     * Fetches the lock list for the session xid and unit on an IO thread and handles it on the
     * main thread. A non-empty list gets the xid, has its local ids nulled, is saved to the store
     * and becomes lockList. An empty or missing list clears the store. The screen is rebuilt only
     * when no lock is shown or the current lock's MAC code is gone from the stored list, so an
     * attempt already under way is kept.
     */
    public void fetchLockList() {
        String xid = userSession.getXid();
        String unitId = userSession.getUnit().getUnitId();
        parkLockApi.getCurrentUnitParkinglockList(xid, unitId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<ParkLock>>>(this) {
                    @Override
                    public void onCompletedCall(BaseResponse<List<ParkLock>> response) {
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<ParkLock>> response) {
                        super.onFailedCall(response);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<ParkLock>> response) {
                        List<ParkLock> locks;
                        if (response.getData() != null) {
                            locks = response.getData();
                            if (locks.size() > 0) {
                                for (ParkLock lock : locks) {
                                    lock.setXid(xid);
                                    lock.setId(null);
                                }

                                lockList = locks;
                                parkLockDao.saveLocks(locks);
                            } else {
                                parkLockDao.clearLocks();
                            }
                        } else {
                            parkLockDao.clearLocks();
                        }
                        List<ParkLock> list = parkLockDao.getLocksByXid(xid);
                        // Example: if the current lock has MAC M and the stored list still holds
                        // M, nothing is redrawn. If M is gone, refreshLockList selects again from
                        // the new list.
                        boolean currentIsValid = false;
                        if (currentLock != null) {
                            for (ParkLock lock : list) {
                                if (lock.getMacCode().equals(currentLock.getMacCode())) {
                                    currentIsValid = true;
                                    break;
                                }
                            }
                        }

                        if (!currentIsValid) {
                            refreshLockList();
                        }
                    }
                }, new ThrowableAction(this));
    }

    /**
     * Uploads batteryPercent for the current lock while batteryUploadPending is true. The value is
     * written into currentLock before the request, so a later reading equal to it posts no new
     * message. On failure the flag stays true and only a different reading retries.
     */
    public void syncBatteryPercent() {
        if (batteryUploadPending) {
            currentLock.setBatteryPercent(batteryPercent);
            String xid = userSession.getXid();

            parkLockApi.updateBatteryPercent(xid, currentLock.getMacCode(), batteryPercent, currentLock.getDeviceNumber()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction<BaseResponse>(this) {

                        @Override
                        public void onCompletedCall(BaseResponse response) {
                        }

                        @Override
                        public void onFailedCall(BaseResponse response) {
                            super.onFailedCall(response);
                        }

                        @Override
                        public void onSuccessedCall(BaseResponse response) {


                            // On success the views, the matching lockList entry and the store take
                            // the new value, and the flag stops further uploads until the next
                            // showLock.
                            if (currentLock.getBatteryPercent() != null) {
                                mTvCarChargeControl.setCurrentCount(currentLock.getBatteryPercent());
                                mTvCarChargeNumControl.setText(currentLock.getBatteryPercent() + "%");
                                ParkLock listed = findLockById(currentLock.getParkinglockId());
                                if (listed != null) {
                                    listed.setBatteryPercent(currentLock.getBatteryPercent());
                                }
                            }
                            // Saves the whole lockList, not just the changed entry.
                            parkLockDao.saveLocks(lockList);
                            batteryUploadPending = false;
                        }
                    }, new ThrowableAction(this));
        }
    }


    /**
     * Redraws the connection area from the adapter state, bluetoothConnected and lockState.
     * Connected with state 1 shows carlock_up; connected with 0 or -1 shows carlock_down. Anything
     * else, including an unexpected state, hides and disables the button. A disabled adapter also
     * forces bluetoothConnected to false, and if the helper reports Bluetooth unsupported, nothing
     * is redrawn.
     */
    public void updateConnectionState() {
        if (BluetoothHelper.getInstance(this).isSupported()) {
            if (BluetoothHelper.getInstance(this).getAdapter().isEnabled()) {
                if (lockState == 0 && bluetoothConnected) {
                    mTvCarlockState.setText(R.string.carlock_state_bluetooth_connect);
                    mTvCarlockState.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.car_lock_connected), null, null);
                    mIvCarlockUncon.setImageResource(R.mipmap.carlock_device_bg);
                    mIvCarlockUncon.setVisibility(View.VISIBLE);
                    mTvCarlockControlBtn.setEnabled(true);
                    mTvCarlockControlBtn.setVisibility(View.VISIBLE);
                    mTvCarlockControlBtn.setText(R.string.carlock_down);

                } else if (lockState == 1 && bluetoothConnected) {
                    mTvCarlockState.setText(R.string.carlock_state_bluetooth_connect);
                    mTvCarlockState.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.car_lock_connected), null, null);
                    mIvCarlockUncon.setImageResource(R.mipmap.carlock_device_unconn_bg);
                    mIvCarlockUncon.setVisibility(View.VISIBLE);
                    mTvCarlockControlBtn.setVisibility(View.VISIBLE);
                    mTvCarlockControlBtn.setEnabled(true);
                    mTvCarlockControlBtn.setText(R.string.carlock_up);

                } else if (bluetoothConnected && lockState == -1) {
                    mTvCarlockState.setText(R.string.carlock_state_bluetooth_connect);
                    mTvCarlockState.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.car_lock_connected), null, null);
                    mIvCarlockUncon.setImageResource(R.mipmap.carlock_device_bg);
                    mIvCarlockUncon.setVisibility(View.VISIBLE);
                    mTvCarlockControlBtn.setVisibility(View.VISIBLE);
                    mTvCarlockControlBtn.setEnabled(true);
                    mTvCarlockControlBtn.setText(R.string.carlock_down);
                } else {
                    mTvCarlockState.setText(R.string.carlock_disconnect);
                    mTvCarlockState.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.car_lock_unconnected), null, null);
                    mIvCarlockUncon.setImageResource(R.mipmap.carlock_device_unconn_bg);
                    mIvCarlockUncon.setVisibility(View.INVISIBLE);
                    mTvCarlockControlBtn.setEnabled(false);
                    mTvCarlockControlBtn.setVisibility(View.GONE);
                    mTvCarlockControlBtn.setText(R.string.carlock_down);
                }
            } else {
                bluetoothConnected = false;
                mTvCarlockState.setText(R.string.carlock_state_bluetooth_unconnect);
                mTvCarlockState.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.car_lock_unconnected), null, null);
                mIvCarlockUncon.setImageResource(R.mipmap.carlock_device_unconn_bg);
                mIvCarlockUncon.setVisibility(View.INVISIBLE);
                mTvCarlockControlBtn.setEnabled(false);
                mTvCarlockControlBtn.setVisibility(View.GONE);
                mTvCarlockControlBtn.setText(R.string.carlock_down);
            }
        }
    }


    /**
     * The control button broadcasts a task with type 1 when lockState is 1, and type 0 otherwise,
     * including when no state is known yet. The device-info area stops scanning and opens the
     * device list with lockList under request 10001. The add-device area opens the code screen
     * under request 10002, whose result is not handled below.
     */
    @OnClick({R.id.rl_device_info, R.id.tv_carlock_control_btn, R.id.rl_adddevice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_carlock_control_btn:
                Log.i("parklock", "click " + lockState);
                Intent intent = new Intent("com.oseay.carlock_task");
                // setPackage limits delivery to receivers in this app.
                intent.setPackage(getPackageName());
                if (lockState == 0) {
                    intent.putExtra("type", 0);
                } else if (lockState == 1) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 0);
                }
                sendBroadcast(intent);
                break;
            case R.id.rl_device_info:
                AccessControlHelper.getInstance(CarLockControlActivity.this).sendEndScan(false);

                Bundle bundle = new Bundle();
                bundle.putSerializable("devicelist", (Serializable) lockList);
                startActivityForResult(CarLockDeviceListActivity.class, 10001, bundle);
                break;
            case R.id.rl_adddevice:
                startActivityForResult(CarDeviceZcodeActivity.class, 10002);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the device list (request 10001) reloads the list and selects the
        // current lock again from the saved id.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            refreshLockList();
        }
    }

    /**
     * stateReceiver lives from onCreate to onDestroy, while bluetoothReceiver is registered in
     * onResume and unregistered in onStop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(bluetoothReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = createStateFilter();
        registerReceiver(bluetoothReceiver, filter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling the timer keeps its "device unconnected" toast from showing after the screen
        // is left; scanning is stopped too.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
        AccessControlHelper.getInstance(this).sendEndScan(false);
    }

    /**
     * Reacts to adapter state changes. STATE_OFF stops scanning and redraws, which marks the lock
     * disconnected. STATE_ON calls showLock again and restarts the connection attempt, and does
     * nothing if no lock is shown. The intermediate states are only logged.
     */
    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // The default 0 matches none of the adapter state constants, so an intent
                    // without the extra does nothing.
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            AccessControlHelper.getInstance(CarLockControlActivity.this).sendEndScan(false);
                            updateConnectionState();
                            Log.e("parklock", "onReceive---------STATE_OFF");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Log.e("parklock", "onReceive---------STATE_TURNING_OFF");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Log.e("parklock", "onReceive---------STATE_TURNING_ON");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            showLock(currentLock);
                            Log.e("parklock", "onReceive---------STATE_ON");
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * True when any lock has flag "0", skipping null flags; refreshLockList shows the user-manager
     * icon only in that case.
     */
    public boolean hasPersonalLock() {
        for (int i = 0; i < lockList.size(); i++) {
            if (lockList.get(i).getFlag() != null) {
                if (lockList.get(i).getFlag().equals("0")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 蓝牙注册状态
     */
    private IntentFilter createStateFilter() {
        // Listens only for ACTION_STATE_CHANGED, the single action bluetoothReceiver handles.
        final IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * Only one timer runs at a time. A call while one is pending cancels it and starts a new 6 s
     * window.
     */
    public void startConnectTimeout() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
        if (connectTimer == null) {
            connectTimer = new CountDownTimer(6000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The toast shows only if no connection was reported within the 6 s window.
                    // onTick does nothing, so the 1 s interval has no visible effect.
                    if (!bluetoothConnected) {
                        Toast.makeText(CarLockControlActivity.this, R.string.device_unconnect, Toast.LENGTH_LONG).show();
                    }
                    connectTimer = null;
                }
            };
            connectTimer.start();
        }
    }

    /**
     * Dispatches the app-private state broadcast on its type extra. Type 0 carries the lock state
     * and battery, type 1 sets the connection flag, and types 2 and 3 stop scanning and set it.
     * Type 4 restarts the timeout and asks again to connect the current lock. Every intent with
     * this action, including an unknown type, ends in updateConnectionState.
     */
    public class ReceiveParkDeviceStateBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.osasy.paklock_state")) {
                int type = intent.getIntExtra("type", -1);
                switch (type) {
                    case 0:
                        // The reading is stored even without parkLockState, but it is clamped and
                        // used only when parkLockState is present. Example: 120 or -5 becomes 100.
                        batteryPercent = intent.getIntExtra("battery", 100);

                        int state = intent.getIntExtra("parkLockState", -1);
                        if (state != -1) {
                            lockState = state;
                            if (batteryPercent > 100 || batteryPercent < 0) {
                                batteryPercent = 100;
                            }

                            if (currentLock != null) {
                                // Uploads only when no percentage is stored or the reading
                                // differs. Example: stored 80 with a reading of 80 sends nothing,
                                // while a reading of 75 posts message 1001.
                                if (currentLock.getBatteryPercent() == null || batteryPercent != currentLock.getBatteryPercent()) {
                                    messageHandler.sendEmptyMessage(1001);
                                }
                            }
                        }
                        break;
                    case 1:
                        boolean isconnect = intent.getBooleanExtra("state", false);
                        if (isconnect) {
                            bluetoothConnected = true;
                        } else {
                            bluetoothConnected = false;
                        }
                        break;
                    case 2:
                        AccessControlHelper.getInstance(CarLockControlActivity.this).sendEndScan(false);
                        bluetoothConnected = intent.getBooleanExtra("state", false);
                        break;
                    case 3:
                        AccessControlHelper.getInstance(CarLockControlActivity.this).sendEndScan(false);
                        bluetoothConnected = intent.getBooleanExtra("state", false);
                        break;
                    case 4:
                        startConnectTimeout();

                        // Reads currentLock directly, so this type expects a lock to be on screen.
                        AccessServiceLauncher.sendCallNotice(CarLockControlActivity.this, currentLock.getMacCode(), 2, "", currentLock.getParkinglockId(), currentLock.getFlag());
                        break;
                }
                updateConnectionState();
            }
        }
    }

}
