/*
 * Shows a paged list of red-packet coupons for the shop name, lat and lng passed in the launching
 * Intent, fetched from CartService with the user's stored string and the current city code. The
 * pull-refresh view calls loadRedPage for each page; results are appended to redList, stored in
 * CouponCache, and the whole list is pushed into a single CouponItem through CouponBinder. Taps
 * inside that item reach the activity as Messages on RedMessageHandler, which either claims a
 * coupon or opens the coupon or shop detail screen. Opening a detail screen sets needRefresh, so
 * onResume then copies changed claim states back from CouponCache.
 */
package com.torsano.commerce.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.di.PreferenceStore;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.progress.ProgressDialogHelper;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cbase.ui.pullrefresh.SpaceStateView;
import com.torsano.commerce.R;
import com.torsano.commerce.adapter.BannerAdapter2;
import com.torsano.commerce.adapter.DelegatingRecyclerAdapter;
import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.CartService;
import com.torsano.commerce.helper.CouponCache;
import com.torsano.commerce.items.CouponItem;
import com.torsano.commerce.models.AroundCouponDetail;
import com.torsano.commerce.models.request.GetCouponRequest;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.lib.util.CommonUtil;
import com.torsano.router.prefs.ZoneInfoStore;

import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchRedListActivity extends ActionBarActivity {
    @BindView(R.id.rv_show_list)
    PullRefreshRecyclerView mPrrvDetail;

    CartService couponApi;

    private DelegatingRecyclerAdapter adapter;
    /**
     * Shared cache that each loaded page is written into and that syncClaimStates reads back from.
     */
    private CouponCache couponManager = CouponCache.getInstance();
    private ItemManager listHelper = new ItemManager(this);
    /**
     * Rows from every loaded page, in load order; it is cleared only when a load replaces all
     * data.
     */
    private List<AroundCouponDetail.RedInfo> redList = new ArrayList<>();
    /**
     * Set by the two detail launchers and consumed once by onResume.
     */
    private boolean needRefresh = false;
    /**
     * Given to the CouponItem so that taps in the list come back as Messages to this activity.
     */
    RedMessageHandler handler = new RedMessageHandler(this);
    private CouponBinder couponBinder = new CouponBinder(listHelper);

    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that couponApi is set before initViews asks the list to
        // refresh.
        AppComponent.getComponent(this).inject(this);
        if (CommonUtil.isAboveLollipop()) {
            mRlContent.setPadding(0, CommonUtil.getStatusBarHeight(getResources()),0,0);
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before syncing so each trip to a detail screen triggers at most one sync.
        if (needRefresh) {
            needRefresh = false;
            syncClaimStates();
        }
    }

    // Picks up claim states that changed while a detail screen was open
    private void syncClaimStates() {
        CouponCache cache = CouponCache.getInstance();
        boolean needUpdate = false;
        for (AroundCouponDetail.RedInfo redInfo : redList) {
            // Looked up by redId; rows the cache has no entry for are skipped and keep their
            // state.
            AroundCouponDetail.RedInfo newRed = cache.getRedInfo(redInfo.getRedId());
            if (newRed != null && newRed.getSta() != redInfo.getSta()) {
                redInfo.setSta(newRed.getSta());
                needUpdate = true;
            }
        }
        // The adapter is redrawn only if at least one state changed.
        if (needUpdate) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        mTvSearch.setText(getIntent().getStringExtra("shopName"));
        mPrrvDetail.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int pageSize) {
                SearchRedListActivity.this.loadRedPage(page, pageSize);
            }
        });
        // Pages count from 1, and the same page number is sent as pageNo in the request.
        mPrrvDetail.setStartPageIndex(1);
        // State 1 gets a retry view that restarts the refresh, state 2 an empty-search message
        // pushed down by an offset, and state 3 a blank spacer.
        mPrrvDetail.attachState(1, EmptyStateBuilder.withRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrrvDetail.autoRefreshData();
            }
        }));
        mPrrvDetail.attachState(2, new EmptyStateBuilder(R.string.no_search_red, R.mipmap.shop_no_search_product).withOffset(R.dimen.space150));
        mPrrvDetail.attachState(3, new SpaceStateView());
        mPrrvDetail.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new DelegatingRecyclerAdapter(listHelper);
        mPrrvDetail.setAdapter(adapter);
        // The adapter delegates to listHelper, so listHelper must be attached to the same
        // RecyclerView.
        listHelper.attach(mPrrvDetail.getRecyclerView());
        // The coupon item is created before the first load, because updateCoupons updates that
        // exact item.
        couponBinder.initCoupon();
        mPrrvDetail.autoRefreshData();
    }

    public void loadRedPage(int pageNo, int pageSize) {
        Intent intent = getIntent();
        String lat = intent.getStringExtra("lat");
        String lng = intent.getStringExtra("lng");
        // The stored default string goes into the request; receiveCoupon treats an empty value as
        // not logged in.
        GetCouponRequest request = new GetCouponRequest(PreferenceStore.getInstance(this).getDefaultString());
        request.setShopName(getIntent().getStringExtra("shopName"))
                .setPageNo(pageNo)
                .setPageSize(pageSize)
                .setLat(lat)
                .setCityCode(ZoneInfoStore.getCityCode())
                .setLng(lng);
        couponApi.getRedList(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<AroundCouponDetail.RedInfo>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<AroundCouponDetail.RedInfo>> reponse) {
                        // When the view reports that this load replaces all data, old rows are
                        // dropped first so a reload does not show them twice.
                        if (mPrrvDetail.isClearAllData()) redList.clear();
                        // Rows are cached and appended only when the view accepts the page; the
                        // item is refreshed in either case, so a cleared list still shows as
                        // cleared.
                        if (mPrrvDetail.onLoadSuccessed(reponse.getData())) {
                            couponManager.putRedInfos(reponse.getData());
                            redList.addAll(reponse.getData());
                        }
                        couponBinder.updateCoupons(redList);
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onFailedCall(BaseResponse<List<AroundCouponDetail.RedInfo>> reponse) {
                        super.onFailedCall(reponse);
                        // Both server failures and thrown errors end in onLoadFailed, so the view
                        // can leave its loading state and show the message.
                        mPrrvDetail.onLoadFailed(reponse.getDesc());
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        mPrrvDetail.onLoadFailed(throwable.getMessage());
                    }
                });
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_search_red_list;
    }

    private class CouponBinder {
        /**
         * Single list item that displays every loaded coupon; it stays null until initCoupon runs.
         */
        CouponItem coupon;
        private ItemManager helper;

        private CouponBinder(ItemManager helper) {
            this.helper = helper;
        }

        /**
         * Must run once before updateCoupons, which updates this item rather than adding a new
         * one.
         */
        public void initCoupon() {
            coupon = new CouponItem(handler);
            helper.addItem(coupon);
            helper.flushChanges();
        }

        private void updateCoupons(List<AroundCouponDetail.RedInfo> redInfos) {
            List<BannerAdapter2.BannerItem2> banners = new ArrayList<>();
            BannerAdapter2.BannerItem2 item = new BannerAdapter2.BannerItem2() {
                @Override
                public String getUrl() {
                    return "";
                }
            };
            banners.add(item);
            // The full accumulated list replaces the item's data on each page, not just the new
            // page; flushChanges then applies the change.
            helper.updateItem(coupon, redInfos);
            helper.flushChanges();
        }
    }

    /**
     * Holds the activity through BaseWeakHandler and reaches it with getTarget.
     */
    private static class RedMessageHandler extends BaseWeakHandler<SearchRedListActivity> {
        public RedMessageHandler(SearchRedListActivity baseActivity) {
            super(baseActivity);
        }

        // Actions posted by CouponItem
        @Override
        public void onHandleMessage(Message msg) {
            // For the three handled codes, msg.obj must be a RedInfo; any other code is ignored.
            switch (msg.what) {
                case 777:
                    getTarget().receiveCoupon((AroundCouponDetail.RedInfo) msg.obj);
                    break;
                case 780:
                    getTarget().openCouponDetail((AroundCouponDetail.RedInfo) msg.obj);
                    break;
                case 779:
                    getTarget().openShopDetail((AroundCouponDetail.RedInfo) msg.obj);
                    break;
            }
        }
    }

    /**
     * Claims one coupon and records the outcome on the passed RedInfo itself.
     */
    private void receiveCoupon(final AroundCouponDetail.RedInfo redInfo) {
        // With no stored string, the user is sent to the login action, limited to this app's
        // package, and no request is made.
        if (TextUtils.isEmpty(PreferenceStore.getInstance(this).
                getDefaultString())) {
            Intent intent = new Intent("com.torsano.android.action.logon");
            intent.setPackage(getPackageName());
            startActivity(intent);
            return;
        }
        // The progress dialog is closed in onCompletedCall or onError, so it is dismissed whether
        // the request succeeds or fails.
        ProgressDialogHelper.show(this, null, false);
        couponApi.receiveCoupon(new GetCouponRequest(
                PreferenceStore.getInstance(this).getDefaultString(),
                redInfo.getRedId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<Integer>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<Integer> response) {
                        // Each result code from 1 to 4 sets a status and shows its toast; code 3
                        // sets the status to -1, and any other code leaves the status unchanged
                        // but still redraws.
                        if (response.getData() == 1) {
                            redInfo.setSta(3);
                            showToastRes(R.string.life_coupon_get_success);
                        } else if (response.getData() == 2) {
                            redInfo.setSta(6);
                            showToastRes(R.string.life_coupon_get_failed);
                        } else if (response.getData() == 3) {
                            showToastRes(R.string.shop_coupon_toast_cancel);
                            redInfo.setSta(-1);
                        } else if (response.getData() == 4) {
                            showToastRes(R.string.shop_coupon_toast_had_got);
                            redInfo.setSta(3);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<Integer> response) {
                        super.onCompletedCall(response);
                        ProgressDialogHelper.dismiss();
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ProgressDialogHelper.dismiss();
                    }
                });
    }

    private void openCouponDetail(AroundCouponDetail.RedInfo redInfo) {
        // Marks the list for a state sync on return, since a coupon may be claimed on the detail
        // screen.
        needRefresh = true;
        Intent intent = new Intent(this, CouponDetailActivity.class);
        // The id is sent as a String by concatenation, and the search position is forwarded
        // unchanged.
        intent.putExtra("redId", "" + redInfo.getRedId());
        Intent startIntent = getIntent();
        String lat = startIntent.getStringExtra("lat");
        String lng = startIntent.getStringExtra("lng");
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        startActivity(intent);
    }

    private void openShopDetail(AroundCouponDetail.RedInfo redInfo) {
        needRefresh = true;
        Intent intent = new Intent(this, CouponShopDetailActivity.class);
        // The shop id is sent as a String, along with the same lat and lng as the coupon detail
        // screen.
        intent.putExtra("shopId", "" + redInfo.getShopId());
        Intent startIntent = getIntent();
        String lat = startIntent.getStringExtra("lat");
        String lng = startIntent.getStringExtra("lng");
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        startActivity(intent);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_search})
    public void onViewClicked(View view) {
        // Tapping either the cancel label or the search field closes this screen.
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_search:
                finish();
                break;
        }
    }
}
