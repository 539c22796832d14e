/*
 * Coordinates the home screen for HomeActivity. It owns the call panel and the valid-pass panel,
 * and shows one while hiding the other depending on whether the current auth is unexpired. The
 * constructor wires the bind-status views, creates the loading tip, refreshes the binding state
 * and picks the first panel, so the activity's layout and data must be ready before it is built.
 * Both panels call back into it for the auth, device, context and activity. The activity's
 * lifecycle calls are forwarded to refreshBinding, the tip and the call panel.
 */
package com.torsano.visitor.ui.component.home;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.visitor.R;
import com.torsano.visitor.loading.LoadingIndicator;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.model.storage2.SpfUtils;
import com.torsano.visitor.timer.AuthTimer;
import com.torsano.visitor.util.CountdownFormatter;
import com.torsano.visitor.util.HomeNavigator;

public class HomePresenter {
    HomeActivity activity;
    CallPanel bindingPanel;
    EffectivePassPanel passPanel;
    TextView bindingView;
    TextView bindStatusView;
    LoadingIndicator tipController;

    public HomePresenter(HomeActivity mainActivity, ViewStub bindingStub, ViewStub passStub) {
        activity = mainActivity;
        bindingPanel = new CallPanel(this, bindingStub);
        passPanel = new EffectivePassPanel(this, passStub);
        bindingView = activity.findViewById(R.id.home_tv_binding);
        bindStatusView = activity.findViewById(R.id.home_tv_bind_status);
        bindStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onTitleClick();
            }
        });

        tipController = new LoadingIndicator(bindingView, "");
        // The binding views are set before switchPanel, so the first panel choice runs against an
        // already updated status line.
        refreshBinding(true);

        switchPanel(hasValidAuth());
    }

    /**
     * Branches on whether a device is stored. When unbound, both texts are shown without an icon
     * and the tip may be stopped. When bound, the binding text is hidden, the yellow circle icon
     * is added and the device name is shown; that name is null when the activity has no current
     * device.
     */
    private void refreshBinding(boolean isFirstEnter) {
        if (!SpfUtils.hasBindedDevice()) {
            bindStatusView.setVisibility(View.VISIBLE);
            bindingView.setVisibility(View.VISIBLE);
            bindStatusView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    0, 0);
            if (tipController == null || tipController.isStopped()) {
                showBindingTip();
            }
            if (!isFirstEnter && getDeviceCount() <= 0) {
                bindStatusView.setText(R.string.home_binding_device);
            } else {
                bindStatusView.setText(R.string.home_binding_device);
            }
        } else {
            bindStatusView.setVisibility(View.VISIBLE);
            bindingView.setVisibility(View.INVISIBLE);
            bindStatusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_circle_yellow_visitor, 0,
                    0, 0);
            bindStatusView.setText(getDeviceName());
            hideBindingTip();
        }


    }

    private void showBindingTip() {
        // All four conditions must hold before the tip is stopped: no bound device, a controller
        // exists, no valid auth, and the status text already equals the binding prompt.
        if (!SpfUtils.hasBindedDevice() && tipController != null && !hasValidAuth() && bindStatusView.getText().toString().equals(getContext().getString(R.string.home_binding_device))) {
            tipController.stop();
        }
    }

    private void hideBindingTip() {
        if (tipController != null) {
            tipController.reset();
        }
    }

    /**
     * While the activity is visible, a new auth restarts the whole home screen by stopping the
     * timer, unregistering receivers and finishing the activity. Otherwise only the panel is
     * swapped, according to that auth's validity.
     */
    public void handleAuth(Auth auth) {
        if(activity.isActivityVisible()){
            AuthTimer.getInstance().stop();
            getActivity().unregisterReceivers();
            HomeNavigator.startHomeActivity(activity, activity.getDeviceList());
            activity.finish();
        }else{
            switchPanel(isValid(auth));
        }
    }

    public void updatePassPanel(Auth authCode, String expireText) {
        passPanel.updateEffectiveTime(authCode, expireText);
    }


    public void refreshAuth(Auth authCode) {
        handleAuth(authCode);
        // A null auth is formatted as expiry time 0, which is always in the past; the pass panel
        // changes only if it is visible.
        passPanel.showExpiredIfActive(authCode, CountdownFormatter.formatRemainingTime(authCode == null ? 0 : authCode.getExpireTime()));
    }

    public void bindDevice(DeviceInfo2 device) {
        hideBindingTip();
        refreshBinding(false);
        bindingPanel.onDeviceChanged(device);

    }

    /**
     * The invalid branch stops the timer while the call panel is shown; the valid branch hands the
     * auth to the timer inside showPanel.
     */
    public void switchPanel(boolean hasValidAuth) {
        if (hasValidAuth) {
            passPanel.showPanel();
            bindingPanel.hidePanel();
        } else {
            AuthTimer.getInstance().stop();
            passPanel.hidePanel();
            bindingPanel.showPanel();
        }
    }

    public DeviceInfo2 getDevice() {
        return activity.getCurrentDevice();
    }

    public String getDeviceName() {
        DeviceInfo2 device = getDevice();
        return device == null ? null : device.getName();
    }

    public Auth getAuth() {
        return activity.getAuth();
    }

    public boolean hasValidAuth() {
        return isValid(getAuth());
    }

    /**
     * Valid means non-null with an expiry strictly later than now in milliseconds; for example, an
     * expireTime equal to the current time gives 0, which is already invalid.
     */
    public boolean isValid(Auth auth) {
        return auth != null && auth.getExpireTime() - System.currentTimeMillis() > 0;
    }

    /**
     * Null when there is no auth, which setEffectiveTime treats as nothing to display.
     */
    public String getExpireText() {
        Auth auth = getAuth();
        return auth == null ? null : CountdownFormatter.formatRemainingTime(auth.getExpireTime());
    }

    public Context getContext() {
        return activity;
    }

    public HomeActivity getActivity() {
        return activity;
    }

    public int getDeviceCount() {
        return activity.getDeviceCount();
    }

    public void onResume() {
        // Resume re-reads the binding state as a later entry, not the first one.
        refreshBinding(false);
        bindingPanel.onPanelReset();
    }

    public void onPause() {
        showBindingTip();
        bindingPanel.onPanelShown();

    }

    public void onStop() {
        hideBindingTip();
        bindingPanel.onPanelHidden();
    }

    public boolean hasActivePanel() {
        // True only when the call panel exists, is visible and reports a call in progress.
        return bindingPanel != null && bindingPanel.isPanelVisible() && bindingPanel.isCallBusy();
    }

    public void releasePanel() {
        // Advances the call panel's guide only while that panel is visible.
        if(bindingPanel != null &&bindingPanel.isPanelVisible()){
            bindingPanel.showGuideStep2();
        }
    }

    public View getBindStatusView() {
        return bindStatusView;
    }
}
