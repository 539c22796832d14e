/*
 * Opens one merchant by the id in the "merchantId" extra. It pages its coupons into a
 * pull-to-refresh list below a header with the merchant's picture, hours, address and phone. Each
 * page request returns the merchant data too, so showStore refreshes the header and title on every
 * page, while coupons is cleared on a refresh and extended otherwise. Taps on the header open the
 * map or the dialer, and taps on a row open that coupon's detail.
 */
package com.torsano.oeshop.component.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.commerce.activities.BasicMapActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.AroundCouponApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.TimeUtils;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.CouponListItem;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 周边商家详情, 读取商家 id ("merchantId"): 表头是商家的地址和电话, 其下是它在售的优惠, 点一项打开优惠详情.
 */
public class GoodStoreDetailActivity extends CommunityActivity {

    @Inject
    AroundCouponApi couponService;
    @Inject
    AppPreferences userManager;

    /** 优惠详情传 String, 广告跳转传 int */
    private String merchantId;

    /**
     * The pull-to-refresh list that holds the header and the coupon rows.
     */
    private PullRefreshListView mPrlvStore;
    private View header;
    /**
     * Latest merchant response; null before the first success, which the map and call handlers
     * check.
     */
    private CouponListItem store;
    /**
     * Backing list for SaleAdapter, filled page by page in loadStore.
     */
    private List<CouponListItem.AroundCoupon> coupons = new ArrayList<>();
    private SaleAdapter adapter;

