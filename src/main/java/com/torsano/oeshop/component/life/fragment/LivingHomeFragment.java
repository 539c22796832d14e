/*
 * Fragment that shows paged module ads for one category in a four-column grid and supplies its own
 * tab strip through MainDataSource. fetchMainData loads the tab list once, puts an "all" tab at
 * the front and caches it in homeTabs. After that, loadPage asks for ads under the selected tab's
 * id instead of the category id from the arguments. updateState switches the selected index,
 * clears the shown ads and reloads. Every page is merged into moduleAds and pushed into a single
 * LivingHomeItem.
 */
package com.torsano.oeshop.component.life.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torsano.cbase.http.ApiUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.BaseStickListFragment;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.component.main.adapter.DelegatingBaseAdapter;
import com.torsano.oeshop.component.main.datasource.MainDataSource;
import com.torsano.oeshop.component.main.model.FilterGroup;
import com.torsano.oeshop.component.main.item.LivingHomeItem;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.HomeTab;
import com.torsano.router.model.bean.ModuleAd;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活 首页
 */
public class LivingHomeFragment extends BaseStickListFragment implements MainDataSource {

    /**
     * Filled by the inject call in the constructor. Both loadPage and fetchMainData use it.
     */
    @Inject
    HomeAdApi lifeApi;
    private ItemManager moduleAdapter;
    private LivingHomeItem homeItem;

    /**
     * Holds ads accumulated across pages. It is cleared when the container asks for a full reset
     * or on a tab switch.
     */
    private List<ModuleAd> moduleAds = new ArrayList<>();
    /**
     * Null until the first successful tab fetch. It is written inside the map step, which runs on
     * the io scheduler, and read on the main thread in loadPage and fetchMainData. Index 0 is the
     * "all" tab added there.
     */
    private volatile List<HomeTab> homeTabs = null;
    private static final String ARG_CATEGORY_ID = "categoryId";
    /**
     * Index into homeTabs. It is also passed to FilterGroup so the tab strip marks the current
     * selection.
     */
    private int selectedTabIndex = 0;

    @Inject
    AppPreferences session;

