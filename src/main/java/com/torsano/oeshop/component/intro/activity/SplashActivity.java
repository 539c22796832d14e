/*
 * Shows the splash layout for a fixed delay and then opens the next screen, using the same
 * area-or-main choice as the brochure. A service config request starts alongside. Navigation does
 * not wait for it: the result is applied whenever it arrives, and failures are only logged.
 */
package com.torsano.oeshop.component.intro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.config.AppConfig;
import com.torsano.config.service.model.ServiceEntry;
import com.torsano.lib.util.Logger;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ConfigService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.data.AppPreferences;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 开屏页：splash_container 留给开屏广告（这里不加载广告），同时刷新服务配置，
 * 短暂停留后进入首页，没有小区时先选小区。
 */
public class SplashActivity extends FragmentActivity {

    @Inject
    AppPreferences settings;

    @Inject
    ConfigService repository;

    /**
     * Delay in milliseconds before leaving the splash screen.
     */
    private final int splashDelay = 2000;
    private Handler handler = new Handler();

    private Runnable enterRunnable = new Runnable() {
        @Override
        public void run() {
            // No saved unit id or no navigation configs leads to area selection; otherwise the
            // main screen opens.
            Class target = TextUtils.isEmpty(settings.getUnitId()) || settings.getNavigationConfigs().isEmpty()
                    ? AreaChooseActivity.class : MainActivity.class;
            Intent intent = new Intent(SplashActivity.this, target);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_splash);
        loadConfig();
        // The timer starts right after the request is sent, so the next screen opens after two
        // seconds whether or not the config has arrived.
        handler.postDelayed(enterRunnable, splashDelay);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops a splash that was closed early from starting the
        // next screen later.
        handler.removeCallbacks(enterRunnable);
        super.onDestroy();
    }

    private void loadConfig() {
        // There is no observeOn, so both callbacks run on the IO thread; they touch no views.
        repository.getServiceConfigs().subscribeOn(Schedulers.io()).subscribe(new AuthHttpAction<BaseResponse<List<ServiceEntry>>>(getApplication()) {
            @Override
            public void onSuccessedCall(BaseResponse<List<ServiceEntry>> response) {
                // A null response is ignored and the current service config is kept.
                if (response == null) return;
                AppConfig.applyServiceList(response.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are logged only, and navigation goes ahead on the timer.
                Logger.log(" SplashActivity config onError = " + throwable.getMessage());
            }
        });
    }
}
