/*
 * Shows a paged, sortable product catalogue that the user can flip between a list and a grid. It
 * fetches pages from one of four endpoints chosen by the launching intent: a search keyword wins,
 * then a spu id, then an advert id, else a shop id. Both pull-refresh views call loadProducts,
 * which reads the current sort fields and passes results to showProducts; showProducts uses
 * listMode to pick the view and fills one products list shared by both adapters. Sort-tab clicks
 * set the sort fields before reloading page one, and the cart badge is refreshed each time the
 * activity starts.
 */
package com.torsano.commerce.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshGridView;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.commerce.R;
import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.AdApi;
import com.torsano.commerce.component.api.ProductApi;
import com.torsano.commerce.component.api.SearchApi;
import com.torsano.commerce.component.api.OrderService;
import com.torsano.commerce.models.CountResponse;
import com.torsano.commerce.models.ProductResponse;
import com.torsano.commerce.models.request.ProductListRequest;
import com.torsano.commerce.models.request.SearchRequest;
import com.torsano.cwidget.widget.CustomSeparateLineGridView;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.router.prefs.RouterConfig;
import com.torsano.router.prefs.ZoneInfoStore;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends ActionBarActivity {

    @BindView(R.id.lv_product_list)
    PullRefreshListView mLvProductList;

    @BindView(R.id.gv_product_list)
    PullRefreshGridView mGvProductList;

    @BindView(R.id.iv_shop_cart)
    ImageView mIvShopCart;

    @BindView(R.id.iv_list_top)
    ImageView mIvShopTop;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_list_cart)
    RelativeLayout mIvListCart;

    @BindView(R.id.tv_cart_num)
    TextView mTvCartNum;

    @BindView(R.id.tv_list_together)
    TextView mTvListTogether;

    @BindView(R.id.tv_list_sales)
    TextView mTvListSales;

    @BindView(R.id.tv_list_price)
    TextView mTvListPrice;

    @BindView(R.id.rl_list_price)
    RelativeLayout mRlListPrice;

    @BindView(R.id.iv_list_icon)
    ImageView mIvListIcon;

    @BindView(R.id.iv_list_icon_down)
    ImageView mIvListIconDown;

    @BindView(R.id.iv_list_sort)
    ImageView mIvListSort;

    @BindView(R.id.ll_list_sort)
    LinearLayout mLlListSort;

    @BindView(R.id.ll_life)
    LinearLayout mLlLife;

    /**
     * The API fields are filled by AppComponent.inject in onCreate; loadProducts and
     * refreshCartCount need them set before they run.
     */
    OrderService shopApi;
    /**
     * First visible position of whichever view last came to rest; restoreScroll copies it to the
     * other view, so a mode switch opens at the same product.
     */
    private int scrollPosition = 0;

    private ProductListActivity.ProductGridAdapter gridAdapter;

    private ProductListActivity.ProductListAdapter listAdapter;

    ProductApi productApi;

    SearchApi searchApi;

    AdApi advertApi;

    /**
     * Despite the name, true goes with order ASC and the up arrow, and false with DESC and the
     * down arrow; it flips only on repeat price-tab taps.
     */
    private boolean priceSortDesc = false;// 价格排序
    /**
     * True from the first price-tab tap until another tab is chosen; while it is false, the next
     * price tap always starts ascending.
     */
    private boolean priceSortActive = false;// 价格排序

    private int sortType = 1;//sortType	是	排序方式：1综合，2销量，3价格
    private String order = "ASC";//Order	否	排序方式 ：ASC:升序；DESC:降序

    /**
     * spuId, advertId and shopId hold -1 when the intent lacks the extra, and loadProducts reads
     * -1 as "not this source".
     */
    private int spuId;
    private String spuName;
    private String categoryId;
    private int advertId;
    private int shopId;
    /**
     * Overwritten from the intent in onCreate, so it may become null; every check on it uses
     * TextUtils.isEmpty, which treats null as empty.
     */
    private String searchKeyword = "";

    private ListView listView;
    private CustomSeparateLineGridView gridView;

    /**
     * The single backing list for both adapters and both item-click handlers; only showProducts
     * clears it or adds to it.
     */
    private List<ProductResponse> products = new ArrayList<>();

    /**
     * True while the list is shown and the grid hidden; it decides which view showProducts feeds
     * and which view reloads and scroll-to-top act on.
     */
    private boolean listMode = true;

    private PopupWindow popupWindow = null;
    /**
     * Stays true until the first switch to the grid, because onCreate only starts the list's load;
     * that switch seeds or loads the grid once.
     */
    private boolean firstLoad = true;

    /**
     * Returns the layout id for this screen, the layout that holds every view bound above.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before anything below, because the load started by autoRefreshData calls
        // the injected APIs.
        AppComponent.getComponent(this).inject(this);
        if (CommonUtil.isAboveLollipop()) {
            // From Lollipop up, the top area is padded by the status-bar height so its content
            // starts below the status bar.
            mLlLife.setPadding(0, CommonUtil.getStatusBarHeight(getResources()), 0, 0);
        }

        // Highlights the comprehensive tab to match the default sortType of 1.
        updateSortTabs(1);

        spuId = getIntent().getIntExtra("spuId", -1);
        spuName = getIntent().getStringExtra("spuName");
        categoryId = getIntent().getStringExtra("categoryId");
        advertId = getIntent().getIntExtra("advertId", -1);
        searchKeyword = getIntent().getStringExtra("search");
        shopId = getIntent().getIntExtra("ShopId", -1);

        // With no spu, advert, shop or keyword there is nothing to query, so the screen closes; a
        // spuName or categoryId alone does not count.
        if (-1 == spuId && -1 == advertId && -1 == shopId && TextUtils.isEmpty(searchKeyword)) {
            finish();
            return;
        }
        // The title keeps its layout text unless a spu name was passed.
        if (!TextUtils.isEmpty(spuName)) {
            mTvTitle.setText(spuName);
        }

        mLvProductList.setTopVisible(false);
        listView = mLvProductList.getListView();
        listAdapter = new ProductListAdapter();
        listView.setAdapter(listAdapter);
        mLvProductList.attachState(2, new EmptyStateBuilder(R.string.shop_no_search_product, R.mipmap.shop_no_search_product));
        // Pages are numbered from 1, matching the pageNumber the requests send.
        mLvProductList.setStartPageIndex(1);
        // 下拉列表监听
        mLvProductList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageindex, int pagesize) {
                loadProducts(pageindex, pagesize);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // Reaching the first row hides the back-to-top button.
                if (firstVisibleItem == 0) {
                    mIvShopTop.setVisibility(View.GONE);
                }
            }


            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                // Only the visible view syncs, and only when it comes to rest. For example, if the
                // list stops with row 12 at the top, restoreScroll(1) selects position 12 in the
                // grid.
                if (listMode && AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
                    scrollPosition = listView.getFirstVisiblePosition();
                    restoreScroll(1);
                }
            }
        });
        // 列表点击监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the shared products list directly, because the adapter's
                // getItem returns null.
                openProductDetail(products.get(position).getProductId());
            }
        });
        //加载数据
        mLvProductList.autoRefreshData();
        gridView = mGvProductList.getGridView();
        gridAdapter = new ProductGridAdapter();
        gridView.setAdapter(gridAdapter);
        mGvProductList.attachState(2, new EmptyStateBuilder(R.string.shop_no_search_product, R.mipmap.shop_no_search_product));
        mGvProductList.setStartPageIndex(1);
        // 下拉更新
        mGvProductList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageindex, int pagesize) {
                // Unlike the list listener, this one maps a page index of 0 to 1 before loading.
                if (pageindex == 0) {
                    pageindex = 1;
                }
                loadProducts(pageindex, pagesize);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                if (!listMode && AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
                    scrollPosition = gridView.getFirstVisiblePosition();
                    restoreScroll(2);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                if (firstVisibleItem == 0) {
                    mIvShopTop.setVisibility(View.GONE);
                }
            }
        });
        // 表格点击
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openProductDetail(products.get(position).getProductId());
            }
        });

    }

    /**
     * Type 1 means the list moved, so the grid is refreshed and aligned to it; any other value
     * aligns the list to the grid. The adapter is notified first so the hidden view holds the
     * current products before setSelection positions it.
     */
    private void restoreScroll(int type) {
        if (type == 1) {
            gridAdapter.notifyDataSetChanged();
            gridView.setSelection(scrollPosition);
        } else {
            listAdapter.notifyDataSetChanged();
            listView.setSelection(scrollPosition);
        }
    }

    /**
     * Builds a request from the current sortType, order and the requested page, then calls one
     * endpoint. The call runs on the io scheduler and the callback on the main thread.
     * showProducts checks listMode when the response arrives, not when the call is made.
     */
    private void loadProducts(int page, int size) {
        ProductListRequest productsRequest = new ProductListRequest();
        productsRequest.setOrder(order);
        productsRequest.setPageNumber(page);
        productsRequest.setPageSize(size);
        productsRequest.setSort(sortType + "");
        productsRequest.setUnitId(ZoneInfoStore.getUnitId());
        // A response with null data is handled as a failure, so neither view appends anything.
        CHttpBaseAction<BaseResponse<List<ProductResponse>>> listHttpBaseAction = new CHttpBaseAction<BaseResponse<List<ProductResponse>>>(this) {

            @Override
            public void onFailedCall(BaseResponse<List<ProductResponse>> baseResponse) {
                handleFailure(baseResponse);
            }

            @Override
            public void onSuccessedCall(BaseResponse<List<ProductResponse>> listBaseResponse) {
                handleSuccess(listBaseResponse);
            }

            public void handleSuccess(BaseResponse<List<ProductResponse>> baseResponse) {
                if (baseResponse.getData() != null) {
                    showProducts(baseResponse.getData());
                } else {
                    handleFailure(baseResponse);
                }
            }

            // This calls super.onFailedCall because onFailedCall is overridden to call
            // handleFailure; calling it directly would loop.
            public void handleFailure(BaseResponse<List<ProductResponse>> baseResponse) {
                super.onFailedCall(baseResponse);
            }
        };
        // Priority is keyword, then spuId, then advertId. Reaching the last branch means shopId is
        // not -1, because onCreate finishes when all four sources are absent.
        if (TextUtils.isEmpty(searchKeyword)) {
            if (-1 != spuId) {
                productsRequest.setSpuId(spuId);
                productApi.getProductList(CommonUtil.objectToMap(productsRequest))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(listHttpBaseAction, new CThrowableAction(this));
            } else if (-1 != advertId) {
                productsRequest.setAdvertId(advertId + "");
                advertApi.getAdvertProducts(CommonUtil.objectToMap(productsRequest))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(listHttpBaseAction, new CThrowableAction(this));
            } else {
                productsRequest.setXid(RouterConfig.getXid());
                productsRequest.setMerchantId(shopId + "");
                shopApi.getShopProducts(CommonUtil.objectToMap(productsRequest))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(listHttpBaseAction, new CThrowableAction(this));
            }
        } else {
            // The search request carries page, size and sort as strings and takes the unit as an
            // area id; it sets no spu, advert or shop id.
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.setKeyWord(searchKeyword);
            searchRequest.setXid(RouterConfig.getXid());
            searchRequest.setUnitAreaId(ZoneInfoStore.getUnitId());
            searchRequest.setModuleType("1");
            searchRequest.setPageNumber(page + "");
            searchRequest.setPageSize(size + "");
            searchRequest.setOrder(order);
            searchRequest.setSort(sortType + "");
            searchApi.searchProducts(CommonUtil.objectToMap(searchRequest))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listHttpBaseAction, new CThrowableAction(this));
        }
    }

    /**
     * The parameter shadows the field, so this.products is the shared list. The active view
     * decides: when isClearAllData is true the old items are dropped, even if the append below is
     * then refused. The new page is appended and the adapter notified only when onLoadSuccessed
     * returns true.
     */
    private void showProducts(List<ProductResponse> products) {
        if (listMode) {
            if (mLvProductList.isClearAllData()) {
                this.products.clear();
            }
            if (mLvProductList.onLoadSuccessed(products)) {
                this.products.addAll(products);
                listAdapter.notifyDataSetChanged();
            }
        } else {
            if (mGvProductList.isClearAllData()) {
                this.products.clear();
            }
            if (mGvProductList.onLoadSuccessed(products)) {
                this.products.addAll(products);
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.iv_list_top, R.id.tv_list_together, R.id.tv_list_sales, R.id.rl_list_price, R.id.ll_list_sort, R.id.iv_shop_return, R.id.ll_shop_search,
            R.id.iv_shop_cart, R.id.iv_list_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            // The comprehensive and sales tabs reset the price arrows and price state, so the next
            // price tap starts ascending; comprehensive sorts ASC and sales DESC.
            case R.id.tv_list_together:
                priceSortActive = false;
                priceSortDesc = false;
                mIvListIcon.setImageResource(R.mipmap.iv_up_noselect);
                mIvListIconDown.setImageResource(R.mipmap.iv_down_noselect);
                updateSortTabs(1);
                sortType = 1;
                order = "ASC";
                reloadFromFirstPage();
                break;
            case R.id.tv_list_sales:
                priceSortActive = false;
                priceSortDesc = false;
                mIvListIcon.setImageResource(R.mipmap.iv_up_noselect);
                mIvListIconDown.setImageResource(R.mipmap.iv_down_noselect);
                updateSortTabs(2);
                sortType = 2;
                order = "DESC";
                reloadFromFirstPage();
                break;
            // Trace: the first tap (inactive) gives ASC with the up arrow, the second flips
            // priceSortDesc to false and gives DESC, and the third gives ASC again. Order and
            // sortType are set before reloadFromFirstPage because loadProducts reads them.
            // priceSortActive can be set afterwards because loading never reads it.
            case R.id.rl_list_price:
                //升序（ASC） 降序（DESC）
                if (!priceSortActive) {
                    priceSortDesc = true;
                    mIvListIcon.setImageResource(R.mipmap.iv_up_selected);
                    mIvListIconDown.setImageResource(R.mipmap.iv_down_noselect);
                    order = "ASC";
                } else {
                    priceSortDesc = !priceSortDesc;
                    if (priceSortDesc) {
                        mIvListIcon.setImageResource(R.mipmap.iv_up_selected);
                        mIvListIconDown.setImageResource(R.mipmap.iv_down_noselect);
                        order = "ASC";
                    } else {
                        mIvListIcon.setImageResource(R.mipmap.iv_up_noselect);
                        mIvListIconDown.setImageResource(R.mipmap.iv_down_selected);
                        order = "DESC";
                    }
                }
                sortType = 3;
                reloadFromFirstPage();
                priceSortActive = true;
                updateSortTabs(3);
                break;
            case R.id.ll_list_sort:
                // Re-applies the current tab highlight; the flag flip below then swaps the visible
                // view and the toggle icon.
                updateSortTabs(sortType);
                listMode = !listMode;
                mIvListSort.setBackgroundResource(listMode ? R.mipmap.iv_list_one : R.mipmap.iv_list_two);
                mLvProductList.setVisibility(listMode ? View.VISIBLE : View.GONE);
                mGvProductList.setVisibility(listMode ? View.GONE : View.VISIBLE);

                //首次进入不会调用ptr的回调方法 此处兼容之
                if (firstLoad) {
                    // Runs once. If the list already holds items, they are passed to the grid's
                    // onLoadSuccessed so its paging state and adapter match; otherwise the grid
                    // starts its own load. Later switches load nothing.
                    firstLoad = false;
                    if (products != null && products.size() > 0) {
                        boolean changed = mGvProductList.onLoadSuccessed(products);
                        if (changed)
                            gridAdapter.notifyDataSetChanged();
                    } else {
                        mGvProductList.autoRefreshData();
                    }
                }
                break;
            case R.id.iv_shop_return:
                onBackPressed();
                break;
            case R.id.ll_shop_search:
                Intent intent = new Intent(this, SearchProductActivity.class);
                // The search screen receives the current spu name.
                intent.putExtra("spuName", spuName);
                startActivity(intent);
                break;
            case R.id.iv_shop_cart:
                startActivity(ShopCarActivity.class);
                break;
            case R.id.iv_list_top:
                // Scrolls whichever view is showing back to its first row.
                if (listMode) {
                    listView.smoothScrollToPosition(0);
                } else {
                    gridView.smoothScrollToPosition(0);
                }
                break;
            case R.id.iv_list_cart:
                startActivity(ShopCarActivity.class);
                break;
        }
    }

    /**
     * Only the visible view is reset to page 1, reloaded and jumped to its top. The new listener
     * overrides only onLoadPage, so the scroll handlers set in onCreate no longer run for that
     * view, and the grid no longer maps page 0 to 1.
     */
    private void reloadFromFirstPage() {
        if (listMode) {
            mLvProductList.setStartPageIndex(1);
            // 下拉列表监听
            mLvProductList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
                @Override
                public void onLoadPage(int pageindex, int pagesize) {
                    loadProducts(pageindex, pagesize);
                }
            });
            //加载数据
            mLvProductList.autoRefreshData();
            listView.setSelection(0);
        } else {
            mGvProductList.setStartPageIndex(1);
            // 下拉更新
            mGvProductList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
                @Override
                public void onLoadPage(int pageindex, int pagesize) {
                    loadProducts(pageindex, pagesize);
                }
            });
            mGvProductList.autoRefreshData();
            gridView.setSelection(0);
        }
    }

    /**
     * A type of 1, 2 or 3 shows the comprehensive, sales or price tab in dark bold text and greys
     * the other two; any other value greys all three.
     */
    private void updateSortTabs(int type) {
        mTvListTogether.setTextColor(getResources().getColor(type == 1 ? R.color.cube_mints_333333 : R.color.cube_mints_999999));
        mTvListTogether.getPaint().setFakeBoldText(type == 1);
        mTvListSales.setTextColor(getResources().getColor(type == 2 ? R.color.cube_mints_333333 : R.color.cube_mints_999999));
        mTvListSales.getPaint().setFakeBoldText(type == 2);
        mTvListPrice.setTextColor(getResources().getColor(type == 3 ? R.color.cube_mints_333333 : R.color.cube_mints_999999));
        mTvListPrice.getPaint().setFakeBoldText(type == 3);
    }

    private void openProductDetail(String productId) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The detail screen receives the product id under the productId extra.
        intent.putExtra("productId", productId);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the badge is refreshed when the user comes back from the cart or
        // detail screens.
        refreshCartCount();
    }

    private void refreshCartCount() {
        // A logged-out user gets no request, and the badge keeps its current state.
        if (!RouterConfig.isLogin()) {
            return;
        }
        productApi.getCartCount(RouterConfig.getXid(), ZoneInfoStore.getUnitId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<CountResponse>>(this) {

                    @Override
                    public void onFailedCall(BaseResponse<CountResponse> baseResponse) {
                        handleFailure(baseResponse);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<CountResponse> baseResponse) {
                        handleSuccess(baseResponse);
                    }

                    public void handleSuccess(BaseResponse<CountResponse> baseResponse) {
                        if (baseResponse.getData() != null) {
                            int count = baseResponse.getData().getCount();
                            // A positive count is shown as text, so 3 shows "3"; zero or a
                            // negative count hides the badge.
                            if (count > 0) {
                                mTvCartNum.setVisibility(View.VISIBLE);
                                mTvCartNum.setText(count + "");
                            } else {
                                mTvCartNum.setVisibility(View.GONE);
                            }
                        } else {
                            // Missing data hides the badge and is then reported as a failure.
                            mTvCartNum.setVisibility(View.GONE);
                            handleFailure(baseResponse);
                        }
                    }

                    public void handleFailure(BaseResponse<CountResponse> baseResponse) {
                        super.onFailedCall(baseResponse);
                    }

                }, new CThrowableAction(this) {

                    @Override
                    public void onError(Throwable throwable) {
                        // Keeps the base error handling and also prints the stack trace.
                        super.onError(throwable);
                        throwable.printStackTrace();
                    }

                });

    }

    /**
     * Holds the seven views of one list row; they are found once when the row is inflated and
     * reused through the view's tag.
     */
    static class ViewHolder {

        @BindView(R.id.iv_product_image)
        ImageView mIvProductImage;

        @BindView(R.id.tv_product_name)
        TextView mTvProductName;

        @BindView(R.id.tv_product_price)
        MoneyTextView mTvProductPrice;

        @BindView(R.id.tv_product_sales)
        TextView mTvProductSales;

        @BindView(R.id.tv_product_oldprice)
        TextView mTvProductOldprice;

        @BindView(R.id.iv_product_type)
        ImageView mIvProductType;

        @BindView(R.id.tv_product_count)
        TextView mTvProductCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 列表适配器
     */
    class ProductListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the shared products list, so both adapters report the same size.
            return products != null ? products.size() : 0;
        }

        /**
         * Returns null here and id 0 below for every row; the click handlers read products by
         * position instead.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ProductListActivity.ViewHolder holder;
            // A recycled row already carries its holder as a tag; a new row is inflated from
            // item_shop_product and tagged.
            if (convertView != null) {
                holder = (ProductListActivity.ViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(ProductListActivity.this, R.layout.item_shop_product, null);
                holder = new ProductListActivity.ViewHolder(convertView);
                convertView.setTag(holder);
            }

            ProductResponse product = products.get(i);
            // Clearing the type icon first stops a recycled row from keeping the previous
            // product's flag when this product's type is empty or not 1 to 3.
            holder.mIvProductType.setImageDrawable(null);

            ImageLoader.loadImage(ProductListActivity.this, holder.mIvProductImage, product.getImage());

            holder.mTvProductName.setText(product.getProductName());

            if (TextUtils.isEmpty(product.getShowSaleCount() + "")) {
                holder.mTvProductSales.setText(getString(R.string.shop_buy_count, 0));
            } else {
                holder.mTvProductSales.setText(getString(R.string.shop_buy_count, product.getShowSaleCount()));
            }

            if (!TextUtils.isEmpty(product.getProductType())) {
                // Types 1, 2 and 3 each pick a flag image; any other value leaves the icon blank.
                switch (product.getProductType()) {
                    case "1":
                        holder.mIvProductType.setImageResource(R.mipmap.iv_oeshop_flag);
                        break;

                    case "2":
                        holder.mIvProductType.setImageResource(R.mipmap.iv_shop_flag);
                        break;

                    case "3":
                        holder.mIvProductType.setImageResource(R.mipmap.iv_location_flag);
                        break;
                }
            }


            // The count view shows only when total quantity is exactly the string "0"; an empty,
            // null or any other value hides it.
            if (!TextUtils.isEmpty(product.getTotalQuantity())) {
                if ("0".equals(product.getTotalQuantity())) {
                    holder.mTvProductCount.setVisibility(View.VISIBLE);
                } else
                    holder.mTvProductCount.setVisibility(View.GONE);
            } else
                holder.mTvProductCount.setVisibility(View.GONE);

            // The low price is turned into a string, passed through CommonUtil.fenToYuan, and then
            // given sizes 18 and 12 by MoneyTextView.
            holder.mTvProductPrice.setText(CommonUtil.fenToYuan(product.getPriceLow() + ""));

            holder.mTvProductPrice.setTextSizes(18, 12);
            holder.mTvProductPrice.applySpans();

            // setFlags replaces the paint's flags with strike-through and anti-alias, so the old
            // price is drawn struck out; this is redone on every bind.
            holder.mTvProductOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The list row puts the sign_money string before the old price; the grid cell does
            // not.
            holder.mTvProductOldprice.setText(getString(R.string.sign_money)+CommonUtil.fenToYuan(product.getMarketPrice()));
            return convertView;
        }

    }


    /**
     * Grid-cell holder with the same seven view ids as ViewHolder, bound from
     * item_shop_product_gv.
     */
    static class ViewHolderGv {

        @BindView(R.id.iv_product_image)
        ImageView mIvProductImage;

        @BindView(R.id.tv_product_name)
        TextView mTvProductName;

        @BindView(R.id.tv_product_price)
        MoneyTextView mTvProductPrice;

        @BindView(R.id.tv_product_oldprice)
        TextView mTvProductOldprice;

        @BindView(R.id.tv_product_sales)
        TextView mTvProductSales;

        @BindView(R.id.iv_product_type)
        ImageView mIvProductType;

        @BindView(R.id.tv_product_count)
        TextView mTvProductCount;


        ViewHolderGv(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 表格适配器
     */
    class ProductGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return products != null ? products.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ProductListActivity.ViewHolderGv holder;
            // Uses the same recycle-by-tag scheme as the list adapter, with the grid cell layout.
            if (convertView != null) {
                holder = (ProductListActivity.ViewHolderGv) convertView.getTag();
            } else {
                convertView = View.inflate(ProductListActivity.this, R.layout.item_shop_product_gv, null);
                holder = new ProductListActivity.ViewHolderGv(convertView);
                convertView.setTag(holder);
            }
            ProductResponse product = products.get(i);
            // Reset for the same recycled-view reason as in the list adapter.
            holder.mIvProductType.setImageDrawable(null);

            ImageLoader.loadImage(ProductListActivity.this, holder.mIvProductImage, product.getImage());

            holder.mTvProductName.setText(product.getProductName());

            if (TextUtils.isEmpty(product.getShowSaleCount() + "")) {
                holder.mTvProductSales.setText(getString(R.string.shop_buy_count, 0));
            } else {
                holder.mTvProductSales.setText(getString(R.string.shop_buy_count, product.getShowSaleCount()));
            }

            if (!TextUtils.isEmpty(product.getProductType())) {
                switch (product.getProductType()) {
                    case "1":
                        holder.mIvProductType.setImageResource(R.mipmap.iv_oeshop_flag);
                        break;

                    case "2":
                        holder.mIvProductType.setImageResource(R.mipmap.iv_shop_flag);
                        break;

                    case "3":
                        holder.mIvProductType.setImageResource(R.mipmap.iv_location_flag);
                        break;
                }
            }

            if (!TextUtils.isEmpty(product.getTotalQuantity())) {
                if ("0".equals(product.getTotalQuantity())) {
                    holder.mTvProductCount.setVisibility(View.VISIBLE);
                } else
                    holder.mTvProductCount.setVisibility(View.GONE);
            } else
                holder.mTvProductCount.setVisibility(View.GONE);

            holder.mTvProductPrice.setText(CommonUtil.fenToYuan(product.getPriceLow() + ""));
            holder.mTvProductPrice.setTextSizes(18, 12);
            holder.mTvProductPrice.applySpans();

            holder.mTvProductOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Unlike the list row, no currency prefix is added here.
            holder.mTvProductOldprice.setText(CommonUtil.fenToYuan(product.getMarketPrice()));
            return convertView;
        }

    }

}
