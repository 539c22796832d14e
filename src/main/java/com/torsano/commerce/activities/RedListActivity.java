/*
 * Shows a paged, pull-to-refresh coupon list with an ad banner on top and a four-tab filter bar
 * (distance or town, category, sort, services) that floats over the list. Each page load builds a
 * request from the intent's lat/lng, the city code and every FilterOption's applyTo, then
 * accumulates results in redInfos and hands them to HeaderItems, which updates the banner, spacer,
 * coupon, flag and empty-space items through the shared ItemManager. Tapping a tab loads that
 * tab's choices once, scrolls the list and opens a FilterDialog; a pick is stored in the option,
 * the list reloads and category choices are re-fetched. Coupon-row actions arrive as handler
 * messages, and returning from detail screens resyncs claim states from CouponCache.
 */
package com.torsano.commerce.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsano.cbase.di.PreferenceStore;
import com.torsano.cbase.http.ApiUtil;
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
import com.torsano.commerce.adapter.DelegatingRecyclerAdapter;
import com.torsano.commerce.component.AppComponent;
import com.torsano.commerce.component.api.AccountService;
import com.torsano.commerce.component.api.AdApi;
import com.torsano.commerce.component.api.CartService;
import com.torsano.commerce.component.api.CheckoutService;
import com.torsano.commerce.dialog.FilterDialog;
import com.torsano.commerce.helper.CouponCache;
import com.torsano.commerce.items.BottomSpaceItem;
import com.torsano.commerce.items.CouponItem;
import com.torsano.commerce.items.FlagItem;
import com.torsano.commerce.items.ShopBannerItem;
import com.torsano.commerce.models.AroundCouponDetail;
import com.torsano.commerce.models.CouponType;
import com.torsano.commerce.models.DistrictBean;
import com.torsano.commerce.models.ShopModel;
import com.torsano.commerce.models.request.CouponFilterRequest;
import com.torsano.commerce.models.request.GetCouponRequest;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.cwidget.core.ItemManager;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.torsano.cwidget.ultra_ptr.header.PullRefreshHeader;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import com.torsano.router.prefs.ZoneInfoStore;
import com.torsano.router.prefs.RouterConfig;
import com.torsano.router.model.bean.ModuleAd;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RedListActivity extends ActionBarActivity {

    /**
     * The four API fields are assigned by the AppComponent inject call in onCreate; nothing else
     * here assigns them, so they must not be used before that call.
     */
    CartService couponApi;
    AccountService shopServiceApi;
    CheckoutService districtApi;
    AdApi adApi;

    @BindView(R.id.mrpp_detail)
    PullRefreshRecyclerView mPrrvDetail;
    /**
     * Holds one tab per FilterOption, added in filter order by setupFilterBar; its Y is moved by
     * the scroll and drag listeners so the bar follows the spacer row.
     */
    @BindView(R.id.ll_filter_container)
    LinearLayout mLlFilterContainer;

    /**
     * Delegates to layoutHelper; notifyDataSetChanged on it redraws rows after claim states are
     * changed in place.
     */
    private DelegatingRecyclerAdapter adapter;
    /**
     * The one open filter popup, or null when none is showing; the dismiss listener resets it to
     * null.
     */
    FilterDialog filterDialog = null;
    /**
     * List height measured once in the first global layout; 0 means not measured yet, and
     * showCoupons is deferred until it is known.
     */
    private int recyclerHeight = 0;
    /**
     * Index into filters of the tab the dialog currently serves; getFilterDialog sets it on every
     * call and the dialog's listeners read it, so a reused dialog acts on the latest tab.
     */
    private int filterPosition;
    /* 筛选项 */
    private static abstract class FilterOption {
        int titleRes;//标题
        int type;// 筛选类型：1.单选列表 2.二级联动 3.多选
        int group;//二级联动筛选： 父分类下标
        /**
         * Starts at -1 from this initializer; because the constructor then calls resetSelection,
         * the category and sort options override it to 0 while distance and services stay at -1.
         */
        int item = -1;//选中下标（二级联动时为子选项下标）
        /**
         * selected is used by single-list and grouped filters, selectedList only by the
         * multi-select filter; options stays null until loadOptions succeeds, and onFilterBarClick
         * loads only while it is null.
         */
        FilterDialog.FilterItem selected;
        List<FilterDialog.FilterItem> selectedList;
        List<? extends FilterDialog.FilterItem> options;

        /**
         * Field initializers run before this body, so resetSelection here sees item already at -1
         * and the overrides can replace it.
         */
        public FilterOption(int titleRes, int type) {
            this.titleRes = titleRes;
            this.type = type;
            resetSelection();
        }

        /**
         * Default keeps the initial selection; subclasses override to choose a different starting
         * index.
         */
        protected void resetSelection() {

        }

        /**
         * Produces this tab's choices; onFilterBarClick subscribes on the io scheduler and
         * observes on the main thread, storing the data in options.
         */
        public abstract Observable<BaseResponse<List<FilterDialog.FilterItem>>> loadOptions();

        /**
         * Copies the current choice into a request; runs for every option on each page load, and
         * for distance and services when the category request is built.
         */
        public abstract void applyTo(CouponFilterRequest request);
    }

    /**
     * 筛选项：距离、分类、排序、服务
     */
    private FilterOption[] filters = new FilterOption[]{
            new FilterOption(R.string.shop_red_filter_distance, 2) {
                @Override
                public Observable<BaseResponse<List<FilterDialog.FilterItem>>> loadOptions() {
                    return buildDistrictFilter();
                }

                @Override
                public void applyTo(CouponFilterRequest request) {
                    // Options are null until the tab was first opened, so nothing is added to the
                    // request before then.
                    if (options == null) return;
                    // options come from buildDistrictFilter, where index 0 is the prepended
                    // distance group and every later entry is a town group.
                    FilterDialog.FilterGroup group = (FilterDialog.FilterGroup) this.options.get(this.group);
                    if (this.group == 0) {// 第0组是距离选项
                        // item is -1 until a child is picked, so no range is sent; picking the
                        // child with code "10000" calls setRange(10000), while the first child's
                        // null code adds nothing.
                        if (item >= 0) {
                            FilterDialog.SimpleFilterItem item = (FilterDialog.SimpleFilterItem) group.getMemberList().get(this.item);
                            if (item.getCode() != null)
                                request.setRange(Integer.parseInt(item.getCode()));
                        }
                    } else {
                        // For a town group only the group's code is sent; the child index is not
                        // used.
                        request.setTownCode(((FilterDialog.GroupFilterItem) group).getCode());
                    }
                }
            },
            new FilterOption(R.string.shop_red_filter_category, 1) {

                @Override
                protected void resetSelection() {
                    // Index 0 is the aggregated entry that buildCategoryFilter prepends, so the
                    // popup starts with it checked.
                    item = 0;
                }

                @Override
                public Observable<BaseResponse<List<FilterDialog.FilterItem>>> loadOptions() {
                    return buildCategoryFilter();
                }

                @Override
                public void applyTo(CouponFilterRequest request) {
                    // Nothing is sent until the user picks a category; the pick is the CouponType
                    // object itself because categories are passed through unconverted.
                    if (this.selected != null)
                        request.setCategoryId(((CouponType) this.selected).getCategoryId());
                }

            },
            new FilterOption(R.string.shop_red_filter_sort, 1) {
                @Override
                protected void resetSelection() {
                    // Starts on index 0, the entry with the null code.
                    item = 0;
                }

                @Override
                public Observable<BaseResponse<List<FilterDialog.FilterItem>>> loadOptions() {
                    // Built locally instead of fetched: index 0 has a null code and the tab title,
                    // followed by codes "2" and "1" with empty names; formatResponse wraps it so
                    // it flows through the same subscriber path as fetched choices.
                    List<FilterDialog.FilterItem> list = new ArrayList<>();
                    list.add(new FilterDialog.SimpleFilterItem(null, getString(R.string.shop_red_filter_sort)));
                    list.add(new FilterDialog.SimpleFilterItem("2", ""));
                    list.add(new FilterDialog.SimpleFilterItem("1", ""));
                    return Observable.just(ApiUtil.formatResponse(list));
                }


                @Override
                public void applyTo(CouponFilterRequest request) {
                    // item is at least 0 here from resetSelection or a pick, so once options exist
                    // the chosen code, possibly null, is always passed.
                    if (this.options != null) {
                        request.setOrderByOffValue(((FilterDialog.SimpleFilterItem) this.options.get(this.item)).getCode());
                    }
                }


            },
            new FilterOption(R.string.shop_red_filter_services, 3) {

                @Override
                public Observable<BaseResponse<List<FilterDialog.FilterItem>>> loadOptions() {
                    return buildServiceFilter();
                }

                @Override
                public void applyTo(CouponFilterRequest request) {
                    // Nothing is sent when no service is chosen or the chosen list is empty.
                    if (selectedList != null && !selectedList.isEmpty()) {
                        StringBuffer buffer = new StringBuffer();
                        for (FilterDialog.FilterItem item : selectedList) {
                            buffer.append(((ShopModel.ShopService) item).getServiceId());
                            buffer.append(",");
                        }
                        // Drops the trailing comma, so services with ids 4 and 9 produce "4,9".
                        buffer.delete(buffer.length() - 1, buffer.length());
                        request.setShopService(buffer.toString());
                    }
                }
            }
    };

    /**
     * Shared singleton: every loaded page is stored in it, and syncClaimStates reads claim states
     * back from it after detail screens return.
     */
    private CouponCache couponCache = CouponCache.getInstance();
    /**
     * Single item list shared by the adapter, HeaderItems and the scroll listener; item positions
     * depend on the order attachItems adds them.
     */
    private ItemManager layoutHelper = new ItemManager(this);
    private HeaderItems headerItems;

    /**
     * All pages loaded so far; cleared on a full reload, and its RedInfo objects are changed in
     * place when a coupon is claimed or resynced.
     */
    private List<AroundCouponDetail.RedInfo> redInfos = new ArrayList<>();

    @Override
    protected int resetFontScale() {
        return R.layout.activity_red_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerItems = new HeaderItems(this, layoutHelper);
        // Injection runs before setupList because setupList ends with autoRefreshData, which leads
        // to loadCoupons using the injected APIs.
        AppComponent.getComponent(this).inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setupList();
    }

    /**
     * Passed to CouponItem in attachItems; row actions post messages whose obj is the row's
     * RedInfo.
     */
    ActionHandler handler = new ActionHandler(this);

    /**
     * Dispatches on msg.what: 777 claims the coupon, 779 opens the shop screen, 780 opens the
     * coupon screen; any other value is ignored.
     */
    private static class ActionHandler extends BaseWeakHandler<RedListActivity> {
        public ActionHandler(RedListActivity activity) {
            super(activity);
        }

        @Override
        public void onHandleMessage(Message msg) {
            switch (msg.what) {
                case 777:
                    getTarget().receiveCoupon((AroundCouponDetail.RedInfo) msg.obj);
                    break;
                case 779:
                    getTarget().openShopDetail((AroundCouponDetail.RedInfo) msg.obj);
                    break;
                case 780:
                    getTarget().openCouponDetail((AroundCouponDetail.RedInfo) msg.obj);
                    break;
            }
        }
    }

    /**
     * Last Y set from scrolling; the drag listener adds it to the pull-down distance so the bar
     * moves with the refresh header.
     */
    private float filterOffsetY = 0;

    private void setFilterOffset(float offsetY) {
        filterOffsetY = offsetY;
        mLlFilterContainer.setY(offsetY);
    }

    private boolean scrollListenerAdded = false;

    /**
     * Called after every successful page; the flag registers the listeners only once, and later
     * calls only make the bar visible again after showListError hid it.
     */
    private void setupScrollListener() {
        if (scrollListenerAdded) {
            mLlFilterContainer.setVisibility(View.VISIBLE);
            return;
        }
        scrollListenerAdded = true;
        mPrrvDetail.setOnDragLayoutListener(new PullRefreshHeader.DragLayoutListener() {
            @Override
            public void onDragLayout(PtrFrameLayout frame, boolean down, byte status, PtrIndicator ptrIndicator) {
                // While the header is pulled down, the bar is offset by the indicator's current Y
                // on top of the scroll offset.
                mLlFilterContainer.setY(ptrIndicator.getCurrentPosY() + filterOffsetY);
            }
        });
        mPrrvDetail.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Compares the spacer row's adapter position with the first and last visible
                // positions to decide where the bar goes.
                int spaceItemPos = layoutHelper.getItemOffset(headerItems.spaceItem);
                int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                int last = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                // Spacer scrolled off the top: the bar is pinned at Y 0.
                if (spaceItemPos < first) {
                    mLlFilterContainer.setVisibility(View.VISIBLE);
                    setFilterOffset(0);
                } else if (spaceItemPos > last) {
                    mLlFilterContainer.setVisibility(View.INVISIBLE);
                } else {
                    // 显示filter
                    mLlFilterContainer.setVisibility(View.VISIBLE);
                    // Subtracting first turns the adapter position into a child index, which works
                    // because a linear layout lays out visible rows contiguously; e.g. spacer at 1
                    // with first 0 uses child 1, and a top of 300 puts the bar at 300, while a
                    // negative top clamps to 0.
                    View v = recyclerView.getChildAt(spaceItemPos - first);
                    setFilterOffset(Math.max(v.getTop(), 0));
                }
            }
        });
    }

    /**
     * Set after the first successful page so the one-shot layout callback knows data is already
     * there to show.
     */
    private boolean loaded = false;

    /**
     * Order matters: tabs exist before any dialog opens, the adapter and ItemManager are attached
     * before attachItems adds rows, and autoRefreshData runs last.
     */
    private void setupList() {
        setupFilterBar();
        mPrrvDetail.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageNo, int pageSize) {
                // Every page request, including load-more pages, also reloads the banner ads.
                RedListActivity.this.loadCoupons(pageNo, pageSize);
                RedListActivity.this.loadAds();
            }
        });
        // Pages are numbered from 1 with 20 per page; showListError compares pageNo against this
        // start index to tell a first-page failure from a load-more failure.
        mPrrvDetail.setStartPageIndex(1);
        mPrrvDetail.setPageSize(20);
        mPrrvDetail.attachState(3, new SpaceStateView(this, getResources().getDimensionPixelOffset(R.dimen.space120)));
        // One-shot listener: records the list height after the first layout and removes itself;
        // whichever of layout and the first page finishes last calls showCoupons.
        mPrrvDetail.getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RecyclerView recyclerView = mPrrvDetail.getRecyclerView();
                recyclerHeight = recyclerView.getHeight();
                if (loaded) headerItems.showCoupons(redInfos, recyclerHeight);
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mPrrvDetail.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new DelegatingRecyclerAdapter(layoutHelper);
        mPrrvDetail.setAdapter(adapter);
        layoutHelper.attach(mPrrvDetail.getRecyclerView());
        headerItems.attachItems();
        mPrrvDetail.autoRefreshData();
    }

    /**
     * 初始化筛选.
     */
    private void setupFilterBar() {
        // Builds one tab per filter with weight 1, so tabs share the bar width equally; each tab's
        // tag is its index in filters, read by onFilterBarClick.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterBarClick(v);
            }
        };
        for (int i = 0; i < filters.length; i++) {
            LinearLayout ll = new LinearLayout(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            ll.setGravity(Gravity.CENTER);
            ll.setLayoutParams(lp);
            TextView textView = new TextView(this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(filters[i].titleRes);
            textView.setGravity(Gravity.CENTER);
            textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.space8));
            textView.setMaxEms(5);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Child position and tag both equal the filter index, which setFilterText and
            // updateFilterArrows rely on.
            ll.setTag(i);
            ll.addView(textView);
            ll.setOnClickListener(listener);
            mLlFilterContainer.addView(ll);
        }
        // -1 is outside the tab range, so every tab gets the down arrow and primary color.
        updateFilterArrows(-1);
    }

    /**
     * 筛选项: 附近地区列表
     */
    private Observable<BaseResponse<List<FilterDialog.FilterItem>>> buildDistrictFilter() {
        // Fetches towns for the current city and turns each into a group with no children, then on
        // success prepends the distance group; the result looks like [distance group with codes
        // null, "10000", "5000", "3000"; town A; town B]. A failed response passes through
        // unchanged.
        return districtApi.getDistricts(ZoneInfoStore.getCityCode())
                .map(new Func1<BaseResponse<List<DistrictBean>>, BaseResponse<List<FilterDialog.FilterItem>>>() {
                    @Override
                    public BaseResponse<List<FilterDialog.FilterItem>> call(BaseResponse<List<DistrictBean>> districtResponse) {
                        BaseResponse<List<FilterDialog.FilterItem>> response = ApiUtil.convertResponse(districtResponse, new ApiUtil.IConvert() {
                            @Override
                            public Object convert(Object data) {
                                return convertDistrict((DistrictBean) data);
                            }

                            public FilterDialog.FilterItem convertDistrict(DistrictBean item) {
                                return new FilterDialog.GroupFilterItem(item.getTownCode(), item.getTownName(), null);
                            }
                        });
                        if (response.isSuccess()) {
                            // A missing list is replaced with an empty one so the distance group
                            // can still be inserted at index 0.
                            if (response.getData() == null)
                                response.setData(new ArrayList<FilterDialog.FilterItem>());
                            List<FilterDialog.FilterItem> items = new ArrayList<>();
                            items.add(new FilterDialog.SimpleFilterItem(null, ""));
                            items.add(new FilterDialog.SimpleFilterItem("10000", ""));
                            items.add(new FilterDialog.SimpleFilterItem("5000", ""));
                            items.add(new FilterDialog.SimpleFilterItem("3000", ""));
                            response.getData().add(0, new FilterDialog.GroupFilterItem("", items));
                        }
                        return response;
                    }
                });
    }

    /**
     * 筛选项: 分类过滤正常要传当前的其他过滤选项
     */
    private Observable<BaseResponse<List<FilterDialog.FilterItem>>> buildCategoryFilter() {
        // Builds the count request from the user id, city and intent lat/lng plus only the
        // distance and services filters, so category counts follow those choices but not the
        // current category or sort.
        Intent intent = getIntent();
        CouponFilterRequest request = new CouponFilterRequest(RouterConfig.getUserId())
                .setCityCode(ZoneInfoStore.getCityCode())
                .setLat(intent.getStringExtra("lat"))
                .setLng(intent.getStringExtra("lng"));
        for (int i = 0; i < filters.length; i++) {
            if (i != 1 && i != 2)// 跳过分类和排序
                filters[i].applyTo(request);
        }
        return couponApi.getCouponTypes(request)
                .map(new Func1<BaseResponse<List<CouponType>>, BaseResponse<List<FilterDialog.FilterItem>>>() {
                    @Override
                    public BaseResponse<List<FilterDialog.FilterItem>> call(BaseResponse<List<CouponType>> response) {
                        if (response.isSuccess()) {
                            List<CouponType> categories = response.getData();
                            if (categories == null) {
                                response.setData(categories = new ArrayList<CouponType>());
                            }
                            // The prepended entry carries the sum of all counts, e.g. categories
                            // with 3 and 5 give 8, and uses the tab title as its name.
                            int count = 0;// 计算默认
                            for (CouponType type : categories)
                                count += type.getCategoryCount();
                            categories.add(0, new CouponType(null, getString(R.string.shop_red_filter_category), count));
                        }
                        // Conversion runs for failed responses too; each CouponType is returned as
                        // is, since it already serves as a FilterItem.
                        return ApiUtil.convertResponse(response, new ApiUtil.IConvert() {
                            @Override
                            public Object convert(Object data) {
                                return convertType((CouponType) data);
                            }

                            public FilterDialog.FilterItem convertType(CouponType type) {
                                return type;
                            }
                        });
                    }
                });
    }

    /**
     * 筛选项: 服务列表
     */
    private Observable<BaseResponse<List<FilterDialog.FilterItem>>> buildServiceFilter() {
        // Shop services are passed through as filter items without conversion; applyTo later casts
        // them back to read service ids.
        return shopServiceApi.getShopServices()
                .map(new Func1<BaseResponse<List<ShopModel.ShopService>>, BaseResponse<List<FilterDialog.FilterItem>>>() {
                    @Override
                    public BaseResponse<List<FilterDialog.FilterItem>> call(
                            BaseResponse<List<ShopModel.ShopService>> response) {
                        return ApiUtil.convertResponse(response, new ApiUtil.IConvert() {
                            @Override
                            public Object convert(Object data) {
                                return convertService((ShopModel.ShopService) data);
                            }

                            public FilterDialog.FilterItem convertService(ShopModel.ShopService data) {
                                return data;
                            }
                        });
                    }
                });
    }

    /**
     * 筛选界面
     */
    public FilterDialog getFilterDialog(final int position) {
        // Recorded before the early return so an existing dialog's listeners apply to the tab now
        // being opened.
        filterPosition = position;
        if (filterDialog != null) return filterDialog;
        filterDialog = FilterDialog.create(this)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismissal from any path clears the dialog, the open-tab index and the
                        // arrow highlight.
                        filterDialog = null;
                        selectedFilterIndex = -1;
                        updateFilterArrows(-1);
                    }
                })
                .setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        // index is the position in the shown list and the dialog's selected index
                        // is the group; for single lists group is stored but only item is used.
                        FilterOption option = filters[filterPosition];
                        option.item = index;
                        option.group = filterDialog.getSelectedIndex();
                        if (option.type == 2) {
                            option.selected = (FilterDialog.FilterItem) option.options.get(option.group);
                            FilterDialog.FilterGroup group = (FilterDialog.FilterGroup) option.options.get(option.group);
                            // A grouped pick labels the tab with the group name unless a child was
                            // picked, in which case the child's name is used.
                            String text = group.getName();
                            if (group.getMemberList() != null && option.item >= 0) {
                                FilterDialog.FilterItem item = (FilterDialog.FilterItem) group.getMemberList().get(option.item);
                                text = item.getName();
                            }
                            setFilterText(filterPosition, text);
                        } else {
                            option.selected = (FilterDialog.FilterItem) option.options.get(option.item);
                            setFilterText(filterPosition, option.options.get(option.item).getName());
                        }
                        // After a pick the popup closes, the list reloads with the new request,
                        // and category choices are re-fetched because their counts depend on the
                        // other filters.
                        filterDialog.dismiss();
                        mPrrvDetail.autoRefreshData();
                        refreshFilterOptions();
                    }
                })
                .setActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Multi-select only stores the chosen items on confirm; the tab text is
                        // left unchanged.
                        filters[filterPosition].selectedList = filterDialog.getSelectedItems();
                        filterDialog.dismiss();
                        mPrrvDetail.autoRefreshData();
                        refreshFilterOptions();
                    }
                });
        return filterDialog;
    }

    /**
     * 重新加载分类选项并保留当前选中项
     */
    private void refreshFilterOptions() {
        // Re-fetches category choices after any filter change and keeps the current pick by
        // matching names; errors are dropped, leaving the old choices.
        buildCategoryFilter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<FilterDialog.FilterItem>>>(this) {
                    public void handleCategories(BaseResponse<List<FilterDialog.FilterItem>> response) {
                        FilterOption option = filters[1];
                        option.options = response.getData();
                        // Without a pick, index 0 (the aggregated entry) is checked; with one,
                        // e.g. a pick now at position 3 gives item 3, and a name no longer listed
                        // gives -1.
                        if (option.selected == null) {
                            option.item = 0;
                        } else {
                            option.item = -1;
                            for (int i = 0; i < option.options.size(); i++) {
                                if (option.options.get(i).getName().equals(option.selected.getName())) {
                                    option.item = i;
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<FilterDialog.FilterItem>> data) {
                        handleCategories(data);
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Tab whose popup is open or loading, -1 when none; a second tap on the same tab closes the
     * popup.
     */
    private int selectedFilterIndex = -1;

    private void setFilterText(int position, String text) {
        ViewGroup itemView = (ViewGroup) mLlFilterContainer.getChildAt(position);
        TextView textView = (TextView) itemView.getChildAt(0);
        textView.setText(text);
    }

    /**
     * An in-range position gives that tab the up arrow and the others a down arrow in
     * font_negative; any other value resets all tabs to the down arrow in font_primary.
     */
    private void updateFilterArrows(int position) {
        int count = mLlFilterContainer.getChildCount();
        boolean showWarning = false;
        if (position >= 0 && position < count) showWarning = true;
        for (int i = 0; i < count; i++) {
            ViewGroup itemView = (ViewGroup) mLlFilterContainer.getChildAt(i);
            TextView textView = (TextView) itemView.getChildAt(0);
            if (!showWarning) {
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_filter_arrow_down);
                textView.setTextColor(getResources().getColor(R.color.font_primary));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);// use down
            } else if (position == i) {
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_filter_arrow_up);
                textView.setTextColor(getResources().getColor(R.color.font_primary));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);// use up
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_filter_arrow_down);
                textView.setTextColor(getResources().getColor(R.color.font_negative));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);// use down
            }
        }
    }


    /**
     * Choices are loaded only on the first open of a tab, with a progress dialog shown meanwhile;
     * later opens reuse options and go straight to applyFilter.
     */
    private void onFilterBarClick(View v) {
        final int index = (int) v.getTag();
        if (selectedFilterIndex == index) {
            if (filterDialog != null) {
                filterDialog.dismiss();
                filterDialog = null;
                selectedFilterIndex = -1;
            }
        } else {
            selectedFilterIndex = index;
            final FilterOption option = filters[index];
            if (option.options == null) {
                ProgressDialogHelper.show(this);
                option.loadOptions()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CHttpBaseAction<BaseResponse<List<FilterDialog.FilterItem>>>(this) {

                            public void handleSuccess(BaseResponse<List<FilterDialog.FilterItem>> response) {
                                // Stored by index in filters, the same object as option.
                                filters[index].options = response.getData();
                                applyFilter(option, index);
                                ProgressDialogHelper.dismiss();
                            }

                            public void handleFailure(BaseResponse<List<FilterDialog.FilterItem>> response) {
                                super.onFailedCall(response);
                                // Arrows are reset only when no popup is open, so a popup already
                                // showing for another tab keeps its highlight.
                                if (filterDialog == null) updateFilterArrows(-1);// recover filter text
                                ProgressDialogHelper.dismiss();
                            }

                            @Override
                            public void onSuccessedCall(BaseResponse<List<FilterDialog.FilterItem>> data) {
                                handleSuccess(data);
                            }

                            @Override
                            public void onFailedCall(BaseResponse<List<FilterDialog.FilterItem>> data) {
                                handleFailure(data);
                            }
                        }, new CThrowableAction(this) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ProgressDialogHelper.dismiss();
                                if (filterDialog == null) updateFilterArrows(-1);// recover filter text
                            }
                        });
            } else applyFilter(option, index);
        }
    }

    /**
     * 显示过滤弹窗：
     *
     * @param option 过滤条件
     * @param index  选择下标
     */
    private void applyFilter(final FilterOption option, final int index) {
        // The list is stopped and scrolled so adapter position 1, the spacer added after the
        // banner, sits at the top and the bar is pinned there; the popup is shown after 50 ms so
        // the scroll has settled before it is anchored to the bar.
        updateFilterArrows(index); // 在popup Listener中会关闭掉.
        if (filterDialog != null) showFilterPopup(option, index);
        mPrrvDetail.getRecyclerView().stopScroll();
        ((LinearLayoutManager) mPrrvDetail.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(1, 0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFilterPopup(option, index);
            }
        }, 50);
    }

    /**
     * 显示过滤弹窗
     *
     * @param option 过滤条件
     * @param index  选择下标
     */
    private void showFilterPopup(FilterOption option, int index) {
        // Chooses the popup form by type: 1 a single list with item checked, 2 groups with the
        // group and child indexes, 3 a multi-select with the current list.
        switch (option.type) {
            case 1:
                getFilterDialog(index).showSingleList(mLlFilterContainer, option.options, option.item);
                break;
            case 2:
                List<FilterDialog.FilterGroup> options = (List<FilterDialog.FilterGroup>) option.options;
                int group = option.group;
                int groupItem = option.item;
                FilterDialog.FilterGroup check = options.get(option.group);
                getFilterDialog(index).showGroupList(mLlFilterContainer, options, group, groupItem);
                break;
            case 3:
                getFilterDialog(index).showMultiSelect(mLlFilterContainer, option.options, option.selectedList);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needRefresh is set when a detail screen opens, so claim states are resynced once on
        // return.
        if (needRefresh) {// 刷新
            needRefresh = false;
            syncClaimStates();
        }
    }

    private boolean needRefresh = false;

    /**
     * Copies any claim state that differs in the cache into the list by redId, and redraws only
     * when at least one changed.
     */
    private void syncClaimStates() {
        boolean dataChanged = false;
        CouponCache couponCache = CouponCache.getInstance();
        for (AroundCouponDetail.RedInfo info : redInfos) {
            AroundCouponDetail.RedInfo item = couponCache.getRedInfo(info.getRedId());
            if (item != null && item.getSta() != info.getSta()) {
                info.setSta(item.getSta());
                dataChanged = true;
            }
        }
        if (dataChanged) adapter.notifyDataSetChanged();
    }

    private void receiveCoupon(final AroundCouponDetail.RedInfo info) {
        // Without a stored user id the logon action is started inside this app's own package and
        // no claim is made.
        if (TextUtils.isEmpty(PreferenceStore.getInstance(this).getUserId())) {// 没有登录
            startActivity(new Intent("com.torsano.android.action.logon").setPackage(getPackageName()));
        } else {
            ProgressDialogHelper.show(this, null, false);
            couponApi.receiveCoupon(new GetCouponRequest(PreferenceStore.getInstance(this).getUserId(), info.getRedId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CHttpBaseAction<BaseResponse<Integer>>(this) {
                        public void handleSuccess(BaseResponse<Integer> response) {
                            // Result codes 1 to 4 each set a status and a toast; any other value
                            // leaves the status unchanged but the list still redraws.
                            if (response.getData() == 1) {
                                info.setSta(3);
                                showToastRes(R.string.life_coupon_get_success);
                            } else if (response.getData() == 2) {
                                info.setSta(6);
                                showToastRes(R.string.life_coupon_get_failed);
                            } else if (response.getData() == 3) {
                                showToastRes(R.string.shop_coupon_toast_cancel);
                                info.setSta(-1);
                            } else if (response.getData() == 4) {
                                showToastRes(R.string.shop_coupon_toast_had_got);
                                info.setSta(3);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        // The progress dialog is closed on completion here, or in the error action
                        // below.
                        public void handleCompleted(BaseResponse<Integer> e) {
                            super.onCompletedCall(e);
                            ProgressDialogHelper.dismiss();
                        }

                        @Override
                        public void onSuccessedCall(BaseResponse<Integer> data) {
                            handleSuccess(data);
                        }

                        @Override
                        public void onCompletedCall(BaseResponse<Integer> data) {
                            handleCompleted(data);
                        }
                    }, new CThrowableAction(this) {
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            ProgressDialogHelper.dismiss();
                        }
                    });
        }
    }

    private void openCouponDetail(AroundCouponDetail.RedInfo info) {
        // Marks the list for a claim-state resync on return; the coupon id and this screen's
        // lat/lng are forwarded as strings.
        needRefresh = true;
        Intent intent = new Intent(this, CouponDetailActivity.class);
        intent.putExtra("redId", info.getRedId() + "");
        Intent currentData = getIntent();
        String lat = currentData.getStringExtra("lat");
        String lng = currentData.getStringExtra("lng");
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        startActivity(intent);
    }

    private void openShopDetail(AroundCouponDetail.RedInfo info) {
        // Same resync flag; the shop id is forwarded as a string with this screen's lat/lng.
        needRefresh = true;
        Intent intent = new Intent(this, CouponShopDetailActivity.class);
        intent.putExtra("shopId", info.getShopId() + "");
        Intent currentData = getIntent();
        String lat = currentData.getStringExtra("lat");
        String lng = currentData.getStringExtra("lng");
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        startActivity(intent);
    }


    private void loadAds() {
        // Registers the view for list state 1, whose click restarts the refresh.
        mPrrvDetail.attachState(1, EmptyStateBuilder.build(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrrvDetail.autoRefreshData();
            }
        }));
        // Ad failures are only printed, leaving the previous banners in place.
        adApi.getAds("", ZoneInfoStore.getPositionCode(), "", 1, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<ModuleAd>>>(this) {
                               public void handleAds(BaseResponse<List<ModuleAd>> response) {
                                   headerItems.showBanners(response.getData());
                               }

                               @Override
                               public void onSuccessedCall(BaseResponse<List<ModuleAd>> data) {
                                    handleAds(data);
                               }
                           }
                        , new CThrowableAction(this) {
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        });
    }

    /**
     * 加载优惠券列表并刷新头部选项
     *
     * @param pageNo   页码
     * @param pageSize 每页数量
     */
    public void loadCoupons(final int pageNo, int pageSize) {
        // GetCouponRequest is passed to applyTo, so it is a kind of CouponFilterRequest and every
        // filter's choice is added to it.
        Intent intent = getIntent();
        String lat = intent.getStringExtra("lat");
        String lng = intent.getStringExtra("lng");
        GetCouponRequest request = new GetCouponRequest(PreferenceStore.getInstance(this).getUserId())
                .setPageNo(pageNo)
                .setPageSize(pageSize);
        request.setLat(lat).setLng(lng).setCityCode(ZoneInfoStore.getCityCode());
        for (FilterOption option : filters)
            option.applyTo(request);
        couponApi.getCoupons(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<AroundCouponDetail.RedInfo>>>(this) {

                               public void handleSuccess(BaseResponse<List<AroundCouponDetail.RedInfo>> response) {
                                   // On a full reload the old rows are dropped before the new page
                                   // is added.
                                   if (mPrrvDetail.isClearAllData()) redInfos.clear();
                                   // The page is cached and appended only when the list accepts it
                                   // as loaded data.
                                   if (mPrrvDetail.onLoadSuccessed(response.getData())) {
                                       RedListActivity.this.couponCache.putRedInfos(response.getData());
                                       redInfos.addAll(response.getData());
                                   }
                                   setupScrollListener();
                                   loaded = true;
                                   // Coupons are shown only once the height is known; otherwise
                                   // the layout callback shows them when it runs.
                                   if (recyclerHeight != 0)
                                       headerItems.showCoupons(redInfos, recyclerHeight);
                               }

                               public void handleFailure(BaseResponse<List<AroundCouponDetail.RedInfo>> response) {
                                   super.onFailedCall(response);
                                   // With rows already shown, a failure only ends the refresh;
                                   // with none, showListError decides how to show it.
                                   if (redInfos.size() != 0) mPrrvDetail.refreshComplete();
                                   else showListError(pageNo, response.getDesc());
                               }

                               @Override
                               public void onSuccessedCall(BaseResponse<List<AroundCouponDetail.RedInfo>> data) {
                                   handleSuccess(data);
                               }

                               @Override
                               public void onFailedCall(BaseResponse<List<AroundCouponDetail.RedInfo>> data) {
                                   handleFailure(data);
                               }
                           }
                        , new CThrowableAction(this) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                                if (redInfos.size() != 0) mPrrvDetail.refreshComplete();
                                else showListError(pageNo, e.getMessage());
                            }
                        });
    }

    /**
     * A failure on the first page hides the filter bar and shows the list's failure state; a later
     * page keeps the rows and shows a load-more error.
     */
    private void showListError(int startCode, String message) {
        if (startCode == mPrrvDetail.getStartPageIndex()) {
            mLlFilterContainer.setVisibility(View.INVISIBLE);// hide filters
            mPrrvDetail.onLoadFailed(message);
        } else {
            mPrrvDetail.refreshComplete();
            mPrrvDetail.onLoadMoreError(0, message);
        }
    }

    /**
     * Owns the list's rows in the order banner, spacer, coupons, flag, empty space; each update
     * goes through the ItemManager and becomes visible on flushChanges.
     */
    private class HeaderItems {
        private Context context;
        private List<ModuleAd> banners = new ArrayList<>();
        private ItemManager adapterHelper;
        /**
         * Passed to the banner item as its size ratio.
         */
        private final float bannerRatio = 0.50666666f;
        ShopBannerItem bannerItem = new ShopBannerItem(bannerRatio);
        BottomSpaceItem spaceItem = new BottomSpaceItem();
        CouponItem couponItem;
        FlagItem flagItem = new FlagItem();
        BottomSpaceItem emptySpaceItem = new BottomSpaceItem();

        private HeaderItems(Context context, ItemManager adapterHelper) {
            this.adapterHelper = adapterHelper;
            this.context = context;
        }

        public void attachItems() {
            // Created here with the activity handler so coupon rows can post their actions back.
            couponItem = new CouponItem(handler);
            bannerItem.setPosition(R.mipmap.default_banner_redlist);
            adapterHelper.addItem(bannerItem);
            adapterHelper.addItem(spaceItem);
            adapterHelper.addItem(couponItem);
            adapterHelper.addItem(flagItem);
            adapterHelper.addItem(emptySpaceItem);
            adapterHelper.flushChanges();
        }

        /**
         * A null list keeps the previous banners; otherwise the stored copy is replaced and pushed
         * to the banner item.
         */
        private void showBanners(List<ModuleAd> banners) {
            if (banners != null) {
                this.banners.clear();
                this.banners.addAll(banners);
                adapterHelper.updateItem(bannerItem, this.banners);
            }
        }

        /**
         * Pads the list to fill the screen. If space52, space125 and space50 resolve to 52, 125
         * and 50 px with a 1000 px list, 3 coupons give 427, so an empty-space row of
         * 1000-427-50=523 is added; no coupons give a flag row of 948 instead; content of 1000 or
         * more clears both.
         */
        private void showCoupons(List<AroundCouponDetail.RedInfo> coupons, int recyclerHeight) {
            // This value is also the spacer height, and it is the only non-coupon height counted
            // in realHeight.
            int bannerHeight = context.getResources().getDimensionPixelOffset(R.dimen.space52);
            adapterHelper.updateItem(bannerItem, this.banners);
            adapterHelper.updateItem(spaceItem, bannerHeight);
            adapterHelper.updateItem(couponItem, coupons);
            int couponHeight = context.getResources().getDimensionPixelSize(R.dimen.space125);
            int realHeight = coupons.size() * couponHeight + bannerHeight;
            if (realHeight >= recyclerHeight) {
                adapterHelper.updateItem(emptySpaceItem, null);
                adapterHelper.updateItem(flagItem, null);
            } else {
                int emptyHeight = context.getResources().getDimensionPixelSize(R.dimen.space50);
                if (coupons.size() == 0) {
                    adapterHelper.updateItem(flagItem, new FlagItem.FlagData(1, recyclerHeight - realHeight, R.mipmap.flag_empty_data, R.string.shop_red_empty_data));
                    adapterHelper.updateItem(emptySpaceItem, null);
                } else {
                    adapterHelper.updateItem(emptySpaceItem, recyclerHeight - realHeight - emptyHeight);
                    adapterHelper.updateItem(flagItem, null);
                }
            }
            adapterHelper.flushChanges();
        }
    }
}
