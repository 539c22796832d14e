/*
 * Shows one shop as a pull-to-refresh grid list built from a fixed sequence of item sections,
 * loads the shop with its first product page from the cart service, and fetches further product
 * pages on demand. A load needs lat and lng extras on the launching intent. When they are absent
 * it starts location lookup, and the handler writes the result, or the default coordinates, back
 * into the intent and loads again. After the first successful load, three quick-jump tabs are
 * created and kept in step with the scroll position, floating over the list and following the
 * pull-down header. Collect state is mirrored in a singleton cache so it can be reconciled when
 * the page comes back to the foreground, and an item decoration paints white backgrounds and grid
 * dividers behind the product and service sections.
 */
package com.torsano.commerce.activities;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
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
import com.torsano.commerce.helper.TabLayoutSyncHelper;
import com.torsano.commerce.items.BottomSpaceItem;
import com.torsano.commerce.items.ProductItem;
import com.torsano.commerce.items.ShopBannerItem;
import com.torsano.commerce.items.ShopConsolItem;
import com.torsano.commerce.items.ShopExpandTextItem;
import com.torsano.commerce.items.ShopImageItem;
import com.torsano.commerce.items.ShopInfoItem;
import com.torsano.commerce.items.ShopLoadMoreItem;
import com.torsano.commerce.items.ShopOperationTime;
import com.torsano.commerce.items.ShopServiceItem;
import com.torsano.commerce.items.TitleItem;
import com.torsano.commerce.models.ProductDetail;
import com.torsano.commerce.models.ShopModel;
import com.torsano.commerce.models.TitleModel;
import com.torsano.commerce.models.request.CollectShopRequest;
import com.torsano.commerce.models.request.GetProductListRequest;
import com.torsano.commerce.models.request.GetShopRequest;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.cwidget.core.ItemManager;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import com.torsano.cwidget.ultra_ptr.header.PullRefreshHeader;
import com.torsano.thirdlibs.LocationFetcher;

import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 店铺详情页
 * 支持从扫码进入
 */
public class CouponShopDetailActivity extends ActionBarActivity {

    @BindView(R.id.prrv_detail)
    PullRefreshRecyclerView mPrrvDetail;
    @BindView(R.id.tl_quick_leader)
    TabLayout mTlQuickLeader;

    /**
     * Section holders for the list, created in the constructor because they need positionHelper
     * and the handler.
     */
    private DetailItems items;
    /**
     * Not assigned in this class; filled by the component injection in onCreate and used by every
     * request, so it must be set before any load runs.
     */
    CartService shopApi;

    /**
     * Null until the first successful shop load; onStart, toggleCollect and loadMoreProducts read
     * it.
     */
    private ShopModel shop;
    private DetailHandler handler;

    /**
     * Used both as the request page size and as the test for the last page: a page with fewer than
     * 10 products means no more pages.
     */
    private final int pageSize;
    /**
     * 0 before any load, 1 after a shop load because that response already carries the first page;
     * loadMoreProducts requests currentPage + 1.
     */
    private int currentPage;

    private float tabOffset = 0; //上一次设置时悬浮tab的偏移量，用于下拉时刷新tab位置

    /**
     * Shared by the adapter, the span lookup and DetailItems; maps each section to its adapter
     * offset and row count, which the tab ranges, scroll listener and decorations query.
     */
    private ItemManager positionHelper = new ItemManager(this);
    private DelegatingRecyclerAdapter adapter;
    /**
     * Singleton keyed by shop id; written on each shop load and each successful toggle, read back
     * in onStart.
     */
    private CouponCache collectStore = CouponCache.getInstance();


    /**
     * Field initializers run before this body, so positionHelper already exists here; handler must
     * be assigned before items, because DetailItems passes handler to ShopConsolItem while its own
     * fields are built.
     */
    public CouponShopDetailActivity() {
        pageSize = 10;
        currentPage = 0;
        shop = null;
        handler = new DetailHandler(this);
        items = new DetailItems(positionHelper);
    }


