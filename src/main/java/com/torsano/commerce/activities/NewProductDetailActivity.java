/*
 * Shows one product's details as a vertical list of fixed rows, with bottom buttons that dial the
 * shop or start a merchant video call, and an action-bar link back to the main screen.
 * DetailContentBinder creates each row once and adds it empty. Each refresh requests the detail
 * using the product id and coordinates from the launching intent plus the stored user id, and on
 * success the binder fills every row and flushes. The loaded ProductDetail is also kept in detail
 * for the click handler, so the bottom buttons do nothing until a load succeeds. A server-reported
 * failure closes the screen, while a thrown error shows the list's failure state.
 */
package com.torsano.commerce.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsano.cbase.di.PreferenceStore;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cbase.ui.pullrefresh.SpaceStateView;
import com.torsano.commerce.R;
import com.torsano.commerce.adapter.DelegatingRecyclerAdapter;
import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.CartService;
import com.torsano.commerce.helper.ShopVideoHelper;
import com.torsano.commerce.items.BottomSpaceItem;
import com.torsano.commerce.items.ProductInfoItem;
import com.torsano.commerce.items.ShopBannerItem;
import com.torsano.commerce.items.ShopExpandTextItem;
import com.torsano.commerce.items.ShopItem;
import com.torsano.commerce.items.TitleItem;
import com.torsano.commerce.listener.PressStateListener;
import com.torsano.commerce.models.ProductDetail;
import com.torsano.commerce.models.TitleModel;
import com.torsano.commerce.models.request.ProductDetailRequest;
import com.torsano.cwidget.core.ItemManager;

