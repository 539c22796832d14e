/*
 * Shows a paged pull-to-refresh list of activities under an ad banner, with an action-bar popup
 * that filters the activity scope. Each page load requests banner ads and one page of activities
 * separately. Activity pages build up in activityList, and the whole list goes to the inner
 * binder, which updates the banner, activity and empty-flag items in the shared ItemManager.
 * Messages posted to the handler either open an activity's detail or toggle attention on it. Both
 * paths end in an automatic refresh: on return from the detail screen, or after a successful
 * toggle.
 */
package com.torsano.commerce.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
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
import com.torsano.commerce.component.api.NewProductPresenter;
import com.torsano.commerce.dialog.FilterDialog;
import com.torsano.commerce.dialog.FilterSelection;
import com.torsano.commerce.items.FlagItem;
import com.torsano.commerce.items.HiplayItem;
import com.torsano.commerce.items.ShopBannerItem;
import com.torsano.commerce.models.ActivityListModel;
import com.torsano.commerce.models.GetActivityViewResult;
import com.torsano.cwidget.BaseWeakHandler;
import com.torsano.cwidget.core.ItemManager;
import com.torsano.router.prefs.RouterConfig;
import com.torsano.router.prefs.ZoneInfoStore;
import com.torsano.router.model.bean.ModuleAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HiplayActivity extends ActionBarActivity{

    @BindView(R.id.activity_hiplay_contaniner)
    PullRefreshRecyclerView mPrrvDetail;

    @Inject
    NewProductPresenter activityService;

    @Inject
    AdApi moduleAdService;

    private DelegatingRecyclerAdapter adapter;
    /**
     * Built when the field is initialized, with this activity.
     */
    private ItemManager adapterManager = new ItemManager(this);
    /**
     * Field initializers run in declaration order, so adapterManager is already set when it is
     * handed to the binder here.
     */
    private HiplayListBinder contentBinder = new HiplayListBinder(adapterManager);

    /**
     * Index into scopeFilters; it is sent to the server only once scopeFilters exists.
     */
    private int scopeIndex = 0;  //默认全部活动

    /**
     * Null until the filter popup is first opened; while null, loadActivities sends no scopeType.
     */
    private List<FilterDialog.SimpleFilterItem> scopeFilters = null;
    /**
     * Non-null only while the popup is showing; the action-bar button uses this to decide between
     * opening and closing it.
     */
    private FilterDialog filterDialog = null;
    /**
     * Time in milliseconds of the last popup dismissal.
     */
    private long lastDismissTime = 0;

    /**
     * The value is used both as the grid span count and as the fallback span size, so with 1 every
     * item fills the single column.
     */
    public int showProgress() {
        return 1;
    }

    /**
     * Sent as the position argument of the banner-ad request in loadAds.
     */
    public String getAdPosition() {
        return "021";
    }

    private List<ActivityListModel> activityList = new ArrayList<ActivityListModel>();
    /**
     * The handler is passed to HiplayItem in setupAdapterItems.
     */
    HiplayMessageHandler handler = new HiplayMessageHandler(this);
    private static class HiplayMessageHandler extends BaseWeakHandler<HiplayActivity>{
        public HiplayMessageHandler(HiplayActivity host){
            super(host);
        }

        @Override
        public void onHandleMessage(Message msg){
            // 177: 打开详情, 176: 切换关注
            switch (msg.what){
                case 177:
                    getTarget().openActivityDetail((ActivityListModel) msg.obj);
                    break;
                case 176:
                    getTarget().attentionWithLogin((ActivityListModel) msg.obj);
                    break;
            }
        }
    }

    /**
     * The toggle runs only for a logged-in user; otherwise this starts the logon action within
     * this app's package and does not repeat the toggle afterwards.
     */
    private void attentionWithLogin(ActivityListModel activityListModel){
        if (RouterConfig.hasLogin()) {
            toggleAttention(activityListModel);
        } else {
            Intent intent = new Intent("com.torsano.android.action.logon").setPackage(getPackageName());
            startActivity(intent);
        }
    }

    public void openActivityDetail(ActivityListModel activityItem) {
        Intent intent = new Intent("com.torsano.android.action.hidetail").setPackage(getPackageName());
        intent.putExtra("extra_activity_id", activityItem.activityId);
        intent.putExtra("extra_is_from_hilaylist", true);
        // Request code 100 ties this launch to the refresh in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result, cancel included, triggers the refresh.
        if(requestCode == 100){
            //手动刷新
            mPrrvDetail.autoRefresh();
        }
    }

    private void toggleAttention(ActivityListModel activityItem) {
        // 切换活动关注
        String xid = RouterConfig.getXid();
        String unitId = ZoneInfoStore.getUnitId();

        // Flips the flag: 0 becomes 1, and any other value becomes 0, so 1 and 2 both give 0.
        int attention = activityItem.isAttention == 0 ? 1 : 0;
        // The progress dialog stays up until success, failure or error, and each of these
        // dismisses it.
        ProgressDialogHelper.show(this);
        // unitId must be a decimal integer string, or parseInt throws before any request is made.
        activityService.setAttention(activityItem.activityId, attention, Integer.parseInt(unitId), xid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CHttpBaseAction<BaseResponse<GetActivityViewResult>>(this) {

            @Override
            public void onFailedCall(BaseResponse<GetActivityViewResult> param) {
                handleFailure(param);
            }

            @Override
            public void onSuccessedCall(BaseResponse<GetActivityViewResult> param) {
                handleSuccess(param);
            }

            public void handleSuccess(BaseResponse<GetActivityViewResult> param) {
                // On success the list reloads, so the item shows the attention state the server
                // now holds.
                ProgressDialogHelper.dismiss();
                //进行刷新操作
                mPrrvDetail.autoRefresh();
            }

            public void handleFailure(BaseResponse<GetActivityViewResult> param) {
                // The base class's failure handling runs first, then the progress dialog closes.
                super.onFailedCall(param);
                ProgressDialogHelper.dismiss();
            }
        }, new CThrowableAction(this){
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ProgressDialogHelper.dismiss();
            }
        });
    }

    @Override
    protected int resetFontScale() {
        // Returns the activity_hiplay layout resource id.
        return R.layout.activity_hiplay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initRecyclerView, because its first load uses activityService
        // and moduleAdService.
        AppComponent.getComponent(this).inject(this);
        setBarStyle(BarStyle.DEFAULT);
        addRightImage(R.mipmap.ic_life_filter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterDialog == null) {
                    // A tap within 300 ms of the last dismissal is ignored. For example, a
                    // dismissal at 1000 and a tap at 1200 gives 200, which is below 300, so
                    // nothing opens; a tap at 1400 gives 400 and opens the popup.
                    if (System.currentTimeMillis() - lastDismissTime < 300) return;
                    prepareFilterDialog();
                } else {
                    dismissFilterDialog();
                }
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        mPrrvDetail.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageNo, int pageSize) {
                // Ads are requested on every page load, later pages included, not only on the
                // first.
                loadAds();
                loadActivities(pageNo, pageSize);
            }
        });
        // Pages are counted from 1, so the first onLoadPage call receives pageNo 1.
        mPrrvDetail.setStartPageIndex(1);
        mPrrvDetail.attachState(1, EmptyStateBuilder.build(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty state reloads the data.
                mPrrvDetail.autoRefreshData();
            }
        }));
        mPrrvDetail.attachState(3, new SpaceStateView());

        adapter = new DelegatingRecyclerAdapter(adapterManager);
        mPrrvDetail.setAdapter(adapter);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, showProgress());
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Any exception from getItemSpan is logged, and the item falls back to the full
                // span.
                try{
                    return adapterManager.getItemSpan(position, showProgress());
                }catch (Exception e){
                    Log.i("HiplayActivity", "out of index");
                }
                return showProgress();
            }
        });
        mPrrvDetail.getRecyclerView().setLayoutManager(mGridLayoutManager);
        // The manager is attached to the recycler view before the items are added to it.
        adapterManager.attach(mPrrvDetail.getRecyclerView());
        // This creates hiplayItem, which updateActivities passes to updateItem, so it must run
        // before any activity page arrives.
        contentBinder.setupAdapterItems();
        // Starts the first load, which calls onLoadPage.
        mPrrvDetail.autoRefreshData();
    }

    private void loadAds(){
        moduleAdService.getModuleAds("02", ZoneInfoStore.getUnitId(), getAdPosition(), 1, 5)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new CHttpBaseAction<BaseResponse<List<ModuleAd>>>(this){
                    @Override
                    public void onFailedCall(BaseResponse<List<ModuleAd>> param) {
                        handleFailure(param);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<ModuleAd>> param) {
                        handleSuccess(param);
                    }

                    public void handleSuccess(BaseResponse<List<ModuleAd>> param){
                        contentBinder.updateBanner(param.getData());
                    }

                    public void handleFailure(BaseResponse<List<ModuleAd>> param) {
                        // The base class's failure handling is the only response; the banner keeps
                        // what it already showed.
                        super.onFailedCall(param);
                        // A banner failure leaves the list state to the activity load, which
                        // runs separately.
                    }

                }, new CThrowableAction(this){
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Beyond the base handling, an error only prints the stack trace; the banner is
                // left as it was.
                throwable.printStackTrace();
            }
        });
    }

    public void loadActivities(int pageNo, int pageSize){
        String xid = RouterConfig.getXid();
        String unitId = ZoneInfoStore.getUnitId();
        // Builds the query for one page; unitId is parsed to an int here as well.
        Map<String, Object> search = new HashMap<String, Object>();
        search.put("pageNo", pageNo);
        search.put("pageSize", pageSize);
        search.put("unitId", Integer.parseInt(unitId));
        if(scopeFilters != null){
            // For example, after the second filter entry is chosen, scopeIndex 1 sends the code of
            // the entry that was built with "1".
            search.put("scopeType", scopeFilters.get(scopeIndex).getCode());
        }
        // A null or empty xid is left out of the query.
        if (xid != null && !TextUtils.isEmpty(xid)){
            search.put("xid", xid);
        }

        activityService.getActivityList(search)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CHttpBaseAction<BaseResponse<List<ActivityListModel>>>(this) {

            @Override
            public void onFailedCall(BaseResponse<List<ActivityListModel>> param) {
                handleFailure(param);
            }

            @Override
            public void onSuccessedCall(BaseResponse<List<ActivityListModel>> param) {
                handleSuccess(param);
            }

            public void handleSuccess(BaseResponse<List<ActivityListModel>> param) {
                // A refresh clears the pages gathered so far; loading a later page appends to
                // them.
                if(mPrrvDetail.isClearAllData()){
                    activityList.clear();
                }
                // Items are added only when onLoadSuccessed returns true, but the binder is given
                // the list in either case.
                if(mPrrvDetail.onLoadSuccessed(param.getData())){
                    activityList.addAll(param.getData());
                }
                contentBinder.updateActivities(activityList);
            }

            public void handleFailure(BaseResponse<List<ActivityListModel>> param) {
                super.onFailedCall(param);
                // If items are already shown, the failed load just ends the refresh and keeps
                // them; if there are none, the list switches to its failed state with the server's
                // description.
                if (activityList.size() != 0) {
                    mPrrvDetail.refreshComplete();
                } else {
                    mPrrvDetail.onLoadFailed(param.getDesc());
                }

            }
        }, new CThrowableAction(this){
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                throwable.printStackTrace();
                // Same rule as for a server failure, but with the exception message as the failure
                // text.
                if (activityList.size() != 0) {
                    mPrrvDetail.refreshComplete();
                } else {
                    mPrrvDetail.onLoadFailed(throwable.getMessage());
                }

            }
        });
    }

    private void prepareFilterDialog() {
        // The two entries are built once and then reused: index 0 is the "all" entry made with a
        // null first argument, and index 1 is made with "1".
        if (null == scopeFilters) {
            scopeFilters = new ArrayList<>();
            FilterDialog.SimpleFilterItem all = new FilterDialog.SimpleFilterItem(null, getString(R.string.shop_btn_selection_all));
            scopeFilters.add(all);
            FilterDialog.SimpleFilterItem city = new FilterDialog.SimpleFilterItem("1", getString(R.string.hiplay_community_activity_current));
            scopeFilters.add(city);
        }
        // The entries and the current scopeIndex are wrapped by ApiUtil.formatResponse, then
        // unwrapped again with getData.
        BaseResponse<FilterSelection> result = buildFilterResponse(scopeFilters);
        showFilterDialog(result.getData());
    }

    private void showFilterDialog(final FilterSelection selection) {
        // 1: 单列表, 0: 分组列表
        final int type = selection.selectedIndex < 0 ? 1 : 0;
        filterDialog = FilterDialog.create(this).setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the entry that is already selected, in the same group, only closes the
                // popup and does not reload.
                if (selection.selectedIndex == filterDialog.getSelectedIndex() && position == selection.index) {
                    dismissFilterDialog();
                    return;
                }
                // Passes the dialog's current group index and the clicked position.
                onFilterSelected(filterDialog.getSelectedIndex(), position);
                dismissFilterDialog();
            }
        }).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Recorded on every dismissal, including those made by dismissFilterDialog,
                // because PopupWindow calls its dismiss listener when dismiss runs.
                lastDismissTime = System.currentTimeMillis();
                filterDialog = null;
            }
        });
        if (type != 0) {
            filterDialog.showSingleList(actionBar, selection.items, selection.index);
        } else {
            filterDialog.showGroupList(actionBar, (List) selection.items, selection.selectedIndex, selection.index);
        }
    }

    private void dismissFilterDialog() {
        // Does nothing when no popup is showing.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
    }

    private BaseResponse<FilterSelection> buildFilterResponse(List<FilterDialog.SimpleFilterItem> scopeFilters) {
        FilterSelection result = new FilterSelection(scopeFilters, scopeIndex);
        return ApiUtil.formatResponse(result);
    }

    public void onFilterSelected(int group, int index) {
        // Only the position is stored. The list is cleared and paging is reset, so the reload
        // starts from the first page with no items from the old scope.
        scopeIndex = index;
        activityList.clear();
        mPrrvDetail.resetPageConfig();
        mPrrvDetail.autoRefreshData();
    }

    private class HiplayListBinder {
        /**
         * Banner item created with a fixed float argument; ads are applied to it later.
         */
        private ShopBannerItem bannerItem = new ShopBannerItem(0.50666666F);
        private HiplayItem hiplayItem;
        private ItemManager adapterManager;
        /**
         * The last ads given to updateBanner, applied again whenever a non-empty activity list
         * arrives.
         */
        private List<ModuleAd> bannerAds;
        private FlagItem flagItem;

        private HiplayListBinder(ItemManager adapterManager) {
            this.adapterManager = adapterManager;
        }

        private void updateActivities(List<ActivityListModel> activitys) {
            // An empty list shows a flag item with the empty-data image and text, offset by
            // space200; the banner is left untouched then and the activity item is emptied.
            if(activitys.size() == 0){
                int headerHeight = getResources().getDimensionPixelOffset(R.dimen.space200);
                // The flag item is created and added only on the first empty result, then reused.
                if (flagItem == null) {
                    flagItem = new FlagItem();
                    adapterManager.addItem(flagItem);
                }
                adapterManager.updateItem(flagItem, new FlagItem.FlagData(1, headerHeight,
                        R.mipmap.flag_empty_data, R.string.state_empty));
                adapterManager.updateItem(hiplayItem, activitys);
            }else{
                // When activities are present, the banner gets the cached ads again, and an
                // existing flag item gets null data.
                adapterManager.updateItem(bannerItem, bannerAds);
                adapterManager.updateItem(hiplayItem, activitys);
                if (flagItem != null) {
                    adapterManager.updateItem(flagItem, null);
                }
            }
            // All the item updates above are applied in a single flush.
            adapterManager.flushChanges();
        }

        private void setupAdapterItems() {
            // hiplayItem gets the handler.
            hiplayItem = new HiplayItem(handler);
            bannerItem.setPosition(R.mipmap.default_banner_hiplay);
            // The banner is added before the activity item.
            adapterManager.addItem(bannerItem);
            adapterManager.addItem(hiplayItem);
            adapterManager.flushChanges();
        }

        private void updateBanner(List<ModuleAd> bannerAds) {
            // Caches the ads for updateActivities and updates the banner right away.
            this.bannerAds = bannerAds;
            adapterManager.updateItem(bannerItem, bannerAds);
            adapterManager.flushChanges();
        }
    }
}
