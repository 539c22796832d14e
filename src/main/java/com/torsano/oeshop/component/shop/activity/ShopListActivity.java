/*
 * Shows a pull-to-refresh list of nearby merchants that the user can filter by category and sort
 * by distance or score. onCreate reads the starting category and an optional advert id from the
 * intent, starts a location fetch, builds the two dropdown popups and the list adapter in
 * initData, then triggers a refresh. Each refresh, category pick or sort pick calls loadShopList
 * with the shared categoryId, sortType, paging values, area id and stored coordinates, and each
 * successful response replaces shopList before refreshShopList redraws the expandable list.
 * Category names load separately through loadCategories, which fills categoryNames behind a fixed
 * "all" entry and rebuilds the category popup. Tapping a shop header or any of its child rows
 * opens ShopDetailActivity with that merchant's id.
 */
package com.torsano.oeshop.component.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.DefaultPtrlFrameLayout;
import com.torsano.commerce.activities.SearchProductActivity;
import com.torsano.commerce.activities.ShopDetailActivity;
import in.srain.cube.views.ptr.PtrFrameLayout;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.api.MerchantApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.shop.adapter.CategoryListAdapter;
import com.torsano.oeshop.component.shop.adapter.ShopListAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.ShopCategoryListResponse;
import com.torsano.oeshop.models.ShopListResponse;
import com.torsano.oeshop.models.request.ShopListRequest;
import com.torsano.thirdlibs.CachedLocationFetcher;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 周边商家列表
 */

public class ShopListActivity extends CommunityActivity implements View.OnClickListener {

    final ActionBar.LayoutParams actionBarParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
    private int screenWidth;
    @BindView(R.id.tv_surroundlist_lefttext)
    TextView mLefttext;
    @BindView(R.id.iv_surroundlist_leftarrow)
    ImageView mLeftarrow;
    @BindView(R.id.rl_surroundlist_lefttype)
    RelativeLayout mRlLefttype;
    @BindView(R.id.tv_surroundlist_righttext)
    TextView mRighttext;
    @BindView(R.id.iv_surroundlist_rightarrow)
    ImageView mRightarrow;
    @BindView(R.id.rl_surroundlist_righttype)
    RelativeLayout mRlRighttype;
    @BindView(R.id.view_shoplist_pop)
    View mVPop;


    @BindView(R.id.pr_shop_list)
    DefaultPtrlFrameLayout mPflLayoutContainer;
    @BindView(R.id.elv_surroundlist_elistview)
    ExpandableListView mEListview;
    @BindView(R.id.iv_surroundlist_totop)
    ImageView mIvToTop;

    MerchantApi shopService;
    HomeAdApi shopApi;
    AppPreferences regionHelper;

    /**
     * Filled in place with clear and addAll on each successful load, so the list object handed to
     * ShopListAdapter in initPullRefresh stays the same one; the group positions in the click
     * listeners index into it.
     */
    List<ShopListResponse> shopList = new ArrayList<>();

    /**
     * Index 0 holds the "all types" label added in initData, and the name of categories[i] sits at
     * index i + 1, so a clicked position p > 0 maps back to categories[p - 1].
     */
    List<String> categoryNames = new ArrayList<>();
    List<ShopCategoryListResponse> categories = new ArrayList<>();

    private String selectedShopId;

    /**
     * Request parameters shared by every loadShopList call. The "0" default of categoryId is
     * replaced in onCreate by the intent extra, which is null when absent; pageNumber and pageSize
     * stay "1" and "15" in this class, so each load fetches one 15-item page and replaces the
     * whole list.
     */
    private String categoryId = "0", sortType = "0", pageNumber = "1", pageSize = "15", unitAreaId = "";
    /**
     * Numeric mirror of sortType (0 distance, 1 score), set only in the sort popup listener.
     */
    protected int sortMode;

