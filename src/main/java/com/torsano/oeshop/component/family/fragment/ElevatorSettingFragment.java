/*
 * Shows and edits the elevator settings kept in the user's AppPreferences: the default floor
 * label, the connection type label and the auto-lift toggle icon. onViewCreated fills all three
 * from the store. onStart registers liftEventReceiver and refreshes the floor, and onStop
 * unregisters it, so broadcasts are handled only between those calls. Clicks on the bound rows go
 * through onClick, which flips the stored auto-lift flag, creates a home-screen shortcut, opens
 * other elevator screens, or shows a tip when applying for a floor is not allowed.
 */
package com.torsano.oeshop.component.family.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.component.family.activity.ElevatorApplyActivity;
import com.torsano.oeshop.component.family.activity.ElevatorSetDefaultActivity;
import com.torsano.oeshop.component.family.activity.HelpInfoActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.FloorPerResponse;
import com.torsano.oeshop.models.request.SetFloorRequest;
import com.torsano.oeshop.receivers.ElevatorReceiver;
import com.torsano.oeshop.session.UserSession;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.ReceiverUtils;

public class ElevatorSettingFragment extends BaseFragment {

    /**
     * Taken from UserSession in onViewCreated rather than injected; every refresh, receiver and
     * click path reads it.
     */
    AppPreferences settingsStore;

    @BindView(R.id.iv_auto_lift)
    ImageView mIvAutoLift;
    @BindView(R.id.ll_auto_lift)
    LinearLayout mLlAutoLift;
    @BindView(R.id.ll_create_launcher)
    LinearLayout mLlCreateLauncher;
    @BindView(R.id.tv_default_floor)
    TextView mTvDefaultFloor;
    @BindView(R.id.ll_set_default)
    LinearLayout mLlSetDefault;
    @BindView(R.id.ll_apply_floor)
    LinearLayout mLlApplyFloor;
    @BindView(R.id.ll_lift_help)
    LinearLayout mLlLiftHelp;
    @BindView(R.id.tv_connection_type)
    TextView mTvConnectionType;
    @BindView(R.id.ll_connection_type)
    LinearLayout mLlConnectionType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lift_setting;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settingsStore = UserSession.get(getActivity());
        refreshDefaultFloor();
        refreshConnectionType();
        refreshAutoLiftState();
    }

    /**
     * Maps the stored getSupportBleAdv value to the label: true shows the BLE text, false the
     * Wi-Fi text, and null clears the label. The receiver also calls it for event type 3, so the
     * view may already be unbound and is checked first.
     */
    private void refreshConnectionType() {
        if (mTvConnectionType != null) {
            Boolean wifi = settingsStore.getSupportBleAdv();
            if (wifi == null) {
                mTvConnectionType.setText("");
                return;
            }
            if (wifi) {
                mTvConnectionType.setText(R.string.family_elevator_type_ble);
            } else {
                mTvConnectionType.setText(R.string.family_elevator_type_wifi);
            }
        }
    }

    /**
     * Has no view null check, so it may only run while the view is bound.
     */
    private void refreshAutoLiftState() {
        boolean open = settingsStore.isAutoLift();
        mIvAutoLift.setSelected(open);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop. The floor is re-read here so that a default saved
        // to the store while this fragment was stopped shows on return.
        ReceiverUtils.registerReceiver(getContext(), liftEventReceiver,
                new IntentFilter("com.torsano.lift.event"), true);
        refreshDefaultFloor();
    }

    @Override
    public void onStop() {
        super.onStop();
        ReceiverUtils.unregisterReceiver(getContext(), liftEventReceiver);
    }

    /**
     * The TYPE extra selects the work: 2, which is also used when the extra is missing, re-reads
     * the default floor; 3 re-reads the connection type; any other value is ignored.
     */
    BroadcastReceiver liftEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.torsano.lift.event":
                    int type = intent.getIntExtra("TYPE", 2);
                    switch (type) {
                        case 2:
                            // Only type 2 is gated on isPageResumed(). Type 3 refreshes the connection
                            // label at any time.
                            if (isPageResumed()) {

                                refreshDefaultFloor();
                            }
                            break;
                        case 3:
                            refreshConnectionType();
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * With no stored floor it shows the no-default text; otherwise it shows the building name
     * followed by the floor name run through family_elevator_floor_format. The view check makes
     * late calls after unbind do nothing.
     */
    public void refreshDefaultFloor() {
        if (mTvDefaultFloor != null) {
            SetFloorRequest.FloorData defaultFloor = settingsStore.getDefaultFloor();
            if (defaultFloor == null) {
                mTvDefaultFloor.setText(R.string.family_elevator_no_default);
            } else {
                mTvDefaultFloor.setText(defaultFloor.buildingName +
                        getActivity().getString(R.string.family_elevator_floor_format, defaultFloor.floorName));
            }
        }
    }

    @OnClick({R.id.ll_auto_lift, R.id.ll_create_launcher,
            R.id.ll_set_default, R.id.ll_apply_floor,
            R.id.ll_lift_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_auto_lift:
                // The flag is saved and the icon updated before the floor check, so turning
                // auto-lift on with no default floor leaves it on; the dialog only offers
                // ElevatorSetDefaultActivity, and Cancel just closes it.
                boolean open = !settingsStore.isAutoLift();
                settingsStore.setAutoLift(open);
                refreshAutoLiftState();
                if (open) {
                    SetFloorRequest.FloorData defaultFloor = settingsStore.getDefaultFloor();
                    if (defaultFloor == null) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(R.string.family_elevator_goto_default)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        startActivity(ElevatorSetDefaultActivity.class);
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).show();
                    }
                }
                break;
            case R.id.ll_create_launcher:
                createLauncherShortcut();
                break;
            case R.id.ll_set_default:
                startActivity(ElevatorSetDefaultActivity.class);
                break;
            case R.id.ll_apply_floor:
                if (canApplyFloor()) {
                    startActivity(ElevatorApplyActivity.class);
                } else {
                    showTip(R.string.family_msg_no_lift);
                }
                break;
            case R.id.ll_lift_help:
                startActivity(new Intent(getActivity(), HelpInfoActivity.class).
                        putExtra(HelpInfoActivity.EXTRA_TYPE, 4));
                break;
        }
    }

    private void createLauncherShortcut() {
        // Without the shortcut permission, this only requests it with code 1999 and creates
        // nothing in this call.
        if (CommonUtil.hasPermissions(getActivity(), OEHelper.getInstallShortCutPermission())) {
            OEHelper.createOneKeyLiftShortCut(getActivity(), false);
            new AlertDialog.Builder(getActivity()).setMessage(R.string.family_elevator_create_launcher_hint)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        } else {
            CommonUtil.requestPermissions(getActivity(), 1999,
                    OEHelper.getInstallShortCutPermission());
        }
    }

    /**
     * No cached response gives false, a cache without config gives true, and otherwise only an
     * isApply of 0 gives false; for example, isApply 1 returns true.
     */
    private boolean canApplyFloor() {
        FloorPerResponse cachedResponse = ElevatorReceiver.getCachedResponse(getActivity());
        if (cachedResponse != null) {
            //判断是否可申请电梯
            return cachedResponse.getConfig() == null || cachedResponse.getConfig().getIsApply() != 0;
        }
        return false;
    }
}