    /**
     * Injection happens at construction, so lifeApi and session are set before any lifecycle
     * callback runs.
     */
    public LivingHomeFragment() {
        App.getAppComponent().inject(this);
    }
    public static LivingHomeFragment newInstance(String categoryId) {
        LivingHomeFragment fragment = new LivingHomeFragment();
        // The category id is kept in the arguments bundle and read back by getCategoryId.
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the stored id, or the fixed fallback when there are no arguments or no id. For
     * example, newInstance("-2") yields "-2", while a no-arg construction yields "0211".
     */
    private String getCategoryId() {
        Bundle args = getArguments();
        String id = args != null ? args.getString(ARG_CATEGORY_ID) : null;
        return id != null ? id : "0211";
    }

    @Override
    public void setupAdapter() {
        setPageSize(12);
        // Registers the empty-state view that uses the living-home hint text and image.
        attachState(2, new EmptyStateBuilder(R.string.shop_hint_empty_living, R.mipmap.flag_empty_living_home).setMargin(R.dimen.space50));
		moduleAdapter = new ItemManager(getActivity());
        // The ItemManager is wrapped so the base list machinery and the item manager drive the
        // same adapter. It is then attached to the second recycler view.
        bindAdapter(new DelegatingBaseAdapter(moduleAdapter));
        moduleAdapter.attach(getRecyclerView2());

        // Rows are four spans wide. Each position's width comes from the item manager, and the
        // inner getItemSpan result is used as the default for the outer call.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),4);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                try {
                    return moduleAdapter.getItemSpan(i,moduleAdapter.getItemSpan(i,4));
                }catch (Exception e){
                    // Any exception from the span lookup makes that position take the full row of
                    // 4 spans.
                    Log.e("haha","out of index");
                    return 4;
                }
            }
        });
        mLmvContainer.getRecyclerView().setLayoutManager(gridLayoutManager);
        // One LivingHomeItem carries all ads. bindModules replaces its contents on every load.
        homeItem = new LivingHomeItem();
        moduleAdapter.addItem(homeItem);
    }

    @Override
    public void loadPage(final int page, final int pageSize) {
        // Before tabs are fetched, the argument category id is used. Afterwards, index 0 maps to
        // the "all" tab, whose id is that same category id, and other indexes map to the server
        // tabs.
        String tabId = getCategoryId();
        if(homeTabs != null) {
            tabId = homeTabs.get(selectedTabIndex).getBasicId();
        }
        // The request runs on io and the result is delivered on the main thread. Success binds the
        // data, while a failed response or a thrown error ends loading through onLoadFailed.
        lifeApi.listModuleAds("02",
                session.getUnitId(), tabId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<ModuleAd>>>(LivingHomeFragment.this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<ModuleAd>> response) {
                        bindModules(response.getData(), homeItem, moduleAds);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<ModuleAd>> response) {
                        super.onFailedCall(response);
                        onLoadFailed();
                    }
                }, new ThrowableAction(LivingHomeFragment.this){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        onLoadFailed();
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Clears the accumulated list when the container signals a fresh load. It appends data only if
     * the container accepts it, then pushes the whole accumulated list into the item.
     */
    private void bindModules(List<ModuleAd> data, LivingHomeItem moduleItem, List<ModuleAd> goodList) {
        if (mLmvContainer.isClearAllData()) {
            goodList.clear();
        }
        if(mLmvContainer.onLoadSuccessed(data)){
            goodList.addAll(data);
        }
        // updateItem gets the full merged list, not just the new page. flushChanges then applies
        // it to the view.
        moduleAdapter.updateItem(moduleItem, goodList);
        moduleAdapter.flushChanges();
        setLoading(false);
    }

    @Override
    public Observable<BaseResponse<FilterGroup>> fetchMainData() {
        if(homeTabs != null) {
            return Observable.just(buildTabResponse(homeTabs));
        }
        final String categoryId = getCategoryId();
        ProgressDlgHelper.openDialog(getActivity());
        // The tab list is requested with a fixed id and not the argument category id. Only the
        // prepended "all" tab uses categoryId.
        final Observable<BaseResponse<List<HomeTab>>> res = lifeApi.listHomeTabs("0211",
                session.getUnitId())
                .subscribeOn(Schedulers.io());
        return res.map(new Func1<BaseResponse<List<HomeTab>>, BaseResponse<FilterGroup>>() {
            @Override
            public BaseResponse<FilterGroup> call(BaseResponse<List<HomeTab>> listBaseResponse) {
                // buildTabResponse wraps the list through ApiUtil.formatResponse. The server's
                // code and desc are then copied over, so isSuccess reflects the real result.
                BaseResponse<FilterGroup> filterGroup = buildTabResponse(listBaseResponse.getData());
                filterGroup.setCode(listBaseResponse.getCode());
                filterGroup.setDesc(listBaseResponse.getDesc());
                if(filterGroup.isSuccess()){
                    List<HomeTab> tabs = listBaseResponse.getData();
                    //填充“全部”tab
                    HomeTab allTab = new HomeTab();
                    allTab.setBasicId(categoryId);
                    allTab.setBasicName(App.getAppContext().getString(R.string.shop_btn_selection_all));
                    // Inserting at index 0 shifts every server tab one position to the right. This
                    // is why selectedTabIndex 0 means "all".
                    tabs.add(0, allTab);
                    // Caching here makes later fetchMainData calls take the Observable.just path.
                    homeTabs = tabs;
                }
                return filterGroup;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BaseResponse<FilterGroup>>() {
                    @Override
                    public void call(BaseResponse<FilterGroup> filterGroupBaseResponse) {
                        // The dialog is closed on the main thread after observeOn, both here and
                        // in the error handler below.
                        ProgressDlgHelper.closeDialog();
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    private BaseResponse<FilterGroup> buildTabResponse(List<HomeTab> data){
        FilterGroup filterGroup = new FilterGroup(data, selectedTabIndex);
        return ApiUtil.formatResponse(filterGroup);
    }

    @Override
    public void updateState(int group, int pos) {
        // Set before loadCurrentTab, because loadPage reads it to choose the tab id.
        selectedTabIndex = pos;
        // Clearing and notifying removes the previous tab's ads before the new tab's first page
        // arrives.
        moduleAds.clear();
        mLmvContainer.notifyDataSetChanged();
        mLmvContainer.setViewState(3);
        loadCurrentTab();
    }

    @Override
    public void onResume() {
        super.onResume();
        // moduleAdapter is null until setupAdapter has run, which is why each lifecycle hook
        // checks it.
        if (moduleAdapter != null)
            moduleAdapter.attachItems();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing detaches the items; onResume reattaches them.
        if (moduleAdapter != null)
            moduleAdapter.detachItems();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping destroys the items. onDestroyView later releases them.
        if (moduleAdapter != null)
            moduleAdapter.destroyItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (moduleAdapter != null)
            moduleAdapter.releaseItems();
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that the base list fragment inflates.
        return R.layout.fragment_loadmore_recycler_with_margin;
    }

}
