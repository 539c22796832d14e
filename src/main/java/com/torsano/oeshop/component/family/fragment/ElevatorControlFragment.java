/*
 * Shows the elevator floors a user may reach and turns a tap on a floor into a lift call. Floor
 * data comes from the response cached by ElevatorReceiver. reloadFloors and loadLiftData copy it
 * into floorRights, which the adapter shares. Item actions come back through FragmentHandler as
 * requestSwitch, toggleUsualFloor or setDefaultFloor. A switch parks the floor as pending, then
 * passes the permission check and ensureBluetoothEnabled before doSwitch marks it current and
 * sends the lift configuration. In read-only mode the list instead picks a default floor that
 * submitSelectedFloor saves, and edit mode saves the usual-floor set.
 */
package com.torsano.oeshop.component.family.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ElevatorApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.family.activity.ElevatorSetDefaultActivity;
import com.torsano.oeshop.component.family.adapter.ElevatorAdapter;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.FloorPerResponse;
import com.torsano.oeshop.models.request.SetFloorRequest;
import com.torsano.oeshop.receivers.ElevatorReceiver;
import com.torsano.oeshop.session.UserSession;
import com.torsano.thirdlibs.ads.AdHelper;
import com.torsano.thirdlibs.amps.AmpsAdLoader;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import xyz.calretra.amps.ad.interstitial.AMPSInterstitialAd;

/**
 * 蓝牙电梯控制页:展示已有楼层,同时负责电梯的蓝牙权限校正以及点击楼层后的广播等操作.
 */
public class ElevatorControlFragment extends BaseFragment {

    /**
     * Bound by ElevatorControlFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.prrv_floors)
    PullRefreshRecyclerView mPrrvFloors;

    @Inject
    ElevatorApi floorApi;

    /**
     * Persisted lift settings: the default floor, the detected BLE advertising support, the
     * auto-lift flag and the xid and unit id sent with every setFloor request.
     */
    @Inject
    AppPreferences liftSettings;

    @Inject
    HouseDao liftCache;

    private ElevatorAdapter adapter;

    /**
     * Shared with the adapter and only cleared and refilled in place, so the adapter always sees
     * the current contents.
     */
    private List<FloorPerResponse.ElevatorFloorRight> floorRights = new ArrayList<>();
    /**
     * True when the cached config reports an apply flag of 1; then an empty list does not switch
     * to the no-lift empty view.
     */
    private boolean applying = false;

    private FloorPerResponse response = null;
    /**
     * Turned off by doSwitch while a lift call runs, so pull-to-refresh cannot rebuild the list;
     * onStart and the lift events in onLiftEvent turn it back on.
     */
    private boolean canRefresh = true;
    /**
     * Becomes true once a floor is toggled in edit mode; toggleEditMode clears it on entry, so
     * saveEditMode only calls the server when something changed.
     */
    private boolean editMode = false;
    /**
     * Floor and adapter position held while runtime permissions are requested, so
     * onRequestPermissionsResult can finish the switch through doSwitch.
     */
    private FloorPerResponse.ElevatorFloorInfo pendingFloor;
    private int pendingPosition;
    private AMPSInterstitialAd ampsInterstitialAd;

    private UnifiedInterstitialAD interstitialAd;

    private WifiManager wifiManager;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;
    /**
     * requestCodeSwitch tags the permission request made by requestSwitch; requestCodeBluetooth
     * tags the enable-Bluetooth activity checked in onActivityResult.
     */
    private final int requestCodeSwitch = 99;
    private final int requestCodeBluetooth = 100;
    /**
     * 标识列表是否处于只读状态
     */
    private boolean readOnly = false;
    /**
     * 标识首次加载默认楼层
     */
    private boolean loaded = false;
    /**
     * Time of the last started switch; together with switchIntervalMs it makes requestSwitch
     * reject a tap within 2.5 seconds of it.
     */
    private long lastSwitchTime;
    private final long switchIntervalMs = 2500L;
    /**
     * Adapter position of the floor being called, -1 until the first switch; reloadFloors uses it
     * to find currentFloor again in the refilled list.
     */
    private int selectedPosition = -1;
    /**
     * False until the receiver delivers a refresh; until then every lift event schedules another
     * data load one second later.
     */
    private boolean synced = false;
    private FloorPerResponse.ElevatorFloorInfo currentFloor = null;
    /**
     * Handed to the adapter and also used for delayed tasks; its messages are decoded in
     * FragmentHandler.
     */
    private FragmentHandler handler = new FragmentHandler(this);
    private final int refreshRequestCode = 99;
    /**
     * Position and floor picked as the new default in read-only mode; submitSelectedFloor sends
     * them and reloadFloors reapplies the mark from the index.
     */
    private int selectedRightIndex = -1;
    private FloorPerResponse.ElevatorFloorInfo selectedFloor = null;
    /**
     * Set when a new default floor has been saved, so onDestroy reloads the elevator info from the
     * server.
     */
    private boolean settingFinished = false;
    /**
     * Limits the Bluetooth check in onStart to one run per fragment instance.
     */
    private boolean permissionChecked = false;

