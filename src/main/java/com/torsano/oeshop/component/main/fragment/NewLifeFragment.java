/*
 * Hosts module pages in a sticky, collapsing layout. Its top area shows an ad banner, and its tab
 * strip has a search button that opens a filter dialog for the current page. refreshModules
 * rebuilds the module fragments when refreshPending is set. requestAds fills moduleAds, and
 * updateBanner pushes that list into the header holder kept as the top view's tag. The filter data
 * comes from the current page only when that page is a MainDataSource, and a choice is written
 * back through updateState. A switch to a module by permission id runs at once, or waits in
 * pendingPermissionId until onDataReady.
 */
package com.torsano.oeshop.component.main.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.commerce.activities.SearchProductActivity;
import com.torsano.commerce.dialog.FilterDialog;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.HomeAdApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.BaseStickyPagersFragment;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.component.main.adapter.BannerAdapter;
import com.torsano.oeshop.component.main.datasource.MainDataSource;
import com.torsano.oeshop.component.main.model.FilterGroup;
import com.torsano.oeshop.data.AdRouter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.MainModule;
import com.torsano.router.model.bean.ModuleAd;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewLifeFragment extends BaseStickyPagersFragment {
    HomeAdApi apiService;
    AppPreferences settingsStore;
    /**
     * Index of the last module picked by selectModuleByPermission; a failed search leaves it
     * unchanged, and it is then what that method returns.
     */
    private int currentIndex;
    private String lastCityId;
    private List<MainModule> modules = new ArrayList<>();
    FunctionConfigHelper functionConfig = new FunctionConfigHelper();
    List<ModuleAd> moduleAds = null;
    private Handler handler = new Handler();
    /**
     * Starts true, so the first refreshModules also removes any old module fragments;
     * resetAndRefresh sets it again.
     */
    private boolean refreshPending = true;
    private long lastDismissTime = 0;
    /**
     * -1 means no switch is waiting; a value of 0 or more is applied and reset in onDataReady.
     */
    public short pendingPermissionId = -1;//需要切换的模块ID
    /**
     * Non-null only while a dialog is shown; the dismiss listener nulls it, which is how the
     * search button tells opening from closing.
     */
    private FilterDialog filterDialog = null;
    HomeAdApi adService;
    private boolean loadingAds = false;

    public NewLifeFragment() {
        // settingsStore and adService are used later without null checks, so this injection must
        // set them.
        App.getAppComponent().inject(this);
    }

    //添加模块
    @Override
    protected void initPagers() {
        // Modules are rebuilt before the tabs are tied to the pager, so the tab strip reads the
        // new pages; the banner then shows any ads already loaded.
        refreshModules();
        TabLayout tabLayout = (TabLayout) getTabsView().findViewById(R.id.tl_tabs);
        tabLayout.setupWithViewPager(getViewPager());
        updateBanner();
    }

    private void refreshModules() {
        if (refreshPending) {
            refreshPending = false;
            removeModuleFragments();
        }
        setModules(modules);
    }

    @Override
    public View createTopView(LayoutInflater inflater, ViewGroup container) {
        View topView = inflater.inflate(R.layout.view_life_header, container, false);
        // updateBanner reads this holder back through getCollapsingContent().getTag(), so that
        // content must be this view.
        BaseLifeTabFragment.LifeHeaderHolder holder = new BaseLifeTabFragment.LifeHeaderHolder(topView, 0.506666F, R.mipmap.banner_surround_shopping);
        topView.setTag(holder);
        return topView;
    }

    @Override
    public View createDefaultTabs(LayoutInflater inflater, ViewGroup container) {
        View tabsView = inflater.inflate(R.layout.view_life_indicator, container, false);
        View searchButton = tabsView.findViewById(R.id.iv_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterDialog == null) {
                    // A tap within 300 ms of a dismiss is ignored. For example, a dismiss at 1000
                    // and a tap at 1200 differ by 200, so a quick tap right after closing does not
                    // reopen the dialog.
                    if (System.currentTimeMillis() - lastDismissTime < 300) {
                        return;
                    }
                    // Collapses the header at once without animation, then waits 50 ms before
                    // fetching the filter data.
                    getHeaderLayout().setExpanded(false, false);
                    //稍后加载筛选数据
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestModuleData();
                        }
                    }, 50);
                } else {
                    dismissFilterDialog();
                }
            }
        });
        return tabsView;
    }

    private void requestModuleData() {
        if (modules == null || modules.size() == 0) {
            return;
        }
        // The pager position indexes modules directly, so modules must follow pager order; a page
        // that is not a MainDataSource has no filter, and the tap does nothing.
        int currentItem = getViewPager().getCurrentItem();
        BaseFragment fragment = modules.get(currentItem).getFragment();
        if (!(fragment instanceof MainDataSource)) {
            return;
        }
        final MainDataSource dataSource = (MainDataSource) fragment;
        dataSource.fetchMainData()
                .subscribe(new AuthHttpAction(this) {

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<FilterGroup> response) {
                        showFilterDialog(response.getData(), dataSource);
                    }
                }, new ThrowableAction(this));
    }

    private void dismissFilterDialog() {
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
    }

    private void showFilterDialog(final FilterGroup filterGroup, final MainDataSource dataSource) {
        // A negative groupIndex selects the one-level list. For groupIndex -1 and itemIndex 2, the
        // dialog shows items with entry 2 marked; otherwise it shows groups with groupIndex and
        // itemIndex marked.
        boolean singleList = filterGroup.groupIndex < 0;
        filterDialog = FilterDialog.create(getActivity())
                .setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking the entry that is already active only closes the dialog; any
                        // other pick goes to the data source first.
                        if (filterGroup.groupIndex == filterDialog.getSelectedIndex() && position == filterGroup.itemIndex) {
                            dismissFilterDialog();
                            return;
                        }
                        dataSource.updateState(filterDialog.getSelectedIndex(), position);
                        dismissFilterDialog();
                    }
                })
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Every close path, outside taps included, reaches this listener, so the
                        // time and the null field stay current.
                        lastDismissTime = System.currentTimeMillis();
                        filterDialog = null;
                    }
                });
        if (singleList) {
            filterDialog.showSingleList(getTabsView(), filterGroup.items, filterGroup.itemIndex);
        } else {
            // In group mode the items list must hold FilterDialog.FilterGroup entries.
            filterDialog.showGroupList(getTabsView(), (List<? extends FilterDialog.FilterGroup>) filterGroup.items, filterGroup.groupIndex, filterGroup.itemIndex);
        }
    }

    @Override
    protected View createHeader(LayoutInflater inflater, ViewGroup container) {
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.view_lift_main_top, container, false);
        convertView.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchProductActivity.class);
            }
        });
        // From Lollipop on, the header gets top padding equal to the status bar height, which puts
        // its content below the status bar.
        if (CommonUtil.isAboveLollipop()) {
            convertView.setPadding(0, CommonUtil.getStatusBarHeight(getResources()), 0, 0);
        }
        return convertView;
    }

    @Override
    public void refreshData() {
        // A new ad request starts only if none is running. The refresh indicator ends after a
        // fixed 2 s, whether or not the request has finished.
        if (!loadingAds) {
            requestAds();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, 2000);
    }

    @Override
    public void onStart() {
        super.onStart();
        //记录当前区域ID
        String unitId = settingsStore.getUnitId();
        if (lastCityId == null || !lastCityId.equals(unitId)) {
            lastCityId = unitId;
        }
        if (refreshPending) {
            refreshModules();
        }
        // Once a response has set moduleAds, later starts skip the request; only refreshData asks
        // again.
        if (!loadingAds && moduleAds == null) {
            requestAds();
        }
    }

    @Override
    public void onDataReady() {
        if (pendingPermissionId >= 0) {
            //如果需要切换模块，则切换之
            selectModuleByPermission(pendingPermissionId);
            pendingPermissionId = -1;
        }
    }

    private void requestAds() {
        // Set before subscribing and cleared in onCompletedCall or onError, so refreshData and
        // onStart skip a second request while this one runs.
        loadingAds = true;
        adService.listModuleAds("02", settingsStore.getUnitId(), "034", 1, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onCompletedCall(Object o) {
                        handleCompleted((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<List<ModuleAd>> response) {
                        moduleAds = response.getData();
                        updateBanner();
                    }

                    public void handleCompleted(BaseResponse<List<ModuleAd>> response) {
                        loadingAds = false;
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingAds = false;
                    }
                });
    }

    private void updateBanner() {
        BaseLifeTabFragment.LifeHeaderHolder holder = (BaseLifeTabFragment.LifeHeaderHolder) getCollapsingContent().getTag();
        // With no ads the holder falls back to updateLayout, and the adapter keeps its earlier
        // items.
        if (moduleAds == null || moduleAds.isEmpty()) {
            holder.updateLayout(getContext());
            return;
        }
        //更新Banner
        holder.adapter.clear();
        holder.adapter.setItems(moduleAds);
        holder.adapter.notifyDataSetChanged();
        holder.mAsvpBanner.reset();

        // The indicator shows only for two or more ads; with one ad it is INVISIBLE, which keeps
        // its space in the layout.
        if (moduleAds.size() > 1) {
            holder.mCpiBanner.setVisibility(View.VISIBLE);
        } else {
            holder.mCpiBanner.setVisibility(View.INVISIBLE);
        }
        holder.adapter.setOnItemClickListener(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object data) {
                // The list is read at click time, so the position maps into the latest moduleAds.
                AdRouter.handleAdClick(getActivity(), moduleAds.get(position));
            }
        });
    }

    static class LifeToolHolder {
        @BindView(R.id.tv_life_search)
        TextView mTvLifeSearch;
        @BindView(R.id.rl_home_location)
        RelativeLayout mRlHomeLocation;
        @BindView(R.id.v_divider)
        View mVDivider;
    }

    public BaseFragment selectModuleByPermission(short permissionId) {
        if (modules == null || modules.size() == 0) {
            return null;
        }
        // The first module with a matching permission id wins. The pager moves 50 ms later,
        // without smooth scrolling, and only if the pager still exists.
        for (int i = 0; i < modules.size(); i++) {
            if (modules.get(i).getPermissionId() == permissionId) {
                currentIndex = i;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getViewPager() != null) {
                            getViewPager().setCurrentItem(currentIndex, false);
                        }
                    }
                }, 50);
                break;
            }
        }

        // With no match currentIndex keeps its earlier value. For permission ids [3, 5], current
        // index 1 and a request for 7, module 1's fragment is returned and the pager does not
        // move.
        return modules.get(currentIndex).getFragment();
    }

    /**
     * Returns whether a dialog was open, so a caller can tell if this call handled the event.
     */
    public boolean dismissFilterIfShowing() {
        if (filterDialog != null) {
            dismissFilterDialog();
            return true;
        }
        return false;
    }

    private void removeModuleFragments() {
        // All current module fragments are removed in one transaction, then the list is emptied,
        // so setModules starts from nothing.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (MainModule module : modules) {
            transaction.remove(module.getFragment());
        }
        transaction.commit();
        modules.clear();
    }

    public void selectOrDeferPermission(short permissionId) {
        // Without a view the id is stored for onDataReady; a newer call overwrites an older
        // waiting id.
        if (!isViewDestroyed()) {
            //如果视图还在，则直接切换
            selectModuleByPermission(permissionId);
        } else {
            pendingPermissionId = permissionId;
        }
    }

    public void resetAndRefresh() {
        refreshPending = true;
        // When the page is not resumed, the rebuild waits for the next onStart, which checks
        // refreshPending.
        if (isPageResumed()) {
            refreshModules();
        }
    }
}
