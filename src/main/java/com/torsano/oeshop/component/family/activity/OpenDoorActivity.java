/*
 * Door-opening screen. onCreate checks entry conditions in order: it sends the user to the area
 * chooser or to logon, or it closes on missing function permissions. If no houses are stored
 * locally, it refreshes them from the server first. In description mode it syncs access
 * permissions and opens the help page. Otherwise it shows a checklist of location service,
 * location permission, and Bluetooth or Wi-Fi, loads an interstitial ad and registers a receiver.
 * handleIntent starts the access services, sends the open command once permissions are synced, and
 * closes the screen 3.5 seconds later. A success broadcast shows the ad, or marks it pending until
 * it loads.
 */
package com.torsano.oeshop.component.family.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.cwidget.widget.OpenDoorPermisionItem;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.common.tools.AuthRefreshHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.tools.statistic.IMsgProvider;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.session.UserSession;
import com.torsano.statistics.reporting.StatisticReporter;
import com.torsano.thirdlibs.amps.AmpsAdLoader;
import com.torsano.thirdlibs.ads.AdHelper;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.List;

import javax.inject.Inject;

import xyz.calretra.amps.ad.interstitial.AMPSInterstitialAd;

/**
 * 开门页
 */
public class OpenDoorActivity extends Activity implements IMsgProvider {
    @Inject
    AppPreferences session;
    @Inject
    HouseDao houseRepository;
    View rootView;

    OpenDoorPermisionItem gpsItem;
    OpenDoorPermisionItem gpsFindItem;
    OpenDoorPermisionItem doorItem;
    ImageView stateImage;
    ImageView closeImage;
    Button openButton;

    WifiManager wifiManager;
    /**
     * Read once in onCreate; it decides whether the checklist and checkAllPermissions use
     * Bluetooth or Wi-Fi.
     */
    boolean useBluetooth;
    NetworkConnectChangedReceiver networkReceiver;
    UnifiedInterstitialAD interstitialAd;
    AMPSInterstitialAd ampsInterstitialAd;

    /**
     * Taken from the DESC extra; in this mode no layout is shown and the help page opens instead.
     */
    private boolean descMode;