    /**
     * The stored GPS string split on "@": index 0 is longitude and index 1 latitude, matching how
     * requestLocation writes it, so loadShopList receives locationParts[1] as lat and
     * locationParts[0] as lng.
     */
    private String[] locationParts;
    /**
     * typeWindow is the category dropdown and sortWindow the sort dropdown; both drop down below
     * mVPop, and each show method first calls dismissPopups so only one is open at a time.
     */
    private PopupWindow extraWindow, typeWindow, sortWindow;
    private ListView typeListView;
    private ShopListAdapter shopAdapter;
    private View popupView;
    private ImageView leftArrow, rightArrow;
    /**
     * -1 when the intent carries no advertId; any other value makes loadShopList use the advert
     * merchant endpoint.
     */
    private int advertId;
    /**
     * Starts as the intent's categoryId parsed as an int (0 when absent), then becomes the last
     * clicked position in the category list.
     */
    public int categoryIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before regionHelper is read below and before the API fields are
        // used by the loads that initData and autoRefresh start.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        addRightImage(R.mipmap.iv_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchProductActivity.class);
            }
        });
        Intent intent = getIntent();
        // When present, the extra must be a numeric string, since it is parsed with
        // Integer.parseInt here and again in updateLeftText.
        categoryId = intent.getStringExtra("categoryId");
        advertId = intent.getIntExtra("advertId", -1);
        if (categoryId != null) {
            categoryIndex = Integer.parseInt(categoryId);
        } else {
            categoryIndex = 0;
        }
        unitAreaId = regionHelper.getUnitId();

        // Results come back through callbacks and are written to regionHelper; locationParts is
        // split from the stored string only once, in initData.
        requestLocation();
        initData();
        // Must follow initData, because initPullRefresh installs the refresh handler and creates
        // shopAdapter; autoRefresh triggers that handler's onRefreshBegin, which issues the first
        // loadShopList.
        mPflLayoutContainer.autoRefresh();
    }

    private void requestLocation() {
        CachedLocationFetcher locationFetcher = new CachedLocationFetcher(ShopListActivity.this);
        locationFetcher.requestLocation(new CachedLocationFetcher.LocationCallback() {
            @Override
            public void onLocation(AMapLocation location) {
                if (location != null) {
                    double lng = location.getLongitude();
                    double lat = location.getLatitude();
                    regionHelper.setGps(lng + "@" + lat);
                }
            }

            @Override
            public void onResult(boolean isSuccess, AMapLocation mapLocation) {
                // A successful result also keeps longitude and latitude as separate settings,
                // besides the combined GPS string.
                if (isSuccess && mapLocation != null) {
                    double lng = mapLocation.getLongitude();
                    double lat = mapLocation.getLatitude();
                    regionHelper.setSettingLng(mapLocation.getLongitude() + "");
                    regionHelper.setSettingLat(mapLocation.getLatitude() + "");
                    regionHelper.setGps(lng + "@" + lat);
                }
            }
        }, 10);
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_shop_list;
    }

    protected void initData() {
        String loc = regionHelper.getGps();
        // With an empty or missing GPS string, two empty coordinates are used, so the lat and lng
        // request arguments become empty strings.
        if (!TextUtils.isEmpty(loc)) {
            locationParts = loc.split("@");
        } else {
            locationParts = new String[]{"", ""};
        }
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Read before initTypePopup, which sizes the category popup to this width.
        screenWidth = wm.getDefaultDisplay().getWidth();

        initSortPopup();

        // The "all types" entry must exist before initTypePopup builds its adapter, and before
        // loadCategories inserts the real names after it.
        categoryNames.add(0, getString(R.string.shop_title_alltype));
        initTypePopup();
        // Sent on the io scheduler; on success the header text is refreshed and the category popup
        // rebuilt.
        loadCategories("" + 1);

        initPullRefresh();

        // Categories have not arrived yet, so categoryNames holds only the "all" entry, which is
        // shown for any categoryId until they do.
        updateLeftText();
        mRighttext.setText(getString(R.string.shop_title_distance));
    }

    /**
     * Uses categoryId as an index into categoryNames: with names ["all", "A", "B"], categoryId "2"
     * shows "B", while "5" or a null id falls back to entry 0.
     */
    public void updateLeftText() {
        if (categoryId != null && Integer.parseInt(categoryId) < categoryNames.size()) {
            mLefttext.setText(categoryNames.get(Integer.parseInt(categoryId)));
        } else {
            mLefttext.setText(categoryNames.get(0));
        }
    }

    /**
     * Builds the category dropdown over categoryNames. It runs from initData and again after
     * categories load, and each run replaces typeWindow and its adapter.
     */
    private void initTypePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_type_list, null);
        typeWindow = new PopupWindow(view, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        typeListView = (ListView) view.findViewById(R.id.lv_surroundlist_first);

        // A background drawable, together with the outside-touchable and focusable settings, lets
        // touches outside the popup dismiss it.
        typeWindow.setBackgroundDrawable(new BitmapDrawable());
        typeWindow.setOutsideTouchable(true);
        typeWindow.setFocusable(true);
        // Resets the header colour and arrow whenever the popup closes, however it was closed.
        typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mLefttext.setTextColor(getResources().getColor(R.color.black));
                leftArrow.setImageResource(R.mipmap.iv_down_noselect);
                leftArrow.setRotation(0.0f);
            }
        });
        final CategoryListAdapter categoryAdapter = new CategoryListAdapter(this, categoryNames);
        typeListView.setAdapter(categoryAdapter);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categoryIndex = position;
                categoryAdapter.notifyDataSetChanged();
                String category = categoryNames.get(position);
                // Position 0 is "all" and sends categoryId "0". For example, sorted ids "3" and
                // "5" give names ["all", name3, name5], so tapping position 2 sends "5".
                if (position > 0) {
                    categoryId = categories.get(position - 1).getCategoryId();
                } else {
                    categoryId = "0";
                }

                mLefttext.setText(category);
                mLefttext.setTextColor(getResources().getColor(R.color.main_primary));

                // Reloads with the new category and keeps the current sort, paging and location
                // values.
                loadShopList(categoryId, sortType, pageNumber, pageSize, unitAreaId, locationParts[1], locationParts[0]);
                dismissPopups();

            }
        });
    }

    /**
     * Builds the sort dropdown with two options. Picking one sets sortMode and sortType, updates
     * the header label, highlights the chosen row with the divider colour while resetting the
     * other row, then reloads and closes the popup.
     */
    public void initSortPopup() {
        popupView = View.inflate(getApplicationContext(), R.layout.view_shop_list_pop, null);

        TextView tv_type_distance, tv_type_star;
        tv_type_distance = (TextView) popupView.findViewById(R.id.tv_surroundlist_distance);
        tv_type_star = (TextView) popupView.findViewById(R.id.tv_surroundlist_score);
        // 商户列表排序规则： 0-距离默认排序 1-评分
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_surroundlist_distance:
                        sortMode = 0;
                        sortType = "0";
                        mRighttext.setText(getString(R.string.shop_title_distance));
                        mRighttext.setTextColor(getResources().getColor(R.color.main_primary));
                        tv_type_distance.setBackgroundColor(ShopListActivity.this.getResources().getColor(R.color.divider_light));
                        tv_type_distance.setTextColor(getResources().getColor(R.color.main_primary));
                        tv_type_star.setTextColor(getResources().getColor(R.color.black));
                        tv_type_star.setBackgroundColor(getResources().getColor(R.color.white));
                        loadShopList(categoryId, sortType, pageNumber, pageSize, unitAreaId, locationParts[1], locationParts[0]);
                        dismissPopups();
                        break;

                    case R.id.tv_surroundlist_score:
                        sortMode = 1;
                        sortType = "1";
                        mRighttext.setText(getString(R.string.shop_title_point));
                        mRighttext.setTextColor(getResources().getColor(R.color.main_primary));
                        tv_type_distance.setTextColor(ShopListActivity.this.getResources().getColor(R.color.black));
                        tv_type_distance.setBackgroundColor(getResources().getColor(R.color.white));
                        tv_type_star.setTextColor(getResources().getColor(R.color.main_primary));
                        tv_type_star.setBackgroundColor(getResources().getColor(R.color.divider_light));
                        dismissPopups();
                        loadShopList(categoryId, sortType, pageNumber, pageSize, unitAreaId, locationParts[1], locationParts[0]);
                        break;
                    default:
                        break;
                }
            }
        };
        tv_type_distance.setOnClickListener(listener);
        tv_type_star.setOnClickListener(listener);
        sortWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent ColorDrawable serves the same outside-dismiss purpose as the bitmap
        // background on the category popup.
        sortWindow.setBackgroundDrawable(new ColorDrawable(0));
        sortWindow.setOutsideTouchable(true);
        sortWindow.setFocusable(true);
        sortWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRighttext.setTextColor(getResources().getColor(R.color.black));
                rightArrow.setImageResource(R.mipmap.iv_down_noselect);
                rightArrow.setRotation(0.0f);
            }
        });
    }

    /**
     * Runs after each successful load: it sets the adapter again, expands every group so each
     * shop's child rows stay visible, and reinstalls the click and scroll listeners.
     */
    public void refreshShopList() {
        mEListview.setAdapter(shopAdapter);
        shopAdapter.notifyDataSetChanged();
        // Expands groups 0 to shopList.size() - 1; with 3 shops, groups 0, 1 and 2 are opened.
        for (int i = 0; i < shopList.size(); i++) {
            mEListview.expandGroup(i);
        }

        //设置ExpandableListView group Click
        mEListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            // Returning true consumes the click, so tapping a shop header opens its detail page
            // instead of collapsing the group.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                selectedShopId = shopList.get(groupPosition).getMerchantId();
                Intent in = new Intent(ShopListActivity.this, ShopDetailActivity.class);
                in.putExtra("ShopId", selectedShopId);
                startActivity(in);
                return true;
            }
        });

        //设置ExpandableListView child Click
        mEListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            // A child row resolves to its group's merchant, so it opens the same detail page.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                selectedShopId = shopList.get(groupPosition).getMerchantId();
                Intent in = new Intent(ShopListActivity.this, ShopDetailActivity.class);
                in.putExtra("ShopId", selectedShopId);
                startActivity(in);
                return true;
            }
        });

        mEListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button is hidden only while row 0 is the first visible item.
                if (firstVisibleItem == 0) {
                    mIvToTop.setVisibility(View.GONE);
                } else {
                    mIvToTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void initPullRefresh() {
        // Created before the first refresh over the shared shopList; refreshShopList attaches it
        // to the list view.
        shopAdapter = new ShopListAdapter(ShopListActivity.this, shopList);
        mPflLayoutContainer.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh indicator closes after a fixed 1500 ms, whether or not the response
                // has arrived.
                loadShopList(categoryId, sortType, pageNumber, pageSize, unitAreaId, locationParts[1], locationParts[0]);
                mPflLayoutContainer.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The field may be null by then if the bindings were cleared, because
                        // unbind sets it to null.
                        if (mPflLayoutContainer != null) {
                            mPflLayoutContainer.refreshComplete();
                        }

                    }
                }, 1500);
            }
        });

        // Both header tabs route to this activity's onClick.
        mRlLefttype.setOnClickListener(this);
        mRlRighttype.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_surroundlist_lefttype) {
            // The arrow reference is set before the popup opens, because showTypePopup,
            // dismissPopups and the dismiss listener all style it through leftArrow.
            leftArrow = mLeftarrow;
            mLefttext.setTextColor(getResources().getColor(R.color.main_primary));
            showTypePopup();

        } else if (id == R.id.rl_surroundlist_righttype) {
            rightArrow = mRightarrow;
            mRighttext.setTextColor(getResources().getColor(R.color.main_primary));
            showSortPopup();
        }
    }

    /**
     * Selecting group 0 scrolls back to the first shop, after which onScroll hides the button
     * again.
     */
    public void returnToTop(View v) {
        mEListview.setSelectedGroup(0);
    }

    public void showTypePopup() {
        // Closing any open popup first keeps at most one dropdown on screen; the arrow is flipped
        // upside down while this one is open.
        dismissPopups();
        leftArrow.setImageResource(R.mipmap.iv_down_selected);
        leftArrow.setRotation(180.0f);
        typeWindow.showAsDropDown(mVPop);
    }

    public void showSortPopup() {
        dismissPopups();
        rightArrow.setImageResource(R.mipmap.iv_down_selected);
        rightArrow.setRotation(180.0f);
        sortWindow.showAsDropDown(mVPop);
    }

    /**
     * Restores the header styling of each open popup and dismisses it, skipping popups that are
     * closed; the dismiss listeners then apply the same reset again.
     */
    public void dismissPopups() {
        if (typeWindow != null && typeWindow.isShowing()) {
            mLefttext.setTextColor(getResources().getColor(R.color.black));
            leftArrow.setImageResource(R.mipmap.iv_down_noselect);
            leftArrow.setRotation(0.0f);
            typeWindow.dismiss();
        }
        if (sortWindow != null && sortWindow.isShowing()) {
            mRighttext.setTextColor(getResources().getColor(R.color.black));
            rightArrow.setImageResource(R.mipmap.iv_down_noselect);
            rightArrow.setRotation(0.0f);
            sortWindow.dismiss();
        }
        if (extraWindow != null && extraWindow.isShowing()) {
            extraWindow.dismiss();
        }
    }

    /**
     * Builds one request from the arguments and sends it on the io scheduler, handling results on
     * the main thread.
     */
    public void loadShopList(String categoryId, String filterType, String pageNumber, String pageSize, String areaCode, String lat, String lng) {
        ShopListRequest request = new ShopListRequest();
        request.setCategoryId(categoryId);
        request.setFiltrateType(filterType);
        request.setPageNumber(pageNumber);
        request.setPageSize(pageSize);
        request.setUnitAreaId(areaCode);
        request.setLat(lat);
        request.setLng(lng);
        // advertId -1 uses listMerchants; any other value is added to the request as a string and
        // sent to listAdvertMerchants.
        if (advertId != -1) {
            request.setAdvertId(""+advertId);
            shopApi.listAdvertMerchants(CommonUtil.objectToMap(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction<BaseResponse<List<ShopListResponse>>>(this) {
                        @Override
                        public void onSuccessedCall(BaseResponse<List<ShopListResponse>> response) {
                            handleSuccess(response);
                        }

                        @Override
                        public void onFailedCall(BaseResponse<List<ShopListResponse>> response) {
                            handleFailure(response);
                        }

                        // A successful response replaces the whole list before the redraw, so
                        // shops from the previous load are not kept.
                        public void handleSuccess(BaseResponse<List<ShopListResponse>> response) {
                            shopList.clear();
                            shopList.addAll(response.getData());
                            refreshShopList();
                        }

                        // Hands over to the base AuthHttpAction failure handling and leaves
                        // shopList unchanged.
                        public void handleFailure(BaseResponse<List<ShopListResponse>> response) {
                            super.onFailedCall(response);
                        }
                    }, new Action1<Throwable>() {
                        // Network or parsing errors are only printed, and the list stays as it
                        // was.
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            shopService.listMerchants(CommonUtil.objectToMap(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction<BaseResponse<List<ShopListResponse>>>(this) {
                        @Override
                        public void onSuccessedCall(BaseResponse<List<ShopListResponse>> response) {
                            handleSuccess(response);
                        }

                        @Override
                        public void onFailedCall(BaseResponse<List<ShopListResponse>> response) {
                            handleFailure(response);
                        }

                        public void handleSuccess(BaseResponse<List<ShopListResponse>> response) {
                            shopList.clear();
                            shopList.addAll(response.getData());
                            refreshShopList();
                        }

                        public void handleFailure(BaseResponse<List<ShopListResponse>> response) {
                            super.onFailedCall(response);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Fetches the categories for the given area id (initData passes "1") and merges their names
     * into categoryNames.
     */
    public void loadCategories(String areaId) {
        shopService.listMerchantCategories(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<ShopCategoryListResponse>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<ShopCategoryListResponse>> response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<ShopCategoryListResponse>> response) {
                        handleFailure(response);
                    }

                    public void handleSuccess(BaseResponse<List<ShopCategoryListResponse>> response) {
                        categories.clear();
                        // categories now refers to the response's list, so later position lookups
                        // in the item click read this sorted list.
                        categories = response.getData();
                        // Sorting happens before the names are inserted, so categoryNames follows
                        // the same order as categories.
                        sortCategories(categories);
                        for (int i = 0; i < categories.size(); i++) {
                            // Inserting at i + 1 keeps the names behind the "all" entry at index
                            // 0.
                            categoryNames.add(i + 1, categories.get(i).getCategoryName());
                        }
                        // Both the header and the popup were built while only the "all" entry
                        // existed, so they are refreshed here.
                        updateLeftText();
                        initTypePopup();
                    }

                    public void handleFailure(BaseResponse<List<ShopCategoryListResponse>> response) {
                        super.onFailedCall(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sorts ascending by categoryId compared as integers, so ids "10" and "2" end up as "2", "10"
     * instead of in string order. A null or empty list is left untouched, and each id must be
     * numeric for parseInt.
     */
    private void sortCategories(List<ShopCategoryListResponse> list) {
        if (list == null || list.size() < 1)
            return;

        Collections.sort(list, new Comparator<ShopCategoryListResponse>() {
            public int compare(ShopCategoryListResponse first, ShopCategoryListResponse second) {
                if (Integer.parseInt(first.getCategoryId()) > Integer.parseInt(second.getCategoryId())) {
                    return 1;
                }
                return -1;
            }
        });
    }
}
