/*
 * Hosts the app's main bottom-tab screen, where each tab is a MainModule whose fragment is added
 * once into fl_pager and then shown or hidden. initPageData builds the modules in the fixed
 * navigationIds order from the navigations FunctionPermission reports as open, and showTab
 * switches between them. The static launch helpers, onNewIntent and initViewPager turn a "Page"
 * name into a navigation id and then a tab index. Permission and config listeners either refresh
 * fragments in place or set pendingReload, which onStart uses to rebuild the tabs. Badge counts
 * flow from server calls into userSession and are rebroadcast to msgCountReceiver, which reads
 * them back through getInitValue.
 */
package com.torsano.oeshop.component.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cnetwork.converter.GsonConverterFactory2;
import com.torsano.greendao.House;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.LawPropagandaApi;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.api.RedPackApi;
import com.torsano.oeshop.dao.HouseDao;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.LazyFragment;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.common.tools.IllnessesHelper;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.common.tools.OEHelper;
import com.torsano.oeshop.common.tools.SmartUtil;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.updateapp.AppUpdateHelper;
import com.torsano.oeshop.component.auth.activity.AuthSelectAddrActivity;
import com.torsano.oeshop.component.main.adapter.MainViewPagerAdapter;
import com.torsano.oeshop.component.main.dialog.GoTelephoneOpenDoorServiceDialog;
import com.torsano.oeshop.component.main.fragment.IllnessesOpenDoorDialog;
import com.torsano.oeshop.component.main.fragment.LifeFragment;
import com.torsano.oeshop.component.main.fragment.MeFragment;
import com.torsano.oeshop.component.main.fragment.NewLifeFragment;
import com.torsano.oeshop.component.main.fragment.TallenoHomeFragment;
import com.torsano.oeshop.data.AccessServiceLauncher;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.data.PushNotifier;
import com.torsano.oeshop.models.CountInfo;
import com.torsano.oeshop.models.IconMessageCount;
import com.torsano.oeshop.models.IllnessesEvent;
import com.torsano.oeshop.models.MainModule;
import com.torsano.oeshop.models.NavigationConfig;
import com.torsano.oeshop.models.request.IconMessageCountRequest;
import com.torsano.oeshop.reactnative.reactactivity.LifePayListActivity;
import com.torsano.oeshop.reactnative.reactactivity.SmartHomeFragment;
import com.torsano.oeshop.reactnative.reactandroidmodule.FeibeeManager;
import com.torsano.oeshop.reactnative.reactmanager.ReacNativeManager;
import com.torsano.oeshop.services.GwellLoginRegisterIntentService;
import com.torsano.oeshop.services.XMLoginRegisterIntentService;
import com.torsano.statistics.reporting.StatisticReporter;
import com.p2p.core.P2PHandler;
import com.squareup.okhttp.OkHttpClient;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CustomTabIndicator;

import de.greenrobot.event.EventBus;


import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

// 首页

public class MainActivity extends CommunityActivity {

    /**
     * Tab strip whose adapter and selection listener are replaced on every initViewPager;
     * setTabBarVisibility and setTabsVisible return early while it is unbound.
     */
    @BindView(R.id.cti_tabs)
    CustomTabIndicator mCtiTabs;

    /**
     * Container for the tab fragments; initViewPager returns at once while it is null, so no tabs
     * are built before the view is bound.
     */
    @BindView(R.id.fl_pager)
    FrameLayout mFlPager;

    @BindView(R.id.rl_main)
    LinearLayout mRlMain;

    /**
     * Created in onPostCreate and asked to unregister its receiver in onDestroy.
     */
    private AppUpdateHelper updateHelper;

    /**
     * Rebuilt over the current modules list on each initViewPager; showTab, onBackPressed and
     * onDestroy use getItem(index) to map a tab index to its fragment.
     */
    private MainViewPagerAdapter pagerAdapter;

    /**
     * Used for the device-version upload and the count summary request.
     */
    @Inject
    MainApi accountService;

    @Inject
    PushNotifier appSession;

    /**
     * Session store read throughout for xid, unit id, cached counts, stored version and prefs;
     * every badge value comes from here.
     */
    @Inject
    AppPreferences userSession;

    @Inject
    RedPackApi commonApi;

    @Inject
    MessageApi configApi;

    /**
     * Taken from getSupportFragmentManager on the first initViewPager and set to null in
     * onDestroy; showTab and initPageData use it for every tab transaction.
     */
    public FragmentManager fragmentManager;

    @Inject
    GsonConverterFactory2 networkClient;

    @Inject
    OkHttpClient httpClient;

    /**
     * Used only by fetchIconMessageCount.
     */
    @Inject
    LawPropagandaApi messageCountApi;

    /**
     * Queried for houses by the door-result dialog and by telephoneDialogCheck.
     */
    @Inject
    HouseDao houseRepository;

    /**
     * Replaced in onCreate by ReacNativeManager.getInstance(this) before initViewPager first uses
     * it.
     */
    @Inject
    ReacNativeManager reactManager;

    /**
     * Whether the tab bar counts as shown: cleared by setTabBarVisibility when a smart home tab
     * exists, set by setTabsVisible, and read by showTab and onBackPressed.
     */
    private boolean tabBarShown = true;

    /**
     * 主界面功能对应的可能的功能 id
     */
    public final int unknownNavigationId = 9999;

    /**
     * 底部导航功能 id 的显示顺序：
     * 1000 - 首页
     * 3000 - 智能家居
     * 2000 - 生活圈
     * 4000 - 个人信息
     */
    private final int[] navigationIds = new int[]{
            1000,
            3000,
            2000,
            4000,
    };

    /**
     * Same as launchPageWithPermission with permission -1, so no follow-up function is passed to
     * the target tab.
     */
    public static void launchPage(Context context, String page) {
        launchPageWithPermission(context, page, (short) -1);
    }