    private TabLayoutSyncHelper tabLinker = new TabLayoutSyncHelper();
    /**
     * Guards setupTabs, which runs after every successful load but must add the tabs and listeners
     * only once.
     */
    private boolean tabsInitialized = false;

    /**
     * 关于onStart到onResume函数有一个生命周期，经测试在Actiivity从后台返回，会调用onStart到onResume
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A cached value of -1 is ignored; any other value that differs from the model wins, e.g.
        // cache 1 and model 0 sets 1 and redraws the list.
        if(shop != null) {
            int collect = collectStore.getPosition(shop.getShopId());
            if(collect != -1 && collect != shop.getIsCollect()) {
                shop.setIsCollect(collect);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which starts the first refresh that calls shopApi.
        AppComponent.getComponent(this).inject(this);
        setBarStyle(BarStyle.DEFAULT);
        addRightText(R.string.shop_return_home, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Implicit action limited to this app's package; CLEAR_TOP closes the activities
                // stacked above an existing main activity instance.
                Intent iHome = new Intent("com.torsano.oeshop.action.MAIN_ACTIVITY");
                iHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                iHome.putExtra("Page", "living");
                iHome.putExtra("permission", -1);
                iHome.putExtra("useAnimation", false);
                iHome.setPackage(getPackageName());
                startActivity(iHome);
            }
        });
        initViews();
    }

    @Override
    protected int resetFontScale() {
        // Returns the layout resource for this screen.
        return R.layout.activity_coupon_shop_detail;
    }
    private void initViews() {
        // State 3 shows a spacer; the view is set to that state at the end of initViews, before
        // the first refresh.
        mPrrvDetail.attachState(3, new SpaceStateView(R.dimen.space120));
        // Clicking the retry view in state 1 reruns the full shop refresh.
        mPrrvDetail.attachState(1, EmptyStateBuilder.create(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrrvDetail.autoRefreshData();
            }
        }).setTopOffset(R.dimen.space50));

        // Every pull or auto refresh reloads the whole shop; the page and size arguments are not
        // used, product paging goes through loadMoreProducts instead.
        mPrrvDetail.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int size) {
                loadShopDetail();
            }
        });

        mPrrvDetail.attachState(1, EmptyStateBuilder.create(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrrvDetail.autoRefreshData();
            }
        }));

        mPrrvDetail.setOnDragLayoutListener(new PullRefreshHeader.DragLayoutListener() {
            @Override
            public void onDragLayout(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator mPtrIndicator) {
                // Adds the header's pull distance to the last tab offset so the floating tab moves
                // with the list while it is being dragged.
                mTlQuickLeader.setY(mPtrIndicator.getCurrentPosY() + tabOffset);
            }
        });
        // Six-span grid; each row's width comes from its section, e.g. a section answering 3 fills
        // half a row.
        GridLayoutManager layout = new GridLayoutManager(this, 6);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return positionHelper.getItemSpan(position, 6);
            }
        });
        mPrrvDetail.getRecyclerView().setLayoutManager(layout);
        // showProgress builds the decoration that paints the white backgrounds and divider lines,
        // not a progress indicator.
        mPrrvDetail.getRecyclerView().addItemDecoration(showProgress());

        adapter = new DelegatingRecyclerAdapter(positionHelper);
        mPrrvDetail.setAdapter(adapter);
        positionHelper.attach(mPrrvDetail.getRecyclerView());
        // Registers the sections in a fixed order; the tab ranges and decorations rely on this
        // order of adapter positions.
        items.bindAll();
        mPrrvDetail.setViewState(3);

        mPrrvDetail.autoRefreshData();
    }

    private void setupTabs() {
        if(tabsInitialized) {
            return;
        }
        tabsInitialized = true;

        // Stays hidden until the scroll listener finds the spacer section at or above the visible
        // area.
        mTlQuickLeader.setVisibility(View.INVISIBLE);
        //注意：需要一次性创建三个，否则tab的info数据会丢失
        mTlQuickLeader.addTab(mTlQuickLeader.newTab().setText(R.string.shop_btn_scrop_desc));
        mTlQuickLeader.addTab(mTlQuickLeader.newTab().setText(R.string.shop_btn_scrop_product));
        mTlQuickLeader.addTab(mTlQuickLeader.newTab().setText(R.string.shop_btn_scrop_service));

        // Ranges are computed each time they are requested, so they follow the product count as
        // pages are added. Example: productTitle at 7 and serviceTitle at 20 give tab 1 the range
        // 7..19 (products plus the load-more row) and tab 2 the range 20..21; tab 0 covers only
        // the brief text row.
        tabLinker.attach(mTlQuickLeader, mPrrvDetail.getRecyclerView(), new TabLayoutSyncHelper.TabRangeProvider() {
            @Override
            public int[] getTabRange(int tab) {
                switch (tab) {
                    case 0: {
                        int offset = positionHelper.getItemOffset(items.expandTextItem);
                        return new int[]{offset, offset};
                    }
                    case 1: {
                        return new int[]{
                            positionHelper.getItemOffset(items.productTitle),
                            positionHelper.getItemOffset(items.serviceTitle) - 1
                        };
                    }
                    case 2: {
                        int offset = positionHelper.getItemOffset(items.serviceTitle);
                        return new int[]{offset, offset + 1};
                    }
                }
                return null;
            };
        });

        // Compares the spacer's adapter position with the visible range: above the first child
        // pins the tab at the top, below the last child hides it, otherwise the tab sits on the
        // spacer.
        mPrrvDetail.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int spacePosition = positionHelper.getItemOffset(items.spaceItem);
                int start = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                int end = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                if(spacePosition < start) {
                    mTlQuickLeader.setVisibility(View.VISIBLE);
                    updateLeaderPosition(0);
                } else if (spacePosition > end) {
                    mTlQuickLeader.setVisibility(View.INVISIBLE);
                } else {
                    mTlQuickLeader.setVisibility(View.VISIBLE);
                    // Children are laid out in adapter order from start, so the spacer's child
                    // index is its position minus start, e.g. spacePosition 5 with start 3 is
                    // child 2.
                    View view = recyclerView.getChildAt(spacePosition - start);
                    int offset = view.getTop() + getResources().getDimensionPixelSize(R.dimen.space10);
                    // Adds space10 to the spacer's top and clamps at 0 so the tab never goes above
                    // the list's top edge.
                    updateLeaderPosition(Math.max(offset, 0));
                }
            }
        });
    }

    /**
     * Stores the offset for the drag listener, and gives the tab a shadow only when it is pinned
     * at 0; setElevation exists only from API 21.
     */
    private void updateLeaderPosition(float offset) {
        tabOffset = offset;
        mTlQuickLeader.setY(offset);
        if (Build.VERSION.SDK_INT >= 21) {
            if (offset == 0) {
                mTlQuickLeader.setElevation(getResources().getDimensionPixelOffset(R.dimen.space3));
            } else {
                mTlQuickLeader.setElevation(0);
            }
        }
    }

