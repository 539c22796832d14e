/*
 * Runs the first-launch brochure behind a privacy consent flow. On a fresh start it shows the
 * privacy dialog. A cancel there opens a second confirmation whose refusal finishes the activity,
 * and both paths store the same agreement flag. The three pages sit in a ViewPager with a dot
 * indicator; a tap on the last page calls enter, which marks the brochure as seen and starts
 * either area selection or the main screen.
 */
package com.torsano.oeshop.component.intro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.account.activity.PrivacyProtocolDialog;
import com.torsano.oeshop.component.account.activity.ProtocolConfirmDialog;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 品牌介绍页，只在第一次启动时由 WelcomeActivity 打开。先弹出隐私政策，同意后才能继续；
 * 不同意时再确认一次，仍不同意就退出。翻到最后一页点击进入，记下已看过介绍，
 * 没有小区时先选小区，否则进入首页。
 */
public class BrochureActivity extends FragmentActivity {

    @Inject
    AppPreferences settings;

    /**
     * The indicator's dot count follows this array, and only its last entry is tappable.
     */
    private final int[] pageLayouts = new int[]{
            R.layout.widget_brochure1,
            R.layout.widget_brochure2,
            R.layout.widget_brochure3,
    };

    private PrivacyProtocolDialog privacyDialog;
    /**
     * Makes enter run once, so repeated taps on the last page do not start the next screen twice.
     */
    private boolean entered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_welcome);
        // The welcome layout is reused here with its skip controls hidden.
        findViewById(R.id.rl_skipTime_welcome).setVisibility(View.GONE);
        findViewById(R.id.tv_skip_welcome).setVisibility(View.GONE);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new BrochurePagerAdapter());
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);

        // On recreation the FragmentManager brings back any dialog that was showing. The show
        // methods find it by the same tag and attach a new listener instead of showing a second
        // copy.
        if (savedInstanceState == null) {
            showPrivacyDialog();
        } else {
            if (getSupportFragmentManager().findFragmentByTag("PrivacyProtocolDialog") != null) {
                showPrivacyDialog();
            }
            if (getSupportFragmentManager().findFragmentByTag("ProtocolConfirmDialog") != null) {
                confirmAgain();
            }
        }
    }

    private void showPrivacyDialog() {
        PrivacyProtocolDialog restored = (PrivacyProtocolDialog) getSupportFragmentManager().findFragmentByTag("PrivacyProtocolDialog");
        // A restored dialog is reused so the listener is set on the instance that is actually on
        // screen.
        privacyDialog = restored != null ? restored : new PrivacyProtocolDialog();
        privacyDialog.setListener(new PrivacyProtocolDialog.ProtocolListener() {
            @Override
            public void onConfirm() {
                // 同意后对话框自行关闭，继续看介绍页；记下已同意，下次启动时 App 才初始化各 SDK
                settings.putBoolean("is_show_user_protocol", false);
            }

            @Override
            public void onCancel() {
                confirmAgain();
            }
        });
        if (restored == null) {
            privacyDialog.show(getSupportFragmentManager(), "PrivacyProtocolDialog");
        }
    }

    /**
     * The privacy dialog stays open on cancel, so it is closed here once the user agrees after all.
     */
    private void confirmAgain() {
        ProtocolConfirmDialog restored = (ProtocolConfirmDialog) getSupportFragmentManager().findFragmentByTag("ProtocolConfirmDialog");
        ProtocolConfirmDialog confirmDialog = restored != null ? restored : ProtocolConfirmDialog.newInstance();
        confirmDialog.setCallback(new Action1<Boolean>() {
            @Override
            public void call(Boolean agreed) {
                // Agreeing stores the same flag as the privacy dialog's confirm.
                // dismissAllowingStateLoss avoids a crash when the callback runs after the
                // activity's state was saved.
                if (agreed) {
                    settings.putBoolean("is_show_user_protocol", false);
                    // This is null when no privacy dialog was restored along with the activity.
                    if (privacyDialog != null) {
                        privacyDialog.dismissAllowingStateLoss();
                    }
                } else {
                    // A second refusal closes the brochure without storing consent.
                    finish();
                }
            }
        });
        if (restored == null) {
            confirmDialog.show(getSupportFragmentManager(), "ProtocolConfirmDialog");
        }
    }

    private void enter() {
        if (entered) return;
        entered = true;
        settings.setWelcome(true);
        Intent intent;
        // Without a saved unit id or navigation configs, the user chooses an area first; otherwise
        // the user goes straight to MainActivity.
        if (TextUtils.isEmpty(settings.getUnitId()) || settings.getNavigationConfigs().isEmpty()) {
            intent = new Intent(this, AreaChooseActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        // The new screen starts with these flags and the brochure finishes, so Back does not
        // return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * One view per brochure layout. Only the last page reacts to a tap, which enters the app.
     */
    private class BrochurePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(pageLayouts[position], container, false);
            // Only the last index gets a click listener; the earlier pages just swipe.
            if (position == pageLayouts.length - 1) {
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enter();
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
