/*
 * Shows a pull-to-refresh grid of living-service listings with an ad banner at the top, plus a
 * filter popup in the action bar that switches the listing category. Each load from the
 * PullRefreshRecyclerView fires two independent requests, loadBanners and loadLivingList, and
 * their main-thread callbacks feed the inner HomeContentBinder, which builds the rows in the
 * shared ItemManager. The category list is fetched on the first filter tap, gets an "all" entry
 * prepended, and is cached in tabs. From then on tabIndex picks the category code for list loads.
 * The toolbar click handler and the popup's dismiss listener share filterDialog and
 * lastDismissTime, so one icon both opens and closes the popup.
 */
package com.torsano.commerce.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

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
import com.torsano.commerce.component.api.AdApi;
import com.torsano.commerce.dialog.FilterDialog;
import com.torsano.commerce.dialog.FilterSelection;
import com.torsano.commerce.items.DividerItem;
import com.torsano.commerce.items.FlagItem;
import com.torsano.commerce.items.LivingHomeItem;
import com.torsano.commerce.items.ShopBannerItem;
import com.torsano.commerce.items.TextContentItem;
import com.torsano.commerce.models.HomeTab;
import com.torsano.commerce.models.LivingHomeListResponse;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.router.prefs.ZoneInfoStore;
import com.torsano.router.model.bean.ModuleAd;

