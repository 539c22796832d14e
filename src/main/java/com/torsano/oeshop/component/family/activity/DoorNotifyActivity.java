/*
 * Shows a door notification window, with one of two views: the visitor code and address for one
 * unit and device, or a prompt to fetch the code. handleIntent reads the target unit and device
 * from the intent, both on creation and on every new intent. A changed device reloads the matching
 * visitor from cache, and refreshView then switches between the code view and the fetch view. The
 * fetch button either opens wireless settings or asks VisitorHelper for codes, depending on
 * network state. NetStatusReceiver pushes that state through a listener added on create and
 * removed on destroy.
 */
package com.torsano.oeshop.component.family.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.accesscontrol.AccessControlHelper;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.DoorUsageHelper;
import com.torsano.oeshop.common.tools.VisitorHelper;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.VisitorInfo;
import com.torsano.oeshop.receivers.NetStatusReceiver;

import java.util.List;

import org.linphone.mediastream.Log;

public class DoorNotifyActivity extends Activity {

    /**
     * Static flag: set true in onCreate, and false in onDestroy or when a flag-2 intent closes the
     * screen.
     */
    public static boolean active = false;

    @BindView(R.id.iv_door_close)
    ImageView mIvDoorClose;
    @BindView(R.id.tv_door_code_hint)
    TextView mTvDoorCodeHint;
    @BindView(R.id.btn_door_get_code)
    Button mBtnDoorGetCode;
    @BindView(R.id.pb_door_wait_data)
    ProgressBar mPbDoorWaitData;
    @BindView(R.id.ll_door_get_code)
    LinearLayout mLlDoorGetCode;
    @BindView(R.id.btn_door_open)
    ImageView mBtnDoorOpen;
    @BindView(R.id.pb_door_wait)
    ProgressBar mPbDoorWait;
    @BindView(R.id.ll_door_code)
    LinearLayout mLlDoorCode;
    @BindView(R.id.tv_door_code)
    TextView mTvDoorCode;
    @BindView(R.id.tv_door_address)
    TextView mTvDoorAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_tip_one_key_open_door)
    TextView mTvTipOneKeyOpenDoor;
    @BindView(R.id.tv_one_key_open_door)
    TextView mTvOneKeyOpenDoor;

    private String unitId;
    /**
     * Together with unitId, this is the key findMatchingVisitor looks for. It is null until the
     * first flag-1 intent, so that first intent always triggers a load.
     */
    private Integer deviceId;
    /**
     * Null means there is no usable code, which makes refreshView show the fetch prompt.
     */
    private VisitorInfo visitorInfo;
    /**
     * Created with this activity at field initialisation. Its result listener is attached in
     * registerListeners.
     */
    private VisitorHelper visitorHelper = new VisitorHelper(this);
    /**
     * Filled by inject in onCreate. handleIntent uses it for the fallback unit id.
     */
    AppPreferences session;
    /**
     * Created with the activity on the main thread. It is used to restore the open button after a
     * delay.
     */
    Handler handler = new Handler();

    /**
     * The update is posted to the UI thread because it changes the button's text and click
     * handler.
     */
    public NetStatusReceiver.NetStatusListener netStatusListener = new NetStatusReceiver.NetStatusListener() {
        @Override
        public void onNetStatusChanged(final boolean networkState) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateNetworkState(networkState);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if(CommonUtil.hasPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW)
                || (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this))){
            // 锁屏时显示并解锁屏幕
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        active = true;
        setContentView(R.layout.activity_door_notify_new);
        ButterKnife.bind(this);
        App.getAppComponent().inject(this);

        // This runs after bind and inject and before handleIntent, because handleIntent can read
        // session and refreshView uses the bound views and helper listener.
        registerListeners();
        handleIntent();

        DoorUsageHelper doorUsageHelper = new DoorUsageHelper(this);
        doorUsageHelper.refreshCurData();
    }

    public void handleIntent(){
        Intent intent = getIntent();
        // A missing flag defaults to 1, which shows the code. A flag of 2 closes the screen, and
        // any other value does nothing.
        int type = intent.getIntExtra("flag", 1);
        switch (type) {
            case 1:
                String unitID = intent.getStringExtra("unitID");
                int deviceID = intent.getIntExtra("deviceId", 0);
                // An empty unitID falls back to the session's unit id.
                if(TextUtils.isEmpty(unitID)) unitID = session.getUnitId();
                // Reloads only when the device changes. A new intent for the same device keeps the
                // current view, even if its unitID differs.
                if(deviceId == null || deviceID != deviceId) {
                    deviceId = deviceID;
                    unitId = unitID;

                    loadCachedVisitor();
                }
                break;
            case 2:
                active = false;
                finish();
                break;
        }
    }

    public void loadCachedVisitor() {
        List<VisitorInfo> cachedList = visitorHelper.getVisitorCacheData();
        VisitorInfo cache = findMatchingVisitor(cachedList);
        // A cached code is used only if it matches this unit and device and passes the cache
        // validity check. Otherwise visitorInfo is cleared.
        if(cache != null && visitorHelper.isValidPwdCache(cache)) {
            visitorInfo = cache;
        } else {
            visitorInfo = null;
        }
        refreshView();
    }

    /**
     * Switches between two layouts: the fetch prompt when visitorInfo is null, or the code and
     * address otherwise. The network state is re-read only for the prompt, so the button's action
     * matches the current connection.
     */
    public void refreshView() {
        if(visitorInfo == null) {
            mLlDoorGetCode.setVisibility(View.VISIBLE);
            mLlDoorCode.setVisibility(View.GONE);
            mBtnDoorGetCode.setVisibility(View.VISIBLE);
            mPbDoorWaitData.setVisibility(View.GONE);
            boolean networkState = CommonUtil.isNetworkAvailable(this);
            updateNetworkState(networkState);
            mTvOneKeyOpenDoor.setVisibility(View.GONE);
            mTvTipOneKeyOpenDoor.setVisibility(View.VISIBLE);
            mTvAddress.setVisibility(View.GONE);
        } else {
            mLlDoorGetCode.setVisibility(View.GONE);
            mLlDoorCode.setVisibility(View.VISIBLE);
            mTvDoorCode.setText(visitorInfo.getPwd());
            mTvDoorAddress.setText(visitorInfo.getAddress());
            mTvAddress.setText(visitorInfo.getAddress());
            mTvOneKeyOpenDoor.setVisibility(View.VISIBLE);
            mTvTipOneKeyOpenDoor.setVisibility(View.GONE);
            mTvAddress.setVisibility(View.VISIBLE);
        }
    }

    private void updateNetworkState(boolean networkState){
        // When offline, the button opens wireless settings. When online, it shows the spinner,
        // hides itself and asks VisitorHelper for codes, and the listener's callbacks then redraw
        // the view.
        if(!networkState){
            mBtnDoorGetCode.setText(R.string.door_btn_set_network);
            mBtnDoorGetCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                }
            });
        }else{
            mBtnDoorGetCode.setText(R.string.door_btn_retry_get);
            mBtnDoorGetCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPbDoorWaitData.setVisibility(View.VISIBLE);
                    mBtnDoorGetCode.setVisibility(View.GONE);
                    visitorHelper.loadVisitorCode(false);
                }
            });
        }
    }

    public void registerListeners() {
        visitorHelper.setListener(new VisitorHelper.IVisitorListener() {
            @Override
            public void onSuccess(List<VisitorInfo> list) {
                // This local variable shadows the field. The field is overwritten only on a match,
                // so a list without this unit and device keeps the previous value, shows an error
                // and redraws.
                VisitorInfo visitorInfo = findMatchingVisitor(list);
                if(visitorInfo != null) {
                    DoorNotifyActivity.this.visitorInfo = visitorInfo;
                } else {
                    showError();
                }
                refreshView();
            }

            @Override
            public void onFailed() {
                // After the error toast, refreshView redraws the layout for the current
                // visitorInfo, which restores the fetch button hidden by the retry click.
                showError();
                refreshView();
            }
        });
        NetStatusReceiver.addListener(netStatusListener);
    }

    public void showError() {
        CommonUtil.showToastResId(this, R.string.error_http_response_null);
    }

    /**
     * Returns the first entry whose unit id equals unitId and whose machine number equals
     * deviceId. Returns null for a null list or when nothing matches.
     */
    public VisitorInfo findMatchingVisitor(List<VisitorInfo> list) {
        if(list == null) return null;

        for (VisitorInfo tmp : list) {
            Log.i("haha " + tmp.getUnitId() + "   " + tmp.getMachineNo() + "    " + tmp.getAddress());
            if(tmp.getUnitId().equals(unitId) && tmp.getMachineNo() == deviceId) {
                return tmp;
            }
        }
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // setIntent comes first because handleIntent reads getIntent().
        setIntent(intent);
        handleIntent();
    }

    @OnClick({R.id.tv_door_code, R.id.iv_door_close, R.id.btn_door_open})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the code closes this screen and opens VisitorPassActivity.
            case R.id.tv_door_code:
                finish();
                startActivity(new Intent(this, VisitorPassActivity.class));
                break;
            case R.id.iv_door_close:
                finish();
                break;
            case R.id.btn_door_open:
                // Sends the open command, then swaps the button for a spinner for 2500 ms. The
                // null check skips the restore if the bindings were cleared before the delay
                // ended.
                AccessControlHelper.getInstance(this).sendExecuteTypeOne();
                mBtnDoorOpen.setVisibility(View.GONE);
                mPbDoorWait.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mBtnDoorOpen != null) {
                            mBtnDoorOpen.setVisibility(View.VISIBLE);
                            mPbDoorWait.setVisibility(View.GONE);
                        }
                    }
                }, 2500);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the active flag and removes the network listener added in registerListeners.
        active = false;
        NetStatusReceiver.removeListener(netStatusListener);
    }
}
