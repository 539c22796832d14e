/*
 * Shows a paged list of one shop's red packets. onCreate wires the PullRefreshRecyclerView so that
 * its page callback runs loadRedPage, backs the adapter with an ItemManager holding a single
 * CouponItem, and starts the first load. Each response is merged into redList, which is then
 * pushed back into that CouponItem. Clicks come back through CouponHandler, which opens a detail
 * screen and forwards the lat and lng extras.
 */
package com.torsano.commerce.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.torsano.cbase.di.PreferenceStore;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.commerce.R;
import com.torsano.commerce.adapter.DelegatingRecyclerAdapter;
import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.CartService;
import com.torsano.commerce.items.CouponItem;
import com.torsano.commerce.models.AroundCouponDetail;
import com.torsano.commerce.models.request.GetCouponRequest;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.router.prefs.ZoneInfoStore;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 一个商铺的红包列表: 按 extra "shopId" 分页加载, 点击进入红包详情或商铺详情
 */
public class CouponListActivity extends ActionBarActivity {
    @BindView(R.id.rv_show_list)
    PullRefreshRecyclerView mPrrvDetail;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;

    /**
     * Must be non-null by the time loadRedPage runs; onCreate calls inject before it starts the
     * first load.
     */
    CartService cartService;

    private ItemManager listHelper = new ItemManager(this);
    private DelegatingRecyclerAdapter adapter;
    private CouponItem couponItem;
    /**
     * Rows accumulated across pages and handed to couponItem on every update. It is cleared only
     * when the list reports that a refresh is replacing all data.
     */
    private List<AroundCouponDetail.RedInfo> redList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.getComponent(this).inject(this);
        setBarStyle(BarStyle.DEFAULT);
        setTitle2(getString(R.string.red_list));
        mRlContent.setVisibility(View.GONE);
        mPrrvDetail.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int pageSize) {
                loadRedPage(page, pageSize);
            }
        });
        // Pages are numbered from 1, so the first onLoadPage call asks for pageNo 1.
        mPrrvDetail.setStartPageIndex(1);
        // State 1 gets a retry view whose click reruns the same refresh path as the first load.
        mPrrvDetail.attachState(1, EmptyStateBuilder.withRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrrvDetail.autoRefreshData();
            }
        }));
        // State 2 gets the no-result text and image.
        mPrrvDetail.attachState(2, new EmptyStateBuilder(R.string.no_search_red, R.mipmap.shop_no_search_product));
        mPrrvDetail.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new DelegatingRecyclerAdapter(listHelper);
        mPrrvDetail.setAdapter(adapter);
        listHelper.attach(mPrrvDetail.getRecyclerView());
        // The single CouponItem is registered and flushed before any data arrives, so later
        // responses only update it.
        couponItem = new CouponItem(new CouponHandler(this));
        listHelper.addItem(couponItem);
        listHelper.flushChanges();
        // Starts the first load, which reaches loadRedPage through onLoadPage.
        mPrrvDetail.autoRefreshData();
    }

    private void loadRedPage(int pageNo, int pageSize) {
        // The request is rebuilt from the launch Intent for each page, so shop id, lat and lng
        // stay the same across pages. A missing extra is sent as null.
        Intent intent = getIntent();
        GetCouponRequest request = new GetCouponRequest(PreferenceStore.getInstance(this).getDefaultString())
                .setShopId(intent.getStringExtra("shopId"))
                .setPageNo(pageNo)
                .setPageSize(pageSize);
        request.setLat(intent.getStringExtra("lat")).setLng(intent.getStringExtra("lng")).setCityCode(ZoneInfoStore.getCityCode());
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // list and adapter updates below must happen.
        cartService.getRedList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<AroundCouponDetail.RedInfo>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<AroundCouponDetail.RedInfo>> response) {
                        // On a refresh the old rows are dropped first. For example, after pages 1
                        // and 2 of 10 rows each, redList holds 20; a pull to refresh clears it,
                        // and the new page 1 leaves 10.
                        if (mPrrvDetail.isClearAllData()) redList.clear();
                        // Rows are appended only when onLoadSuccessed returns true. Either way,
                        // the current redList is pushed to couponItem and the adapter is told that
                        // everything changed.
                        if (mPrrvDetail.onLoadSuccessed(response.getData())) {
                            redList.addAll(response.getData());
                        }
                        listHelper.updateItem(couponItem, redList);
                        listHelper.flushChanges();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<AroundCouponDetail.RedInfo>> response) {
                        super.onFailedCall(response);
                        // A server-side failure passes the response description to the list's
                        // failure handling.
                        mPrrvDetail.onLoadFailed(response.getDesc());
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Transport and parsing errors take the same route, using the throwable's
                        // message.
                        mPrrvDetail.onLoadFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * Starts cls with id stored under key, and copies this screen's lat and lng extras across
     * unchanged.
     */
    private void openDetail(Class<?> cls, String key, String id) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, id);
        intent.putExtra("lat", getIntent().getStringExtra("lat"));
        intent.putExtra("lng", getIntent().getStringExtra("lng"));
        startActivity(intent);
    }

    /**
     * Supplies this screen's layout resource; RedShopListActivity returns the same layout.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_search_red_list;
    }

    /**
     * CouponItem 发来的点击: 777 领取和 780 都进入红包详情, 779 进入商铺详情
     */
    private static class CouponHandler extends BaseWeakHandler<CouponListActivity> {
        CouponHandler(CouponListActivity activity) {
            super(activity);
        }

        @Override
        public void onHandleMessage(Message msg) {
            // The cast runs for every message, before the what code is checked. Codes other than
            // the three below are ignored.
            AroundCouponDetail.RedInfo red = (AroundCouponDetail.RedInfo) msg.obj;
            switch (msg.what) {
                case 777:
                case 780:
                    // Ids are turned into strings by concatenation, so they travel as String
                    // extras.
                    getTarget().openDetail(CouponDetailActivity.class, "redId", red.getRedId() + "");
                    break;
                case 779:
                    getTarget().openDetail(CouponShopDetailActivity.class, "shopId", red.getShopId() + "");
                    break;
            }
        }
    }
}