    /**
     * readOnly is stored on the instance; with true the adapter runs in check mode and the screen
     * picks a default floor instead of calling lifts.
     */
    public static ElevatorControlFragment newInstance(boolean readOnly) {
        ElevatorControlFragment fragment = new ElevatorControlFragment();
        fragment.readOnly = readOnly;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_floors;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fields must be injected before initView, whose refresh listener reaches floorApi, and
        // before loadAd.
        App.getAppComponent().inject(this);
        initView();
        loadAd();
    }

    /**
     * Returns true only when permissions are granted and the needed radio is already on, after
     * sending the TYPE 3 broadcast. Support that is true or still unknown requires Bluetooth, and
     * the system enable dialog is launched when it is off. Unsupported devices use Wi-Fi instead,
     * which is switched on with a tip. Any case that has to wait returns false, and the caller
     * stops there.
     */
    private boolean ensureBluetoothEnabled() {
        if(!CommonUtil.hasPermissions(getActivity(), OEHelper.getLiftAppPermission())) {
            return false;
        }
        /**
         * 如果是第一次则自动检测下是否支持蓝牙广播,以便决定是BlueTooth还是SSID
         */
        Boolean support = liftSettings.getSupportBleAdv();
        // A null value means detection has not happened yet. Detection only succeeds while an
        // adapter exists and is enabled. A missing adapter is stored as unsupported, otherwise
        // the value stays null.
        if(support == null) {
            // Below API 21 multi-advertisement cannot be queried, so the device is stored as
            // unsupported and the Wi-Fi path is used.
            if(Build.VERSION.SDK_INT >= 21) {
                bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
                bluetoothAdapter = bluetoothManager.getAdapter();
                if(bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    support = bluetoothAdapter.isMultipleAdvertisementSupported();
                    liftSettings.setSupportBleAdv(support);
                } else if(bluetoothAdapter == null) {
                    support = false;
                    liftSettings.setSupportBleAdv(support);
                }
            } else {
                support = false;
                liftSettings.setSupportBleAdv(support);
            }
        }
        if(support == null || support) {
            // The adapter may not have been fetched yet when support was already cached from an
            // earlier run.
            if(bluetoothAdapter == null) {
                bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
            if(!bluetoothAdapter.isEnabled()) {
                Intent bluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(bluetoothIntent, requestCodeBluetooth);
                return false;
            }
        } else {
            wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if(!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
                showTip(R.string.family_after_processed);
                return false;
            }
        }
        sendLiftBroadcast();
        return true;
    }

    /**
     * Saves the floor chosen in read-only mode as the server-side default and closes the screen.
     * No choice, or a choice equal to the stored default, just finishes without a request.
     * Otherwise one FloorData is serialized with Gson and sent with 1 as the second request
     * argument; saveEditMode uses 2. On success the local default is updated and settingFinished
     * makes onDestroy reload.
     */
    public void submitSelectedFloor() {
        if (selectedFloor == null) {
            getActivity().finish();
            return;
        }

        final SetFloorRequest.FloorData floorData = liftSettings.getDefaultFloor();
        final FloorPerResponse.ElevatorFloorRight buildingInfo = adapter.findBuildingForPosition(selectedRightIndex);
        final FloorPerResponse.ElevatorFloorInfo floorInfo = selectedFloor;

        if (floorData != null) {
            if (floorData.buildingCode.equals(buildingInfo.getBuildingCode()) &&
                    Integer.parseInt(floorData.floorCode) == floorInfo.getFloorNo()) {
                getActivity().finish();
                return;
            }
        }

        List<SetFloorRequest.FloorData> data = new ArrayList<>();
        final SetFloorRequest.FloorData floor = new SetFloorRequest.FloorData(buildingInfo.getBuildingCode(),
                floorInfo.getFloorNo());
        data.add(floor);
        // The floor list travels as a JSON string field of the request, not as a nested object.
        String floordata = new Gson().toJson(data);
        SetFloorRequest request = new SetFloorRequest(liftSettings.getXid(), 1,
                liftSettings.getUnitId(), floordata);

        ProgressDlgHelper.openDialog(getActivity());
        floorApi
                .setFloor(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        //设置成功后,更新默认楼层数据
                        floor.buildingName = buildingInfo.getBuildingName();
                        floor.floorName = floorInfo.getFloorName();
                        liftSettings.setDefaultFloor(floor);
                        ElevatorReceiver.republishResponse(getActivity());
                        settingFinished = true;
                        getActivity().finish();
                    }

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        super.onCompletedCall(response);
                        // Closing the dialog here and in onError covers both the success and the
                        // failure path.
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /**
     * Sent only once the radio check has passed, either directly or after the user enabled
     * Bluetooth.
     */
    private void sendLiftBroadcast() {
        Intent newIntent = new Intent("com.torsano.lift.event");
        newIntent.putExtra("TYPE", 3);
        getBroadcastManager().sendBroadcast(newIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen triggers a server reload only after a new default was saved.
        if (settingFinished) {
            ElevatorReceiver.loadElevatorInfo(floorApi);
        }
    }

    /**
     * Rebuilds floorRights from the cached response when the receiver has fresh data. When the
     * list view accepts the list, it applies the auto-lift default and stores the default floor.
     * With nothing to show and no pending application, it switches to the no-lift empty view.
     * loaded is set only afterwards, so checkDefaultFloor still runs on this pass.
     */
    public void loadLiftData() {
        response = ElevatorReceiver.getCachedResponse(getActivity());
        List<FloorPerResponse.ElevatorFloorRight> list = null;
        int type = 0;
        if (response != null) {
            list = response.getLiftRight();
            // A missing config counts as 0, so the screen is then treated as not applying.
            type = response.getConfig() != null ? response.getConfig().getIsApply() : 0;
        }
        if (1 == type) {
            applying = true;
        } else {
            applying = false;
        }
        floorRights.clear();
        if (mPrrvFloors.onLoadSuccessed(list)) {
            floorRights.addAll(list);
            adapter.notifyDataSetChanged();
            checkDefaultFloor();
            broadcastCurrentFloor();
        } else if (!applying) {
            // 99 is the state that initView attaches to the no-lift message.
            mPrrvFloors.setViewState(99);
            adapter.notifyDataSetChanged();
        }
        loaded = true;
        mPrrvFloors.refreshComplete();
    }

    /**
     * Handles a status from the access service. The floor list is rebuilt from the cache every
     * time, and before the first receiver refresh a reload is scheduled one second later. VIBRATE
     * resends the lift config when the reported lifts miss the current floor. Otherwise VIBRATE,
     * like OPERATE_OVERTIME, FORCE_END and FAR_AWAY_DEVICE, re-enables refreshing.
     */
    public void onLiftEvent(AccessControlHelper.NotificationType type, int[] liftNos) {
        reloadFloors();
        if (!synced) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLiftData();
                }
            }, 1000L);
        }
        switch (type) {
            case VIBRATE:
                // currentFloor was just looked up again by reloadFloors from selectedPosition.
                if (hasFloorMismatch(liftNos, currentFloor)) {
                    showLiftStatus();
                } else {
                    canRefresh = true;
                }
                break;
            case OPERATE_OVERTIME:
                canRefresh = true;
                break;
            case FORCE_END:
            case FAR_AWAY_DEVICE:
                canRefresh = true;
                break;
        }
    }

    /**
     * True only when both inputs exist and no entry equals the floor number. Example: liftNos {3,
     * 5} with floor 4 gives true, floor 5 gives false, and a null input gives false.
     */
    private boolean hasFloorMismatch(int[] liftNos, FloorPerResponse.ElevatorFloorInfo currentFloor) {
        if(currentFloor != null && liftNos != null) {
            for(int liftNo : liftNos) {
                if(liftNo == currentFloor.getFloorNo()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Starts a lift call only for an idle floor (curState 0). Example: last switch at 10000 ms and
     * a tap at 11500 ms gives 1500 < 2500, so only the tip shows. Without permissions the floor
     * stays pending, and the permission result resumes it.
     */
    private void requestSwitch(int position, FloorPerResponse.ElevatorFloorInfo floor) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastSwitchTime < switchIntervalMs) {
            showTip(R.string.family_elevator_swich_quickly);
            return;
        }
        if (floor.getCurState() == 0) {
            // 暂存pending信息防止丢失
            pendingFloor = floor;
            pendingPosition = position;
            if(!CommonUtil.hasPermissions(getActivity(), OEHelper.getLiftAppPermission())) {
                CommonUtil.requestPermissions(getActivity(), requestCodeSwitch, OEHelper.getLiftAppPermission());
                return;
            }
            doSwitch();
        }
    }

    /**
     * Completes the switch for pendingFloor and stops, with the floor still pending, while
     * Bluetooth or Wi-Fi needs user action. The previous floor is reset first, so only one floor
     * is in state 1. The throttle clock starts only once a switch really begins.
     */
    private void doSwitch() {
        if(pendingFloor == null) {
            return;
        }
        if(!ensureBluetoothEnabled()) {
            return;
        }
        if(currentFloor != null) {
            resetCurrentFloor();
        }
        currentFloor = pendingFloor;
        selectedPosition = pendingPosition;
        currentFloor.setCurState(1);
        adapter.clearSelection();
        adapter.notifyItemChanged(selectedPosition);
        canRefresh = false;
        showLiftStatus();
        lastSwitchTime = System.currentTimeMillis();
    }

    /**
     * Picks a new default in read-only mode; tapping the current default, or a floor whose status
     * is not 1, does nothing.
     */
    private void setDefaultFloor(int position, FloorPerResponse.ElevatorFloorInfo floor) {
        if (adapter.getDefaultPosition() == position) return;

        boolean shouldSetToDefault = floor.getStatus() == 1;
        if (!shouldSetToDefault) return;

        selectedRightIndex = position;
        selectedFloor = floor;
        switchDefaultFloor(position, floor);
    }

    /**
     * 保存编辑后的楼层信息
     */
    private void saveEditMode() {
        // If no floor was toggled since edit mode began, edit mode is left locally without a
        // request.
        if(!editMode) {
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
            broadcastEditEvent();
            return;
        }
        // Each right from getUsualRights becomes one FloorData holding its building code and every
        // floor number in it.
        List<FloorPerResponse.ElevatorFloorRight> rights = adapter.getUsualRights();
        List<SetFloorRequest.FloorData> data = new ArrayList<>();
        for(FloorPerResponse.ElevatorFloorRight right : rights) {
            SetFloorRequest.FloorData d = new SetFloorRequest.FloorData(right.getBuildingCode());
            for(FloorPerResponse.ElevatorFloorInfo f : right.getLiftFloor()) {
                d.addFloor(f.getFloorNo());
            }
            data.add(d);
        }
        String floordata = new Gson().toJson(data);
        SetFloorRequest request = new SetFloorRequest(liftSettings.getXid(), 2,
                liftSettings.getUnitId(), floordata);
        ProgressDlgHelper.openDialog(getActivity());
        floorApi
                .setFloor(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        // Edit mode ends only after the server accepts; on error the adapter stays
                        // in edit mode, so the user can save again.
                        adapter.setEditMode(false);
                        adapter.notifyDataSetChanged();
                        broadcastEditEvent();
                    }

                    @Override
                    public void onCompletedCall(BaseResponse response) {
                        super.onCompletedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /**
     * Moves the default mark: the old default, if any, turns back into a usual floor, and both the
     * old and the new positions are redrawn.
     */
    private void switchDefaultFloor(int position, FloorPerResponse.ElevatorFloorInfo floor) {
        //取消之前的default楼层
        int oldDefaultPosition = adapter.getDefaultPosition();
        FloorPerResponse.ElevatorFloorInfo oldDefaultFloor = adapter.getFloorAt(oldDefaultPosition);
        if (oldDefaultFloor != null) {
            oldDefaultFloor.changeToUsuallFloor();
            adapter.notifyItemChanged(oldDefaultPosition);
        }

        floor.changeToDefaultFloor();
        adapter.setDefaultPosition(position);
        adapter.notifyItemChanged(position);
    }

    /**
     * Flips a floor between usual and common and marks the edit as changed, so saveEditMode will
     * send it.
     */
    private void toggleUsualFloor(FloorPerResponse.ElevatorFloorInfo floor) {
        editMode = true;
        if (floor.isUsuallFloor()) {
            floor.changeToCommonFloor();
        } else {
            floor.changeToUsuallFloor();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Registers the empty states by id: 2 for no permission and 99 for no lift.
     */
    private void initView() {
        mPrrvFloors.attachState(2,
                new EmptyViewBuilder(R.string.family_floor_noperssion, R.mipmap.iv_floor_nodata));
        mPrrvFloors.attachState(99,
                new EmptyViewBuilder(R.string.family_msg_no_lift, R.mipmap.iv_floor_nodata));
        RecyclerView recyclerView = mPrrvFloors.getRecyclerView();
        adapter = new ElevatorAdapter(getActivity(), floorRights, handler);
        adapter.setCheckMode(readOnly);
        recyclerView.setAdapter(adapter);
        // Three columns; each item spans adapter.getLayoutType(position) of them, so a value of 3
        // fills a whole row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getLayoutType(position);
            }
        });
        recyclerView.setLayoutManager(manager);
        mPrrvFloors.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int pageSize) {
                // Page arguments are ignored; a pull always reloads the full elevator info through
                // the receiver.
                refreshLiftData();
            }

            @Override
            public boolean isLoadMoreEnabled() {
                //切换中、只读或编辑过程中不开启刷新
                return canRefresh && !readOnly && !isEditing() && super
                        .isLoadMoreEnabled();
            }

        });
        mPrrvFloors.autoRefreshData();
    }

    /**
     * Persists the adapter's default floor with its building and floor names, or null when there
     * is none, then broadcasts TYPE 2 so listeners can reread it.
     */
    private void broadcastCurrentFloor() {
        int currentPosition = adapter.getDefaultPosition();
        FloorPerResponse.ElevatorFloorInfo currentFloor = adapter.getFloorAt(currentPosition);
        if (currentFloor != null) {
            FloorPerResponse.ElevatorFloorRight building = adapter.findBuildingForPosition(currentPosition);
            SetFloorRequest.FloorData floor = new SetFloorRequest.FloorData(building.getBuildingCode(),
                    currentFloor.getFloorNo());
            floor.floorName = currentFloor.getFloorName();
            floor.buildingName = building.getBuildingName();
            liftSettings.setDefaultFloor(floor);
        } else {
            liftSettings.setDefaultFloor(null);
        }
        Intent intent = new Intent("com.torsano.lift.event");
        intent.putExtra("TYPE", 2);
        getBroadcastManager().sendBroadcast(intent);
    }

    /**
     * Registers for receiver callbacks, which onStop removes, and redraws from the cache. The
     * one-time Bluetooth check runs only in normal mode and only before the first load.
     */
    @Override
    public void onStart() {
        super.onStart();
        canRefresh = true;
        ElevatorReceiver.addListener(receiverCallback);
        reloadFloors();
        checkDefaultFloor();
        if (!readOnly && !loaded && !permissionChecked) {
            permissionChecked = true;
            ensureBluetoothEnabled();
        }
    }

    /**
     * Results go to onLiftEvent, and a refresh reloads the list and marks synced. A failure ends
     * the spinner and shows state 1 if nothing is listed. A timeout shows an interstitial ad.
     */
    public ElevatorReceiver.ElevatorListener receiverCallback = new ElevatorReceiver.ElevatorListener() {
        @Override
        public void onResult(AccessControlHelper.NotificationType type, int[] liftNos) {
            onLiftEvent(type, liftNos);
        }

        @Override
        public void onRefresh() {
            loadLiftData();
            synced = true;
        }

        @Override
        public void onFailed() {
            mPrrvFloors.refreshComplete();
            if (floorRights.isEmpty()) {
                mPrrvFloors.setViewState(1);
            }
        }

        @Override
        public void onOvertime() {
            showInterstitialAd();
        }

    };

    public void refreshFloors() {
        mPrrvFloors.autoRefreshData();
    }

    /**
     * Ad type 3 selects one interstitial SDK and any other value the other; the ad is loaded
     * ahead, so showInterstitialAd can display it on a timeout.
     */
    private void loadAd() {
        if (3 == UserSession.getInstance(getActivity()).getAdType()) {
            ampsInterstitialAd = AmpsAdLoader.createInterstitialAd(getActivity(), new AmpsAdLoader.AmpsAdListener() {
                @Override
                public void onAmpsAdLoaded() {
                    super.onAmpsAdLoaded();
                }
            });
            ampsInterstitialAd.loadAd();
        } else {
            interstitialAd = AdHelper.createInterstitialAd(getActivity(), new AdHelper.InterstitialListener());
            interstitialAd.loadAD();
        }
    }

    /**
     * Shows whichever ad is ready, then after 2.5 seconds prepares a replacement for the next
     * timeout.
     */
    private void showInterstitialAd() {
        if (null != interstitialAd && interstitialAd.isValid()) {
            interstitialAd.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != interstitialAd) {
                        interstitialAd.close();
                        interstitialAd.destroy();
                        // The screen may have been left within the delay; no new ad is made then.
                        if (getActivity() != null) {
                            // A replacement is built only while the fragment is still attached.
                            interstitialAd = AdHelper.createInterstitialAd(getActivity(), new AdHelper.InterstitialListener());
                            interstitialAd.loadAD();
                        }
                    }
                }
            }, 2500);
        }

        if (null != ampsInterstitialAd && ampsInterstitialAd.isReady()) {
            ampsInterstitialAd.show(getActivity());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != ampsInterstitialAd) {
                        loadAd();
                        ampsInterstitialAd.loadAd();
                    }
                }
            }, 2500);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with addListener in onStart, so no callbacks reach a stopped fragment.
        ElevatorReceiver.removeListener(receiverCallback);
        if (!readOnly) {
            ElevatorReceiver.republishResponse(getActivity());
        }
    }

    /**
     * Sends the lift list of the building containing selectedPosition together with the current
     * floor number; currentFloor must be non-null here.
     */
    private void showLiftStatus() {
        FloorPerResponse.ElevatorFloorRight right = adapter.findBuildingForPosition(selectedPosition);
        List<FloorPerResponse.LiftInfo> lifts = right.getLiftInfo();
        AccessServiceLauncher.sendLiftConfig(getActivity(), lifts, currentFloor.getFloorNo());
    }

    /**
     * Returns the current floor to idle state 0 and clears currentFloor; callers check that it is
     * non-null first.
     */
    private void resetCurrentFloor() {
        currentFloor.setCurState(0);
        adapter.notifyItemChanged(selectedPosition);
        currentFloor = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied request drops any active floor back to idle instead of switching.
        if(requestCode == requestCodeSwitch) {
            if(CommonUtil.allGranted(grantResults)) {
                doSwitch();
            } else if(currentFloor != null) {
                resetCurrentFloor();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the user enables Bluetooth, support is detected with the adapter fetched in
        // ensureBluetoothEnabled. Only the TYPE 3 broadcast follows; the lift call is not
        // restarted here.
        if(requestCode == requestCodeBluetooth && resultCode == Activity.RESULT_OK) {
            boolean support = bluetoothAdapter.isMultipleAdvertisementSupported();
            liftSettings.setSupportBleAdv(support);
            sendLiftBroadcast();
        }
    }

    /**
     * Refills floorRights from the cached response. The list objects change, so currentFloor is
     * looked up again by selectedPosition. In read-only mode the picked default position is
     * reapplied after the refill.
     */
    private void reloadFloors() {
        response = ElevatorReceiver.getCachedResponse(getActivity());
        floorRights.clear();
        currentFloor = null;
        if (response != null && response.getLiftRight() != null) {
            floorRights.addAll(response.getLiftRight());
        }
        if(readOnly) {
            adapter.notifyDataSetChanged();
            if(selectedFloor != null) {
                adapter.setDefaultPosition(selectedRightIndex);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
        currentFloor = adapter.getFloorAt(selectedPosition);
    }

    /**
     * Returns false until initView has created the adapter.
     */
    public boolean isEditing() {
        if(adapter == null) {
            return false;
        }
        return adapter.isEditMode();
    }

    /**
     * Entering edit mode resets editMode so only later toggles count; leaving goes through
     * saveEditMode.
     */
    public void toggleEditMode() {
        if(adapter.isEditMode()) {
            saveEditMode();
        } else {
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();
            broadcastEditEvent();
            editMode = false;
        }
    }

    /**
     * Runs the auto-lift once per load; it is skipped when already done or in read-only mode.
     * While auto-lift is off, loaded stays false so a later call checks again. It uses the default
     * floor, or the only active floor when exactly one exists. With no usable floor but some floor
     * of status 1, it offers the default-floor screen.
     */
    public void checkDefaultFloor() {
        if(loaded || readOnly) {
            return;
        }
        if(!liftSettings.isAutoLift()) {
            loaded = false;
            return;
        }

        int currentPosition = adapter.getDefaultPosition();
        FloorPerResponse.ElevatorFloorInfo currentFloor = adapter.getFloorAt(currentPosition);
        // Example: no default floor and getActiveCount() of 1 means that single active floor is
        // used.
        if (currentFloor == null && adapter.getActiveCount() == 1) {
            currentPosition = adapter.findActiveFloorPosition();
            currentFloor = adapter.getFloorAt(currentPosition);
        }

        if (currentFloor == null) {
            boolean hasActiveFloors = false;
            for (FloorPerResponse.ElevatorFloorRight right : floorRights) {
                List<FloorPerResponse.ElevatorFloorInfo> floors = right.getLiftFloor();
                for (FloorPerResponse.ElevatorFloorInfo floor : floors) {
                    if (floor.getStatus() == 1) {
                        hasActiveFloors = true;
                        break;
                    }
                }
                if (hasActiveFloors) {
                    break;
                }
            }
            if (hasActiveFloors) {
                loaded = true;
                showGotoDefaultDialog();
            }
            return;
        }

        // A floor whose status is not 1 still sets loaded, so no automatic call is tried again.
        if (currentFloor.getStatus() == 1) {
            loaded = true;
            requestSwitch(currentPosition, currentFloor);
        } else {
            loaded = true;
        }
    }

    /**
     * OK opens ElevatorSetDefaultActivity; cancel only dismisses the dialog.
     */
    private void showGotoDefaultDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.family_elevator_goto_default)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(ElevatorSetDefaultActivity.class);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * TYPE 1 tells listeners that edit mode was entered or left.
     */
    private void broadcastEditEvent() {
        Intent newIntent = new Intent("com.torsano.lift.event");
        newIntent.putExtra("TYPE", 1);
        getBroadcastManager().sendBroadcast(newIntent);
    }

    private LocalBroadcastManager getBroadcastManager() {
        return LocalBroadcastManager.getInstance(getActivity());
    }

    /**
     * Reloads through the receiver with the injected api; pull-to-refresh, the synced retry and
     * onLiftEvent all come here.
     */
    private void refreshLiftData() {
        ElevatorReceiver.loadElevatorInfo(floorApi);
    }

    /**
     * Decodes messages by what: 1 calls requestSwitch with arg1 as position and obj as floor, 2
     * toggles the usual flag of obj, and 3 sets obj as default at position arg1.
     */
    private static class FragmentHandler extends WeakHandler<ElevatorControlFragment> {

        public FragmentHandler(ElevatorControlFragment fragment) {
            super(fragment);
        }

        @Override
        public void handlerMessageAction(Message msg) {
            switch (msg.what) {
                case 1:
                    FloorPerResponse.ElevatorFloorInfo position = (FloorPerResponse.ElevatorFloorInfo) msg.obj;
                    int mark = msg.arg1;
                    getObj().requestSwitch(mark, position);
                    break;
                case 2:
                    FloorPerResponse.ElevatorFloorInfo floor = (FloorPerResponse.ElevatorFloorInfo) msg.obj;
                    getObj().toggleUsualFloor(floor);
                    break;
                case 3:
                    FloorPerResponse.ElevatorFloorInfo defaultFloor = (FloorPerResponse.ElevatorFloorInfo) msg.obj;
                    int pos = msg.arg1;
                    getObj().setDefaultFloor(pos, defaultFloor);
                    break;
            }
        }
    }

}
