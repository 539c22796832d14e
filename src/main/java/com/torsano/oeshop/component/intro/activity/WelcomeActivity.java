/*
 * Runs the app's launch screen. After field injection it starts a background service-config fetch,
 * then either forwards a push-notification tap to the main screen, or routes a custom-scheme deep
 * link, asks to add a home-screen shortcut, and shows either the brochure flow or an intro page
 * built from a downloaded start image. A countdown Timer, a skip button, a delayed Handler
 * runnable and lifecycle callbacks all lead into enterMain, which the entered flag lets run only
 * once. Pausing cancels the pending delayed entry and marks paused, so resuming enters
 * immediately. The destination is the area chooser or the main screen, chosen from saved unit and
 * navigation settings.
 */
package com.torsano.oeshop.component.intro.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.config.AppConfig;
import com.torsano.config.service.model.ServiceEntry;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.BitmapHelper;
import com.torsano.lib.util.Logger;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ConfigService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.tools.IntroPageLoadHelper;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.component.intro.fragment.IntroFragment;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.StartPage;
import com.torsano.oeshop.receivers.ServiceUpdateReceiver;
import com.torsano.router.model.bean.ModuleAd;
import com.brivirix.android.push.b.PlatformDetector;
import com.brivirix.android.push.b.Platform2;
import com.brivirix.android.push.emui.HuaweiClickHelper;
import com.brivirix.android.push.oppo.OPPOClickNotificationHelper;
import com.brivirix.android.push.vivo.VIVOClickNotificationHelper;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WelcomeActivity extends FragmentActivity implements IntroFragment.SkipListener {

    /**
     * Request code passed to requestPermission for the shortcut permission;
     * onRequestPermissionsResult ignores results carrying any other code.
     */
    private final int PERMISSION_REQUEST_CODE = 1;//权限请求

    @Inject
    AppPreferences settings;

    @Inject
    MainApi dataRepository;

    @Inject
    ConfigService serviceRepository;

    private ViewPager viewPager;

    private List<IntroFragment> intros = new ArrayList<>();
    /**
     * Assigned only on the intro branch of onCreate; setupIntroPages reads the saved start image
     * through it, so it must be set before that call.
     */
    private DownloadManager downloadManager;//额外的图片下载管理
    /**
     * Delays in milliseconds for scheduleEnter: 2000 when no intro page is shown, 3000 once the
     * last intro page is on screen.
     */
    private final int splashDelay = 2000;
    private final int pageDelay = 3000;
    /**
     * Guards enterMain so the skip button, onSkip, the delayed runnable and onResume together
     * start at most one next screen.
     */
    private boolean entered = false;
    /**
     * Set by onPause and onStop; onResume then enters at once, because the delayed entry was
     * removed on pause and is never posted again.
     */
    private boolean paused = false;
    TextView skipText;
    /**
     * Starts at 3; with a tick each second from one second in, the label reads 2s, 1s, 0s, and on
     * the fourth tick countdown reaches -1, the timer is cancelled and the label hidden.
     */
    private int countdown = 3;
    RelativeLayout skipTimeLayout;
    private Timer timer;

    //更新时间
    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // Timer runs this on its own background thread, so the decrement and view updates are
            // posted to the UI thread, the only place skipText is touched.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    countdown--;
                    skipText.setText(countdown + "s");
                    if (countdown < 0) {//小于0，停止运行
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = null;
                        skipText.setVisibility(View.GONE);
                    }
                }

            });

        }

    };

    /**
     * Created by scheduleEnter; onPause and onStop check it for null because no delay may have
     * been scheduled yet.
     */
    private Handler handler;
    /**
     * One-shot guard: the first scheduleEnter call fixes the delay and later calls are ignored,
     * even after onPause has removed the posted runnable.
     */
    private boolean delayScheduled = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must come before loadConfig and every settings read below, since those fields
        // are null until the app component fills them.
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_welcome);
        // Started before the push check so the service configuration is fetched even when the
        // activity finishes straight away for a notification tap.
        loadConfig();
        // A handled notification tap has already started the main screen and called finish, so
        // deep links, the shortcut and the intro flow are all skipped.
        if (handlePushClick(getIntent())) return;

        Uri uri = getIntent().getData();
        // Only data URIs with this scheme are routed; any other URI falls through to normal
        // startup.
        if (uri != null && "com.yihaoshequ".equals(uri.getScheme())) {
            String host = uri.getHost();
            ModuleAd moduleAd = new ModuleAd();
            try {
            // Switching on a null String throws NullPointerException, so a missing host is mapped
            // to an empty string, which matches no case.
            switch (host == null ? "" : host) {
                case "life.activitylist":
                    // This host only sets a preference flag; no screen is opened for it.
                    settings.setJumpFromShareHtml(true);
                    break;
                // Each routing case fills a ModuleAd with an advert type code and the id read from
                // the query, then hands it to AdRouter; onCreate carries on afterwards instead of
                // returning.
                case "home.shopGoodsDeatil":
                    String productId = uri.getQueryParameter("productId");
                    moduleAd.setAdvertType("02");
                    moduleAd.setProductIds(productId);
                    AdRouter.handleAdClick(this, moduleAd);
                    break;
                case "home.shopGoodsList":
                    String advertId = uri.getQueryParameter("advertId");
                    moduleAd.setAdvertType("03");
                    // Integer.parseInt throws NumberFormatException for a missing (null) or
                    // non-numeric parameter, e.g. advertId=abc, so the ad click is not routed and
                    // the catch below logs the link.
                    moduleAd.setAdvertId(Integer.parseInt(advertId));
                    AdRouter.handleAdClick(this, moduleAd);
                    break;
                case "home.singlePage":
                    String advertId2 = uri.getQueryParameter("advertId");
                    moduleAd.setAdvertType("17");
                    moduleAd.setAdvertId(Integer.parseInt(advertId2));
                    AdRouter.handleAdClick(this, moduleAd);
                    break;
                case "home.hotNewsPage":
                    String headlineId = uri.getQueryParameter("headlineId");
                    moduleAd.setAdvertType("18");
                    moduleAd.setUnitHeadLineId(Integer.parseInt(headlineId));
                    AdRouter.handleAdClick(this, moduleAd);
                    break;
                case "home.nearbyGoodsDetail":
                    String aroundCouponId = uri.getQueryParameter("aroundCouponId");
                    moduleAd.setAdvertType("14");
                    moduleAd.setProductIds(aroundCouponId);
                    AdRouter.handleAdClick(this, moduleAd);
                    break;
                case "home.nearbyShopsDetail":
                    String zbCouponMerchantId = uri.getQueryParameter("zbCouponMerchantId");
                    moduleAd.setAdvertType("15");
                    moduleAd.setMerchantIds(zbCouponMerchantId);
                    AdRouter.handleAdClick(this, moduleAd);
                    break;
                case "yihaoshequ.autoLogin":
                    String account = uri.getQueryParameter("account");
                    String pwd = uri.getQueryParameter("password");
                    boolean empty = TextUtils.isEmpty(pwd);
                    break;
            }
            } catch (NumberFormatException e) {
                // The link is dropped, but onCreate still goes on to the shortcut and intro steps.
                Log.w("WelcomeActivity", "invalid id in link: " + uri);
            }
        }

        //登记桌面一键开门快捷方式
        if (!settings.isOpenShortcutAdded()){
            // If the shortcut permission is missing it is requested and the shortcut is created
            // later in onRequestPermissionsResult; otherwise it is created now.
            if (!CommonUtil.hasPermissions(WelcomeActivity.this,OEHelper.getInstallShortCutPermission())){
                CommonUtil.requestPermission(this,PERMISSION_REQUEST_CODE,OEHelper.getInstallShortCutPermission());
            } else {
                createShortcut();
            }
        }

        // New users (isWelcome false) are marked as not old and sent to the brochure, and this
        // activity finishes without building views or scheduling any entry.
        if (!settings.isWelcome()) {//进入品牌介绍页
            settings.setOldUser(false);
            startActivity(new Intent(this, BrochureActivity.class));
            finish();
        } else {
            // initViews must run before setupIntroPages, which reads skipTimeLayout and viewPager,
            // and downloadManager must be set before the start image is opened.
            initViews();
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            setupIntroPages();
            ServiceUpdateReceiver.sendLocalBroadcast("com.torsano.oeshop.update.basedata");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE){
            // If any permission in the result is denied, no shortcut is created and nothing is
            // saved.
            if (CommonUtil.allGranted(grantResults)){//所有权限都被授予
                createShortcut();
            }
        }
    }

    /**
     * Reached from onCreate when the permission is already held, or from a fully granted
     * permission result; the shortcut version is saved only after creation is called.
     */
    public void createShortcut(){
        OEHelper.createOneKeyOpenDoorShortCut(App.getAppContext(), true);
        settings.saveOpenShortcutVersion();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.pager);

        skipText = (TextView) findViewById(R.id.tv_skip_welcome);
        skipTimeLayout = (RelativeLayout) findViewById(R.id.rl_skipTime_welcome);
        // The skip area enters at once; enterMain's entered flag keeps it from racing the delayed
        // runnable.
        skipTimeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                enterMain();
            }
        });

        // countdownTask is a single TimerTask and a TimerTask can be scheduled only once, so
        // initViews must run only once per activity; first tick after 1000 ms, then every 1000 ms.
        timer = new Timer();
        timer.schedule(countdownTask, 1000, 1000);
    }

    /**
     * Used by enterMain and the push branches; NEW_TASK with CLEAR_TOP clears activities above an
     * existing instance of the target in its task.
     */
    protected void startActivity(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void scheduleEnter(int delay) {
        if (delayScheduled) return;
        delayScheduled = true;
        // new Handler() binds to the calling thread's Looper; both callers run on the main thread,
        // so enterRunnable runs there too.
        handler = new Handler();
        handler.postDelayed(enterRunnable, delay);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The result is ignored here: an unhandled intent leaves the current screen and its timers
        // as they are.
        handlePushClick(intent);
    }

    private boolean handlePushClick(Intent intent) {
        Log.d("WelcomeActivity", "pushNotificationClickEnter: intent: " + intent);
        if (intent == null) {
            return false;
        }
        // Each branch needs the platform's payload under the "ext" key; when it is present the
        // main screen is started first, the payload handed to that platform's click helper, and
        // this activity finished.
        if (PlatformDetector.getPlatform() == Platform2.OPPO && intent.getExtras() != null) {
            //oppo点击事件
            String oppoClickData = intent.getExtras().getString("ext");
            Log.d("WelcomeActivity", "pushNotificationClickEnter oppo: " + oppoClickData);
            if (oppoClickData != null) {
                startActivity(MainActivity.class);
                OPPOClickNotificationHelper.dealOppoNotificationClick(this, oppoClickData);
                finish();
                return true;
            }
        } else if (PlatformDetector.getPlatform() == Platform2.EMUI) {
            //华为点击事件
            StringBuilder sb = new StringBuilder();
            sb.append("huawei receive data from push, ");
            sb.append("msgId = " + intent.getStringExtra("_push_msgid"));
            sb.append(", cmd = " + intent.getStringExtra("_push_cmd_type"));
            // -1 is the default logged when the notify id extra is absent.
            sb.append(", notifyId = " + intent.getIntExtra("_push_notifyid", -1));
            Log.d("WelcomeActivity", sb.toString());
            Bundle bundle = intent.getExtras();
            Log.d("WelcomeActivity", "pushNotificationClickEnter huawei: " + bundle);
            if (null != bundle) {
                String json = bundle.getString("ext");
                Log.d("WelcomeActivity", "pushNotificationClickEnter huawei ext: " + json);
                if (json != null) {
                    startActivity(MainActivity.class);
                    HuaweiClickHelper.dealClickData(this, json);
                    finish();
                    return true;
                }
            }
        } else if (PlatformDetector.getPlatform() == Platform2.VIVO) {
            // 0 is the default when the message id extra is absent, so an intent without one is
            // not treated as a notification tap.
            long msgId = intent.getLongExtra("vivo_push_messageId", 0);
            if (msgId != 0) {
                String ext = intent.getStringExtra("ext");
                Log.d("WelcomeActivity", "pushNotificationClickEnter vivo ext: " + ext);
                if (ext != null) {
                    startActivity(MainActivity.class);
                    VIVOClickNotificationHelper.dealVivoNotificationClick(this,ext);
                    finish();
                    return true;
                }
            }
        }
        // Other platforms, or intents lacking the expected extras, fall through to normal startup.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after creation sees paused false and does nothing; a later resume
        // means the pending entry was cancelled on pause, so it enters directly.
        if (paused)
            enterMain();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the delayed entry; since scheduleEnter is one-shot it is never posted again,
        // which is why onResume calls enterMain itself.
        if (handler != null) {
            handler.removeCallbacks(enterRunnable);
        }
        paused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats onPause's cleanup; removing an absent callback and setting the flag again change
        // nothing.
        if (handler != null) {
            handler.removeCallbacks(enterRunnable);
        }
        paused = true;
    }

    @Override
    public void onSkip() {
        enterMain();
    }

    private void enterMain() {
        if (entered) return;
        entered = true;
        // Goes to the area chooser when no unit id is saved or the navigation config list is
        // empty; only with both present does it open the main screen.
        if (TextUtils.isEmpty(settings.getUnitId()) || settings.getNavigationConfigs().isEmpty()) {
            startActivity(AreaChooseActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        // Finishing removes the launch screen from the back stack, so back does not return here.
        finish();
    }

    private void setupIntroPages() {

        StartPage currentStartPage = settings.getStartPage();
        // The first two display metric values are passed to BitmapHelper as the requested decode
        // size for the start image.
        int[] metrics = OEHelper.getDisplayMetrics(this);

        if (currentStartPage != null) {
            long[] downloadIds = currentStartPage.getDownloadIds();
            // No saved download means no intro image, so the skip and countdown area is hidden and
            // the splash delay applies below.
            if (downloadIds == null || downloadIds.length == 0) {
                skipTimeLayout.setVisibility(View.GONE);
            } else {
                skipTimeLayout.setVisibility(View.VISIBLE);
                try {
                    // Only the first download id is used, even if several are saved.
                    ParcelFileDescriptor fileDescriptor = downloadManager.openDownloadedFile(downloadIds[0]);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapHelper.decodeSampledFd(fileDescriptor.getFileDescriptor(), metrics[0], metrics[1], true);
                    } finally {
                        // Closed in finally so the descriptor is released even when decoding
                        // throws.
                        fileDescriptor.close();
                    }
                    if (bitmap != null) {
                        IntroFragment introFragment = IntroFragment.newInstance(bitmap);
                        intros.add(introFragment);
                    } else {
                        // A null decode deletes the download and adds no fragment, so intros stays
                        // empty and the splash branch below hides the skip area.
                        downloadManager.remove(downloadIds[0]);
                    }
                } catch (Throwable t) {
                    // Any failure, including a missing file or an exception from the decoder,
                    // deletes the download and hides the skip area.
                    downloadManager.remove(downloadIds[0]);
                    skipTimeLayout.setVisibility(View.GONE);
                }
            }
        }
        //intros里面没有值，不展示
        if (intros.size() > 0) {
            // Marks the last page with setHidden(true); since this method adds at most one
            // fragment to the list, that is the only page.
            intros.get(intros.size() - 1).setHidden(true);
            // The adapter keeps the intros list itself, so later changes to intros change what the
            // pager reports.
            viewPager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager(), intros));
            CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
            indicator.setViewPager(viewPager);
            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Reaching the last page schedules the entry after pageDelay; scheduleEnter's
                    // guard keeps swiping back and forth from rescheduling it.
                    if (position == intros.size() - 1) {
                        scheduleEnter(pageDelay);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Swiping never selects a lone initial page, so onPageSelected would not fire; the
            // entry is scheduled here and the indicator hidden.
            if (intros.size() == 1) {
                scheduleEnter(pageDelay);
                indicator.setVisibility(View.GONE);
            }
        } else {
            skipTimeLayout.setVisibility(View.GONE);
            // Without intro pages the screen stays for splashDelay, 2000 ms, before enterMain
            // runs.
            scheduleEnter(splashDelay);
        }

        // Runs on every path through this method, after the current pages are set up.
        refreshStartPage();
    }

    private void refreshStartPage() {
        //更新启动页信息
        new IntroPageLoadHelper(this).refreshStartPageInfo();
    }

    public class IntroPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the same list instance passed in, not a copy.
         */
        private List<IntroFragment> fragments;

        public IntroPagerAdapter(FragmentManager fm, List<IntroFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * The same Runnable object is posted and later removed; removeCallbacks matches by identity,
     * so a new instance per post could no longer be cancelled.
     */
    Runnable enterRunnable = new Runnable() {
        @Override
        public void run() {
            enterMain();
        }
    };

    private void loadConfig(){
        // subscribeOn moves the request onto the io scheduler; the callbacks below touch no views,
        // only AppConfig and the logger.
        serviceRepository.getServiceConfigs().subscribeOn(Schedulers.io()).subscribe(new AuthHttpAction<BaseResponse<List<ServiceEntry>>>(getApplication()) {
            @Override
            public void onFailedCall(BaseResponse<List<ServiceEntry>> listBaseResponse) {
                handleFailure(listBaseResponse);
            }

            @Override
            public void onSuccessedCall(BaseResponse<List<ServiceEntry>> listBaseResponse) {
                handleSuccess(listBaseResponse);
            }

            public void handleSuccess(BaseResponse<List<ServiceEntry>> listBaseResponse){
                // A null response is ignored; otherwise its data list goes to
                // AppConfig.applyServiceList as returned.
                if (listBaseResponse == null) return;
                final List<ServiceEntry> entryList = listBaseResponse.getData();
                AppConfig.applyServiceList(entryList);
            }

            public void handleFailure(BaseResponse<List<ServiceEntry>> response){
                // Logs the response's desc, or an empty string when the response itself is null.
                Logger.log(" mConfigService onFailedCall = " + (response == null ? "" : response.getDesc()));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Request errors end here and are only logged; startup does not wait for the
                // config.
                Logger.log(" mConfigService onError = " + throwable.getMessage());
            }
        });
    }

}