    @Override
    protected int resetFontScale() {
        // Returns this screen's layout resource id.
        return R.layout.activity_goodstore_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        Bundle extras = getIntent().getExtras();
        // String.valueOf turns both a String and an int extra into the same text, for example 12
        // becomes "12"; without any extras the id stays null.
        merchantId = extras == null ? null : String.valueOf(extras.get("merchantId"));

        mPrlvStore = (PullRefreshListView) findViewById(R.id.header_goodstore_detail);
        // Inflating against the list gives the header its layout params without attaching it yet.
        header = LayoutInflater.from(this).inflate(R.layout.header_goodstore_detail, mPrlvStore.getListView(), false);
        // The header is added before setAdapter, which older ListView versions require.
        mPrlvStore.getListView().addHeaderView(header);
        header.findViewById(R.id.header_store_adress_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap();
            }
        });
        header.findViewById(R.id.header_store_call_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call();
            }
        });
        adapter = new SaleAdapter();
        mPrlvStore.setAdapter(adapter);
        mPrlvStore.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions count the header. With one header, position 1 is coupons index 0,
                // and the header itself gives -1, which the bounds check ignores.
                int index = position - mPrlvStore.getListView().getHeaderViewsCount();
                if (index >= 0 && index < coupons.size()) {
                    openSale(coupons.get(index));
                }
            }
        });
        // Page numbers passed to loadStore start at 1.
        mPrlvStore.setStartPageIndex(1);
        mPrlvStore.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                loadStore(pageIndex, pageSize);
            }
        });
        mPrlvStore.autoRefreshData();
    }

    private void loadStore(int pageIndex, int pageSize) {
        // The saved longitude and latitude go with each page, so the response can carry the
        // merchant's distance.
        couponService.listAroundCoupons(pageIndex, pageSize, merchantId, userManager.getSettingLng(), userManager.getSettingLat())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<CouponListItem>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<CouponListItem> value) {
                        // The merchant data comes back with every page, so the header and title
                        // are redrawn each time.
                        store = value.getData();
                        showStore();
                        // A refresh replaces the rows, while a further page adds its rows after
                        // the existing ones.
                        if (mPrlvStore.isClearAllData()) {
                            coupons.clear();
                        }
                        if (store.list != null) {
                            coupons.addAll(store.list);
                        }
                        // A null page list still counts as success here; only the rows already
                        // added are shown.
                        mPrlvStore.onLoadSuccessed(store.list, false);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<CouponListItem> value) {
                        super.onFailedCall(value);
                        // The server's description is shown as the failure text.
                        mPrlvStore.onLoadFailed(value.getDesc());
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any thrown error, not only a network one, shows the no-internet state.
                        mPrlvStore.onLoadNoInternet();
                    }
                });
    }

    private void showStore() {
        setTitle(store.merchantName);
        ImageLoader.loadImage(this, (ImageView) header.findViewById(R.id.item_goodstore_iv), store.merchantPic);
        ((TextView) header.findViewById(R.id.item_goodstore_name)).setText(store.merchantName);
        ((TextView) header.findViewById(R.id.item_goodstore_content)).setText(store.businessTimeDes == null ? "" : "营业时间: " + store.businessTimeDes);
        ((TextView) header.findViewById(R.id.item_goodstore_location)).setText(CommonUtil.formatDistance(store.distance));
        ((TextView) header.findViewById(R.id.header_store_adress)).setText(store.merchantAddress);
        ((TextView) header.findViewById(R.id.header_store_call)).setText(store.merchantTel);
        ((TextView) header.findViewById(R.id.header_store_canuse)).setText("在售优惠(" + store.total + ")");
    }

    private void openSale(CouponListItem.AroundCoupon coupon) {
        // 已在该商家页里, 优惠详情不再显示 "更多在售"
        Intent intent = new Intent(this, GoodSaleDetailActivity.class);
        intent.putExtra("aroundCouponId", coupon.aroundCouponId);
        intent.putExtra("is_hide", true);
        startActivity(intent);
    }

    private void openMap() {
        // Taps before the first successful load do nothing.
        if (store == null) {
            return;
        }
        Intent intent = new Intent(this, BasicMapActivity.class);
        intent.putExtra("name", store.merchantName).putExtra("distance", store.distance)
                .putExtra("address", store.merchantAddress).putExtra("lat", store.lat)
                .putExtra("lng", store.lng);
        startActivity(intent);
    }

    /*拔打电话*/
    private void call() {
        if (store == null) {
            return;
        }
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + store.merchantTel));
        startActivity(intent);
    }

    private class SaleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public Object getItem(int position) {
            return coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every view in a row is set on each bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(GoodStoreDetailActivity.this).inflate(R.layout.item_store_detail, parent, false);
            }
            CouponListItem.AroundCoupon coupon = coupons.get(position);
            ImageLoader.loadImage(GoodStoreDetailActivity.this, (ImageView) convertView.findViewById(R.id.item_goodsale_iv), coupon.image);
            ((TextView) convertView.findViewById(R.id.item_goodsale_name)).setText(coupon.aroundCouponName);
            TextView type1 = (TextView) convertView.findViewById(R.id.item_goodsale_type1);
            TextView type2 = (TextView) convertView.findViewById(R.id.item_goodsale_type2);
            TextView price = (TextView) convertView.findViewById(R.id.item_goodsale_price);
            // 类型 1 是团购, 显示团购价; 其他显示优惠说明
            if (coupon.aroundCouponType == 1) {
                type1.setVisibility(View.VISIBLE);
                type2.setVisibility(View.GONE);
                type1.setText("团购");
                // NumberFormat uses the default locale, so 1234.5 shows as "¥1,234.5" where commas
                // group thousands.
                price.setText("¥" + NumberFormat.getInstance().format(coupon.couponPrice));
            } else {
                type1.setVisibility(View.GONE);
                type2.setVisibility(View.VISIBLE);
                type2.setText("优惠");
                price.setText(coupon.aroundCouponPowerDesc);
            }
            // Start and end dates are shown as month and day only.
            String begin = TimeUtils.getTimeStr(coupon.couponStartTime, "MM/dd");
            String end = TimeUtils.getTimeStr(coupon.couponEndTime, "MM/dd");
            ((TextView) convertView.findViewById(R.id.item_goodsale_time)).setText("时间: " + begin + " - " + end);
            // The countdown block in this shared row layout is hidden for every row on this page.
            convertView.findViewById(R.id.rl_timeLayout_item_goodSale).setVisibility(View.GONE);
            return convertView;
        }
    }
}