import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewProductDetailActivity extends ActionBarActivity {

    @BindView(7901)
    PullRefreshRecyclerView mPrrvDetail;
    @BindView(R.id.ll_call_phone)
    LinearLayout mLlCallPhone;
    @BindView(R.id.tv_call_phone)
    TextView mTvCallPhone;
    @BindView(R.id.ll_call_video)
    LinearLayout mLlCallVideo;
    @BindView(R.id.tv_call_video)
    TextView mTvCallVideo;
    @BindView(R.id.iv_productdetail_collect)
    ImageView mIvProductCollect;
    @BindView(R.id.ll_productdetail_collect)
    LinearLayout mLlProductdetailCollect;
    @BindView(7723)
    TextView mLvProductdetailCollect;

    private ItemManager itemGroup = new ItemManager(this);
    private DelegatingRecyclerAdapter adapter;
    private DetailContentBinder contentBinder = new DetailContentBinder(itemGroup);
    /**
     * Filled by the injection call in onCreate, before the first load uses it.
     */
    CartService api;
    /**
     * Null until a detail load succeeds; onViewClicked reads it.
     */
    private ProductDetail detail = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.getComponent(this).inject(this);
        setBarStyle(BarStyle.DEFAULT);
        addRightText(R.string.shop_return_home, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen through an implicit action, which setPackage limits to
                // this app's own package; CLEAR_TOP closes any activities above an existing
                // instance, and the extras are passed on for the target to read.
                Intent intent = new Intent("com.torsano.oeshop.action.MAIN_ACTIVITY");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Page", "living");
                intent.putExtra("useAnimation", false);
                intent.putExtra("permission", -1);
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });

        initDetailList();
    }

    private void initDetailList() {
        // Each button's touch listener receives its label and two icon resources; clicks
        // themselves go through onViewClicked.
        mLlCallPhone.setOnTouchListener(new PressStateListener(mTvCallPhone, R.mipmap.ic_life_call_phone_default, R.mipmap.ic_life_call_phone));
        mLlCallVideo.setOnTouchListener(new PressStateListener(mTvCallVideo, R.mipmap.ic_life_watch_video_default, R.mipmap.ic_life_watch_video));
        mPrrvDetail.attachState(3, new SpaceStateView(R.dimen.space120));
        mPrrvDetail.attachState(1, EmptyStateBuilder.create(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrrvDetail.autoRefreshData();
            }
        }).setMarginTop(R.dimen.space50));

        // A load is always one detail request with no paging, whether it comes from the first
        // refresh or a retry.
        mPrrvDetail.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageNumber, int pageSize) {
                loadProductDetail();
            }
        });

        mPrrvDetail.attachState(1, EmptyStateBuilder.create(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrrvDetail.autoRefreshData();
            }
        }));

        mPrrvDetail.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));

        adapter = new DelegatingRecyclerAdapter(itemGroup);
        mPrrvDetail.setAdapter(adapter);
        itemGroup.attach(mPrrvDetail.getRecyclerView());
        // The rows exist, empty, before the first load, and bindDetail only updates them.
        contentBinder.addAllItems();
        mPrrvDetail.autoRefreshData();
    }

    private void loadProductDetail() {
        // Any missing extra comes back as null from getStringExtra and goes into the request as
        // null.
        Intent intent = getIntent();
        String productId = intent.getStringExtra("productId");
        String lat = intent.getStringExtra("lat");
        String lng = intent.getStringExtra("lng");
        // The same stored string is used as the user id for the video call.
        String userId = PreferenceStore.getInstance(this).getDefaultString();
        ProductDetailRequest request = new ProductDetailRequest(userId, productId, lng, lat);
        api.getProductDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<ProductDetail>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<ProductDetail> response) {
                        super.onFailedCall(response);
                        // A server-reported failure ends this screen instead of showing a retry
                        // state.
                        finish();
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<ProductDetail> data) {
                        detail = data.getData();
                        // lat and lng are the intent values captured above, which are also handed
                        // to the shop row.
                        contentBinder.bindDetail(data.getData(), lat, lng);
                        mPrrvDetail.onLoadSuccessed();
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A thrown error keeps the screen open and shows the failure state, whose
                        // view retries on tap.
                        mPrrvDetail.onLoadFailed(e.getMessage());
                    }
                });
    }


    @Override
    protected int resetFontScale() {
        return R.layout.activity_new_product_detail;
    }

    @OnClick({R.id.ll_call_phone, R.id.ll_call_video, R.id.ll_productdetail_collect})
    public void onViewClicked(View view) {
        // Clicks that come before a successful load are ignored, because every branch reads
        // detail.
        if (detail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_call_phone:
                // ACTION_DIAL opens the dialer with the shop number filled in; it does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getShopPhone())));
                break;
            case R.id.ll_call_video:
                // The video helper receives the stored user id and the shop's phone, id, name and
                // logo.
                ShopVideoHelper.startMerchantVideo2(this, PreferenceStore.getInstance(this).getDefaultString(),
                        detail.getShopPhone(), detail.getShopId(), detail.getShopName(), detail.getShopLogo());
                break;
            case R.id.ll_productdetail_collect:
                break;
        }
    }


    /**
     * Keeps one instance of each detail row; they are added in a fixed order and then updated in
     * place on every load.
     */
    private class DetailContentBinder {
        ShopBannerItem bannerItem;
        ProductInfoItem productInfoItem;
        ShopItem shopItem;
        TitleItem titleItem;
        ShopExpandTextItem introItem;
        TitleItem buyTitleItem;
        ShopExpandTextItem noticeItem;
        BottomSpaceItem spacerItem;
        private ItemManager group;

        private DetailContentBinder(ItemManager group) {
            this.group = group;
            bannerItem = new ShopBannerItem(1.0F);
            productInfoItem = new ProductInfoItem();
            shopItem = new ShopItem(true);
            titleItem = new TitleItem();
            // The intro and notice text rows differ only in their colour resource.
            introItem = new ShopExpandTextItem(R.color.font_primary, R.dimen.font_normal, false);
            buyTitleItem = new TitleItem();
            noticeItem = new ShopExpandTextItem(R.color.font_negative, R.dimen.font_normal, false);
            spacerItem = new BottomSpaceItem();
        }

        public void addAllItems() {
            group.addItem(bannerItem);
            group.addItem(productInfoItem);
            group.addItem(shopItem);
            group.addItem(titleItem);
            group.addItem(introItem);
            group.addItem(buyTitleItem);
            group.addItem(noticeItem);
            group.addItem(spacerItem);
            group.flushChanges();
        }


        private void bindDetail(ProductDetail detail, String lat, String lng) {
            // A null image list becomes an empty list, so the banner always receives a list.
            List imgs = new ArrayList<>();
            if (detail.getImgList() != null) {
                imgs.addAll(detail.getImgList());
            }
            group.updateItem(bannerItem, imgs);
            group.updateItem(productInfoItem, detail);
            // The shop row takes a list, so the detail is wrapped as a one-element list.
            List<ProductDetail> shops = new ArrayList<>();
            shops.add(detail);
            // The coordinates are set on the shop row before its data is updated.
            shopItem.setLatLng(lat, lng);
            group.updateItem(shopItem, shops);
            // Both section titles are fixed text with a null second value.
            group.updateItem(titleItem, new TitleModel("商品详情", null));
            group.updateItem(introItem, detail.getIntro());
            group.updateItem(buyTitleItem, new TitleModel("购买需知", null));
            group.updateItem(noticeItem, detail.getBuyNotice());
            // The bottom spacer height is the space70 dimension in pixels.
            int bottomSpace = getResources().getDimensionPixelOffset(R.dimen.space70);
            group.updateItem(spacerItem, bottomSpace);
            group.flushChanges();
        }
    }

}
