/*
 * Shows the valid-pass panel on the home screen and lets the visitor open the door or call again.
 * The panel is inflated from a ViewStub the first time showPanel runs. HomePresenter supplies the
 * auth, expiry text, context and activity. showPanel enables or disables both buttons by whether
 * the auth is still unexpired, then hands the auth to the shared AuthTimer. Later countdown and
 * expiry updates change the text only while the panel is visible. A click either starts
 * PassedActivity with the auth and device name, or restarts the home screen.
 */
package com.torsano.visitor.ui.component.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.torsano.visitor.R;
import com.torsano.visitor.model.bean.Auth;
import com.torsano.visitor.ui.component.pass.PassedActivity;
import com.torsano.visitor.ui.view.LargeBgWithImgBtn;
import com.torsano.visitor.util.HomeNavigator;
import com.torsano.visitor.timer.AuthTimer;
import com.torsano.visitor.model.storage2.SpfUtils;

public class EffectivePassPanel implements View.OnClickListener {
    HomePresenter homePresenter;
    ViewStub panelStub;
    /**
     * Null until the stub is inflated; isPanelVisible and hidePanel rely on this to tell whether
     * the views exist yet.
     */
    View panelView;
    TextView effectiveTimeView;
    LargeBgWithImgBtn reCallButton;
    LargeBgWithImgBtn openDoorButton;

    public EffectivePassPanel(HomePresenter homePresenter, ViewStub panelStub) {
        this.homePresenter = homePresenter;
        this.panelStub=panelStub;
    }

    public void showPanel(){
        // A ViewStub can be inflated only once, so the views are looked up and the listeners
        // attached only on the first call; later calls reuse panelView.
        if(panelView == null){
            panelView =  panelStub.inflate();
            effectiveTimeView = panelView.findViewById(R.id.home_tv_effective_time);
            openDoorButton = panelView.findViewById(R.id.home_btn_open_door);
            reCallButton = panelView.findViewById(R.id.home_btn_re_call);
            openDoorButton.setOnClickListener(this);
            reCallButton.setOnClickListener(this);
            initViews();
        }
        panelView.setVisibility(View.VISIBLE);

        // Validity is checked again on every show because the auth may have expired while the
        // panel was hidden; an expired auth leaves both buttons disabled.
        if (homePresenter.hasValidAuth()) {
            setEffectiveTime(homePresenter.getExpireText());
            reCallButton.setClickable(true);
            reCallButton.setEnabled(true);
            openDoorButton.setClickable(true);
            openDoorButton.setEnabled(true);
        }else{
            showExpired();
        }
        // Runs on every show, whether the auth is valid or not.
        AuthTimer.getInstance().updateAuth(homePresenter.getAuth());
    }

    private void initViews() {
    }

    public void hidePanel() {
        if (panelView != null) {
            panelView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty text, such as getExpireText returns when there is no auth, leaves the
     * previous text in place.
     */
    public void setEffectiveTime(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // The string resource is a format pattern that takes the remaining time as its argument.
        effectiveTimeView.setText(String.format(effectiveTimeView.getResources().getString(R.string.pass_effective_time), str));
    }

    public void showExpired() {
        effectiveTimeView.setText(effectiveTimeView.getResources().getString(R.string.expired));
        reCallButton.setClickable(false);
        reCallButton.setEnabled(false);
        openDoorButton.setClickable(false);
        openDoorButton.setEnabled(false);
    }

    public void updateEffectiveTime(Auth authCode, String expireText) {
        // Guarded so that countdown ticks arriving before the first inflation, or while the panel
        // is hidden, touch no views.
        if(isPanelVisible()){
            setEffectiveTime(expireText);
        }
    }

    public void showExpiredIfActive(Auth authCode, String expireText) {
        if(isPanelVisible()){
            showExpired();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.home_btn_open_door){
            openPassActivity();
        }else if(v.getId() == R.id.home_btn_re_call){
            reCall();
        }
    }

    /**
     * The auth and device name go in as extras under plain string keys, which the receiving
     * activity has to read under the same keys.
     */
    private void openPassActivity() {
        Context context = homePresenter.getContext();
        Intent intent = new Intent(context, PassedActivity .class);
        intent.putExtra("extra_auth_obj", homePresenter.getAuth());
        intent.putExtra("extra_device_name", homePresenter.getDeviceName());
        context.startActivity(intent);
    }

    /**
     * Stops the timer and saves the auth before tearing down, then starts a fresh home screen with
     * the current device list and finishes this one. The cast to Activity holds because getContext
     * returns the HomeActivity.
     */
    private void reCall() {
        AuthTimer.getInstance().stop();
        SpfUtils.saveAuth(homePresenter.getAuth());
        Context context = homePresenter.getContext();
        homePresenter.getActivity().unregisterReceivers();
        HomeNavigator.startHomeActivity(context, homePresenter.getActivity().getDeviceList());
        ((Activity)context).finish();
    }

    public boolean isPanelVisible(){
        return  panelView != null && panelView.getVisibility() == View.VISIBLE;
    }
}