    /**
     * Handed to every load-more state so clicking that row requests the next page again.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loadMoreProducts();
        }
    };

    /**
     * Needs shop to be loaded. Shows state 2, requests the next page for this shop, appends it on
     * success, and sets state 3 on a failed response or a thrown error.
     */
    private void loadMoreProducts() {
        items.showLoading();

        // The page is advanced only on success, so after a failure the retry asks for the same
        // page, e.g. currentPage 1 requests 2 and becomes 2 only when page 2 arrives.
        final int nextPage = currentPage + 1;
        shopApi.getProductList(new GetProductListRequest().setPageSize(pageSize).setPageNo(nextPage).setShopIds(shop.getShopId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<ProductDetail>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<ProductDetail>> response) {
                        currentPage = nextPage;
                        items.bindProducts(response.getData());
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<ProductDetail>> response) {
                        super.onFailedCall(response);
                        items.showLoadFailed();
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        items.showLoadFailed();
                    }
                });
    }

    /**
     * Copies the defaultLat and defaultLng extras into lat and lng; if those extras are missing,
     * lat and lng stay null and loadShopDetail starts location lookup again.
     */
    private void loadWithDefaultLocation() {
        Intent intent = getIntent();
        String lat = intent.getStringExtra("defaultLat");
        String lng = intent.getStringExtra("defaultLng");
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        loadShopDetail();
    }

    private void loadWithLocation(String lat, String lng) {
        Intent intent = getIntent();
        // Stored on the intent so later refreshes skip the location lookup.
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        loadShopDetail();
    }

    /**
     * Results arrive as messages on handler.
     */
    private void requestLocation() {
        (new LocationFetcher(this, handler)).startLocating(10);
    }


    private void loadShopDetail() {
        // The handler can call this after the location lookup completes, so a destroyed activity
        // must not start a request.
        if(isDestroyedFlag()) {
            return;
        }

        Intent iIntent = getIntent();
        final String shopId = iIntent.getStringExtra("shopId");
        final String lat = iIntent.getStringExtra("lat");
        final String lng = iIntent.getStringExtra("lng");

        // No coordinates yet: locate first; the handler calls back into loadShopDetail once they
        // are set.
        if(lat == null || lng == null) {
            requestLocation();
            return;
        }

        // Scan entries use a separate endpoint with the same request, whose first argument is the
        // stored string that toggleCollect also uses as its logon check.
        boolean fromScan = iIntent.getBooleanExtra("fromScan", false);
        GetShopRequest request = new GetShopRequest(PreferenceStore.getInstance(this).getDefaultString(), shopId, lng, lat);

        (!fromScan ? shopApi.getShop(request) : shopApi.getScanShop(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<ShopModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<ShopModel> response) {
                        // shop must be set before setupTabs and before any collect toggle or page
                        // load; currentPage is reset to 1 because the shop response already
                        // carried page one.
                        shop = response.getData();
                        items.bindShop(response.getData(), lat, lng);
                        collectStore.putPosition(shop.getShopId(), shop.getIsCollect());
                        setupTabs();
                        mPrrvDetail.onLoadSuccessed();
                        currentPage = 1;
                    }

                    @Override
                    public void onFailedCall(BaseResponse<ShopModel> response) {
                        super.onFailedCall(response);
                        // A failed response closes the page, while a thrown error keeps it open
                        // with the retry state.
                        CouponShopDetailActivity.this.finish();
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        mPrrvDetail.onLoadFailed(throwable.getMessage());
                        mTlQuickLeader.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Receives messages from LocationFetcher and from the console item that is given this handler;
     * every code other than 1 and 17777 falls back to the default coordinates.
     */
    private static class DetailHandler extends BaseWeakHandler<CouponShopDetailActivity> {

        public DetailHandler(CouponShopDetailActivity reference) {
            super(reference);
        }

        @Override
        public void onHandleMessage(Message msg) {
            switch (msg.what) {
                //定位返回
                case 1: {
                    AMapLocation loc = (AMapLocation) msg.obj;
                    // Coordinates become strings by concatenation because the intent and the
                    // request carry them as strings.
                    getTarget().loadWithLocation(loc.getLatitude() + "", loc.getLongitude() + "");
                    break;
                }
                //切换收藏
                case 17777: {
                    getTarget().toggleCollect();
                    break;
                }
                default: {
                    getTarget().loadWithDefaultLocation();
                }
            }
        }
    }

    private void toggleCollect() {
        // An empty stored string sends the user to the logon action instead of toggling.
        if(TextUtils.isEmpty(PreferenceStore.getInstance(this).getDefaultString())) {
            startActivity(new Intent("com.torsano.android.action.logon").setPackage(getPackageName()));
            return;
        }

        ProgressDialogHelper.show(this);

        // Flips the state: 1 becomes 0, any other value becomes 1.
        final int collectState = shop.getIsCollect() == 1 ? 0 : 1;

        shopApi.collectShop(new CollectShopRequest(PreferenceStore.getInstance(this).getDefaultString(), shop.getShopId(), collectState))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<Integer>>(this) {

                    @Override
                    public void onCompletedCall(BaseResponse<Integer> response) {
                        // The dialog is dismissed here and again in onError so both paths close
                        // it.
                        super.onCompletedCall(response);
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<Integer> response) {
                        // Model, list, cache and toast are updated only after the server accepts
                        // the change.
                        shop.setIsCollect(collectState);
                        adapter.notifyDataSetChanged();
                        collectStore.putPosition(shop.getShopId(), collectState);
                        if (collectState == 1) {
                            CouponShopDetailActivity.this.showToastRes(R.string.shop_toast_collect_success);
                        } else {
                            CouponShopDetailActivity.this.showToastRes(R.string.shop_toast_collect_cancel);
                        }
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        ProgressDialogHelper.dismiss();
                    }
                });
    }

    public RecyclerView.ItemDecoration showProgress() {
        // Draws in onDraw, which RecyclerView runs before the item views, so these white boxes and
        // lines sit beneath the rows.
        return new RecyclerView.ItemDecoration() {

            // One drawable is reused for every divider line by resetting its bounds.
            private ColorDrawable divider = new ColorDrawable(getResources().getColor(R.color.divider_gray_dark));

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

                drawDividers(c, parent, state, divider);
                drawStickyBackground(c, parent, state);
            }
        };
    }

    /**
     * Paints a white box behind the visible part of the service section, extended 30 px below its
     * last row.
     */
    private void drawStickyBackground(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int positionStart = positionHelper.getItemOffset(items.serviceItem);
        int positionEnd = positionHelper.getItemSize(items.serviceItem) + positionStart - 1;

        int start = parent.getChildAdapterPosition(parent.getChildAt(0));
        int end = parent.getChildAdapterPosition(parent.getChildAt(childCount - 1));

        if(start > positionEnd || end < positionStart) {
            return;
        }

        // Maps adapter positions to child indexes from the last child backwards. Example: 8
        // children showing positions 10..17, service at 14..16: startTop = 8 - 3 - 1 = 4 and
        // endTop = min(7, 6) = 6.
        int startTop = Math.max(childCount - (end - positionStart) - 1, 0);
        int endTop = Math.min(childCount - 1, positionEnd - start);
        RectF box = new RectF(0, parent.getChildAt(startTop).getTop(), parent.getWidth(), parent.getChildAt(endTop).getBottom() + 30);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        c.drawRect(box, paint);
    }

    /**
     * Covers productItem up to the row before serviceTitle, which includes the load-more row;
     * paints a white box there, then the divider lines.
     */
    private void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state, Drawable divider) {
        int childCount = parent.getChildCount();
        int positionStart = positionHelper.getItemOffset(items.productItem);
        int positionEnd = positionHelper.getItemOffset(items.serviceTitle) - 1;

        int start = parent.getChildAdapterPosition(parent.getChildAt(0));
        int end = parent.getChildAdapterPosition(parent.getChildAt(childCount - 1));

        if(end < positionStart || start > positionEnd) {
            return;
        }

        int left = parent.getLeft();
        int right = parent.getRight();
        int startTop = Math.max(childCount - (end - positionStart) - 1, 0);
        // endTop is exclusive here, unlike drawStickyBackground, hence the + 1 and the bound of
        // childCount.
        int endTop = Math.min(positionEnd - start + 1, childCount);

        View lastChild = parent.getChildAt(endTop - 1);

        RectF box = new RectF(0, parent.getChildAt(startTop).getTop(),
                parent.getWidth(), lastChild.getBottom());
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        c.drawRect(box, paint);

        final int itemCount = positionHelper.getItemSize(items.loadMoreItem);
        final int loadPosition = positionHelper.getItemOffset(items.loadMoreItem);
        final int offset = parent.getChildAdapterPosition(lastChild);

        // When the last painted child is the load-more row, its rows are dropped from the line
        // loops so it gets no dividers.
        if(itemCount > 0 && loadPosition == offset) {
            endTop -= itemCount;
        }

        //先绘制横向的分隔线
        int odd = startTop % 2;
        // Draws only every other child starting at startTop, e.g. startTop 4 and endTop 9 give
        // children 4, 6 and 8.
        for (int n = startTop; n < endTop; n++) {
            if(n % 2 == odd) {
                View child = parent.getChildAt(n);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int b = child.getBottom() + params.bottomMargin;
                divider.setBounds(left, b, right, b + 1);
                divider.draw(c);
            }
        }

        //再绘制纵向的分隔线
        for (int n = startTop; n < endTop; n++) {
            if(n % 2 == odd) {
                View child = parent.getChildAt(n);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int t = child.getTop() + params.topMargin;
                int b = child.getBottom() + params.bottomMargin;
                int r = child.getRight() + params.rightMargin;
                // A 1 px vertical line along the child's right edge, margins included.
                divider.setBounds(r, t, r + 1, b);
                divider.draw(c);
            }
        }
    }

    /**
     * 详细页的ViewHolder布局
     */
    private class DetailItems {
        ShopBannerItem bannerItem = new ShopBannerItem(0.50666666f);
        ShopInfoItem infoItem = new ShopInfoItem();
        /**
         * Receives handler so it can post to DetailHandler; handler must already be set.
         */
        ShopConsolItem consolItem = new ShopConsolItem(handler);
        ShopImageItem imageItem = new ShopImageItem(0.24f);
        TitleItem descTitle = new TitleItem();
        BottomSpaceItem spaceItem = new BottomSpaceItem();
        ShopExpandTextItem expandTextItem = new ShopExpandTextItem(R.color.font_negative, R.dimen.font_sub_normal, true);
        TitleItem productTitle = new TitleItem();
        ProductItem productItem = new ProductItem();
        ShopLoadMoreItem loadMoreItem = new ShopLoadMoreItem();
        TitleItem serviceTitle = new TitleItem();
        ShopOperationTime operationTimeItem = new ShopOperationTime();
        ShopServiceItem serviceItem = new ShopServiceItem();
        BottomSpaceItem bottomSpaceItem = new BottomSpaceItem();

        private ItemManager layout;
        /**
         * Set when an empty page arrives after products exist; reset on each shop load.
         */
        private boolean allLoaded = false;
        /**
         * Accumulates every loaded page; the whole list is passed to productItem on each update.
         */
        private List<ProductDetail> products = new ArrayList<>();

        private DetailItems(ItemManager layout) {
            this.layout = layout;
        }

        /**
         * The add order here, not the field order above, sets the adapter positions; flushChanges
         * follows the item calls here and in every other binder.
         */
        public void bindAll() {
            layout.addItem(bannerItem);
            layout.addItem(infoItem);
            layout.addItem(consolItem);
            layout.addItem(imageItem);
            layout.addItem(descTitle);
            layout.addItem(spaceItem);
            layout.addItem(expandTextItem);
            layout.addItem(productTitle);
            layout.addItem(productItem);
            layout.addItem(loadMoreItem);
            layout.addItem(serviceTitle);
            layout.addItem(operationTimeItem);
            layout.addItem(serviceItem);
            layout.addItem(bottomSpaceItem);

            layout.flushChanges();
        }

        /**
         * Rebinds every section for a fresh load. Locations are set before updateItem so those
         * items hold the coordinates when they bind.
         */
        private void bindShop(final ShopModel shop, String lat, String lng) {
            layout.updateItem(bannerItem, parseImageUrls(shop.getShopPic()));
            layout.updateItem(infoItem, shop);
            layout.updateItem(consolItem, shop);

            imageItem.setLocation(lat, lng);
            layout.updateItem(imageItem, shop);

            layout.updateItem(descTitle, new TitleModel(shop.getAddr(), shop.getShopRange() + "m", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(CouponShopDetailActivity.this, BasicMapActivity.class);
                    // The shop's lat and lng strings must parse as doubles, because
                    // Double.parseDouble throws otherwise.
                    i.putExtra("name", shop.getShopName())
                        .putExtra("distance", shop.getShopDistance() + "")
                        .putExtra("address", shop.getAddr())
                        .putExtra("lat", Double.parseDouble(shop.getLat()))
                        .putExtra("lng", Double.parseDouble(shop.getLng()));
                    startActivity(i);
                }
            }, R.mipmap.ic_life_location));

            // This spacer is the row the floating tab is positioned against.
            layout.updateItem(spaceItem, getResources().getDimensionPixelOffset(R.dimen.space53));
            layout.updateItem(expandTextItem, shop.getMerchantBrief());
            layout.updateItem(productTitle, new TitleModel(getString(R.string.shop_btn_scrop_product)));

            // Clearing here keeps a refresh from duplicating products from the previous load.
            allLoaded = false;
            products.clear();
            productItem.setLocation(lat, lng);
            bindProducts(shop.getProductList());

            layout.updateItem(serviceTitle, new TitleModel(getString(R.string.shop_btn_scrop_service)));
            layout.updateItem(operationTimeItem, shop.getBussinessTime());
            layout.updateItem(serviceItem, shop.getShopServiceList());
            layout.updateItem(bottomSpaceItem, getResources().getDimensionPixelOffset(R.dimen.space50));
            layout.flushChanges();
        }

        private void bindProducts(List<ProductDetail> data) {
            // Used both for the shop's first page and for each later page.
            appendProducts(data);

            layout.flushChanges();
        }

        private void appendProducts(List<ProductDetail> data) {
            if(data != null && !data.isEmpty()) {
                products.addAll(data);
                layout.updateItem(productItem, products);
                // A full page keeps state 1, a short page gives 5, e.g. 10 then 3 products give 1
                // then 5; no products at all give 4; an empty page after products gives 5 and
                // marks allLoaded.
                if(data.size() < pageSize) {
                    setLoadMoreState(5);
                } else {
                    setLoadMoreState(1);
                }
            } else if(products.isEmpty()) {
                setLoadMoreState(4);
            } else {
                setLoadMoreState(5);
                allLoaded = true;
            }
        }

        private void showLoadFailed() {
            setLoadMoreState(3);
            // Flushed at once so the load-more row redraws without waiting for other changes.
            layout.flushChanges();
        }

        private void showLoading() {
            setLoadMoreState(2);
            layout.flushChanges();
        }

        private void setLoadMoreState(int state) {
            layout.updateItem(loadMoreItem, new ShopLoadMoreItem.LoadMoreData(state, retryListener));
        }

        private List<BannerAdapter2.BannerItem2> parseImageUrls(String urls) {
            // Null or empty input gives an empty banner list.
            if(TextUtils.isEmpty(urls)) {
                return new ArrayList<>();
            }

            // Parts are not trimmed, and split drops trailing empty parts, e.g. "a.jpg, b.jpg,"
            // gives "a.jpg" and " b.jpg".
            String[] array = urls.split(",");
            List<BannerAdapter2.BannerItem2> data = new ArrayList<BannerAdapter2.BannerItem2>();
            for(int i = 0; i < array.length; i++) {
                // A final copy is captured by each anonymous banner entry.
                final String url = array[i];
                data.add(new BannerAdapter2.BannerItem2() {
                    @Override
                    public String getUrl() {
                        return url;
                    }
                });
            }
            return data;
        }
    }
}