    /**
     * Always goes through an intent, even from inside MainActivity. The false "useAnimation" extra
     * is read by navigateFromIntent when the intent reaches onNewIntent; the initViewPager path
     * passes true regardless.
     */
    public static void launchWithoutAnimation(Context context, String page) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-activity context start it; CLEAR_TOP clears activities above an
        // existing instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (page != null) {
            intent.putExtra("Page", page);
        }
        // -1 matches the default navigateFromIntent uses when the extra is missing.
        intent.putExtra("permission", (short) -1);
        intent.putExtra("useAnimation", false);
        context.startActivity(intent);
    }

    /**
     * From inside MainActivity it routes in place with animation, and a null page does nothing;
     * from any other context it starts MainActivity with the page and permission as extras.
     * onStart calls it with "living" and 2005.
     */
    public static void launchPageWithPermission(Context context, String page, short permission) {
        if (context instanceof MainActivity) {
            if (page != null) {
                ((MainActivity) context).navigateToPage(page, permission, null, true);
            }
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            if (page != null) {
                intent.putExtra("Page", page);
            }
            intent.putExtra("permission", permission);
            context.startActivity(intent);
        }
    }

    /**
     * Like launchPageWithPermission, but the bundle reaches the target tab. In place, it is passed
     * to navigateToPage; otherwise it is merged into the intent extras, which onNewIntent or
     * initViewPager forward as the tab arguments. Only NEW_TASK is set here, without CLEAR_TOP.
     */
    public static void launchPageWithBundle(Context context, String page, short permission, Bundle bundle) {
        if (context instanceof MainActivity) {
            if (page != null) {
                ((MainActivity) context).navigateToPage(page, permission, bundle, true);
            }
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (page != null) {
                intent.putExtra("Page", page);
            }
            intent.putExtra("permission", permission);
            // Runs after the "Page" and "permission" extras are set, so bundle keys with those
            // names replace them.
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Set when a tab rebuild has to wait, because the screen is not resumed or the unit has
     * changed; onStart clears it and calls initViewPager.
     */
    private boolean pendingReload = false;

    /**
     * One entry per visible tab, in navigationIds order, so a module's list index is its tab
     * index; cleared and refilled by initPageData.
     */
    private List<MainModule> modules = new ArrayList<>();

    /**
     * Last result of FunctionPermission.getOpenNavigations, read while building modules.
     */
    private List<NavigationConfig> navigationConfigs;

    /**
     * 默认选中的模块，索引从左到右从 0 开始
     */
    private int defaultTabIndex = -1;

    /**
     * 当前功能模块（以 TabBar 的中从左到右的索引为 id）
     */
    private int currentTabIndex = -1;

    /**
     * Unit id saved at the last onStart. It stays null until then, and the listeners call equals
     * on it, so they assume onStart has run.
     */
    private String unitId;

    private List<ReactRootView> reactRootViews = new ArrayList<>();

    /**
     * Holds the icon-count request from fetchIconMessageCount so onDestroy can unsubscribe it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Built at field initialisation so it exists before onCreate; the same instance is registered
     * for broadcasts and handed to every module and to the home and me fragments.
     */
    private MessageObserver.MsgCountReceiver msgCountReceiver = createMsgCountReceiver();

    /**
     * On a function-permission change for the same unit, refreshes each tab in place unless a full
     * rebuild is already pending: NewLifeFragment resets and reloads, TallenoHomeFragment is
     * marked for a later refresh, and the smart home tab gets a flag plus a broadcast. For a
     * different unit it only defers to the rebuild in onStart.
     */
    private FunctionPermission.ChangeListener pageRefreshListener = new FunctionPermission.ChangeListener() {
        @Override
        public void onChanged() {
            if (unitId.equals(userSession.getUnitId())) {
                // A pending rebuild replaces every fragment anyway, so per-fragment refreshes are
                // skipped.
                if (!pendingReload) {
                    for (MainModule module : modules) {
                        BaseFragment fragment = module.getFragment();
                        if (fragment != null && fragment instanceof NewLifeFragment) {
                            ((NewLifeFragment) fragment).resetAndRefresh();
                            // A fragment matches at most one of these types, so the remaining
                            // checks are skipped.
                            continue;
                        }

                        if (fragment != null && fragment instanceof TallenoHomeFragment) {
                            ((TallenoHomeFragment) fragment).markRefreshPending();
                            continue;
                        }

                        if (fragment != null && fragment instanceof SmartHomeFragment) {
                            // The static flag and the broadcast both signal the smart home side,
                            // which is not called directly here.
                            SmartUtil.setIsNeedFresh(true);
                            Intent intent = new Intent();
                            intent.setAction("talleno.permission.change");
                            // Restricting the broadcast to this package keeps it inside the app.
                            intent.setPackage(MainActivity.this.getPackageName());
                            MainActivity.this.sendBroadcast(intent);
                        }
                    }
                }
            } else {
                // The fragments belong to the previous unit, so onStart rebuilds all tabs instead.
                pendingReload = true;
            }
        }
    };

    /**
     * On a function-config change, only the home fragment is marked for refresh, and only when the
     * unit is unchanged. Unlike the permission listener, nothing is deferred for a different unit.
     */
    private FunctionConfigHelper.ConfigRefreshListener configRefreshListener = new FunctionConfigHelper.ConfigRefreshListener() {
        @Override
        public void onConfigChanged(FunctionConfigHelper configHelper) {
            if (unitId.equals(userSession.getUnitId())) {
                for (MainModule module : modules) {
                    BaseFragment fragment = module.getFragment();
                    if (fragment != null && fragment instanceof TallenoHomeFragment) {
                        ((TallenoHomeFragment) fragment).markRefreshPending();
                    }
                }
            }
        }
    };

    /**
     * A navigation change alters which tabs exist, so the tabs are rebuilt at once while the
     * screen is resumed; otherwise the rebuild waits for onStart.
     */
    private FunctionPermission.ChangeListener resumeListener = new FunctionPermission.ChangeListener() {
        @Override
        public void onChanged() {
            if (isResumedFlag()) {
                initViewPager();
            } else {
                pendingReload = true;
            }
        }
    };

    /**
     * Handles the three actions added in registerLoginReceiver: house loaded, door-open result and
     * login success. Registered without a handler, so onReceive runs on the main thread.
     */
    public class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // After houses load, the same service request as in onCreate is repeated.
                if ("talleno.gethouse.success".equals(intent.getAction())) {
                    IllnessesHelper illnessesHelper = new IllnessesHelper();
                    illnessesHelper.IllnessesService(MainActivity.this);
                    return;
                }
                if ("talleno.taskthreadnew.opendoor.success".equals(intent.getAction())) {
                    // A missing extra counts as failure.
                    boolean isSuccess = intent.getBooleanExtra("isOpenSuccess", false);
                    final String successToast = "开门成功";
                    final String failToast = "开门失败";
                    String toast = isSuccess ? successToast : failToast;
                    IllnessesHelper illnessesHelper = new IllnessesHelper();
                    // When the helper reports true, the result is only a toast; otherwise a dialog
                    // follows after a delay.
                    if (illnessesHelper.getIsHasDuplicateCerificate()) {
                        if (isSuccess) {
                            Toast.makeText(MainActivity.this, toast, Toast.LENGTH_SHORT).show();
                        } else {
                            // A non-empty "desc" from the sender replaces the generic failure
                            // text.
                            String desc = intent.getStringExtra("desc");
                            if (!TextUtils.isEmpty(desc)) {
                                toast = desc;
                            }
                            Toast.makeText(MainActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The handler is bound to the thread running onReceive. The dialog comes 2
                        // s later, built from the first house of the current unit. Nothing is
                        // shown when the unit has no houses. It is committed allowing state loss,
                        // so a user who left meanwhile sees it on return, and a destroyed screen
                        // drops it.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Houses are read when the delayed task runs, for the unit current
                                // at that moment, not when the broadcast arrived.
                                List<House> houses = houseRepository.queryHousesByUnit(userSession.getUnitId(), false);
                                if (houses != null && houses.size() > 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("success", isSuccess);
                                    if (isSuccess) {
                                        String name = houses.get(0).getName();
                                        // Keeps only the first and last characters around "*":
                                        // "Room 101" gives "R*1", and a one-character name "A"
                                        // gives "A*A".
                                        String finalName = name.substring(0, 1) + "*" +
                                                name.substring(name.length() - 1, name.length());
                                        bundle.putString("finalName", finalName);
                                    }
                                    IllnessesOpenDoorDialog dialog = IllnessesOpenDoorDialog.newInstance(bundle);
                                    getSupportFragmentManager().beginTransaction().add(dialog, "IllnessesDialog").commitAllowingStateLoss();
                                }
                            }
                        }, 2000);
                    }
                    return;
                }
                // The telephone dialog is offered 2 s after login, on the looper of the thread
                // running onReceive.
                if ("talleno.login.success".equals(intent.getAction())) {
                    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            telephoneDialogCheck();
                        }
                    }, 2000);
                }
            }
        }
    }

    /**
     * Maps each badge broadcast to a count and forwards it through notifyMsgCountChanged.
     * getInitValue works out each count from values cached in userSession, and actions it does not
     * handle fall back to the base receiver. Actions with no branch in onReceive are ignored, such
     * as bc_activity, which registerMsgObservers still subscribes to.
     */
    private MessageObserver.MsgCountReceiver createMsgCountReceiver() {
        return new MessageObserver.MsgCountReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                // Only this branch resolves the string through the broadcast context; the others
                // use the activity, and both read the same resource.
                if (action.equals(context.getString(R.string.bc_red_door))) {
                    notifyMsgCountChanged(context, R.string.bc_red_door, getInitValue(context, R.string.bc_red_door));
                } else if (action.equals(getString(R.string.bc_red_all))) {
                    notifyMsgCountChanged(context, R.string.bc_red_all, userSession.getCountInfo().getTotalCount());
                } else if (action.equals(getString(R.string.bc_home))) {
                    notifyMsgCountChanged(context, R.string.bc_home, getInitValue(context, R.string.bc_home));
                } else if (action.equals(getString(R.string.bc_usercenter))) {
                    notifyMsgCountChanged(context, R.string.bc_usercenter, getInitValue(context, R.string.bc_usercenter));
                } else if (action.equals(getString(R.string.bc_lottery_tree))) {
                    // This action only writes a log line.
                    logTestMessage();
                } else if (action.equals(getString(R.string.bc_feedback_msg_count))) {
                    notifyMsgCountChanged(context, R.string.bc_feedback_msg_count, getInitValue(context, R.string.bc_feedback_msg_count));
                } else if (action.equals(getString(R.string.bc_msgcenter_msg_count))) {
                    notifyMsgCountChanged(context, R.string.bc_msgcenter_msg_count, getInitValue(context, R.string.bc_msgcenter_msg_count));
                } else if (action.equals(getString(R.string.bc_information_msg_count))) {
                    notifyMsgCountChanged(context, R.string.bc_information_msg_count, getInitValue(context, R.string.bc_information_msg_count));
                } else if (action.equals(getString(R.string.bc_auth_house_count))) {
                    // The family badge gets the same house-certification count as the main one.
                    int initValue = getInitValue(context, R.string.bc_auth_house_count);
                    notifyMsgCountChanged(context, R.string.bc_auth_house_count, initValue);
                    notifyMsgCountChanged(context, R.string.bc_auth_house_count_family, initValue);
                } else if (action.equals(getString(R.string.bc_life))) {
                    notifyMsgCountChanged(context, R.string.bc_life, getInitValue(context, R.string.bc_life));
                } else if (action.equals(getString(R.string.bc_information_account))) {
                    // The account badge is always reset to 0 on this action.
                    notifyMsgCountChanged(context, R.string.bc_information_account, 0);
                } else if (action.equals(getString(R.string.bc_law_propaganda))) {
                    notifyMsgCountChanged(context, R.string.bc_law_propaganda, getInitValue(context, R.string.bc_law_propaganda));
                } else if (action.equals(getString(R.string.bc_update_bounded_phone))) {
                    notifyMsgCountChanged(context, R.string.bc_update_bounded_phone, getInitValue(context, R.string.bc_update_bounded_phone));
                }
            }

            @Override
            public int getInitValue(Context context, int resId) {
                switch (resId) {
                    case R.string.bc_red_door:
                        return userSession.getCountInfo().getDoorCount();
                    case R.string.bc_home:
                        return userSession.getCountInfo().getDoorCount() + userSession.getCountInfo().getHousCertificationNum();
                    case R.string.bc_red_all:
                        return userSession.getCountInfo().getTotalCount();
                    case R.string.bc_usercenter:
                        return userSession.getMessageCount("0") + userSession.getCountInfo().getOnlineMsg();
                    case R.string.bc_feedback_msg_count:
                        return userSession.getMessageCount("11") + userSession.getCountInfo().getOnlineMsg();
                    case R.string.bc_update_bounded_phone:
                        return 0;
                    case R.string.bc_msgcenter_msg_count:
                        return userSession.getMessageCount("0");
                    case R.string.bc_information_msg_count:
                        return userSession.getCountInfo().getResultCount();
                    case R.string.bc_auth_house_count:
                    case R.string.bc_auth_house_count_family:
                        return userSession.getCountInfo().getHousCertificationNum();
                    case R.string.bc_law_propaganda:
                        return userSession.getIconMessageCount().getLawPropagandaCount();
                }
                // bc_life and any other resource not listed use the base receiver's value.
                return super.getInitValue(context, resId);
            }
        };
    }

    /**
     * The order matters. Injection comes first because initViewPager and the listeners use
     * userSession, and reactManager is swapped for the shared instance before initViewPager
     * releases and recreates the React root view. The tabs are built before the listeners are
     * registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        reactManager = ReacNativeManager.getInstance(this);
        // unitId is still null here; the first onStart records it.
        initViewPager();
        registerMsgObservers();
        registerListeners();
        initPlaceholder();
        AccessServiceLauncher.startServices(this);

        // 启动 Gwell 登录服务
        Intent intentLoginRegister = new Intent(MainActivity.this, GwellLoginRegisterIntentService.class);
        intentLoginRegister.setAction("com.gwell.login");
        // On Android O and later, the service is started as a foreground service only when overlay
        // permission is granted, and is not started at all otherwise; older versions use
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(this)) {
                startForegroundService(intentLoginRegister);
            }
        } else {
            startService(intentLoginRegister);
        }

        //打开首页
        MobclickAgent.onEvent(this, "NumsOfOpenHomePage");

        userSession.setFirstLaunch(true);
        userSession.resetChangeOpenSet();
        Intent intentLoginXmRegister = new Intent(MainActivity.this, XMLoginRegisterIntentService.class);
        intentLoginXmRegister.setAction("com.xm.login");
        // Same overlay-permission gate as the Gwell service above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(this)) {
                startForegroundService(intentLoginXmRegister);
            }
        } else {
            startService(intentLoginXmRegister);
        }
        // Unregistered in onDestroy; the receiver's three actions are fixed in
        // registerLoginReceiver.
        registerLoginReceiver();
        // Registration lets EventBus deliver IllnessesEvent to onEventMainThread on the main
        // thread.
        EventBus.getDefault().register(this);
        requestIllnessesService();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Adds the telephone door-service dialog only when the user is logged in, the
     * "open_telephone_call_service" pref is still true (default true), at least one house exists
     * and MainActivity is the app's top activity. The pref is then written false, and nothing in
     * this class sets it back.
     */
    private void telephoneDialogCheck() {
        SharedPreferences sharedPreferences = getSharedPreferences("talleno_default", Context.MODE_PRIVATE);
        boolean open_telephone = sharedPreferences.getBoolean("open_telephone_call_service", true);
        if (userSession.isLogined() && open_telephone && houseRepository.queryHouses(false).size() > 0) {
            GoTelephoneOpenDoorServiceDialog goTelephoneOpenDoorServiceDialog = new GoTelephoneOpenDoorServiceDialog();
            App app = (App) App.getAppContext();
            Activity activity = app.getTopActivity();
            if (activity instanceof MainActivity) {
                // Committed allowing state loss, so a user who left meanwhile sees it on return.
                getSupportFragmentManager().beginTransaction().add(goTelephoneOpenDoorServiceDialog, null).commitAllowingStateLoss();
                sharedPreferences.edit().putBoolean("open_telephone_call_service", false).apply();
            }
        }
    }

    /**
     * Reports this device at most once per app version. With stored version "1.2.0" and current
     * "1.3.0" the call runs, and success stores "1.3.0". A failure leaves the stored version
     * unchanged, so the next onStart tries again. Nothing is sent without an xid.
     */
    private void uploadLoginDevice() {
        String XID = userSession.getXid();
        if (TextUtils.isEmpty(XID)) {
            return;
        }
        final String versionName = CommonUtil.getVersionName(MainActivity.this);
        if (!versionName.equals(userSession.getVersion())) {
            accountService.updateUserDevice(XID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction<BaseResponse>(this) {

                        @Override
                        public void onSuccessedCall(BaseResponse result) {
                            userSession.setVersion(versionName);
                        }

                        @Override
                        public void onFailedCall(BaseResponse result) {

                        }
                    }, new ThrowableAction(this) {
                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Handles a pending jump to the life tab, saves the unit, runs any deferred rebuild, then
     * refreshes both badge sources and the device upload.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // findLifeTabIndex also clears the share-jump flag, so this jump happens once per flag
        // set.
        if (findLifeTabIndex() > -1) {
            launchPageWithPermission(this, "living", (short) 2005);
        }
        // A unit switched since the last onStart rebuilds the tabs below, as the listeners defer it.
        if (unitId != null && !unitId.equals(userSession.getUnitId())) {
            pendingReload = true;
        }
        // Saved before the rebuild so the listeners compare against the unit now shown.
        unitId = userSession.getUnitId();
        if (pendingReload) {
            pendingReload = false;
            initViewPager();
        }
        // Runs on every start, so badges match the server after returning from other screens.
        refreshCounts();

        fetchIconMessageCount();

        // 上传该设备版本
        uploadLoginDevice();
    }

    /**
     * 查找生活圈 tab 的位置
     */
    private int findLifeTabIndex() {
        int lifeIndex = -2;
        if (userSession.isJumpFromShareHtml()) {
            userSession.setJumpFromShareHtml(false);
            lifeIndex = -1;
            // The loop does not stop at a match, so the last eligible index wins.
            for (int i = 0; i < modules.size(); i++) {
                if (modules.get(i).getFragment() instanceof NewLifeFragment
                        && FunctionPermission.isNavigationAllowed((short) 2005)
                        && FunctionPermission.isFunctionShown((short) 2005)) {
                    lifeIndex = i;
                }
            }
        }
        return lifeIndex;
    }

    /**
     * Whatever the request code, access services are synced once the access permissions are all
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (CommonUtil.hasPermissions(this, new String[][]{OEHelper.getAccessAppPermission()})) {
            AccessServiceLauncher.syncAccessPermissions(this);
        }
    }

    /**
     * 注册配置刷新及权限变更监听器
     */
    protected void registerListeners() {
        // Each listener added here is removed in onDestroy, so the static registries do not keep
        // this activity after it is gone.
        FunctionConfigHelper.addConfigChangeListener(configRefreshListener);
        FunctionPermission.addNavigationListener(resumeListener);
        FunctionPermission.addFunctionListener(pageRefreshListener);
    }

    /**
     * setIntent makes the newest intent the one a later initViewPager reads for its "Page" extra.
     * Intents with no action, like those from the static launch helpers, open the payment list
     * when "from_payment" is true and otherwise navigate by extras. Known actions pick the home
     * tab, the auth dialog or extras-based navigation, and other actions are ignored.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        final String action = intent.getAction();
        final Bundle extras = intent.getExtras();

        if (TextUtils.isEmpty(action)) {
            if (extras != null && extras.getBoolean("from_payment")) {
                startActivity(new Intent(this, LifePayListActivity.class));
            } else {
                navigateFromIntent(intent, extras);
            }
            return;
        }

        switch (action) {
            case "com.torsano.oeshop.action.DOORSERVICE_NOTIFY_CLICK":
                // The notification's extras go to the home tab as arguments.
                navigateToNavigationId(1000, (short) -1, extras, true);
                break;
            case "com.torsano.oeshop.action.NOTIFY_AUTH_HOUSE":
                showAuthHouseDialog();
                break;
            case "com.torsano.oeshop.action.MAIN_ACTIVITY":
                navigateFromIntent(intent, extras);
                break;
        }
    }

    /**
     * Reads the extras set by the launch helpers; animation defaults to on, and a missing page
     * leaves the current tab unchanged.
     */
    private void navigateFromIntent(Intent intent, Bundle extras) {
        String page = intent.getStringExtra("Page");
        short permission = intent.getShortExtra("permission", (short) -1);
        boolean useAnimation = intent.getBooleanExtra("useAnimation", true);

        // 跳转
        if (page == null) {
            return;
        }

        navigateToPage(page, permission, extras, useAnimation);
    }

    /**
     * The dialog cannot be dismissed by back or outside taps. The negative button, labelled quick
     * auth, opens address selection, and the positive button only closes the dialog.
     */
    private void showAuthHouseDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.account_auth_hint)
                .setNegativeButton(R.string.account_btn_quickly_auth, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(AuthSelectAddrActivity.class);
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Without an xid, the badges are rebroadcast from cached counts. With one, only the first
     * response is taken. CountInfo is stored only when the code is "200", and the map runs before
     * observeOn, so storing happens off the main thread; the badges are then rebroadcast on the
     * main thread when the call succeeds.
     */
    private void refreshCounts() {
        String xid = userSession.getXid();
        if (TextUtils.isEmpty(xid)) {
            refreshMessageBadges();
            return;
        }
        accountService.getCollectInfo(xid, userSession.getUnitId())
                .first()
                .map(new Func1<BaseResponse<CountInfo>, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse<CountInfo> response) {
                        if (response.getCode().equals("200")) {
                            CountInfo countInfo = response.getData();
                            userSession.setCountInfo(countInfo);
                        }
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse>(this) {

                    @Override
                    public void onSuccessedCall(BaseResponse result) {
                        refreshMessageBadges();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * Each listed action makes msgCountReceiver recompute that badge from userSession; lottery
     * tree, bound phone and activity are not included.
     */
    public void refreshMessageBadges() {
        MessageObserver.notifyMessageChanged(this,
                R.string.bc_red_door,
                R.string.bc_home,
                R.string.bc_red_all,
                R.string.bc_usercenter,
                R.string.bc_msgcenter_msg_count,
                R.string.bc_feedback_msg_count,
                R.string.bc_information_msg_count,
                R.string.bc_auth_house_count,
                R.string.bc_life,
                R.string.bc_information_account,
                R.string.bc_law_propaganda);
    }

    /**
     * 导航到主界面指定功能
     *
     * @param page         "home","social","living","me"
     * @param useAnimation 是否使用跳转动画
     */
    private void navigateToPage(String page, short permission, Bundle bundle, boolean useAnimation) {
        // Maps page names to navigation ids: "home" to 1000, "social" to 3000, "living" to 2000,
        // "me" to 4000. Unknown names do nothing.
        switch (page) {
            case "home": {
                navigateToNavigationId(1000, permission, bundle, useAnimation);
                break;
            }
            case "social": {
                navigateToNavigationId(3000, permission, bundle, useAnimation);
                break;
            }
            case "living": {
                navigateToNavigationId(2000, permission, bundle, useAnimation);
                break;
            }
            case "me": {
                navigateToNavigationId(4000, permission, bundle, useAnimation);
                break;
            }
        }
    }

    /**
     * 导航到主界面指定功能
     *
     * @param navigationId 功能Id
     * @param permission   页面跳转后的功能，没有时填写 -1
     * @param bundle       传递给目标页面的参数
     * @param useAnimation 是否使用跳转动画
     */
    public void navigateToNavigationId(int navigationId, short permission, Bundle bundle, boolean useAnimation) {
        // Looks for the module with this id, and each id appears at most once in modules. A
        // NewLifeFragment target is given the permission first. Switching to another tab shows it
        // and then passes any "pushBean" bundle to the smart home fragment. On the current tab, a
        // push bundle is only forwarded; otherwise the tab is shown again, which replays the
        // show/hide transaction without new arguments.
        if (modules != null) {
            for (int i = 0; i < modules.size(); i++) {
                MainModule module = modules.get(i);
                if (module.getNavigationId() == navigationId) {
                    if (module.getFragment() instanceof NewLifeFragment) {
                        ((NewLifeFragment) module.getFragment()).selectOrDeferPermission(permission);
                    }
                    if (currentTabIndex != i) {
                        showTab(i, bundle, useAnimation);
                        if ((module.getFragment() instanceof SmartHomeFragment) && bundle != null && (bundle.getSerializable("pushBean") != null)) {
                            ((SmartHomeFragment) module.getFragment()).sendPushNotification(bundle);
                        }
                    } else {
                        if ((module.getFragment() instanceof SmartHomeFragment) && bundle != null && (bundle.getSerializable("pushBean") != null)) {
                            ((SmartHomeFragment) module.getFragment()).sendPushNotification(bundle);
                        } else {
                            showTab(i, bundle, useAnimation);
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the bundle and request code to the smart home fragment without changing tabs.
     */
    public void navigateSmartHome(int navigationId, Bundle bundle, int smartRequestCode) {
        if (modules != null) {
            for (int i = 0; i < modules.size(); i++) {
                MainModule module = modules.get(i);
                if (module.getNavigationId() == navigationId &&
                        module.getFragment() instanceof SmartHomeFragment) {
                    ((SmartHomeFragment) module.getFragment()).sendNotification(bundle, smartRequestCode);
                }
            }
        }
    }

    /**
     * 初始化viewpager
     */

    private synchronized void initViewPager() {
        // Synchronized, so concurrent rebuilds run one at a time. React views are released before
        // a new root view is created, modules and the adapter are rebuilt, and the default index
        // is clamped. Then either the default tab or the intent's "Page" is shown.
        Log.i("MainActivity","initViewPager");
        if (mFlPager == null)
            return;

        releaseSmartHomeFragments();
        reactManager.createRootView(this);
        initPageData();

        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        pagerAdapter = new MainViewPagerAdapter(this, fragmentManager, modules);
        // A stale or missing default falls back to the first tab; for example, index 5 with three
        // tabs becomes 0. The value carries across rebuilds when no config marks a default part.
        if (defaultTabIndex < 0 || defaultTabIndex >= modules.size()) {
            defaultTabIndex = 0;
        }
        mCtiTabs.setTabAdapter(pagerAdapter);
        mCtiTabs.setOnTabSelectedListener(new CustomTabIndicator.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, View tabView) {
                // Tapping the current tab does nothing.
                if (position == currentTabIndex) {
                    return;
                }
                // Taps are ignored while the screen is not resumed.
                if (isResumedFlag()) {
                    Fragment fragment = pagerAdapter.getItem(position);
                    if (fragment instanceof SmartHomeFragment) {
                        // Opening the smart home tab by tap clears the "isNew" pref.
                        userSession.putBooleanPref("isNew", false);
                    }
                    selectTab(position, null);
                }
            }
        });

        // After a rebuild no tab counts as shown, so showTab sees any index as a change, with no
        // previous fragment and no slide animation.
        currentTabIndex = -1;

        // 跳转
        if (getIntent() == null || getIntent().getStringExtra("Page") == null) {
            selectTab(defaultTabIndex, null);
        } else {
            Intent intent = getIntent();
            setIntent(intent);
            final Bundle extras = intent.getExtras();
            String page = intent.getStringExtra("Page");
            short permission = intent.getShortExtra("permission", (short) -1);
            // 跳转
            if (page == null) {
                return;
            }
            navigateToPage(page, permission, extras, true);
        }
    }

    /**
     * Tab taps and default selection always animate.
     */
    private void selectTab(int tabIndex, Bundle args) {
        showTab(tabIndex, args, true);
    }

    /**
     * Fragments already in fl_pager; each is added once and later only shown or hidden.
     * initPageData removes them and clears the list.
     */
    private List<Fragment> addedFragments = new ArrayList<>();

    /**
     * A pending share jump overrides the requested index with the life tab. Arguments are set only
     * when switching to a different tab. The transaction is skipped when the target is being
     * removed or the previous tab's fragment is not added, and the indicator is then reset to the
     * tab still shown.
     */
    private void showTab(int index, Bundle args, boolean useAnimation) {
        if (pagerAdapter.getCount() == 0) {
            return;
        }

        int lifeTabIndex = findLifeTabIndex();
        if (lifeTabIndex > -1) {
            // 优先切换到生活圈 tab
            index = lifeTabIndex;
        }

        Fragment fragment = pagerAdapter.getItem(index);
        if (args != null && !fragment.isRemoving() && currentTabIndex != index)
            fragment.setArguments(args);

        Fragment lastFragment = null;
        if (currentTabIndex >= 0 && currentTabIndex < pagerAdapter.getCount())
            lastFragment = pagerAdapter.getItem(currentTabIndex);
        boolean isRemoving = fragment.isRemoving();
        // With no previous tab, as after a rebuild, this counts as added so the first show can go
        // ahead.
        boolean isAdded = lastFragment != null ? lastFragment.isAdded() : true;
        if (!(isRemoving || !isAdded)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).setUserVisible(true);
            }
            // On the smart home tab, passing true to setTabBarVisibility hides the bar, so the bar
            // stays visible only while tabBarShown is true. Other tabs always make the bar visible
            // and keep tabBarShown as it is.
            if (fragment instanceof SmartHomeFragment) {
                if (tabBarShown) {
                    showTabs();
                } else {
                    setTabBarVisibility(true);
                }
            } else {
                setTabsVisible(tabBarShown);
            }
            if (useAnimation) {
                if (currentTabIndex >= 0) {
                    // The direction follows the index change: moving from tab 2 to 0 slides in
                    // from the left, and 0 to 2 from the right. The same index gets no animation.
                    if (currentTabIndex > index) {
                        transaction.setCustomAnimations(R.anim.page_push_left_in, R.anim.page_push_right_out);
                    } else if (currentTabIndex < index) {
                        transaction.setCustomAnimations(R.anim.page_push_right_in, R.anim.page_push_left_out);
                    }
                }
            }
            if (!addedFragments.contains(fragment)) {
                // The tag encodes the index, so tab 1 is tagged "fragment1".
                transaction.add(R.id.fl_pager, fragment, "fragment" + index);
                addedFragments.add(fragment);
            }
            // Exactly one module fragment is left visible; all the others are hidden in the same
            // transaction.
            for (MainModule m : modules) {
                if (m.getFragment() == fragment) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(m.getFragment());
                }
            }
            transaction.commit();
            // The index and indicator are updated right after commit, and the transaction itself
            // runs later.
            currentTabIndex = index;
            mCtiTabs.setCurrentItem(index);
        } else {
            // Keeps the indicator in line with the tab that really stays shown.
            if (mCtiTabs.getCurSelectedIndex() != currentTabIndex)
                mCtiTabs.setCurrentItem(currentTabIndex);
        }
    }

    /**
     * Removes every fragment added by the previous build in one transaction, then rebuilds modules
     * from the open navigations in navigationIds order. For example, with only 4000 and 1000 open,
     * modules become [1000, 4000] at tabs 0 and 1. A config with isDefaultPart 1 sets
     * defaultTabIndex to its position, and if several do, the last one wins.
     */
    private void initPageData() {
        if (addedFragments.size() > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment everFragment : addedFragments) {
                transaction.remove(everFragment);
            }
            transaction.commit();
        }
        modules.clear();
        addedFragments.clear();
        navigationConfigs = FunctionPermission.getOpenNavigations(this);

        for (int navigationId : navigationIds) {
            for (NavigationConfig config : navigationConfigs) {
                if (navigationId == config.getNavigationId()) {
                    MainModule module = createModule(config);
                    if (module != null && config.getIsDefaultPart() == 1) {
                        defaultTabIndex = modules.size();
                    }
                    modules.add(module);
                    // Stops at the first config for this id, so duplicate configs cannot add two
                    // tabs.
                    break;
                }
            }
        }
        Log.i("MainActivity", "initPageData");
    }

    /**
     * Builds a module's icons, badge action, title, statistics flag and fragment from its
     * navigation id. Unknown ids return null. Every built module also gets the shared count
     * receiver and the config's before-click and after-click image URLs.
     */
    private MainModule createModule(NavigationConfig config) {
        MainModule mainModule = null;
        switch (config.getNavigationId()) {
            case 1000:
                mainModule = new MainModule(config.getNavigationId());
                mainModule.setDrawableRes(R.mipmap.ic_main_home);
                mainModule.setDrawableResSelected(R.mipmap.ic_main_home_selected);
                mainModule.setAction(R.string.bc_home);
                mainModule.setTitle(getString(R.string.main_name_home));
                mainModule.setPageFlag(Flag.PAGE_MANAGER);
                TallenoHomeFragment tallenoHomeFragment = new TallenoHomeFragment();
                // The home fragment gets the receiver directly as well as through its module.
                tallenoHomeFragment.setMsgCountReceiver(msgCountReceiver);
                mainModule.setFragment(tallenoHomeFragment);
                break;

            case 4000:
                mainModule = new MainModule(config.getNavigationId());
                mainModule.setPageFlag(Flag.PAGE_MY);
                mainModule.setDrawableRes(R.mipmap.ic_main_usercenter);
                mainModule.setDrawableResSelected(R.mipmap.ic_main_usercenter_pressed);
                mainModule.setAction(R.string.bc_usercenter);
                mainModule.setTitle(getString(R.string.main_name_usercenter));
                MeFragment meFragment = new MeFragment();
                meFragment.setMsgCountReceiver(msgCountReceiver);
                mainModule.setFragment(meFragment);
                break;

            case 2000:
                mainModule = new MainModule(config.getNavigationId());
                mainModule.setPageFlag(Flag.PAGE_LIFE);
                mainModule.setDrawableRes(R.mipmap.ic_main_social);
                mainModule.setDrawableResSelected(R.mipmap.ic_main_social_pressed);
                mainModule.setAction(R.string.bc_activity);
                mainModule.setTitle(getString(R.string.main_name_social));
                mainModule.setFragment(new LifeFragment());
                break;
            case 3000:
                mainModule = new MainModule(config.getNavigationId());
                mainModule.setDrawableRes(R.mipmap.ic_main_life);
                mainModule.setDrawableResSelected(R.mipmap.ic_main_life_selected);
                mainModule.setAction(R.string.bc_life);
                mainModule.setTitle(getString(R.string.main_name_living));
                mainModule.setPageFlag(Flag.PAGE_SOFICE);
                mainModule.setFragment(new SmartHomeFragment());
                break;
        }
        if (mainModule != null) {
            mainModule.setMsgCountReceiver(msgCountReceiver);
            mainModule.setDrawableUrl(config.getClickBeforeImg());
            mainModule.setDrawableUrlSelected(config.getClickAfterImg());
        }
        return mainModule;
    }


    /**
     * Subscribes msgCountReceiver to every badge action; unregistered in onDestroy.
     */
    private void registerMsgObservers() {
        MessageObserver.registerMsgObserver(this, msgCountReceiver,
                R.string.bc_activity,
                R.string.bc_home,
                R.string.bc_life,
                R.string.bc_usercenter,
                R.string.bc_lottery_tree,
                R.string.bc_red_all,
                R.string.bc_red_door,
                R.string.bc_msgcenter_msg_count,
                R.string.bc_feedback_msg_count,
                R.string.bc_information_msg_count,
                R.string.bc_auth_house_count,
                R.string.bc_information_account,
                R.string.bc_law_propaganda,
                R.string.bc_information_account,
                R.string.bc_update_bounded_phone);
    }

    /**
     * The update check starts once creation has finished; the state callback ignores every state.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        updateHelper = new AppUpdateHelper(this);
        updateHelper.startUpdate(this, new AppUpdateHelper.OnUpdateStateListener() {
            @Override
            public void OnUpdateStateLinsener(int state) {
            }
        });
    }

    /**
     * Undoes what onCreate set up: static Feibee login state, update receiver, badge observers,
     * the three static listeners, statistics, the React frames and instance, the P2P link, pending
     * subscriptions, the login receiver and EventBus. The current smart home tab resets its frame
     * before releaseSmartHomeFragments resets them all.
     */
    @Override
    protected void onDestroy() {
        FeibeeManager.currentAccount = "";
        FeibeeManager.isLogin = false;
        updateHelper.unRegisterReceiver();
        MessageObserver.unRegisterMsgObserver(this, msgCountReceiver);
        FunctionConfigHelper.removeConfigChangeListener(configRefreshListener);
        FunctionPermission.removeNavigationListener(resumeListener);
        FunctionPermission.removeFunctionListener(pageRefreshListener);
        StatisticReporter.getInstance().reset();

        OEHelper.clearCrashImage();

        Fragment fragment = null;
        if (currentTabIndex >= 0 && currentTabIndex < pagerAdapter.getCount())
            fragment = pagerAdapter.getItem(currentTabIndex);
        if (fragment instanceof SmartHomeFragment) {
            ((SmartHomeFragment) fragment).resetFrame();
        }
        releaseSmartHomeFragments();
        addedFragments.clear();

        if (reactManager != null) {
            reactManager.unregisterInitReceiver();
            reactManager.destroyReactInstance();
        }

        // 退出登录
        GwellLoginRegisterIntentService.loggedIn = false;
        P2PHandler.getInstance().p2pDisconnect();
        subscriptions.unsubscribe();

        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
        EventBus.getDefault().unregister(this);
        fragmentManager = null;
        super.onDestroy();
    }

    /**
     * Back is handled in order. An open filter on the life tab is dismissed first. Then, with the
     * tab bar hidden on the smart home tab, React handles back when a ReactInstanceManager exists.
     * Otherwise an exit confirmation is shown.
     */
    @Override
    public void onBackPressed() {
        ReactNativeHost host = ((ReactApplication) getApplication()).getReactNativeHost();
        ReactInstanceManager reactInstanceManager = host.getReactInstanceManager();
        Fragment fragment = null;
        if (currentTabIndex >= 0 && currentTabIndex < pagerAdapter.getCount())
            fragment = pagerAdapter.getItem(currentTabIndex);
        if (fragment != null && fragment instanceof NewLifeFragment) {
            if (((NewLifeFragment) fragment).dismissFilterIfShowing()) {
                return;
            }
        }

        if (fragment != null && !tabBarShown) {
            if (reactInstanceManager != null) {
                if (fragment instanceof SmartHomeFragment) {
                    reactInstanceManager.onBackPressed();
                    return;
                }
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.exit_dialog_msg)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming opens the home screen rather than finishing, so this activity
                        // stays in its task.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * True only when the current tab is the 3000 module holding a SmartHomeFragment.
     */
    public boolean isSmartHomeSelected() {
        boolean result = false;
        if (modules != null) {
            for (int i = 0; i < modules.size(); i++) {
                MainModule module = modules.get(i);
                if (module.getNavigationId() == 3000) {
                    if (currentTabIndex == i) {
                        if (module.getFragment() instanceof SmartHomeFragment) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    private void logTestMessage() {
        Log.i("jun", "test");
    }

    private LoginReceiver loginReceiver;

    /**
     * The filter's three actions match the branches in LoginReceiver.onReceive.
     */
    private void registerLoginReceiver() {
        loginReceiver = new LoginReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("talleno.gethouse.success");
        intentFilter.addAction("talleno.login.success");
        intentFilter.addAction("talleno.taskthreadnew.opendoor.success");
        registerReceiver(loginReceiver, intentFilter);
    }

    private void initPlaceholder() {
    }

    /**
     * Statistics flag of the visible tab; null while there are no modules or before any tab has
     * been shown.
     */
    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        if (!modules.isEmpty() && currentTabIndex >= 0) {
            return modules.get(currentTabIndex).getPageFlag();
        }
        return null;
    }

    /**
     * Delegates to setTabBarVisibility(false).
     */
    public void hideTabBar() {
        setTabBarVisibility(false);
    }

    /**
     * Acts only when some module holds a SmartHomeFragment. true hides the bar at once; false
     * hides it only when the current tab is smart home and its user-visible hint is set. Either
     * way tabBarShown becomes false, and the bar is never made visible here. For example, on the
     * me tab hideTabBar leaves the bar visible, but the next switch to smart home hides it.
     */
    public void setTabBarVisibility(boolean visible) {
        if (mCtiTabs == null) {
            return;
        }
        for (MainModule module : modules) {
            BaseFragment fragment = module.getFragment();
            if (fragment != null && fragment instanceof SmartHomeFragment) {
                if (visible) {
                    mCtiTabs.setVisibility(View.GONE);
                } else if (currentTabIndex >= 0 && currentTabIndex < pagerAdapter.getCount()) {
                    Fragment curFragment = pagerAdapter.getItem(currentTabIndex);
                    if (curFragment != null && curFragment instanceof SmartHomeFragment) {
                        if (curFragment.getUserVisibleHint()) {
                            mCtiTabs.setVisibility(View.GONE);
                        }
                    }
                }
                tabBarShown = false;
            }
        }
    }

    public void showTabs() {
        setTabsVisible(true);
    }

    /**
     * The bar is always made visible; the argument only updates tabBarShown. For example,
     * setTabsVisible(false) keeps the bar on screen, yet back on the smart home tab still goes to
     * React.
     */
    public void setTabsVisible(boolean visible) {
        if (mCtiTabs != null) {
            tabBarShown = visible;
            mCtiTabs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets every smart home frame, then detaches this activity from the React manager.
     * initViewPager calls it before creating a new root view, and onDestroy calls it during
     * teardown.
     */
    public void releaseSmartHomeFragments() {
        for (MainModule module : modules) {
            BaseFragment fragment = module.getFragment();
            if (fragment instanceof SmartHomeFragment) {
                ((SmartHomeFragment) fragment).resetFrame();
            }
        }
        reactManager.onActivityDestroy(this);
    }

    /**
     * Needs an xid, and the unit id must parse as an integer. The response data is stored on the
     * io thread before badges are rebroadcast on the main thread, a response without data leaves
     * the old counts, and errors are dropped. The subscription is kept so onDestroy can cancel it.
     */
    private void fetchIconMessageCount() {
        if (TextUtils.isEmpty(userSession.getXid())) {
            return;
        }

        IconMessageCountRequest request = new IconMessageCountRequest();
        request.setXid(userSession.getXid());
        request.setUnitId(Integer.valueOf(userSession.getUnitId()));

        Subscription subscription = messageCountApi.getIconMessageCount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<BaseResponse<IconMessageCount>>() {
                    @Override
                    public void call(BaseResponse<IconMessageCount> iconMessageCountBaseResponse) {
                        if (iconMessageCountBaseResponse != null && iconMessageCountBaseResponse.getData() != null) {
                            IconMessageCount count = iconMessageCountBaseResponse.getData();
                            userSession.setIconMessageCount(count);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<IconMessageCount>>() {
                    @Override
                    public void call(BaseResponse<IconMessageCount> iconMessageCountBaseResponse) {
                        refreshMessageBadges();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * EventBus calls this on the main thread for each posted IllnessesEvent, repeating the request
     * made in onCreate.
     */
    public void onEventMainThread(IllnessesEvent illnessesEvent) {
        requestIllnessesService();
    }

    /**
     * Uses a new helper per request, with this activity as its context.
     */
    private void requestIllnessesService() {
        IllnessesHelper illnessesHelper = new IllnessesHelper();
        illnessesHelper.IllnessesService(this);
    }

    /**
     * Supplies the main layout resource through the base class hook.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_main;
    }
}
