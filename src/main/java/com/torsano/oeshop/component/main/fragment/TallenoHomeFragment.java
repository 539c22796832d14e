/*
 * Builds and refreshes a home screen inside a fragment: a pull-to-refresh recycler whose rows are
 * fixed cell items owned by HomeItemBinder and fed from one HomeData object. Page 1 is loaded by
 * zipping several API calls into a new HomeData (the message call is included only when logged
 * in). That object is cached per unit, falls back to the previous data for parts whose call
 * failed, and is then bound; later pages only append recommended ads. When enabled, third-party
 * banner and list ads are requested afterwards, and list ads are interleaved into the recommended
 * list as null placeholders at every third position. The flags needFirstLoad, needConfigRefresh
 * and viewsDirty decide in refreshAll how much a view (re)creation reloads, and the root view with
 * its holder and binder is kept in a SoftReference for reuse.
 */
package com.torsano.oeshop.component.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.react.bridge.UiThreadUtil;
import com.torsano.cbase.http.ApiUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.cwidget.widget.MarqueeTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.DataCache;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.AreaApi;
import com.torsano.oeshop.api.GoodsBannerApi;
import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.api.MessageApi;
import com.torsano.oeshop.api.PneumoniaApi;
import com.torsano.oeshop.api.RentHouseApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.ToastUtil;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.location.activity.AreaChooseActivity;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.component.main.activity.MainCodeScannerActivity;
import com.torsano.oeshop.component.main.adapter.DelegatingRecyclerAdapter;
import com.torsano.oeshop.component.main.item.AdvertBannerItem;
import com.torsano.oeshop.component.main.item.AdvertItem;
import com.torsano.oeshop.component.main.item.BannerItem;
import com.torsano.oeshop.component.main.item.GridFunctionItem;
import com.torsano.oeshop.component.main.item.HomeLabelItem;
import com.torsano.oeshop.component.main.item.LifeItem;
import com.torsano.oeshop.component.main.item.NoticeItem;
import com.torsano.oeshop.component.main.item.PneumoniaItem;
import com.torsano.oeshop.component.main.item.QbAdBannerItem;
import com.torsano.oeshop.component.main.item.RentHouseItem;
import com.torsano.oeshop.component.main.item.TxAdBannerItem;
import com.torsano.oeshop.component.main.model.FilterItem;
import com.torsano.oeshop.component.me.activity.CommonProblemActivity;
import com.torsano.oeshop.component.renthuose.activity.RentHuosesActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.Function;
import com.torsano.oeshop.models.MainAdvertBean;
import com.torsano.oeshop.models.MessageListBean;
import com.torsano.oeshop.models.Pneumonia;
import com.torsano.oeshop.models.RentHouseModel;
import com.torsano.oeshop.models.SmartHomeModelList;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.BannerAdRequest;
import com.torsano.oeshop.models.request.MessageListRequest;
import com.torsano.oeshop.models.request.RentHuoseRequest;
import com.torsano.oeshop.session.UserSession;
import com.torsano.router.model.bean.ModuleAd;
import com.torsano.router.model.bean.ModuleBannerAd;
import com.torsano.thirdlibs.amps.AmpsAdLoader;
import com.torsano.thirdlibs.ads.AdHelper;
import com.torsano.visitor.base.WeakHandler;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;


import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

public class TallenoHomeFragment extends BaseFragment {

    /**
     * Static, so it is shared across instances: the most recent native express ads from
     * loadThirdPartyAd, reused by loadAdvertPage to fill ad placeholders on later pages. onDestroy
     * empties it and sets it to null, which loadAdvertPage checks for.
     */
    public static List<NativeExpressADView> nativeAdViews = new ArrayList<>();
    /**
     * Counterpart of nativeAdViews for the plain View ads that loadThirdPartyAd gets from
     * AmpsAdLoader when the ad provider is 3; onDestroy clears it the same way.
     */
    public static List<View> adViews = new ArrayList<>();
    /**
     * Static and overwritten in every onCreate, so it holds the manager of the most recently
     * created instance.
     */
    public static FragmentManager fragmentManager;

    @Inject
    AreaApi smartHomeApi;
    @Inject
    HomeAdApi mainAdvertApi;
    @Inject
    AppPreferences settings;
    @Inject
    GoodsBannerApi bannerAdApi;
    @Inject
    MessageApi messageApi;
    @Inject
    RentHouseApi rentHouseApi;
    @Inject
    PneumoniaApi pneumoniaApi;
    /**
     * holder and homeBinder are nulled in onDestroyView, but they are also stored in the root
     * view's tag, from which onCreateView restores them when the cached view is reused.
     */
    ViewHolder holder;
    HomeItemBinder homeBinder;
    /**
     * Single data object behind all rows. loadFirstPage and requestHomeData replace it, while the
     * ad binders, loadPneumonia and refreshBindings change it in place. requestHomeData copies
     * field a into each replacement so the function list survives.
     */
    private HomeData homeData = new HomeData();
    /**
     * A soft reference lets the system reclaim the inflated view under memory pressure;
     * onCreateView then builds a fresh view, holder and binder.
     */
    private SoftReference<View> cachedView;
    /**
     * True when homeData holds data not yet pushed to the adapter; refreshViews clears it, and
     * refreshAll uses it to skip needless rebinds.
     */
    private boolean viewsDirty = true;
    /**
     * While true, refreshAll runs loadFirstPage, which clears it on its worker thread once the
     * cache and functions have been read.
     */
    private boolean needFirstLoad = true;
    /**
     * Cleared only when a page-1 request delivers data. Until then, refreshAll reloads page 1 on
     * every view creation and reloadOnUserChange does nothing.
     */
    private boolean needConfigRefresh = true;
    /**
     * Handle of the latest page-1 request; that request's own error handler unsubscribes through
     * it.
     */
    private Subscription subscription;
    FunctionConfigHelper functionConfig = new FunctionConfigHelper();
    /**
     * Given to each visible function in collectFunctions. Set it before functions are collected;
     * otherwise refreshBindings must run again for the functions to receive it.
     */
    private MessageObserver.MsgCountReceiver msgCountReceiver;
    /**
     * Session token recorded by requestHomeData; checkTokenChanged compares it with
     * settings.getXid() to detect a user change.
     */
    private String lastUserToken = "";

    /**
     * Set by markRefreshPending and cleared only when refreshBindings finishes, so a refresh
     * requested while no data is bound is retried by onStart.
     */
    private boolean refreshPending = false;

    /**
     * Passed to HomeItemBinder and RentHouseItem so that rent label clicks reach openRentHouse as
     * messages.
     */
    FragmentHandler handler = new FragmentHandler(this);

    /**
     * Routes messages to the fragment obtained through get2 of WeakHandler.
     */
    private static class FragmentHandler extends WeakHandler<TallenoHomeFragment> {

