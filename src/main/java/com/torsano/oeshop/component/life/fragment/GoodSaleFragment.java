/*
 * Lists nearby coupons and lets the user claim one or open its coupon or shop detail page. The
 * first page load starts a location fetch; the weak handler stores either the fix or the unit's
 * coordinates as the setting latitude and longitude, then calls refresh. The same handler also
 * receives the adapter's coupon actions. Statuses stay current in three ways: claims update the
 * item directly, onResume copies statuses from the shared CouponCache after a detail page, and
 * onStart reloads when the user changed or a broadcast reported a coupon as used.
 */
package com.torsano.oeshop.component.life.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amap.api.location.AMapLocation;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.commerce.activities.CouponDetailActivity;
import com.torsano.commerce.activities.CouponShopDetailActivity;
import com.torsano.commerce.helper.CouponCache;
import com.torsano.commerce.models.AroundCouponDetail;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CouponReceiveApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.BaseStickListFragment;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.life.adapter.AroundCouponAdapter;
import com.torsano.oeshop.component.main.model.FilterGroup;
import com.torsano.oeshop.component.main.datasource.MainDataSource;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.AroundCoupon;
import com.torsano.commerce.models.request.GetCouponRequest;
import com.torsano.router.model.bean.Unit;
import com.torsano.thirdlibs.LocationFetcher;

import java.util.ArrayList;
import java.util.List;

