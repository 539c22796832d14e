/*
 * Shows a pending application from applyUserId for roomCode with its content text and lets the
 * user agree or refuse it. When overlay permission is available, the window can appear over the
 * lock screen. Agree calls DeviceBindApi.agreeUser and refuse calls deleteUser, both with the
 * stored xid and unitId, on the IO scheduler with results on the main thread. Success finishes the
 * activity. onNewIntent swaps in the fields of a newer request so the same instance shows the
 * latest one.
 */
package com.torsano.oeshop.reactnative.reactactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.DeviceBindApi;
import com.torsano.oeshop.data.AppPreferences;

import javax.inject.Inject;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Action0;

public class FeebiApplyActivity extends Activity {
    @Inject
    DeviceBindApi apiService;

    @Inject
    AppPreferences session;
    /**
     * The "" defaults are overwritten from intent extras, and getStringExtra returns null for a
     * missing extra, so these fields can become null.
     */
    String roomCode = "";
    String applyUserId = "";
    String content = "";
    @BindView(R.id.tv_feebi_applyconten)
    TextView tvFeebiApplyconten;
    @BindView(R.id.tv_feebi_applyagree)
    TextView tvFeebiApplyagree;
    @BindView(R.id.tv_feebi_applyrefuse)
    TextView tvFeebiApplyrefuse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetFontScale();
        // && binds tighter than ||, so the SDK check guards only the canDrawOverlays call; either
        // condition is enough to add the flags.
        if (CommonUtil.hasPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW) ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            // The window shows over the lock screen and dismisses the keyguard, so the request can
            // be answered without unlocking first.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        }
        setContentView(R.layout.activity_feebi_apply);
        // Binding must follow setContentView because the views are found in the inflated layout;
        // injection must precede any agree or refuse call that reads session.
        ButterKnife.bind(this);
        App.getAppComponent().inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            roomCode = intent.getStringExtra("roomCode");
            applyUserId = intent.getStringExtra("applyUserId");
            content = intent.getStringExtra("content");
            tvFeebiApplyconten.setText(content);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent() and reloads roomCode, applyUserId, content and the shown text from
        // the new request.
        setIntent(intent);
        roomCode = intent.getStringExtra("roomCode");
        applyUserId = intent.getStringExtra("applyUserId");
        content = intent.getStringExtra("content");
        tvFeebiApplyconten.setText(content);
    }

    /**
     * Sets fontScale to 1.0 on this activity's resources before setContentView, so the layout
     * inflates without the system font-size setting.
     */
    private void resetFontScale() {
        Resources resources = this.getResources();
        Configuration configuration = new Configuration();
        configuration.fontScale = 1.0F;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    void agree() {
        String xid = session.getXid();
        String unitId = session.getUnitId();
        // The request runs on the IO scheduler and the callbacks on the main thread, so finish()
        // runs on the UI thread.
        apiService.agreeUser(xid, applyUserId, roomCode, unitId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new com.torsano.oeshop.base.AuthHttpAction<BaseResponse>(this) {
                    // Only a successful response closes the screen. A failed response goes to
                    // AuthHttpAction's own handling and leaves the screen open, and the error and
                    // completion actions do nothing.
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        finish();
                    }

                    @Override
                    public void onFailedCall(BaseResponse response) {

                        super.onFailedCall(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                    }
                });
    }

    /**
     * Mirrors agree() but calls deleteUser to reject the same applicant and room.
     */
    void refuse() {
        String xid = session.getXid();
        String unitId = session.getUnitId();
        apiService.deleteUser(xid, applyUserId, roomCode, unitId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new com.torsano.oeshop.base.AuthHttpAction<BaseResponse>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse response) {
                        finish();
                    }

                    @Override
                    public void onFailedCall(BaseResponse response) {

                        super.onFailedCall(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                    }
                });
    }

    /**
     * One handler serves both buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_feebi_applyagree, R.id.tv_feebi_applyrefuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_feebi_applyagree:
                agree();
                break;
            case R.id.tv_feebi_applyrefuse:
                refuse();
                break;
        }
    }
}