import java.util.ArrayList;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LivingHomeActivity extends ActionBarActivity {
    @BindView(R.id.pr_content)
    PullRefreshRecyclerView mPrrvDetail;

    /**
     * Filled by the injection call in onCreate and used by every request method, so it is null
     * before that call.
     */
    AdApi api;

    /**
     * Holds the rows that both the adapter and contentBinder work on; the grid's span lookup also
     * reads it.
     */
    private ItemManager itemGroup = new ItemManager(this);
    private DelegatingRecyclerAdapter adapter;
    private HomeContentBinder contentBinder = new HomeContentBinder(itemGroup);
    /**
     * Position of the chosen category within tabs, where 0 is the "all" entry that
     * showFilterDialog inserts; it is also passed as the current index when the filter selection
     * is built.
     */
    private int tabIndex = 0;
    /**
     * Null until the first successful tab request; while null, list loads use the fixed
     * all-categories code and a filter tap fetches tabs from the network.
     */
    private List<HomeTab> tabs = null;
    /**
     * Non-null while a popup is open, which lets the toolbar click choose between showing and
     * dismissing.
     */
    private FilterDialog filterDialog = null;
    /**
     * Set by the popup's dismiss listener and compared with the current time in the toolbar click
     * handler.
     */
    private long lastDismissTime = 0;
    /**
     * Non-null once a banner load has succeeded; after that, later banner failures only end the
     * refresh instead of showing the failure state.
     */
    private List<ModuleAd> bannerList;
    private Handler handler = new Handler();


    /**
     * Category groups currently shown; when it is non-empty, a failed list load keeps the old
     * rows, and switchTab empties it.
     */
    private List<LivingHomeListResponse> listData = new ArrayList<>();

    /**
     * Returns the layout resource of this screen.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_living_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setupList, which starts the first refresh whose load callback uses
        // api.
        AppComponent.getComponent(this).inject(this);
        setBarStyle(BarStyle.DEFAULT);
        addRightImage(R.mipmap.ic_life_filter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterDialog == null) {
                    // ignore taps that come right after the dialog was dismissed
                    if ((System.currentTimeMillis() - lastDismissTime) < 300) {
                        return;
                    }
                    // For example, a dismissal at 800 ms followed by a tap at 1000 ms is 200 ms
                    // apart and is dropped, while a tap at 1400 ms opens the popup.
                    showFilterDialog();
                } else {
                    dismissFilterDialog();
                }
            }
        });
        setupList();
    }
    private void setupList() {

        // loadLivingList fetches the whole list in one request, so the page size is set to
        // Integer.MAX_VALUE and the load-more hint is hidden to match.
        mPrrvDetail.setShowLoadMoreHint(false);
        mPrrvDetail.setPageSize(Integer.MAX_VALUE);
        mPrrvDetail.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageNumber, int pageSize) {
                // Both requests run on every load, including pull-to-refresh and the retry view;
                // they finish independently, and either one can end the refresh state.
                loadBanners();
                loadLivingList(pageNumber, pageSize);
            }
        });

        mPrrvDetail.setStartPageIndex(1);
        // The view attached to state 1 restarts a full refresh when tapped; state 3 gets a spacer
        // view.
        mPrrvDetail.attachState(1, EmptyStateBuilder.create(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrrvDetail.autoRefreshData();
            }
        }));
        mPrrvDetail.attachState(3, new SpaceStateView());

        adapter = new DelegatingRecyclerAdapter(itemGroup);
        mPrrvDetail.setAdapter(adapter);

        // Grid with showProgress() columns, which is 4; each row reports how many of those columns
        // it spans.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, showProgress());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Any exception from getItemSpan, such as a position outside the managed rows,
                // falls back to the full width of 4 columns so the grid can still lay out.
                try {
                    return itemGroup.getItemSpan(position, showProgress());
                } catch (Exception e) {
                    Log.i("winter", "out of index");
                    return showProgress();
                }
            }
        });
        mPrrvDetail.getRecyclerView().setLayoutManager(layoutManager);

        // The header placeholders are added only after the manager is attached and the adapter is
        // set; then the first refresh starts.
        itemGroup.attach(mPrrvDetail.getRecyclerView());
        contentBinder.addHeaderItems();
        mPrrvDetail.autoRefreshData();
    }

    private void loadBanners() {
        // Fetches banner ads for this module and the stored city on an io thread and delivers the
        // result on the main thread.
        String entrance = "02";
        String city = ZoneInfoStore.getCityCode();
        String module = getModuleId();
        api.getModuleAds(entrance, city, module, 1, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<ModuleAd>>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<List<ModuleAd>> response) {
                        super.onFailedCall(response);
                        // Once any banner list has arrived, a failure only stops the refresh
                        // spinner and keeps the old banners; before that, it puts the list into
                        // its failure state with the server's description.
                        if (bannerList != null) {
                            mPrrvDetail.refreshComplete();
                            return;
                        }
                        mPrrvDetail.onLoadFailed(response.getDesc());
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<ModuleAd>> data) {
                        bannerList = data.getData();
                        // The binder keeps this list so it can apply it again after the rows are
                        // cleared.
                        contentBinder.setBanners(bannerList);
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        if (bannerList != null) {
                            mPrrvDetail.refreshComplete();
                            return;
                        }
                        mPrrvDetail.onLoadFailed(e.getMessage());
                    }
                });
    }

    public void loadLivingList(int pageNumber, int pageSize) {
        // Uses the code of tabs[tabIndex] once tabs are loaded, and otherwise the fixed code that
        // showFilterDialog also gives the prepended "all" entry, so position 0 and the no-tabs
        // case request the same category.
        String codeFirst = null;
        if (tabs != null) {
            HomeTab homeTab = tabs.get(tabIndex);
            codeFirst = homeTab.getBasicId();
        } else {
            codeFirst = "0211";
        }
        String communityCode = ZoneInfoStore.getCommunityCode();
        api.getLivingHomeList(communityCode, codeFirst)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<LivingHomeListResponse>>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<List<LivingHomeListResponse>> response) {
                        super.onFailedCall(response);
                        // Same rule as for banners: with rows already shown, a failure only ends
                        // the refresh; with none, the failure state is shown.
                        if (listData.size() != 0) {
                            mPrrvDetail.refreshComplete();
                            return;
                        }
                        mPrrvDetail.onLoadFailed(response.getDesc());
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<LivingHomeListResponse>> data) {
                        // On a full refresh the view reports isClearAllData, so the data and every
                        // row are dropped before the binder rebuilds them.
                        if (mPrrvDetail.isClearAllData()) {
                            listData.clear();
                            itemGroup.clearItems();
                        }
                        // The response is appended only when onLoadSuccessed returns true, but
                        // rebinding runs either way, so an empty listData still produces the
                        // empty-state row.
                        if (mPrrvDetail.onLoadSuccessed(data.getData())) {
                            listData.addAll(data.getData());
                        }
                        contentBinder.bindListItems(listData);
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        if (listData.size() != 0) {
                            mPrrvDetail.refreshComplete();
                            return;
                        }
                        mPrrvDetail.onLoadFailed(e.getMessage());
                    }
                });
    }

    private void showFilterDialog() {
        // With cached tabs the popup opens at once; otherwise a progress dialog is shown while
        // tabs are fetched, and every outcome of that request dismisses it.
        if (tabs != null) {
            BaseResponse<FilterSelection> response = buildFilterResponse(tabs);
            showFilterSelection(response.getData());
            return;
        }

        ProgressDialogHelper.show(LivingHomeActivity.this);
        String entrance = "0211";
        String city = ZoneInfoStore.getCityCode();
        String module = ZoneInfoStore.getCommunityCode();
        api.getHomeTabs(entrance, city, module)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<List<HomeTab>>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<List<HomeTab>> response) {
                        super.onFailedCall(response);
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<HomeTab>> data) {
                        ProgressDialogHelper.dismiss();
                        // The response list becomes the cache and is changed in place; prepending
                        // puts "all" at index 0, so the first server tab has tabIndex 1.
                        tabs = data.getData();
                        HomeTab home = new HomeTab();
                        home.setBasicId("0211");
                        home.setBasicName(getString(R.string.shop_btn_selection_all));
                        tabs.add(0, home);
                        BaseResponse<FilterSelection> response = buildFilterResponse(tabs);
                        showFilterSelection(response.getData());
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        ProgressDialogHelper.dismiss();
                    }
                });

    }

    private void showFilterSelection(final FilterSelection selection) {
        // A negative selectedIndex shows one flat list; otherwise items are shown as grouped
        // lists, with selectedIndex choosing the group.
        final boolean singleMode = selection.selectedIndex < 0;
        filterDialog = FilterDialog.create(LivingHomeActivity.this)
                .setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A click switches only when the group or the row differs from the current
                        // selection. For example, with current index 2 in the same group, tapping
                        // row 2 just closes the popup, while tapping row 3 reloads.
                        if (selection.selectedIndex != filterDialog.getSelectedIndex()
                                || position != selection.index) {
                            switchTab(filterDialog.getSelectedIndex(), position);
                            dismissFilterDialog();
                        } else {
                            dismissFilterDialog();
                        }
                    }
                })
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Records the time for the 300 ms tap guard and clears the reference, so
                        // the next toolbar tap opens a new popup.
                        lastDismissTime = System.currentTimeMillis();
                        filterDialog = null;
                    }
                });
        if (singleMode) {
            filterDialog.showSingleList(actionBar, selection.items, selection.index);
        } else {
            filterDialog.showGroupList(actionBar, (List) selection.items, selection.selectedIndex, selection.index);
        }
    }

    /**
     * Does nothing when no popup is open; the dismiss listener also clears the field.
     */
    private void dismissFilterDialog() {
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
    }

    /**
     * Builds the selection from the tabs and the current tabIndex and wraps it with ApiUtil;
     * callers unwrap it right away with getData.
     */
    private BaseResponse<FilterSelection> buildFilterResponse(List<HomeTab> tabs) {
        FilterSelection filter = new FilterSelection(tabs, tabIndex);
        return ApiUtil.formatResponse(filter);
    }


    public void switchTab(int currentTab, int position) {
        // Empties listData so that a failed reload shows the failure state instead of keeping the
        // old category's rows, then resets paging and refreshes, which reloads both the banners
        // and the list.
        tabIndex = position;
        listData.clear();
        mPrrvDetail.resetPageConfig();
        mPrrvDetail.autoRefresh();
    }

    /**
     * Column count of the grid, used for the GridLayoutManager and as the fallback span.
     */
    public int showProgress() {
        return 4;
    }

    /**
     * Module code sent with the banner request.
     */
    public String getModuleId() {
        return "0210";
    }

    /**
     * Turns loaded data into rows of the shared ItemManager, and each of its methods ends with
     * flushChanges so the RecyclerView receives the changes.
     */
    private class HomeContentBinder {
        private ItemManager group;
        private ShopBannerItem bannerItem;
        private TextContentItem textItem;
        private LivingHomeItem livingItem;
        private FlagItem flagItem;
        private List<ModuleAd> banners;

        private HomeContentBinder(ItemManager group) {
            this.group = group;
            bannerItem = new ShopBannerItem(0.50666666F);
            textItem = new TextContentItem();
            livingItem = new LivingHomeItem();
            flagItem = new FlagItem();
        }

        private void addHeaderItems() {
            // The banner gets a default image resource before any ads arrive.
            bannerItem.setPosition(R.mipmap.default_banner_livinghome);
            group.addItem(bannerItem);
            group.addItem(flagItem);
            group.addItem(textItem);
            group.addItem(livingItem);
            group.flushChanges();
        }

        private void setBanners(List<ModuleAd> banners) {
            // Kept so bindListItems can apply the banners again after a full clear.
            this.banners = banners;
            group.updateItem(bannerItem, banners);
            group.flushChanges();
        }

        /**
         * Rebuilds the body rows: the banner first, then either a single empty-state row, or a
         * title row, a content row and a divider for each group; two groups give 1 + 2 × 3 = 7
         * rows.
         */
        private void bindListItems(List<LivingHomeListResponse> listData) {
            group.addItem(bannerItem);
            group.updateItem(bannerItem, banners);
            if (listData.size() == 0) {
                // The empty state sits a space200 offset below the top, with the empty-data image
                // and text.
                int topPadding = getResources().getDimensionPixelOffset(R.dimen.space200);
                FlagItem flagItem = new FlagItem();
                group.addItem(flagItem);
                FlagItem.FlagData data = new FlagItem.FlagData(1, topPadding,
                        R.mipmap.flag_empty_data, R.string.state_empty);
                group.updateItem(flagItem, data);
            } else {
                for (LivingHomeListResponse listResponse : listData) {
                    TextContentItem textContentItem = new TextContentItem();
                    group.addItem(textContentItem);
                    String basicName = listResponse.getBasicName();
                    group.updateItem(textContentItem, basicName);
                    LivingHomeItem living = new LivingHomeItem();
                    group.addItem(living);
                    List list = listResponse.getList();
                    group.updateItem(living, list);
                    DividerItem dividerItem = new DividerItem();
                    group.addItem(dividerItem);
                    group.updateItem(dividerItem, "");
                }
            }

            group.flushChanges();
        }
    }
}
