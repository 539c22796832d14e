/*
 * Shows a paged product list for one of four sources chosen by the launching intent: a search
 * keyword, an spu id, an advert id or a shop id. Products appear in either a list view or a grid
 * view, and both read one shared list, productList. Each pull-refresh widget asks loadProducts for
 * a page. The result reaches onProductsLoaded, which clears productList on a refresh and appends
 * the page for the active mode. The sort tabs and the mode toggle change the shared sortType,
 * sortOrder and isListMode fields, and reloadList then restarts paging from page 1. onStart
 * refreshes the cart badge each time the screen becomes visible.
 */
package com.torsano.oeshop.component.shop.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.AdvertService;
import com.torsano.oeshop.api.SearchApi;
import com.torsano.oeshop.api.ShopApi;
import com.torsano.oeshop.api.ShopService;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.tools.statistics.StatisticsHelper;
import com.torsano.oeshop.common.widgets.EmptyState;
import com.torsano.oeshop.common.widgets.MoneyTextView;
import com.torsano.oeshop.common.widgets.PullRefreshGridView;
import com.torsano.oeshop.common.widgets.ShareDialog;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.models.CountResponse;
import com.torsano.oeshop.models.ProductItem;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.ProductListRequest;
import com.torsano.oeshop.models.request.SearchRequest;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductListActivity extends CommunityActivity {
    /**
     * productService, advertService and shopService serve the spu, advert and shop queries, and
     * productService also serves the cart count. searchService serves keyword queries. userSession
     * supplies the xid, the unit id and the login state.
     */
    @Inject ShopApi productService;
    @Inject AdvertService advertService;
    @Inject ShopService shopService;
    @Inject UserSession userSession;
    // 搜索
    @Inject SearchApi searchService;

    @BindView(R.id.lv_product_list) PullRefreshListView mLvProductList;// 列表视图
    @BindView(R.id.gv_product_list) PullRefreshGridView mGvProductList;// 格子视图
    @BindView(R.id.tv_list_together) TextView mTvListTogether;
    @BindView(R.id.tv_list_sales) TextView mTvListSales;
    @BindView(R.id.tv_list_price) TextView mTvListPrice;
    @BindView(R.id.iv_list_icon) ImageView mIvListIcon;
    @BindView(R.id.iv_list_icon_down) ImageView mIvListIconDown;
    @BindView(R.id.iv_list_sort) ImageView mIvListSort;
    @BindView(R.id.iv_list_top) ImageView mIvShopTop;
    @BindView(R.id.iv_shop_cart) ImageView mIvShopCart;
    @BindView(R.id.iv_list_cart) RelativeLayout mIvListCart;
    @BindView(R.id.tv_cart_num) TextView mTvCartNum;
    @BindView(R.id.ll_life) LinearLayout mLlLife;
    private ProductListAdapter listAdapter;
    private ProductGridAdapter gridAdapter;
    /**
     * Both listeners are kept so reloadList can reattach the same listener after a sort change.
     */
    private BasePullRefreshList.PullRefreshListener listRefreshListener;
    private BasePullRefreshList.PullRefreshListener gridRefreshListener;
    private ListView listView;
    private GridView gridView;
    /**
     * Both adapters read this one list, so clearing or appending to it changes what either view
     * shows once its adapter is notified.
     */
    private List<ProductItem> productList = new ArrayList<>();//获取商品列表数据的源
    /**
     * A value of -1 means the intent extra was absent. It is used both to reject a launch with no
     * source and to pick the query in loadProducts.
     */
    private int spuId;
    private int advertId;
    private int shopId;
    private boolean isListMode = true; //是否是列表模式
    private String searchKeyword = "";
    /**
     * Copied from the visible view when its scrolling stops, then applied to the other view by
     * refreshList, so a mode switch lands near the same item.
     */
    private int scrollPosition = 0; //滚动位置
    //---------------排序规则------------
    private boolean priceSortedUp = false; // 价格是否是升序
    /**
     * Separates the first tap on the price tab, which starts ascending, from later taps, which
     * flip the direction.
     */
    private boolean priceSelected = false; //是否选中过价格筛选项
    /**
     * Sort code sent to the server: 1 for the combined tab, 2 for sales and 3 for price.
     * updateSortTabs uses the same numbers to highlight a tab.
     */
    private int sortType = 1;
    /**
     * Holds either "ASC" or "DESC" and is sent with sortType in every request.
     */
    private String sortOrder = "ASC";
    private PopupWindow sharePopup = null;
    /**
     * Stays true until the first switch to grid mode. The grid is not loaded in onCreate, only on
     * that first switch.
     */
    private boolean firstLoad = true;

    /**
     * Hands the layout id activity_product_list to the base class.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before any @Inject field is used, including userSession inside
        // loadProducts.
        App.getAppComponent().inject(this);
        if (AppHelper.supportsTranslucentStatusBar()) {
            // Pads the top bar down by the status bar height when the status bar is drawn
            // translucently over the content.
            mLlLife.setPadding(0, AppHelper.getStatusBarHeight(getResources()),
                    0, 0);
        }
        // Highlights the combined tab to match the initial sortType of 1.
        updateSortTabs(1);// 默认排序
        spuId = getIntent().getIntExtra("spuId", -1);
        advertId = getIntent().getIntExtra("advertId", -1);
        searchKeyword = getIntent().getStringExtra("search");
        shopId = getIntent().getIntExtra("ShopId", -1);
        // With no source given there is nothing to query, so the screen closes at once. The return
        // stops the view setup below from running.
        if (-1 == spuId && -1 == advertId && -1 == shopId && TextUtils.isEmpty(searchKeyword)) { //非法访问
            finish();
            return;
        }
        mLvProductList.setTopVisible(false);
        // listview
        listView = mLvProductList.getListView();
        listAdapter = new ProductListAdapter();

        listView.setAdapter(listAdapter);
        // Attaches the "no products" empty view under state key 2 of the pull-refresh widget.
        mLvProductList.attachState(2, new EmptyState(
                R.string.shop_no_search_product, R.mipmap.shop_no_search_product
        ));
        // Requests number their pages from 1.
        mLvProductList.setStartPageIndex(1);
        mLvProductList.setPullRefreshListener(listRefreshListener = new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                loadProducts(pageIndex, pageSize);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // The back-to-top button is hidden only while the first row is at the top.
                if (firstVisibleItem == 0) {
                    mIvShopTop.setVisibility(View.GONE);
                } else {
                    mIvShopTop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                // When list scrolling stops, the hidden grid (type 1 in refreshList) is redrawn
                // and moved to the same first position, keeping it in step with the list.
                if (isListMode && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    scrollPosition = listView.getFirstVisiblePosition();
                    refreshList(1);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes productList directly, so this relies on the adapter and the
                // shared list holding the same rows.
                openProductDetail(productList.get(position).getProductId());
            }
        });
        // Starts loading the list, which is the visible mode at launch.
        mLvProductList.autoRefreshData();
        // grid view
        gridView = mGvProductList.getGridView();
        gridAdapter = new ProductGridAdapter();
        gridView.setAdapter(gridAdapter);
        mGvProductList.attachState(2, new EmptyState(
                R.string.shop_no_search_product, R.mipmap.shop_no_search_product
        ));
        mGvProductList.setStartPageIndex(1);
        mGvProductList.setPullRefreshListener(gridRefreshListener = new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                // Maps a page index of 0 to 1, so the grid never requests page 0.
                pageIndex = pageIndex == 0 ? 1 : pageIndex;
                loadProducts(pageIndex, pageSize);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                // Mirrors the list case: when the grid stops scrolling, refreshList(2) moves the
                // list to the grid's first visible position.
                if (!isListMode && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    scrollPosition = gridView.getFirstVisiblePosition();
                    refreshList(2);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                if (firstVisibleItem == 0) {
                    mIvShopTop.setVisibility(View.GONE);
                } else {
                    mIvShopTop.setVisibility(View.VISIBLE);
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openProductDetail(productList.get(position).getProductId());
            }
        });
    }

    /**
     * 刷新商品列表
     * @param type
     */
    private void refreshList(int type){
        // type names the view whose scrolling just stopped, and the other view is updated. A value
        // of 1 updates the grid; any other value updates the list.
        if (type == 1) {
            gridAdapter.notifyDataSetChanged();
            gridView.setSelection(scrollPosition);
        } else {
            listAdapter.notifyDataSetChanged();
            listView.setSelection(scrollPosition);
        }
    }

    /**
     * 加载商品数据
     * @param pageIndex
     * @param pageSize
     */
    private void loadProducts(int pageIndex, int pageSize) {
        // The request is filled with sort and paging values first, then receives the single source
        // id chosen by the branch below.
        ProductListRequest request = new ProductListRequest();
        request.setOrder(sortOrder);
        request.setPageNumber(pageIndex);
        request.setPageSize(pageSize);
        request.setSort(sortType + "");
        request.setUnitId(userSession.getUnitId());
        // One subscriber serves all four queries. A response whose data is null is treated as a
        // failure and passed to the base class's onFailedCall.
        ResponseSubscriber subscriber = new ResponseSubscriber(this) {
            @Override
            public void onFailedCall(Object data) {
                handleFailure((BaseResponse<List<ProductItem>>) data);
            }
            @Override
            public void onSuccessedCall(Object data) {
                handleSuccess((BaseResponse<List<ProductItem>>) data);
            }

            public void handleSuccess(BaseResponse<List<ProductItem>> response) {
                if (null != response.getData()) {
                    onProductsLoaded(response.getData());
                } else {
                    handleFailure(response);
                }
            }

            public void handleFailure(BaseResponse<List<ProductItem>> response) {
                super.onFailedCall(response);
            }
        };
        // Source priority is a non-empty keyword first, then spuId, then advertId, then shopId.
        // For example, an intent with spuId 5 and advertId 7 queries by spu 5 and ignores the
        // advert.
        if (TextUtils.isEmpty(searchKeyword)) {
            if (-1 != spuId) {
                request.setSpuId(spuId);
                productService.getProductsBySpu(
                        AppHelper.toJson(request)
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber, new ErrorSubscriber(this));
            } else if (-1 != advertId) {
                request.setAdvertId(advertId + "");
                advertService.getProductsByAdvert(
                        AppHelper.toJson(request)
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber, new ErrorSubscriber(this));
            } else {
                // Reached only when the keyword is empty and spuId and advertId are both -1.
                // onCreate would have finished the activity unless shopId was given, so shopId is
                // set here.
                request.setXid(User.getIns(this).getXid());
                request.setMerchantId(shopId + "");
                shopService.getProductsByMerchant(
                        AppHelper.toJson(request)
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber, new ErrorSubscriber(this));
            }
        } else {
            // Search uses its own request type, which carries page values as strings and module
            // type "1" alongside the same sort fields.
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.setKeyWord(searchKeyword);
            searchRequest.setXid(userSession.getXid());
            searchRequest.setUnitAreaId(userSession.getUnitId());
            searchRequest.setModuleType("1");
            searchRequest.setPageNumber(pageIndex + "");
            searchRequest.setPageSize(pageSize + "");
            searchRequest.setOrder(sortOrder);
            searchRequest.setSort(sortType + "");
            // Every request runs on the io scheduler and delivers its result on the main thread,
            // because the callbacks update views.
            searchService.searchProducts(AppHelper.toJson(searchRequest))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber, new ErrorSubscriber(this));
        }
    }

    /**
     * 加载完成
     * @param productList
     */
    private void onProductsLoaded(List<ProductItem> productList) {
        // The parameter shadows the field, so this.productList is the shared list. The page goes
        // to the widget of the mode visible right now.
        if (isListMode) {
            // During a refresh the old rows are dropped first, so page 1 replaces the list instead
            // of extending it.
            if (mLvProductList.isRefreshing()) {
                this.productList.clear();
            }
            // The page is appended and the adapter notified only when the widget's onLoadSuccessed
            // returns true.
            if (mLvProductList.onLoadSuccessed(productList)) {
                this.productList.addAll(productList);
                listAdapter.notifyDataSetChanged();
            }
        } else {
            if (mGvProductList.isRefreshing()) {
                this.productList.clear();
            }
            if (mGvProductList.onLoadSuccessed(productList)) {
                this.productList.addAll(productList);
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.iv_shop_return, R.id.rl_shop_search,
                 R.id.iv_shop_share, R.id.iv_shop_cart,
            R.id.tv_list_together, R.id.tv_list_sales,
            R.id.tv_list_price, R.id.iv_list_sort,
            R.id.iv_list_top, R.id.iv_list_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_list_together:
                // The combined and sales tabs reset the price arrows and flags, so the next price
                // tap starts ascending again.
                priceSelected = false;
                priceSortedUp = false;
                mIvListIcon.setImageResource(R.mipmap.iv_up_noselect);
                mIvListIconDown.setImageResource(R.mipmap.iv_down_noselect);
                updateSortTabs(1);
                sortType = 1;
                sortOrder = "ASC";
                reloadList();
                break;
            case R.id.tv_list_sales:
                priceSelected = false;
                priceSortedUp = false;
                mIvListIcon.setImageResource(R.mipmap.iv_up_noselect);
                mIvListIconDown.setImageResource(R.mipmap.iv_down_noselect);
                updateSortTabs(2);
                sortType = 2;
                // Sales sorting is always descending.
                sortOrder = "DESC";
                reloadList();
                break;
            case R.id.tv_list_price:
                // The first price tap gives ASC, and each later tap flips the order. For example,
                // three taps in a row give ASC, DESC, ASC, with the up or down arrow highlighted
                // to match.
                if (!priceSelected) {
                    priceSortedUp = true;
                    mIvListIcon.setImageResource(R.mipmap.iv_up_selected);
                    mIvListIconDown.setImageResource(R.mipmap.iv_down_noselect);
                    sortOrder = "ASC";
                } else {
                    // This amounts to negating priceSortedUp.
                    priceSortedUp = !priceSortedUp ? true : false;
                    if (priceSortedUp) {
                        mIvListIcon.setImageResource(R.mipmap.iv_up_selected);
                        mIvListIconDown.setImageResource(R.mipmap.iv_down_noselect);
                        sortOrder = "ASC";
                    } else {
                        mIvListIcon.setImageResource(R.mipmap.iv_up_noselect);
                        mIvListIconDown.setImageResource(R.mipmap.iv_down_selected);
                        sortOrder = "DESC";
                    }
                }
                sortType = 3;
                reloadList();
                // Set after reloadList, which does not read it, so only later taps take the flip
                // branch.
                priceSelected = true;
                updateSortTabs(3);
                break;
            case R.id.iv_list_sort:
                // Only restyles the tabs. The sort order is unchanged, so the newly shown view
                // keeps the current order.
                updateSortTabs(sortType);// 当前排序
                isListMode = !isListMode;
                mIvListSort.setBackgroundResource(isListMode ?
                        R.mipmap.iv_list_one : R.mipmap.iv_list_two);
                mLvProductList.setVisibility(isListMode ? View.VISIBLE : View.GONE);
                mGvProductList.setVisibility(isListMode ? View.GONE : View.VISIBLE);
                // Only the first switch to grid starts a load; later switches in either direction
                // start none of their own.
                if(firstLoad) {
                    // 第一次切换到格子模式才需要加载数据
                    firstLoad = false;
                    mGvProductList.autoRefreshData();
                }
                break;
            case R.id.iv_list_top://返回顶部
                if (isListMode) {
                    listView.smoothScrollToPosition(0);
                } else {
                    gridView.smoothScrollToPosition(0);
                }
                break;
            case R.id.iv_list_cart:
                startActivity(ShopCarActivity.class);
                break;
            case R.id.iv_shop_return:
                onBackPressed();
                break;
            case R.id.rl_shop_search:
                startActivity(SearchProductActivity.class);
                break;
            case R.id.iv_shop_share:
                // Sharing requires a login. A logged-out user is sent to LogonActivity and no
                // dialog opens.
                if (!userSession.isLoggedIn()) {
                    startActivity(LogonActivity.class);
                    return;
                }
                ShareDialog.createDialog(this,
                        ShareDialog.ShareType.INVITE_CODE, ShareDialog.ShareLocation.PRODUCT_LIST, advertId + "").show();
                break;
            case R.id.iv_shop_cart:
                startActivity(ShopCarActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 排序改变后刷新列表
     */
    private void reloadList() {
        // Reloads only the visible mode. It resets paging to 1, reattaches that mode's listener
        // and starts a refresh, so onProductsLoaded clears productList. It then jumps to the top.
        if (isListMode) {
            mLvProductList.setStartPageIndex(1);
            mLvProductList.setPullRefreshListener(listRefreshListener);
            mLvProductList.autoRefreshData();
            listView.setSelection(0);
        } else {
            mGvProductList.setStartPageIndex(1);
            mGvProductList.setPullRefreshListener(gridRefreshListener);
            mGvProductList.autoRefreshData();
            gridView.setSelection(0);
        }
    }

    /**
     * 更新排序标签的选中样式
     */
    private void updateSortTabs(int tabNum) {
        //综合排序
        mTvListTogether.setTextColor(getResources().getColor(
                tabNum == 1 ? R.color.font_special : R.color.font_secondary));
        // tabNum values 1, 2 and 3 select the combined, sales and price tab. The selected tab gets
        // the special color and fake bold text, and the others are reset, so any other value
        // leaves all three unhighlighted.
        mTvListTogether.getPaint().setFakeBoldText(tabNum == 1);

        mTvListSales.setTextColor(getResources().getColor(
                tabNum == 2 ? R.color.font_special : R.color.font_secondary));
        mTvListSales.getPaint().setFakeBoldText(tabNum == 2);

        mTvListPrice.setTextColor(getResources().getColor(
                tabNum == 3 ? R.color.font_special : R.color.font_secondary));
        mTvListPrice.getPaint().setFakeBoldText(tabNum == 3);
    }

    /**
     * 打开商品详情页
     * @param productId
     */
    private void openProductDetail(String productId) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The detail screen receives the id as the "productId" string extra.
        intent.putExtra("productId", productId);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the badge also updates after returning from the cart or detail
        // screens.
        loadCartCount();
    }

    private void loadCartCount() {
        // When logged out, no request is made and the badge is left as it is.
        if (userSession.isLoggedIn()) { //已登录，设置购买数目
            productService.getCartCount(userSession.getXid(), userSession.getUnitId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber(this) {
                        @Override
                        public void onSuccessedCall(Object data) {
                            handleSuccess((BaseResponse<CountResponse>) data);
                        }

                        @Override
                        public void onFailedCall(Object data) {
                            handleFailure((BaseResponse<CountResponse>) data);
                        }

                        public void handleSuccess(BaseResponse<CountResponse> response) {
                            if (null != response.getData()) {
                                int count = response.getData().getCount();
                                // A count of zero or less hides the badge instead of showing "0".
                                if (count > 0) {
                                    mTvCartNum.setVisibility(View.VISIBLE);
                                    mTvCartNum.setText(count + "");
                                } else {
                                    mTvCartNum.setVisibility(View.GONE);
                                }
                            } else {
                                // Missing data hides the badge and is then reported through the
                                // failure path.
                                mTvCartNum.setVisibility(View.GONE);
                                handleFailure(response);
                            }
                        }

                        public void handleFailure(BaseResponse<CountResponse> response) {
                            super.onFailedCall(response);
                        }
                    }, new ErrorSubscriber(this){
                        @Override
                        public void onError(Throwable throwable) {
                            // The base error handling runs first, and the stack trace is printed
                            // after it.
                            super.onError(throwable);
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.TYPE_GOODS_LIST;
    }

    @Override
    public String getPageTitle() {
        // Without a search extra, the title is built from the page flag, the shop label, spuId as
        // text ("-1" when absent) and the "adv_id" extra. Any non-empty search extra gives the
        // fixed title "search_list".
        Intent intent = getIntent();
        return TextUtils.isEmpty(intent.getStringExtra("search")) ? StatisticsHelper.buildLabel(getPageFlag()
                , Flag.LABEL_SHOP, String.valueOf(getIntent().getIntExtra("spuId", -1)),
                intent.getStringExtra("adv_id"))
                : "search_list";
    }

    /**
     * Holds the views of one grid cell. ButterKnife.bind fills its fields from the inflated
     * item_shop_product_gv view.
     */
    static class ViewHolderGv {
        @BindView(R.id.iv_product_image) ImageView mIvProductImage;
        @BindView(R.id.tv_product_name) TextView mTvProductName;
        @BindView(R.id.tv_product_price) MoneyTextView mTvProductPrice;
        @BindView(R.id.tv_product_oldprice) TextView mTvProductOldprice;
        @BindView(R.id.tv_product_sales) TextView mTvProductSales;
        @BindView(R.id.iv_product_type) ImageView mIvProductType;
        @BindView(R.id.tv_product_count) TextView mTvProductCount;

        ViewHolderGv(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 商品格子显示Adapter
     */
    class ProductGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count follows the shared productList, so the grid and list adapters report the
            // same size.
            return productList != null ? productList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderGv holder;
            // A recycled cell carries its holder in its tag, which is set when the cell is first
            // inflated. This way each cell's views are looked up only once.
            if (convertView != null) {
                holder = (ViewHolderGv) convertView.getTag();
            } else {
                convertView = View.inflate(ProductListActivity.this, R.layout.item_shop_product_gv, null);
                holder = new ViewHolderGv(convertView);
                convertView.setTag(holder);
            }
            ProductItem productItem = productList.get(position);
            ImageLoader.loadImage(ProductListActivity.this, holder.mIvProductImage,
                    productItem.getImage());
            holder.mTvProductName.setText(productItem.getProductName());
            if (TextUtils.isEmpty(productItem.getShowSaleCount() + "")) {
                holder.mTvProductSales.setText(getString(R.string.shop_buy_count, 0));
            } else {
                holder.mTvProductSales.setText(getString(R.string.shop_buy_count, productItem.getShowSaleCount()));
            }
            // Types "1", "2" and "3" select a flag icon. Any other type, or an empty one, clears
            // the image so a recycled cell does not keep the previous item's flag.
            if (!TextUtils.isEmpty(productItem.getProductType())) {
                switch (productItem.getProductType()) {
                    case "1":
                        holder.mIvProductType.setImageResource(R.mipmap.iv_oeshop_flag);
                        break;
                    case "2":
                        holder.mIvProductType.setImageResource(R.mipmap.iv_shop_flag);
                        break;
                    case "3":// 地接
                        holder.mIvProductType.setImageResource(R.mipmap.iv_location_flag);
                        break;
                    default:
                        holder.mIvProductType.setImageDrawable(null);
                        break;
                }
            } else {
                holder.mIvProductType.setImageDrawable(null);
            }
            // The count label shows only when totalQuantity is exactly "0"; null, empty or any
            // other value hides it.
            if (!TextUtils.isEmpty(productItem.getTotalQuantity()) && "0".equals(productItem.getTotalQuantity())) {
                holder.mTvProductCount.setVisibility(View.VISIBLE);
            } else {
                holder.mTvProductCount.setVisibility(View.GONE);
            }
            //价格显示
            holder.mTvProductPrice.setText(AppHelper
                    .formatPrice(productItem.getPriceLow() + ""));
            // The price text is built from priceLow, then MoneyTextView gets sizes 18 and 12 and
            // applySpans runs after the text and sizes are set.
            holder.mTvProductPrice.setTextSizes(18, 12);
            holder.mTvProductPrice.applySpans();
            // setFlags replaces every paint flag, so anti-aliasing is set again together with the
            // strike-through.
            holder.mTvProductOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // In grid cells, the formatted market price has no currency prefix.
            holder.mTvProductOldprice.setText(AppHelper.formatPrice(productItem.getMarketPrice()));
            return convertView;
        }
    }

    /**
     * Holder for one list row in item_shop_product, with the same seven fields as ViewHolderGv.
     */
    static class ViewHolder {
        @BindView(R.id.iv_product_image) ImageView mIvProductImage;
        @BindView(R.id.tv_product_name) TextView mTvProductName;
        @BindView(R.id.tv_product_price) MoneyTextView mTvProductPrice;
        @BindView(R.id.tv_product_sales) TextView mTvProductSales;
        @BindView(R.id.tv_product_oldprice) TextView mTvProductOldprice;
        @BindView(R.id.iv_product_type) ImageView mIvProductType;
        @BindView(R.id.tv_product_count) TextView mTvProductCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 商品列表适配器
     */
    class ProductListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Like the grid adapter, the size comes from the shared productList.
            return productList != null ? productList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                // List rows inflate item_shop_product. Apart from that layout and the old-price
                // prefix, a row is filled the same way as a grid cell.
                convertView = View.inflate(ProductListActivity.this, R.layout.item_shop_product, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            ProductItem productItem = productList.get(position);
            ImageLoader.loadImage(ProductListActivity.this, holder.mIvProductImage,
                    productItem.getImage());
            holder.mTvProductName.setText(productItem.getProductName());
            if (TextUtils.isEmpty(productItem.getShowSaleCount() + "")) {
                holder.mTvProductSales.setText(getString(R.string.shop_buy_count, 0));
            } else {
                holder.mTvProductSales.setText(getString(R.string.shop_buy_count, productItem.getShowSaleCount()));
            }
            if (!TextUtils.isEmpty(productItem.getProductType())) {
                switch (productItem.getProductType()) {
                    case "1":
                        holder.mIvProductType.setImageResource(R.mipmap.iv_oeshop_flag);
                        break;
                    case "2":
                        holder.mIvProductType.setImageResource(R.mipmap.iv_shop_flag);
                        break;
                    case "3":// 地接
                        holder.mIvProductType.setImageResource(R.mipmap.iv_location_flag);
                        break;
                    default:
                        holder.mIvProductType.setImageDrawable(null);
                        break;
                }
            } else {
                holder.mIvProductType.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(productItem.getTotalQuantity()) && "0".equals(productItem.getTotalQuantity())) {
                holder.mTvProductCount.setVisibility(View.VISIBLE);
            } else {
                holder.mTvProductCount.setVisibility(View.GONE);
            }
            //价格显示
            holder.mTvProductPrice.setText(AppHelper
                    .formatPrice(productItem.getPriceLow() + ""));
            holder.mTvProductPrice.setTextSizes(18, 12);
            holder.mTvProductPrice.applySpans();
            holder.mTvProductOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The list row's old price is prefixed with the sign_money string before the formatted
            // market price.
            holder.mTvProductOldprice.setText(getString(R.string.sign_money) +
                    AppHelper.formatPrice(productItem.getMarketPrice()));
            return convertView;
        }
    }
}