        public FragmentHandler(TallenoHomeFragment tallenoHomeFragment) {
            super(tallenoHomeFragment);
        }

        @Override
        public void onMessage(Message msg) {
            // Only what 0 is handled. arg1 carries the choice made in HomeItemBinder.bindHomeData:
            // 1 when the rent function is opened, 0 when it is only visible.
            if (msg.what == 0) {
                TallenoHomeFragment fragment = get2();
                fragment.openRentHouse(msg.arg1);
            }
        }

    }

    /**
     * Request code 3 ties the rent screen to onActivityResult, which reloads page 1 when that
     * screen returns needUpdate true.
     */
    private void openRentHouse(int openAllowed) {
        if (openAllowed == 1) {
            startActivityForResult(new Intent(getActivity(), RentHuosesActivity.class), 3);
        } else {
            ToastUtil.showToast(getActivity(), getActivity().getResources().getString(R.string.home_hint_no_open));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request 2 checks the extra update and request 3 the extra
        // needUpdate; either one being true reloads page 1, which also refetches pneumonia data.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                if (data.getBooleanExtra("update", false)) {
                    // 刷新首页
                    loadPage(1, holder.mPrContent.getPageSize());
                }
            } else if (requestCode == 3) {
                if (data.getBooleanExtra("needUpdate", false)) {
                    // 刷新首页
                    loadPage(1, holder.mPrContent.getPageSize());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected APIs and settings. This must come before onCreateView, which reads
        // settings when building the holder.
        App.getAppComponent().inject(this);
        fragmentManager = getFragmentManager();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Reset for the new view so that isViewDestroyed, checked by loadFirstPage's main-thread
        // step, lets the bind go ahead.
        viewDestroyed = false;
        // Reuse path. The tag written below is Object[]{holder, homeBinder}, so indexes 0 and 1
        // must keep that order in both places.
        if (cachedView != null && cachedView.get() != null) {
            rootView = cachedView.get();
            Object[] tmp = (Object[]) rootView.getTag();
            holder = (ViewHolder) tmp[0];
            homeBinder = (HomeItemBinder) tmp[1];
        } else {
            // Fresh path: the binder registers its cell items on the holder's adapter before any
            // data arrives.
            rootView = createView(inflater, container, savedInstanceState);
            holder = new ViewHolder(rootView, settings);
            homeBinder = new HomeItemBinder();
            homeBinder.init(getActivity(), settings, handler, holder.adapter);
            // Pages count from 1; loadPage treats 1 as a full reload and any other index as an ads
            // page.
            holder.mPrContent.setStartPageIndex(1);
            holder.mPrContent.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
                @Override
                public void onLoadPage(int pageIndex, int pageSize) {
                    Log.i("jun", "onLoadData");
                    loadPage(pageIndex, pageSize);
                }
            });
            rootView.setTag(new Object[]{holder, homeBinder});
            cachedView = new SoftReference<>(rootView);
            // A new view has empty rows, so it must be bound even if homeData has not changed.
            viewsDirty = true;
        }
        // Runs for new and reused views alike; the flags decide how much is reloaded.
        refreshAll();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads page 1 when the user id has changed since the last page-1 request.
        checkTokenChanged();
        // Retries a refresh that markRefreshPending could not finish earlier.
        if (refreshPending) {
            refreshBindings();
        }
        // The flag is cleared before the dialog check, so the dialog is considered only on the
        // first start, even if its conditions are not met then.
        if (settings.isFirstLaunch()) {
            settings.setFirstLaunch(false);
            maybeShowLightScreenDialog();
        }
    }

    // 满足条件时显示亮屏设置对话框
    private void maybeShowLightScreenDialog() {
        // All four must hold: logged in, old user, isScreenOpenDoor true and notifications
        // disabled. The dialog opens with show_module 2, and its callback dismisses it whatever
        // values it reports.
        if (settings.isLogined() && settings.isOldUser() && settings.isScreenOpenDoor() && !CommonUtil.isNotificationEnabled(activity)) {
            Bundle bundle = new Bundle();
            bundle.putInt("show_module", 2);
            final LightScreenSettingDialog dialog = LightScreenSettingDialog.newInstance(bundle);
            dialog.show(activity.getSupportFragmentManager(), "");
            dialog.setResultCallback(new Action2<Integer, Integer>() {
                @Override
                public void call(Integer integer, Integer integer2) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void checkTokenChanged() {
        // A null id is treated as empty text so the equals check never runs on null; any
        // difference from lastUserToken counts as a user change.
        String token = settings.getXid();
        if (token == null) token = "";
        if (!lastUserToken.equals(token)) {
            // token changed.
            reloadOnUserChange(token);
        }
    }

    private void reloadOnUserChange(String token) {
        if (holder != null) {
            // Skipped before the first successful page-1 request, because refreshAll already
            // reloads page 1 while needConfigRefresh is set. holder is null before any view
            // exists.
            if (!needConfigRefresh) {
                loadPage(1, holder.mPrContent.getPageSize());
            }
        }
    }

    /**
     * Three cases. On the first call it loads the cache and functions, then requests page 1. After
     * that, until a page-1 request succeeds, it rebinds if dirty and requests page 1 again.
     * Afterwards it only rebinds when dirty. Pneumonia data is requested in every case.
     */
    private void refreshAll() {
        if (needFirstLoad) {
            loadFirstPage();
            loadPage(1, holder.mPrContent.getPageSize());
        } else if (needConfigRefresh) {
            if (viewsDirty) refreshViews();
            loadPage(1, holder.mPrContent.getPageSize());
        } else if (viewsDirty) {
            refreshViews();
        }

        loadPneumonia();
    }

    private void loadPneumonia() {
        // This request is independent of the page-1 zip, so its result can arrive before or after
        // that data.
        pneumoniaApi.getPneumoniaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new AuthHttpAction<BaseResponse<List<Pneumonia>>>(activity) {

                            @Override
                            public void onSuccessedCall(BaseResponse<List<Pneumonia>> result) {
                                // Only the first list entry is used; an empty or missing list
                                // leaves the current pneumonia data in place.
                                if (result != null && result.getData() != null) {
                                    if (result.getData().size() > 0) {
                                        // Stored on homeData for later binds and on the binder,
                                        // whose bindHomeData reads binder.pneumonia for the
                                        // pneumonia row.
                                        homeData.j = result.getData().get(0);
                                        if (homeBinder != null) {
                                            homeBinder.pneumonia = result.getData().get(0);
                                            homeBinder.bindPneumoniaModules();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailedCall(BaseResponse<List<Pneumonia>> result) {
                                // 失败时不做处理
                            }
                        },
                        new ThrowableAction(activity) {
                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }


                        }
                );
    }

    @SuppressWarnings("unchecked")
    private void loadFirstPage() {

        // Runs off the main thread because it may read the disk cache and the function config. The
        // lambda's homeData parameter shadows the field: it starts as the field's value and may be
        // replaced by the cached copy.
        Observable.just(homeData).subscribeOn(Schedulers.newThread()).map(new Func1<HomeData, HomeData>() {
            @Override
            public HomeData call(HomeData homeData) {
                // 加载本地缓存
                if (homeData.e == null) {
                    // 空数据，读取缓存
                    homeData = loadCachedHomeData();
                }
                // With no cache for this unit, or none at all, an empty HomeData is used so the
                // bind below still works.
                if (homeData == null) homeData = new HomeData();
                // Field a is filled here whenever it is null, for example on first load or for
                // cached data without functions.
                if (homeData.a == null) {
                    // 第一次加载。
                    homeData.a = collectFunctions();
                    // Also published on this worker thread, so the collected functions are in the
                    // field before the main-thread step assigns it again.
                    TallenoHomeFragment.this.homeData = homeData;
                }
                // These flags are written from the worker thread, not the main thread.
                viewsDirty = true;
                needFirstLoad = false;
                return homeData;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HomeData>() {
            @Override
            public void call(HomeData homeData) {
                // Adopts the possibly cached data. The bind is skipped if the view was destroyed
                // meanwhile, which leaves viewsDirty true for the next view.
                TallenoHomeFragment.this.homeData = homeData;
                if (!isViewDestroyed()) {
                    refreshViews();
                }
            }
        }, new ThrowableAction(this));
    }

    private void loadPage(int pageIndex, int pageSize) {
        // Page 1 refetches everything, including pneumonia; later pages fetch only recommended
        // ads.
        if (pageIndex == 1) {
            //刷新页面 同时刷新肺炎数据
            loadPneumonia();
            requestHomeData(pageIndex, pageSize);
        } else {
            loadAdvertPage(pageIndex, pageSize);
        }

    }

    private void loadAdvertPage(int pageIndex, int pageSize) {

        // Fetches one page of recommended ads for the current unit.
        mainAdvertApi.getMainAdverts(settings.getUnitId(), pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<MainAdvertBean>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<MainAdvertBean> result) {
                        // The bottom list goes to the pull list first; the rows change only when
                        // onLoadSuccessed returns true.
                        boolean loadEnd = holder.mPrContent.onLoadSuccessed(result.getData().getBottom());
                        if (loadEnd) {
                            // Appends to the list the binder last bound. That list is homeData.f
                            // as long as the binder's data is the fragment's homeData, which the
                            // re-interleaving below then copies.
                            homeBinder.appendModuleAds(result.getData().getBottom());
                            if (TallenoHomeFragment.nativeAdViews != null && TallenoHomeFragment.nativeAdViews.size() > 0) {
                                // isRefresh false strips the old placeholders and lays them out
                                // again over the longer list, keeping the ads already assigned to
                                // slots.
                                bindNativeAds(TallenoHomeFragment.nativeAdViews, false);
                            }
                            if (TallenoHomeFragment.adViews != null && TallenoHomeFragment.adViews.size() > 0) {
                                bindViewAds(TallenoHomeFragment.adViews, false);
                            }
                            // Pushes the re-interleaved list, which bindNativeAds or bindViewAds
                            // has stored in homeData.f.
                            holder.adapter.updateItem(homeBinder.advertItem, homeData.f);
                            holder.adapter.flushChanges();
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<MainAdvertBean> result) {
                        super.onFailedCall(result);
                        //失败状态改变加载时的状态
                        holder.mPrContent.refreshComplete();
                    }

                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        //失败状态改变加载时的状态
                        holder.mPrContent.refreshComplete();
                    }
                });
    }

    private void cacheHomeData(HomeData homeData) {
        // The unit id is stored beside the data so loadCachedHomeData can reject a cache made for
        // another unit.
        settings.setStringPref("pref_home_cache_unit", settings.getUnitId()); // always put current unit.
        DataCache.get(App.getAppContext()).put("home_firstPage", homeData);
    }

    private HomeData loadCachedHomeData() {
        String unit = settings.getStringPref("pref_home_cache_unit");
        // Null makes loadFirstPage start from an empty HomeData; a cache is used only for the unit
        // it was written for.
        if (unit == null) return null; //no home cache
        else if (!settings.getUnitId().equals(unit)) return null; // has changed update.

        return (HomeData) DataCache.get(App.getAppContext()).getAsObject("home_firstPage");
    }

    @SuppressWarnings("unchecked")
    private void requestHomeData(int pageIndex, int pageSize) {

        // Recorded before the requests, so checkTokenChanged compares against the token used for
        // this page.
        lastUserToken = UserSession.getInstance(getActivity()).getToken();
        //String token, String userId, String channelId, int showNum
        MessageListRequest messageRequest = new MessageListRequest(UserSession.getInstance(getActivity()).getToken(), UserSession.getInstance(getActivity()).getUserId(), "0", 1, 2);

        RentHuoseRequest rentRequest = new RentHuoseRequest();
        rentRequest.token = "0";
        rentRequest.type = 1;
        // Integer.parseInt throws NumberFormatException if the unit id is not a decimal integer,
        // and this happens before any request starts.
        rentRequest.unitId = Integer.parseInt(settings.getUnitId());
        // Only the first 3 rent listings are fetched, and always from page 1 whatever pageIndex
        // is.
        rentRequest.pageNo = 1;
        rentRequest.pageSize = 3;

        BannerAdRequest banner = new BannerAdRequest();
        banner.setBannerLocation(1);

        Observable observable;
        // Logged-in users also get the message list. zip waits for one response from each call and
        // fails as a whole if any call errors.
        if (settings.isLogined()) {
            observable = Observable.zip(
                    mainAdvertApi.getMainAdverts(settings.getUnitId(), pageSize, pageIndex),
                    messageApi.queryMsgList(CommonUtil.objectToMap(messageRequest)),
                    smartHomeApi.getSmartHomeModels(settings.getUnitId()),
                    rentHouseApi.listRentPublishOrders(rentRequest),
                    bannerAdApi.getBannerListByCondition(banner),
                    new Func5<BaseResponse<MainAdvertBean>, BaseResponse<MessageListBean>, BaseResponse<SmartHomeModelList>, BaseResponse<List<RentHouseModel>>, BaseResponse<List<ModuleBannerAd>>, BaseResponse<HomeData>>() {
                        @Override
                        public BaseResponse<HomeData> call(BaseResponse<MainAdvertBean> advertResult, BaseResponse<MessageListBean> messageResult, BaseResponse<SmartHomeModelList> smartHomeResult, BaseResponse<List<RentHouseModel>> rentHouseModelResult, BaseResponse<List<ModuleBannerAd>> listBaseResponse) {
                            return ApiUtil.formatResponse(buildHomeData(advertResult, messageResult, smartHomeResult, rentHouseModelResult, listBaseResponse));
                        }
                    }
            );
        } else {
            // Guests skip the message call, so buildHomeData receives null for it and field e
            // stays null.
            observable = Observable.zip(
                    mainAdvertApi.getMainAdverts(settings.getUnitId(), pageSize, pageIndex),
                    smartHomeApi.getSmartHomeModels(settings.getUnitId()),
                    rentHouseApi.listRentPublishOrders(rentRequest),
                    bannerAdApi.getBannerListByCondition(banner),
                    new Func4<BaseResponse<MainAdvertBean>, BaseResponse<SmartHomeModelList>, BaseResponse<List<RentHouseModel>>, BaseResponse<List<ModuleBannerAd>>, BaseResponse<HomeData>>() {
                        @Override
                        public BaseResponse<HomeData> call(BaseResponse<MainAdvertBean> advertResult, BaseResponse<SmartHomeModelList> smartHomeResult, BaseResponse<List<RentHouseModel>> rentHouseModelResult, BaseResponse<List<ModuleBannerAd>> listBaseResponse) {
                            return ApiUtil.formatResponse(buildHomeData(advertResult, null, smartHomeResult, rentHouseModelResult, listBaseResponse));
                        }
                    }
            );
        }
        //拼接数据
        subscription = observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doOnNext(new Action1<BaseResponse<HomeData>>() {
            @Override
            public void call(BaseResponse<HomeData> homeDataBaseResponse) {
                // Caching happens on the io thread, before the data reaches the main thread.
                cacheHomeData(homeDataBaseResponse.getData()); // 缓存起来！
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<BaseResponse<HomeData>>() {
            @Override
            public void call(BaseResponse<HomeData> homeDataBaseResponse) {

                // Page-1 responses never carry functions, so the current list is moved onto the
                // new object before it replaces homeData.
                homeDataBaseResponse.getData().a = homeData.a; // restore system functions.
                homeData = homeDataBaseResponse.getData();
                viewsDirty = true;
                // From here on, refreshAll no longer forces a page-1 reload.
                needConfigRefresh = false;
                Long isShowThirdAd = settings.getLongPref("isShowThirdAd" + User.getIns(getContext()).getUserId());
                // The stored time plus 180000 ms (3 minutes) marks a recent window. For example, a
                // time stored 60 s ago gives true, and one stored 5 minutes ago gives false.
                boolean isShow3Third = (System.currentTimeMillis() - isShowThirdAd) < 180000L;
                boolean hasIcon = homeData.b != null && homeData.b.size() > 0;

                boolean isTt = settings.isTtAd();

                // With isTt set, only list ads are loaded when top banners exist and the window is
                // recent; otherwise the banner is loaded first and list ads follow. With isTt
                // false, nothing third-party is loaded. bindBannerAds uses the same test to pick
                // the banner.
                if (hasIcon) {
                    if (isTt) {
                        if (isShow3Third) {
                            loadThirdPartyAd();
                        } else {
                            loadAdWithFallback();
                        }
                    }
                } else {
                    if (isTt) {
                        loadAdWithFallback();
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<HomeData>>(this) {
            @Override
            public void onCompletedCall(BaseResponse<HomeData> result) {
                super.onCompletedCall(result);
                // holder is null after onDestroyView, so these callbacks must check it. This ends
                // the refresh state and resets the page index to 1.
                if (holder != null) {
                    holder.mPrContent.refreshComplete();
                    holder.mPrContent.setPageIndex(1);
                }
            }

            @Override
            public void onSuccessedCall(BaseResponse<HomeData> result) {
                // Binds the new homeData; ads loaded later rebind only their own rows.
                if (holder != null) {
                    refreshViews();
                }
            }

        }, new ThrowableAction(this) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                if (holder != null) {
                    //失败状态改变加载时的状态
                    holder.mPrContent.refreshComplete();
                }
                // Any exception while unsubscribing is printed, not rethrown, so the error path
                // completes.
                try {
                    subscription.unsubscribe();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求第三方广告
     */
    private void loadThirdPartyAd() {
        // Provider 3 uses AmpsAdLoader views on the UI thread; other providers use AdHelper native
        // express ads. Either way the result is stored in the matching static list, interleaved
        // into homeData.f as fresh placeholders and rebound.
        if (3 == UserSession.getInstance(activity).getAdProvider()) {
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //请求广告信息
                    AmpsAdLoader.createFeedAdLoader(activity, new AmpsAdLoader.AdLoadListener() {
                        @Override
                        public void onAdsLoaded(List<View> ads) {
                            if (ads != null && !ads.isEmpty()) {
                                // Replaces the static list, so later pages reuse these views.
                                TallenoHomeFragment.adViews = ads;
                                // 绑定广告数据
                                bindViewAds(TallenoHomeFragment.adViews, true);
                                homeBinder.bindAdvertList();
                            }
                        }
                    }).loadAd();
                }
            });
        } else {
            AdHelper.createNativeExpressAd(activity, new AdHelper.NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    super.onADLoaded(list);
                    if (list != null && !list.isEmpty()) {
                        //请求广告信息
                        nativeAdViews = list;
                        // 绑定广告数据
                        bindNativeAds(nativeAdViews, true);
                        homeBinder.bindAdvertList();
                    }
                }
            }).loadAD(3);
        }
    }

    /**
     * 绑定第三方的广告数据
     */
    private void bindNativeAds(List<NativeExpressADView> nativeAdViews, boolean isRefresh) {
        // Inserts ad placeholders (null entries) into a copy of homeData.f and records which ad
        // view belongs to each placeholder index, then stores both. The loop inserts at i*3 while
        // the list has len+i entries, and i <= len/2 keeps i*3 <= len+i, so every add index is
        // valid.
        HashMap<Integer, NativeExpressADView> spaceNativeAdViewMap = new HashMap<>();
        if (nativeAdViews != null && nativeAdViews.size() > 0) {
            List<ModuleAd> moduleAds = homeData.f != null ? new ArrayList<ModuleAd>(homeData.f) : new ArrayList<ModuleAd>();
            if (isRefresh) {

                // Zero or one recommendation gets a single placeholder at index 0 with the first
                // ad; for example, [A] becomes [null, A].
                if (moduleAds.size() <= 1) {
                    /**
                     * 只有一个精选推荐
                     */
                    moduleAds.add(0, null);
                    //添加展示的广点通的广告
                    spaceNativeAdViewMap.put(0, nativeAdViews.get(0));
                } else {
                    /**
                     * 多于一个精选推荐
                     */
                    for (int i = 0, len = moduleAds.size(); i <= len / 2; i++) {
                        // Example with [A,B,C,D] and two ads: i=0 gives [null,A,B,C,D]; i=1
                        // inserts at 3, giving [null,A,B,null,C,D]; i=2 appends at 6. Slots 0, 3
                        // and 6 get ads 0, 1 and 0.
                        int index = i * 3;
                        moduleAds.add(index, null);
                        //添加展示的广点通的广告
                        spaceNativeAdViewMap.put(index, nativeAdViews.get(i % nativeAdViews.size()));
                    }
                }
                homeData.f = moduleAds;

                homeBinder.advertItem.setNativeAdViews(spaceNativeAdViewMap);
            } else {
                //刷新列表广告数据
                List<ModuleAd> dataModuleAds = new ArrayList<>();
                /**
                 * 恢复原始数据！
                 */
                spaceNativeAdViewMap = homeBinder.advertItem.getNativeAdViews();

                // Removes the old placeholders so the layout below starts from the real entries
                // only.
                Iterator<ModuleAd> iterator = moduleAds.iterator();
                while (iterator.hasNext()) {
                    ModuleAd advertData = iterator.next();
                    if (advertData != null) {
                        dataModuleAds.add(advertData);
                    }
                }
                // Same layout as the refresh branch, but over the grown list; for example, 8 real
                // entries give slots 0, 3, 6, 9 and 12.
                for (int i = 0, len = dataModuleAds.size(); i <= len / 2; i++) {
                    int index = i * 3;
                    dataModuleAds.add(index, null);
                    //添加展示的广点通的广告
                    if (!spaceNativeAdViewMap.containsKey(index)) {
                        // Existing slots keep their ad view, and only new indexes take ad i modulo
                        // the number of ads. After paging from 4 to 8 entries, only slots 9 and 12
                        // are added.
                        spaceNativeAdViewMap.put(index, nativeAdViews.get(i % nativeAdViews.size()));
                    }
                }

                /**
                 * 当前数据为三方占位！
                 */
                homeData.f = dataModuleAds;

                homeBinder.advertItem.setNativeAdViews(spaceNativeAdViewMap);
            }
        }
    }


    /**
     * 绑定第三方的广告数据
     */
    private void bindViewAds(List<View> adViews, boolean isRefresh) {
        // Mirror of bindNativeAds for plain View ads. It uses the same placeholder layout and slot
        // rules but stores the map through setTtAdViews and getTtAdViews.
        HashMap<Integer, View> spaceNativeAdViewMap = new HashMap<>();
        if (adViews != null && adViews.size() > 0) {
            List<ModuleAd> moduleAds = homeData.f != null ? new ArrayList<ModuleAd>(homeData.f) : new ArrayList<ModuleAd>();
            if (isRefresh) {

                // As in bindNativeAds, an empty or one-entry list gets only slot 0.
                if (moduleAds.size() <= 1) {
                    /**
                     * 只有一个精选推荐
                     */
                    moduleAds.add(0, null);
                    //添加展示的广告
                    spaceNativeAdViewMap.put(0, adViews.get(0));
                } else {
                    /**
                     * 多于一个精选推荐
                     */
                    for (int i = 0, len = moduleAds.size(); i <= len / 2; i++) {
                        int index = i * 3;
                        moduleAds.add(index, null);
                        //添加展示的广告
                        spaceNativeAdViewMap.put(index, adViews.get(i % adViews.size()));
                    }
                }
                homeData.f = moduleAds;

                homeBinder.advertItem.setTtAdViews(spaceNativeAdViewMap);
            } else {
                //刷新列表广告数据
                List<ModuleAd> dataModuleAds = new ArrayList<>();
                /**
                 * 恢复原始数据！
                 */
                spaceNativeAdViewMap = homeBinder.advertItem.getTtAdViews();

                Iterator<ModuleAd> iterator = moduleAds.iterator();
                while (iterator.hasNext()) {
                    ModuleAd advertData = iterator.next();
                    if (advertData != null) {
                        dataModuleAds.add(advertData);
                    }
                }
                for (int i = 0, len = dataModuleAds.size(); i <= len / 2; i++) {
                    int index = i * 3;
                    dataModuleAds.add(index, null);
                    //添加展示的广告
                    if (!spaceNativeAdViewMap.containsKey(index)) {
                        spaceNativeAdViewMap.put(index, adViews.get(i % adViews.size()));
                    }
                }

                /**
                 * 当前数据为三方占位！
                 */
                homeData.f = dataModuleAds;

                homeBinder.advertItem.setTtAdViews(spaceNativeAdViewMap);
            }
        }
    }

    /**
     * 加载第三方 Banner 广告，之后继续请求第三方列表广告
     */
    private void loadAdWithFallback() {
        // Loads a third-party banner, then the list ads. Provider 3 always continues to
        // loadThirdPartyAd after its callback, even with no banner views. The AdHelper path
        // continues when ads arrive or onNoAD reports none, but not on an empty list.
        if (3 == UserSession.getInstance(activity).getAdProvider()) {
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //请求广告信息
                    AmpsAdLoader.createBannerAdLoader(activity, new AmpsAdLoader.AdLoadListener() {
                        @Override
                        public void onAdsLoaded(List<View> ads) {
                            if (ads != null && ads.size() > 0) {
                                // Banner views go into homeData.d for provider 3 and into
                                // homeData.c otherwise, matching the item that bindAdBanner
                                // updates.
                                homeData.d = ads;
                                // 绑定广告数据
                                homeBinder.bindAdBanner();
                            }
                            //继续请求广告
                            loadThirdPartyAd();
                        }
                    }).loadAd();
                }
            });
        } else {
            AdHelper.createNativeExpressAd(activity, new AdHelper.NativeAdListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    super.onADLoaded(list);
                    if (list != null && !list.isEmpty()) {
                        //请求广告信息
                        homeData.c = list;
                        // 绑定广告数据
                        homeBinder.bindAdBanner();
                        //继续请求广告
                        loadThirdPartyAd();
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    super.onNoAD(adError);

                    loadThirdPartyAd();
                }
            }).loadAD(3);
        }
    }


    /**
     * synchronized because loadFirstPage and refreshBindings call it from background threads.
     * Visible functions come first and the config function, when present, last; the message count
     * receiver is set only on the visible list.
     */
    private synchronized List<Function> collectFunctions() {
        List<Function> functionList = new ArrayList<>();
        List<Function> visible = functionConfig.loadHomeVisibleConfigs();
        Function configFunc = functionConfig.getConfigFunction();
        functionList.addAll(visible);
        if (configFunc != null) functionList.add(configFunc);
        for (Function func : visible) {
            func.setMsgCountReceiver(msgCountReceiver);
        }
        return functionList;
    }

    private void refreshViews() {
        // Cleared first, so the flag shows that the adapter now matches homeData.
        viewsDirty = false;
        Log.i("jun", "refreshViews");
        homeBinder.bindHomeData(homeData);
        // Hands the recommended list to the pull list with false as its second argument;
        // HomeItemBinder has already bound the same list to advertItem.
        holder.mPrContent.onLoadSuccessed(homeData.f, false);
    }

    /**
     * Merges the zipped responses into a new HomeData, falling back to the current homeData for
     * parts whose call failed. A failed ad call keeps the old top banners and rent data but leaves
     * the recommended list null. A successful ad call with null data leaves b, f and h null. Rent
     * data comes from the rent call only when the ad call succeeded with data.
     */
    private HomeData buildHomeData(BaseResponse<MainAdvertBean> advertResult,
                                   BaseResponse<MessageListBean> messageResult,
                                   BaseResponse<SmartHomeModelList> smartHomeResult,
                                   BaseResponse<List<RentHouseModel>> rentHouseModelResult,
                                   BaseResponse<List<ModuleBannerAd>> listBaseResponse) {
        HomeData listData = new HomeData();
        if (advertResult.isSuccess()) {
            if (advertResult.getData() != null) {
                listData.b = advertResult.getData().getTop();
                listData.f = advertResult.getData().getBottom();
                listData.h = rentHouseModelResult.getData();
            }
        } else {
            listData.b = homeData.b;
            listData.h = homeData.h;
        }
        if (messageResult != null) {
            // A 403 code is accepted like success, so e takes whatever data that response carries
            // instead of the old notices. A null messageResult (guest) leaves e null.
            if (messageResult.isSuccess() || messageResult.getCode().equals("403")) {
                listData.e = messageResult.getData();
            } else {
                listData.e = homeData.e;
            }
        }
        // The smart home and banner-ad parts fall back to the current values independently of each
        // other.
        if (smartHomeResult.isSuccess()) {
            listData.g = smartHomeResult.getData();
        } else {
            listData.g = homeData.g;
        }

        if (listBaseResponse.isSuccess()) {
            listData.i = listBaseResponse.getData();
        } else {
            listData.i = homeData.i;
        }

        return listData;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_talleno;
    }

    /**
     * Callable from outside. If no data is bound yet, refreshBindings returns at once, and the
     * pending flag makes onStart try again.
     */
    public void markRefreshPending() {
        refreshPending = true;
        refreshBindings();
    }

    private synchronized void refreshBindings() {
        // There is nothing to rebind until the binder has received data through bindHomeData.
        if (holder == null || homeBinder == null || homeBinder.homeData == null) return;
        Observable.just(holder).subscribeOn(Schedulers.io()).doOnNext(
                new Action1<ViewHolder>() {
                    @Override
                    public void call(ViewHolder viewHolder) {
                        // Functions are recollected off the main thread and written into the
                        // fragment's homeData. bindGridFunctions reads them from the binder's
                        // data, which is that same object after the last refreshViews.
                        homeData.a = collectFunctions();
                    }
                }
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ViewHolder>() {
            @Override
            public void call(ViewHolder viewHolder) {
                homeBinder.bindGridFunctions();
                holder.mMineLocation.setText(settings.getUnitName());
                // Cleared only here, after the rebind, so a skipped refresh stays pending.
                refreshPending = false;
            }
        });
    }

    /**
     * Holds the bound toolbar and list views plus the ItemManager adapter; it is built once per
     * inflated view and kept in that view's tag.
     */
    public static class ViewHolder {
        @BindView(R.id.pr_content)
        PullRefreshRecyclerView mPrContent;
        @BindView(R.id.mine_location)
        MarqueeTextView mMineLocation;
        @BindView(R.id.iv_home_scan)
        ImageView mIvHomeScan;
        @BindView(R.id.iv_home_help)
        ImageView mIvHomeHelp;
        @BindView(R.id.rl_home_location)
        RelativeLayout mRlHomeLocation;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.ll_toolbar_container)
        LinearLayout mLlToolbarContainer;
        ItemManager adapter;
        private AppPreferences settings;

        ViewHolder(View rootView, AppPreferences settings) {
            // Binding must come first because setupRecycler and bindClicks use the bound fields.
            ButterKnife.bind(this, rootView);
            this.settings = settings;
            setupRecycler(rootView.getContext());
            bindClicks(rootView.getContext());
        }

        private void setupRecycler(Context context) {
            // On Lollipop and later, the toolbar container is padded down by the status bar
            // height.
            if (CommonUtil.isAboveLollipop()) {
                int statusBarHeight = CommonUtil.getStatusBarHeight(context.getResources());
                mLlToolbarContainer.setPadding(0, statusBarHeight, 0, 0);
            }
            RecyclerView recyclerView = mPrContent.getRecyclerView();
            // ItemManager takes an Activity, so the holder's context is cast, and the view must
            // therefore be inflated in an Activity.
            adapter = new ItemManager((Activity) context);
            DelegatingRecyclerAdapter recyclerAdapter = new DelegatingRecyclerAdapter(adapter);
            mPrContent.setAdapter(recyclerAdapter);

            // A 5-column grid in which each row's span comes from the ItemManager, so an item can
            // take part of the width or all of it.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    try {
                        return adapter.getItemSpan(position, 5);
                    } catch (Exception e) {
                        // just fix the out of index exception.
                        Log.i("haha", "out of index");
                        // A position the adapter cannot answer for spans all 5 columns instead of
                        // throwing out of the layout pass.
                        return 5;
                    }
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            adapter.attach(recyclerView);
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                Context context = v.getContext();
                // Each click logs an analytics event first. Scan and help open their screens only
                // when logged in and the login screen otherwise; the location always opens the
                // area chooser. An unknown id leaves intent null, and nothing starts.
                switch (v.getId()) {
                    case R.id.iv_home_scan: {
                        MobclickAgent.onEvent(context, "Qr_code_scanning");
                        if (settings.isLogined()) {
                            intent = new Intent(context, MainCodeScannerActivity.class);
                        } else {
                            //扫一扫
                            intent = new Intent(context, LogonActivity.class);
                        }
                        break;
                    }
                    case R.id.iv_home_help: {
                        MobclickAgent.onEvent(context, "Help_button");
                        if (settings.isLogined()) {
                            intent = new Intent(context, CommonProblemActivity.class);
                        } else {
                            intent = new Intent(context, LogonActivity.class);
                        }
                        break;
                    }
                    case R.id.mine_location: {
                        MobclickAgent.onEvent(context, "Cell_select_jump_page");
                        intent = new Intent(context, AreaChooseActivity.class);
                        break;
                    }
                }
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        };

        private void bindClicks(Context context) {
            mIvHomeHelp.setOnClickListener(clickListener);
            mIvHomeScan.setOnClickListener(clickListener);
            mMineLocation.setOnClickListener(clickListener);
            // Shows the current unit name; refreshBindings updates it later.
            mMineLocation.setText(settings.getUnitName());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties and nulls both static ad lists, which all instances share. loadAdvertPage skips
        // null lists, and the ad loaders assign new lists.
        if (nativeAdViews != null) {
            nativeAdViews.clear();
            nativeAdViews = null;
        }

        if (adViews != null){
            adViews.clear();
            adViews = null;
        }
        holder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root view's tag still references the holder and binder, so a later
        // onCreateView can restore them; callbacks that check holder or homeBinder for null skip
        // their work meanwhile.
        homeBinder = null;
        holder = null;
    }

    /**
     * Serializable because requestHomeData caches it through DataCache. Fields c and d hold
     * third-party ad views that only the ad loaders set; buildHomeData never fills them.
     */
    private static class HomeData implements Serializable {

        private List<Function> a;           // 功能快捷框
        private List<ModuleAd> b;           // 顶部 Banner
        private List<NativeExpressADView> c; // 3 party Banner Ads
        private List<View> d;               // 3 party Banner View Ads
        private MessageListBean e;              // 通告
        private List<ModuleAd> f;           // 精选推荐
        private SmartHomeModelList g;           // 智慧生活
        private List<RentHouseModel> h;     //租房信息
        /**
         * Banner ads from the banner-list request, shown by advertBannerItem.
         */
        private List<ModuleBannerAd> i;
        /**
         * First entry of the pneumonia list, set by loadPneumonia and read by
         * bindPneumoniaModules.
         */
        private Pneumonia j;
    }

    public void setMsgCountReceiver(MessageObserver.MsgCountReceiver msgCountReceiver) {
        this.msgCountReceiver = msgCountReceiver;
    }

    /**
     * Owns the cell items and maps HomeData fields onto them through the shared ItemManager; init
     * must run before any bind method. bindHomeData, bindGridFunctions, bindAdBanner and
     * bindAdvertList end with flushChanges, while bindBannerAds and appendModuleAds do not.
     */
    private static class HomeItemBinder {
        ItemManager adapter;
        AppPreferences settings;
        Context context;
        private BannerItem bannerItem = new BannerItem(0.506f);
        private TxAdBannerItem txAdBannerItem = new TxAdBannerItem(0.506f);
        private QbAdBannerItem qbAdBannerItem = new QbAdBannerItem(0.506f);
        private GridFunctionItem gridFunctionItem;
        private NoticeItem noticeItem = new NoticeItem();
        private AdvertBannerItem advertBannerItem = new AdvertBannerItem(0.33f);
        private HomeLabelItem homeLabelItem = new HomeLabelItem();
        private AdvertItem advertItem = new AdvertItem();
        private LifeItem lifeItem = new LifeItem();
        private HomeLabelItem lifeLabelItem = new HomeLabelItem();
        private HomeLabelItem rentLabelItem = new HomeLabelItem();
        private RentHouseItem rentHouseItem;//租房信息
        private Handler handler; //获取ui 更新事件
        /**
         * Set by loadPneumonia and read by bindHomeData; bindPneumoniaModules reads homeData.j
         * instead.
         */
        public Pneumonia pneumonia;
        private PneumoniaItem pneumoniaItem;
        /**
         * The HomeData passed to the last bindHomeData. Every partial bind method reads from it,
         * so each one needs a full bind first.
         */
        private HomeData homeData = null;
        /**
         * Registers all cell items on the adapter in a fixed order. Only one of the two
         * third-party banner items is added, chosen by ad provider 3 versus any other, and the
         * grid dispatcher is attached last.
         */
        private void init(Context context, AppPreferences settings, Handler handler, ItemManager adapter) {
            rentHouseItem = new RentHouseItem(settings, handler);
            this.handler = handler;
            this.context = context;
            this.settings = settings;
            this.adapter = adapter;
            gridFunctionItem = new GridFunctionItem(settings);
            pneumoniaItem = new PneumoniaItem(settings);
            bannerItem.setBannerPosition(R.mipmap.bg_home_top);
            bannerItem.setSelectable(true);
            adapter.addItem(bannerItem);
            if (3 == UserSession.getInstance(context).getAdProvider()) {
                qbAdBannerItem.setIndicatorPosition(R.mipmap.bg_home_top);
                qbAdBannerItem.setAutoScroll(true);
                adapter.addItem(qbAdBannerItem);
            } else {
                txAdBannerItem.setPosition(R.mipmap.bg_home_top);
                txAdBannerItem.setAutoPlay(true);
                adapter.addItem(txAdBannerItem);
            }
            adapter.addItem(pneumoniaItem);
            adapter.addItem(gridFunctionItem);
            adapter.addItem(noticeItem);
            // 租房
            adapter.addItem(rentLabelItem);
            adapter.addItem(rentHouseItem);

            adapter.addItem(lifeLabelItem);
            adapter.addItem(lifeItem);

            advertBannerItem.setDisplayMode(R.mipmap.bg_home_top);
            advertBannerItem.setAutoScroll(true);
            adapter.addItem(advertBannerItem);
            adapter.addItem(homeLabelItem);
            adapter.addItem(advertItem);

            // Any grid event opens the settings dialog. The grid's pending action runs only after
            // the dialog reports module 1 op 0, module 0 op 1 or module 2 op 3.
            gridFunctionItem.setDispatcher(new CellItem.OnItemEventListener() {
                @Override
                public void onItemEvent(View view, int arg, Object object) {
                    if (HomeItemBinder.this.context != null) {
                        final LightScreenSettingDialog dialog = LightScreenSettingDialog.newInstance((Bundle) null);
                        // context must be a MainActivity here, or the cast throws
                        // ClassCastException.
                        dialog.show(((MainActivity)(HomeItemBinder.this.context)).getSupportFragmentManager(), "");
                        dialog.setResultCallback(new Action2<Integer, Integer>() {
                            @Override
                            public void call(Integer module, Integer op) {
                                // Under module 0, ops 0 and 2 turn off showing next time and
                                // switch the dialog state, while op 1 turns it on and proceeds.
                                // Module 1 op 5 enables auto start without closing the dialog.
                                switch (module) {
                                    case 1:
                                        if (op == 0) {
                                            dialog.dismiss();
                                            gridFunctionItem.performPendingAction();
                                        } else if (op == 5){
                                            settings.setAutoStart(true);
                                        }
                                        break;
                                    case 0:
                                        if (op == 0) {
                                            settings.setShowNextTime(false);
                                            dialog.showSettingHintState();
                                        } else if (op == 1) {
                                            settings.setShowNextTime(true);
                                            dialog.dismiss();
                                            gridFunctionItem.performPendingAction();
                                        } else if (op == 2) {
                                            settings.setShowNextTime(false);
                                            dialog.showOpenNotificationState();
                                        }
                                        break;

                                    case 2:
                                        if (op == 3) {
                                            dialog.dismiss();
                                            gridFunctionItem.performPendingAction();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                }
            });
        }

        /**
         * Chooses which banner row shows. The third-party banner shows when isTt is set and either
         * there are no top banners or the time stored under isShowThirdAd plus the user id is more
         * than 180000 ms old; the built-in banner shows otherwise. For example, with isTt true,
         * two top banners and a time stored 60 s ago, the built-in banner shows.
         */
        private void bindBannerAds(HomeData listData) {
            Long isShowThirdAd = settings.getLongPref("isShowThirdAd" + User.getIns(context).getUserId());
            boolean isShow3Third = (System.currentTimeMillis() - isShowThirdAd) < 180000L;
            // Reads this.homeData, which bindHomeData has just set to listData.
            boolean hasIcon = homeData.b != null && homeData.b.size() > 0;

            boolean isTt = settings.isTtAd();

            if (hasIcon) {
                if (isTt && !isShow3Third) {
                    bannerItem.setBannerPosition(-1);
                    if (3 == UserSession.getInstance(context).getAdProvider()) {
                        qbAdBannerItem.setIndicatorPosition(R.mipmap.bg_home_top);
                        // Without loaded ad views, the third-party item is given an empty list
                        // rather than null.
                        if(listData.d != null)adapter.updateItem(qbAdBannerItem, listData.d);
                        else adapter.updateItem(qbAdBannerItem, new ArrayList<View>());
                    } else {
                        txAdBannerItem.setPosition(R.mipmap.bg_home_top);
                        if(listData.c != null)adapter.updateItem(txAdBannerItem, listData.c);
                        else adapter.updateItem(txAdBannerItem, new ArrayList<NativeExpressADView>());
                    }
                } else {
                    txAdBannerItem.setPosition(-1);
                    qbAdBannerItem.setIndicatorPosition(-1);
                    bannerItem.setBannerPosition(R.mipmap.bg_home_top);
                    adapter.updateItem(bannerItem, listData.b);
                }
            } else {
                if (isTt) {
                    bannerItem.setBannerPosition(-1);
                    if (3 == UserSession.getInstance(context).getAdProvider()) {
                        qbAdBannerItem.setIndicatorPosition(R.mipmap.bg_home_top);
                        if(listData.d != null)adapter.updateItem(qbAdBannerItem, listData.d);
                        else adapter.updateItem(qbAdBannerItem, new ArrayList<View>());
                    } else {
                        txAdBannerItem.setPosition(R.mipmap.bg_home_top);
                        if(listData.c != null)adapter.updateItem(txAdBannerItem, listData.c);
                        else adapter.updateItem(txAdBannerItem, new ArrayList<NativeExpressADView>());
                    }
                } else {
                    txAdBannerItem.setPosition(-1);
                    qbAdBannerItem.setIndicatorPosition(-1);
                    bannerItem.setBannerPosition(R.mipmap.bg_home_top);
                    adapter.updateItem(bannerItem, listData.b);
                }
            }
        }

        private void bindHomeData(HomeData listData) {
            this.homeData = listData;
            bindBannerAds(listData);
            // The pneumonia row gets data only when binder.pneumonia has at least one module;
            // otherwise it gets null.
            if (pneumonia != null && pneumonia.modulesList != null && pneumonia.modulesList.size() > 0) {
                adapter.updateItem(pneumoniaItem, pneumonia);
            } else {
                adapter.updateItem(pneumoniaItem, null);
            }
            adapter.updateItem(gridFunctionItem, listData.a);

            // Notices show only when the smart home data has smartHomeMsgShow 1.
            if (homeData.g != null && homeData.g.getSmartHomeMsgShow() == 1) {
                adapter.updateItem(noticeItem, listData.e);
            } else {
                adapter.updateItem(noticeItem, null);
            }
            if (listData.f != null && !listData.f.isEmpty()) {
                adapter.updateItem(homeLabelItem, new FilterItem("精选推荐", null, true));
                adapter.updateItem(advertItem, listData.f);
            } else {
                adapter.updateItem(homeLabelItem, new FilterItem("精选推荐", null, true));
                adapter.updateItem(advertItem, listData.f);
            }
            //租房信息绑定
            if (!FunctionPermission.isFunctionVisible((short) 1058)) {
                // Function 1058 decides the rent rows. They are hidden when it is not visible.
                // When visible and opened, the label opens the rent list (arg1 1) and the rows
                // show h. When visible but not opened, the label shows a hint (arg1 0) and the
                // rows get an empty list.
                adapter.updateItem(rentLabelItem, null);
                adapter.updateItem(rentHouseItem, null);
            } else if (FunctionPermission.isFunctionOpened((short) 1058) && FunctionPermission.isFunctionVisible((short) 1058)) {
                adapter.updateItem(rentLabelItem, new FilterItem("租房信息", null, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = new Message();
                        message.what = 0;
                        message.arg1 = 1;
                        handler.sendMessage(message);
                    }
                }));
                adapter.updateItem(rentHouseItem, listData.h);
            } else if (FunctionPermission.isFunctionVisible((short) 1058) && !FunctionPermission.isFunctionOpened((short) 1058)) {
                adapter.updateItem(rentLabelItem, new FilterItem("租房信息", null, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = new Message();
                        message.what = 0;
                        message.arg1 = 0;
                        handler.sendMessage(message);
                    }
                }));
                adapter.updateItem(rentHouseItem, new ArrayList<RentHouseModel>());
            }

            //智慧生活绑定
            //只有1个元素时不展示
            if (listData.g != null && listData.g.getModels() != null && listData.g.getModels().size() > 1) {
                adapter.updateItem(lifeLabelItem, new FilterItem("智慧生活", null, true));
                adapter.updateItem(lifeItem, listData.g);
            } else {
                adapter.updateItem(lifeLabelItem, null);
                adapter.updateItem(lifeItem, null);
            }
            // The banner-ad row is always updated from field i, even when it is null.
            adapter.updateItem(advertBannerItem, listData.i);
            adapter.flushChanges();
        }

        /**
         * Appends in place without rebinding; loadAdvertPage rebinds advertItem afterwards.
         */
        private void appendModuleAds(List<ModuleAd> content) {
            homeData.f.addAll(content);
        }

        private void bindGridFunctions() {
            // Rebinds only the grid from homeData.a; refreshBindings uses it.
            adapter.updateItem(gridFunctionItem, homeData.a);
            adapter.flushChanges();
        }

        private void bindAdBanner() {
            if (3 == UserSession.getInstance(context).getAdProvider()) {
                // Uses d for provider 3 and c otherwise, matching how loadAdWithFallback stored
                // them.
                adapter.updateItem(qbAdBannerItem, homeData.d);
            } else {
                adapter.updateItem(txAdBannerItem, homeData.c);
            }
            adapter.flushChanges();
        }

        private void bindAdvertList() {
            // Rebinds the recommended list after ad placeholders have been inserted into it.
            adapter.updateItem(advertItem, homeData.f);
            adapter.flushChanges();
        }

        private void bindPneumoniaModules() {
            // Unlike bindHomeData, this changes nothing when there are no modules, so an existing
            // pneumonia row is kept.
            if (homeData.j != null && homeData.j.modulesList != null && homeData.j.modulesList.size() > 0) {
                adapter.updateItem(pneumoniaItem, homeData.j);
                adapter.flushChanges();
            }
        }

    }

}