    /**
     * Carries the delayed close posted by handleIntent; onDestroy drops anything still pending.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getAppComponent().inject(this);
        // Must come before setContentView, which only runs later in showContent.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        useBluetooth = session.isUseBle();
        // Checks run in a fixed order: unit id first, then login, then function permissions. The
        // first one that fails starts its own screen or toast and returns.
        if (TextUtils.isEmpty(session.getUnitId())) {
            Intent intent = new Intent(this, AreaChooseActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        if (!isLoggedIn()) {
            CommonUtil.showToast(this,getText(R.string.notice_no_login));
            Intent intent = new Intent(this, LogonActivity.class);
            startActivity(intent);

            finish();
            return;
        }

        descMode = getIntent().getBooleanExtra("DESC", false);
        // Normal mode needs both permission codes, each with its own toast. Description mode needs
        // only 1015, and uses the general no-open toast.
        if (!descMode) {
            if (!FunctionPermission.isNavigationAllowed((short) 1014)) {
                CommonUtil.showToast(this,getText(R.string.home_hint_no_open));
                finish();
                return;
            }
            if (!FunctionPermission.isNavigationAllowed((short) 1015)) {
                CommonUtil.showToast(this,getText(R.string.home_hint_no_mobile_open));
                finish();
                return;
            }
        } else {
            if (!FunctionPermission.isNavigationAllowed((short) 1015)) {
                CommonUtil.showToast(this,getText(R.string.home_hint_no_open));
                finish();
                return;
            }
        }

        // With no locally stored house, the screen waits for a server refresh before deciding what
        // to show.
        if (houseRepository.queryHouses(false).isEmpty()) {
            checkHouseInfo();
        } else {
            showContent();
        }
    }

    private void checkHouseInfo() {
        AuthRefreshHelper helper = new AuthRefreshHelper();
        ProgressDlgHelper.openDialog(this);
        helper.loadHouseInfo(this, new AuthRefreshHelper.RefreshCallback() {
            @Override
            public void onSuccessed(List<House> houses) {
                ProgressDlgHelper.closeDialog();
                // Re-queries the local store instead of trusting the callback list, so the
                // decision depends on what was actually saved.
                if (houseRepository.queryHouses(false).isEmpty()) {
                    goSelectAddress();
                } else {
                    showContent();
                }
            }

            @Override
            public void onFailed(String error) {
                ProgressDlgHelper.closeDialog();
                CommonUtil.showToast(OpenDoorActivity.this, error);
                finish();
            }
        });
    }

    private void goSelectAddress()
    {
        Intent intent = new Intent(this, AuthSelectAddrActivity.class);
        startActivity(intent);
        CommonUtil.showToastResId(this, R.string.notice_no_house);
        finish();
    }

    private void showContent() {
        if (descMode) {
            AccessServiceLauncher.syncAccessPermissions(this);
            // The help page is told which section to show through EXTRA_TYPE 1, and this screen
            // then closes.
            Intent intent = new Intent(App.getAppContext(), HelpInfoActivity.class).putExtra(HelpInfoActivity.EXTRA_TYPE, 1);
            startActivity(intent);
            finish();
        } else {
            setContentView(R.layout.activity_open_door);
            loadAd();
            initViews();
            registerNetworkReceiver();

            // Only when every requirement is already met (scanType 0) is the door opened at once;
            // otherwise the user must press openButton.
            if (scanType == 0) handleIntent(getIntent());
        }
    }

    /**
     * Requests only the permissions not yet held, and only on API 23 or later. A RuntimeException
     * from the request is swallowed, leaving the permission state unchanged.
     */
    private void requestMissingPermissions(String[] permissions, int code) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!CommonUtil.hasPermissions(this, permissions)) {
                    ActivityCompat.requestPermissions(this, permissions, code);
                }
            }
        } catch (RuntimeException e) {
        }
    }

    /**
     * Null until getBluetoothAdapter first fills it; the doorItem listener reads this field right
     * after isBluetoothEnabled has set it.
     */
    BluetoothAdapter bluetoothAdapter = null;

    /**
     * Set in initViews: 0 opens right away; 1 shows the checklist on API 23+ because something is
     * missing; 2 shows it on the first launch below API 23.
     */
    int scanType = 0;

    /**
     * All three must hold: a location provider is on, both location permissions are held, and the
     * selected radio is on. For example, in Bluetooth mode with Bluetooth off, this returns false
     * even when location is fine.
     */
    private boolean checkAllPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };


        boolean locationNode = isLocationEnabled();

        boolean permissionGranted = CommonUtil.hasPermissions(this, permissions);

        boolean netConnected = useBluetooth ? isBluetoothEnabled() : isWifiEnabled(this);

        return locationNode && permissionGranted && netConnected;
    }

    /**
     * The manager is cached in wifiManager, which the doorItem listener uses afterwards to switch
     * Wi-Fi on.
     */
    public boolean isWifiEnabled(Context context) {
        if (wifiManager == null) {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }
        if (wifiManager == null) return false;
        return wifiManager.isWifiEnabled() ? true : false;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        if (bluetoothAdapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }

        return bluetoothAdapter;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if(bluetoothAdapter != null)
        {
            return bluetoothAdapter.isEnabled();
        } else {
            return false;
        }
    }

    /**
     * Below API 23 this always returns true. Otherwise either provider is enough; for example, gps
     * off with network on still returns true.
     */
    private boolean isLocationEnabled()
    {
        if (Build.VERSION.SDK_INT >= 23) {
            LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
            boolean networkProvider = lm.isProviderEnabled("network");
            boolean gpsProvider = lm.isProviderEnabled("gps");
            List<String> providers = lm.getProviders(true);
            if (!networkProvider && !gpsProvider)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        else
        {
            return true;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, from openButton and getPageFlag, see the newest
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Services start first. The open command is sent only after the permission sync finishes,
        // while the close timer below runs in parallel.
        AccessServiceLauncher.initServices(this);
        AccessServiceLauncher.syncAccessPermissionsThen(this, new Runnable() {
            @Override
            public void run() {
                AccessControlHelper.getInstance(App.getAppContext()).sendExecuteTypeOne();
            }
        });

        if(handler != null)
        {
            // Each call posts its own 3500 ms close. The first one to fire destroys both ads and
            // finishes with a fade, whether or not the ad was shown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(interstitialAd!=null){
                        interstitialAd.close();
                        interstitialAd.destroy();
                    }
                    if(ampsInterstitialAd != null) {
                        ampsInterstitialAd.destroy();
                    }
                    OpenDoorActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    OpenDoorActivity.this.finish();
                }
            }, 3500);
        }
    }

    private boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserSession.getPreferences(this).getXid());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removing pending callbacks stops the delayed close from running after the screen is
        // gone.
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if(interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
        }
        if(ampsInterstitialAd != null) {
            ampsInterstitialAd.destroy();
        }
        // The receiver is registered only on the checklist path of showContent, so early exits
        // leave it null.
        if(networkReceiver != null)
        {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        // Uses the same DESC extra as descMode, so description mode is reported under its own page
        // flag.
        if (getIntent().getBooleanExtra("DESC", false)) {
            return Flag.LABEL_ONE_DOOR;
        }
        return Flag.LABEL_OPEN_DOOR;
    }

    @Override
    public String getPageTitle() {
        return getPageFlag().getFlag();
    }

    private void setListeners() {
        // Opens location settings only while location is off; result code 10 comes back to
        // onActivityResult, which refreshes the checklist.
        gpsItem.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if (!isLocationEnabled()) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 10);
                    }
                }
            });

        // Tries to switch the selected radio on directly. The adapter and manager fields used here
        // were filled by the isBluetoothEnabled and isWifiEnabled calls just before. The toast
        // appears only in the case showPermissionDeniedToast allows.
        doorItem.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if(useBluetooth)
                    {
                        if (!isBluetoothEnabled()) {
                            if (bluetoothAdapter != null) {
                                bluetoothAdapter.enable();
                            }
                            showPermissionDeniedToast(Manifest.permission.BLUETOOTH);
                        }
                    }
                    else
                    {
                        if (!isWifiEnabled(OpenDoorActivity.this))
                        {
                            wifiManager.setWifiEnabled(true);
                        }
                        showPermissionDeniedToast(Manifest.permission.ACCESS_NETWORK_STATE);
                    }
                }
            });

        gpsFindItem.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // Runtime permissions exist only from API 23; older versions get a notice
                    // instead of a request.
                    if (Build.VERSION.SDK_INT >= 23) {
                        String[] gpsPermission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                        if (!CommonUtil.hasPermissions(OpenDoorActivity.this, gpsPermission))
                        {
                            requestMissingPermissions(gpsPermission, 20001);
                        } else {
                            // A denied answer to the request toasts from onRequestPermissionsResult.
                            showPermissionDeniedToast(Manifest.permission.ACCESS_FINE_LOCATION);
                        }
                    } else {
                        Toast.makeText(OpenDoorActivity.this, R.string.opendoor_low_version, Toast.LENGTH_LONG).show();
                    }
                }
            });

        // Hides the checklist, shows the state image after 500 ms, then opens the door with the
        // current intent.
        openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rootView.clearAnimation();
                    rootView.setVisibility(View.GONE);

                    stateImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stateImage.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                    handleIntent(getIntent());
                }
            });

        closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
    }

    /**
     * Set when the success broadcast arrives before any ad is ready; the load callbacks then show
     * the ad once it is available.
     */
    boolean adPending = false;
    private void loadAd() {
        // Ad type 3 selects the AMPS interstitial; any other value uses the other interstitial.
        // Either one shows on load only when scanType is 0 and an ad is pending.
        if(3 == UserSession.getPreferences(this).getAdType()) {
            ampsInterstitialAd = AmpsAdLoader.create(this, new AmpsAdLoader.AmpsAdListener() {
                @Override
                public void onAmpsAdLoaded() {
                    super.onAmpsAdLoaded();
                    if(scanType == 0 && adPending) {
                        stateImage.setVisibility(View.GONE);
                        ampsInterstitialAd.show(OpenDoorActivity.this);
                    }
                }
            });
            ampsInterstitialAd.loadAd();
        } else {
            interstitialAd = AdHelper.createInterstitialAd(this, new AdHelper.InterstitialListener() {
                @Override
                public void onRenderSuccess() {
                    super.onRenderSuccess();
                    if(scanType == 0 && adPending) {
                        stateImage.setVisibility(View.GONE);
                        interstitialAd.show();
                    }
                }
            });
            interstitialAd.loadAD();
        }
    }

    private void initViews()
    {
        rootView = findViewById(R.id.open_root_ic);
        gpsItem = (OpenDoorPermisionItem)findViewById(R.id.op_permosion_gps);
        gpsFindItem = (OpenDoorPermisionItem)findViewById(R.id.op_permosion_gps_find);
        doorItem = (OpenDoorPermisionItem)findViewById(R.id.op_permision_door);
        stateImage = (ImageView)findViewById(R.id.iv_open_state);
        closeImage = (ImageView)findViewById(R.id.iv_open_close);
        openButton = (Button)findViewById(R.id.bt_open_door);

        // Example: on API 30 with Wi-Fi off in Wi-Fi mode, scanType becomes 1. Below API 23 the
        // first launch gives 2 and flips the stored flag, so later launches give 0.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkAllPermissions()) {
                scanType = 0;
            } else {
                scanType = 1;
            }
        } else if (session.getBooleanValue("isFirstSDK_INT", true)) {
            // 第一次进入
            scanType = 2;
            session.putBooleanPref("isFirstSDK_INT", false);
        } else {
            scanType = 0;
        }

        // INVISIBLE rather than GONE keeps the state image's space in the layout while the
        // checklist shows.
        if(scanType == 0)
        {
            rootView.setVisibility(View.GONE);
            stateImage.setVisibility(View.VISIBLE);
        }
        else
        {
            rootView.setVisibility(View.VISIBLE);
            stateImage.setVisibility(View.INVISIBLE);
        }

        // State is drawn before listeners are attached, so the first clicks act on current values.
        refreshPermissionState();
        setListeners();
    }

    /**
     * Each item gets the check icon and highlight colour when met, and the uncheck icon and black
     * otherwise. On API 23+ the open button is enabled only when everything is met. Below API 23
     * it is always enabled, the location item is hidden, and the permission item shows the unknown
     * icon.
     */
    public void refreshPermissionState() {
        boolean isLocationGranted = isLocationEnabled();
        String[] gpsPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        boolean isFindGpsGranted = CommonUtil.hasPermissions(this, gpsPermissions);
        if(isLocationGranted)
        {
            gpsItem.setRightIcon(R.drawable.open_door_permision_check);
            gpsItem.setContenTextColor(getResources().getColor(R.color.font_special));
        }
        else
        {
            gpsItem.setRightIcon(R.drawable.open_door_permision_uncheck);
            gpsItem.setContenTextColor(getResources().getColor(R.color.black));
        }

        if(isFindGpsGranted)
        {
            gpsFindItem.setRightIcon(R.drawable.open_door_permision_check);
            gpsFindItem.setContenTextColor(getResources().getColor(R.color.font_special));
        }
        else
        {
            gpsFindItem.setRightIcon(R.drawable.open_door_permision_uncheck);
            gpsFindItem.setContenTextColor(getResources().getColor(R.color.black));
        }

        updateOpenDoorItem();

        boolean isOpenDoorOk = checkAllPermissions();

        if(isOpenDoorOk)
        {
            openButton.setEnabled(true);
        }
        else
        {
            if (Build.VERSION.SDK_INT >= 23) {
                openButton.setEnabled(false);
            } else {
                openButton.setEnabled(true);
            }
        }

        if (Build.VERSION.SDK_INT < 23) {
            gpsItem.setVisibility(View.GONE);
            gpsFindItem.setRightIcon(R.drawable.permission_unknow);
        }
    }

    /**
     * The door item shows Bluetooth or Wi-Fi text and icons depending on useBluetooth, with a
     * check icon only while that radio is on.
     */
    public void updateOpenDoorItem() {
        String content;
        int right;
        int left;
        int color;
        if(useBluetooth) {
            boolean ischeck = isBluetoothEnabled();
            content = getString(R.string.opendoor_permision_door);
            if (ischeck) {
                right = R.drawable.open_door_permision_check;
                color = getResources().getColor(R.color.font_special);
            } else {
                color = getResources().getColor(R.color.black);
                right = R.drawable.open_door_permision_uncheck;
            }
            left = R.drawable.open_door_permision_blue;
        } else {
            content = getString(R.string.opendoor_permision_wifi);
            if(isWifiEnabled(this)) {
                right = R.drawable.open_door_permision_check;
                color = getResources().getColor(R.color.font_special);
            } else {
                color = getResources().getColor(R.color.black);
                right = R.drawable.open_door_permision_uncheck;
            }
            left = R.drawable.open_door_permision_wifi;
        }
        doorItem.setRightIcon(right);
        doorItem.setLeftIcon(left);
        doorItem.setContenTextColor(color);
        doorItem.setItemContent(content);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 20001:
                // Only the first result is checked; 0 is PackageManager.PERMISSION_GRANTED. A
                // grant redraws the checklist, and a denial goes to the toast check.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    refreshPermissionState();
                } else if (permissions.length > 0) {
                    showPermissionDeniedToast(permissions[0]);
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showPermissionDeniedToast(String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            // The toast shows only when the system would not show a rationale and the permission
            // is still not held.
            boolean shouldTip = !shouldShowRequestPermissionRationale(permission) && !CommonUtil.hasPermission(this, permission);
            if (shouldTip)
                Toast.makeText(this, R.string.opendoor_un_permision, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Listens for Wi-Fi state, Bluetooth state and the open-success action; onDestroy unregisters
     * it.
     */
    public void registerNetworkReceiver() {
        networkReceiver = new NetworkConnectChangedReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mFilter.addAction("com.osasy.open.door.success");
        registerReceiver(networkReceiver, mFilter);
    }

    public class NetworkConnectChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A radio state change in either direction redraws the checklist and the open button.
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                refreshPermissionState();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                refreshPermissionState();
            } else if("com.osasy.open.door.success".equals(intent.getAction())) {
                // On success, whichever ad is ready is shown in place of the state image. If
                // neither is ready, adPending lets the load callback show it later.
                if(interstitialAd!=null && interstitialAd.isValid()){
                    stateImage.setVisibility(View.GONE);
                    interstitialAd.show();
                } else if(ampsInterstitialAd != null && ampsInterstitialAd.isReady()) {
                    stateImage.setVisibility(View.GONE);
                    ampsInterstitialAd.show(OpenDoorActivity.this);
                } else {
                    adPending = true;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 10 is the return from location settings opened by gpsItem.
            case 10:
                refreshPermissionState();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only in the checklist case (scanType 1) is state refreshed on return, so changes made in
        // system settings show up.
        if (scanType == 1) {
            //refresh state.
            refreshPermissionState();
        }
    }
}