import org.linphone.mediastream.Log;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodSaleFragment extends BaseStickListFragment implements MainDataSource {

    /**
     * Shared with AroundCouponAdapter, which gets this same list in setupAdapter, so every clear
     * or edit is followed by a notify call.
     */
    private List<AroundCoupon> coupons = new ArrayList<>();
    CouponReceiveApi couponApi;
    AppPreferences userSession;
    private int pageIndex2;
    private AroundCouponAdapter adapter;
    /**
     * The xid seen at the last onStart; it is null until the first onStart records it.
     */
    private String lastUserId = null;
    /**
     * Set when a detail page is opened; the next onResume then syncs statuses from the cache.
     */
    private boolean needsReload = false;
    /**
     * Static, so the flag is shared by every instance. The receiver sets it when the page is not
     * visible, and onStart consumes it.
     */
    public static boolean needsRedPackRefresh = false;
    private CouponCache redPackCache = CouponCache.getInstance();
    /**
     * Passed to both the adapter and the LocationFetcher, so their messages all arrive in
     * ActionHandler.
     */
    ActionHandler handler = new ActionHandler(this);
    private int pageSize;

    private LocationFetcher locator;

    //红包被使用时: 当前可见则立即刷新, 否则在 onStart 中刷新
    private BroadcastReceiver redPackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "com.torsano.oeshop.redpack.ACTION_BE_USED":
                    if (isUserVisible()) {
                        needsRedPackRefresh = false;
                        loadCurrentTab();
                    } else {
                        needsRedPackRefresh = true;
                    }
            }
        }
    };

    public GoodSaleFragment() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("com.torsano.oeshop.redpack.ACTION_BE_USED");
        // Registered once the view exists and unregistered in onDestroyView, so broadcasts are
        // handled only while the view is alive.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(redPackReceiver, iFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before syncing, so a later resume without a detail visit does
        // nothing.
        if (needsReload) {
            needsReload = false;
            syncCouponStatus();
        }
    }

    @Override
    public void setupAdapter() {
        adapter = new AroundCouponAdapter(getActivity(), coupons, handler);
        bindAdapter(adapter);
        mLmvContainer.setBackgroundResource(R.color.background_default);
        attachState(2, new EmptyStateBuilder(R.string.shop_hint_empty_sale,
                R.mipmap.flag_empty_sale).setTopSpace(R.dimen.space50));
    }

    @Override
    public void loadPage(int pageIndex, int pageSize) {
        // The first page starts a fresh location fetch through loadPage2; any later page only
        // records the index and size and calls refresh.
        if (pageIndex == mLmvContainer.getStartPageIndex()) {
            loadPage2(pageIndex, pageSize);
        } else {
            this.pageIndex2 = pageIndex;
            this.pageSize = pageSize;
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(redPackReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        String xid = userSession.getXid();
        // A missing xid becomes "", so a logged-out user compares as the empty string, and logging
        // in counts as a change.
        if (xid == null) {
            xid = "";
        }
        // The first onStart only records the user and returns. A null adapter means setupAdapter
        // has not run yet, so there is nothing to reset.
        if (lastUserId == null) {
            lastUserId = xid;
            return;
        }
        if (adapter == null) {
            return;
        }
        // A different user clears both flags, the list and the cache, then reloads; for example,
        // "" followed by "u1" takes this branch. With the same user, a pending used-coupon flag
        // clears the cache and reloads instead.
        if (!xid.equals(lastUserId)) {
            needsRedPackRefresh = false;
            needsReload = false;
            coupons.clear();
            adapter.notifyDataSetChanged();
            lastUserId = xid;
            mLmvContainer.setViewState(3);
            loadCurrentTab();
            redPackCache.clear();
        } else if (needsRedPackRefresh) {
            needsReload = false;
            needsRedPackRefresh = false;
            redPackCache.clear();
            loadCurrentTab();
        }
    }

    public void refresh() {
    }

    private static class ActionHandler extends BaseWeakHandler<GoodSaleFragment> {

        public ActionHandler(GoodSaleFragment owner) {
            super(owner);
        }

        //1: 定位结果; 101-103: 优惠券操作; 其它: 使用小区坐标
        @Override
        public void onHandleMessage(Message message) {
            // Codes 101 to 103 carry the AroundCoupon the action applies to. Code 1 carries an
            // AMapLocation whose coordinates are stored as strings. Any other code falls back to
            // the unit's stored latitude and longitude. Both location branches then call refresh.
            GoodSaleFragment fragment = getOwner();
            switch (message.what) {
                case 101:
                    fragment.claimCoupon((AroundCoupon) message.obj);
                    break;
                case 102:
                    fragment.openCouponDetail((AroundCoupon) message.obj);
                    break;
                case 103:
                    fragment.openShopDetail((AroundCoupon) message.obj);
                    break;
                case 1:
                    AMapLocation loc = (AMapLocation) message.obj;
                    fragment.userSession.setSettingLng(loc.getLongitude() + "");
                    fragment.userSession.setSettingLat(loc.getLatitude() + "");
                    fragment.refresh();
                    break;
                default:
                    Unit unit = fragment.userSession.getUnit();
                    fragment.userSession.setSettingLat(unit.getLat());
                    fragment.userSession.setSettingLng(unit.getLng());
                    fragment.refresh();
                    break;
            }
        }
    }

    /**
     * 按缓存中的红包信息同步列表中优惠券的状态
     */
    private void syncCouponStatus() {
        // Only coupons whose cached status differs are changed, and the list is redrawn only if at
        // least one changed. The cache is cleared either way, so old entries are not applied
        // again.
        boolean changed = false;
        for (AroundCoupon aroundCoupon : coupons) {
            AroundCouponDetail.RedInfo redInfo = redPackCache.getRedInfo(aroundCoupon.getRedId());
            if (redInfo != null && redInfo.getSta() != aroundCoupon.getSta()) {
                Log.i("haha", "changeStatus");
                aroundCoupon.setSta(redInfo.getSta());
                changed = true;
            }
        }

        redPackCache.clear();

        if (changed) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 领取优惠券
     * 操作成功后，刷新下拉列表的相应的item
     */
    private void claimCoupon(final AroundCoupon aroundCoupon) {
        // A logged-out user is sent to the logon page and no request is made.
        if (!userSession.isLogined()) {
            startActivity(LogonActivity.class);
            return;
        }
        ProgressDlgHelper.openDialog(getActivity());
        GetCouponRequest req = new GetCouponRequest(userSession.getXid(), aroundCoupon.getRedId());
        couponApi.receiveCoupon(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Integer>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<Integer> response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<Integer> response) {
                        handleCompleted(response);
                    }

                    public void handleSuccess(BaseResponse<Integer> result) {
                        // Result 1 sets status 3 with a success tip, 2 sets status 6 with a
                        // failure tip, and 3 sets status -1 with a cancel tip. Any other value
                        // keeps the status, but the list is still redrawn.
                        if (result.getData() == 1) {
                            aroundCoupon.setSta(3);
                            showTip(R.string.life_coupon_get_success);
                        } else if (result.getData() == 2) {
                            aroundCoupon.setSta(6);
                            showTip(R.string.life_coupon_get_failed);
                        } else if (result.getData() == 3) {
                            showTip(R.string.shop_coupon_toast_cancel);
                            aroundCoupon.setSta(-1);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    public void handleCompleted(BaseResponse<Integer> response) {
                        // The dialog is closed here after the base completion handling, and also
                        // in the error handler.
                        super.onCompletedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    @Override
    public Observable<BaseResponse<FilterGroup>> fetchMainData() {
        return null;
    }

    @Override
    public void updateState(int subCategoryIndex, int categoryIndex) {
        // Only the second argument is kept, as sortIndex. The list is then emptied, the container
        // notified, set to view state 3 and reloaded.
        this.sortIndex = categoryIndex;
        coupons.clear();
        mLmvContainer.notifyDataSetChanged();
        mLmvContainer.setViewState(3);
        loadCurrentTab();
    }

    private int sortIndex;

    public void openCouponDetail(AroundCoupon aroundCoupon) {
        // Makes the next onResume copy statuses from the cache; openShopDetail does the same.
        needsReload = true;
        Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
        intent.putExtra("redId", aroundCoupon.getRedId() + "");
        intent.putExtra("lat", userSession.getSettingLat());
        intent.putExtra("lng", userSession.getSettingLng());
        startActivity(intent);
    }

    public void openShopDetail(AroundCoupon aroundCoupon) {
        needsReload = true;
        Intent intent = new Intent(getActivity(), CouponShopDetailActivity.class);
        intent.putExtra("shopId", aroundCoupon.getShopId() + "");
        intent.putExtra("lat", userSession.getSettingLat());
        intent.putExtra("lng", userSession.getSettingLng());
        startActivity(intent);
    }

    public void loadPage2(int pageIndex, int pageSize) {
        // Any earlier fetch is cancelled before a new one starts.
        if (this.locator != null) {
            this.locator.cancel();
        }

        this.pageIndex2 = pageIndex;
        this.pageSize = pageSize;
        // The fetcher reports through handler, so the outcome is handled in ActionHandler.
        this.locator = new LocationFetcher(getContext(), handler);
        this.locator.startLocating(3);
    }
}
