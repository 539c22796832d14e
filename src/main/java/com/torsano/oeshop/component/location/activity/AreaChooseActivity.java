/*
 * Lets the user pick a province, city, town or unit from a two-column browser, by keyword search,
 * or from a device location fix. It either returns the chosen item to the caller or, when opened
 * without a "getLevel" extra, saves a chosen unit and opens MainActivity. Two stacks of AreaItem
 * hold the path: history for manual browsing and locationHistory for the located path, and
 * locationFound decides which one the breadcrumb, left column and right column read. Each node
 * caches its fetched children in AreaItem.children, so revisiting a level skips the network.
 * loadProvinces fills provinces and pushes the root entry that later steps read through peek(),
 * and RxJava handles kept in loadSubscription and locationSubscription let requests be cancelled
 * on navigation, dialog dismiss or destroy.
 */
package com.torsano.oeshop.component.location.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.torsano.cbase.http.ApiUtil;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cwidget.dialog.ConfirmDialog;
import com.torsano.greendao.FunctionConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.lib.util.WeakHandler;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.AreaApi;
import com.torsano.oeshop.api.ButlerService;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.AtzoneHandle;
import com.torsano.oeshop.common.tools.FunctionConfigHelper;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.tools.QuickSearchHandler;
import com.torsano.oeshop.component.location.adapter.LeftAreaAdapter;
import com.torsano.oeshop.component.location.adapter.LivePlaceAdapter;
import com.torsano.oeshop.component.location.adapter.RightAreaAdapter;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.data.FunctionPermission;
import com.torsano.oeshop.models.IllnessesEvent;
import com.torsano.oeshop.models.NavigationConfig;
import com.torsano.oeshop.models.ProvinceBean;
import com.torsano.oeshop.models.TownBean;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.SetConfigRequest;
import com.torsano.oeshop.receivers.ServiceUpdateReceiver;
import com.torsano.router.model.bean.CityModel;
import com.torsano.router.model.bean.Unit;
import com.torsano.thirdlibs.LocationFetcher;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class AreaChooseActivity extends CommunityActivity implements View.OnClickListener {

    @BindView(R.id.tv_province_areaChoose)
    TextView mTvProvince;
    @BindView(R.id.tv_city_areaChoose)
    TextView mTvCity;
    @BindView(R.id.tv_distinct_areaChoose)
    TextView mTvDistinct;
    @BindView(R.id.lv_left_areaChoose)
    ListView mLvLeft;
    @BindView(R.id.lv_right_areaChoose)
    ListView mLvRight;
    @BindView(R.id.et_areaChoose)
    EditText mEtChooseCity;
    @BindView(R.id.lv_search_areaChoose)
    ListView mLvSearchAreaChoose;
    @BindView(R.id.tv_location_flag)
    TextView mTvLocationFlag;
    @BindView(R.id.tv_location_lead)
    TextView mTvLocationLead;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.tv_cancelSearch_areaChoose)
    TextView mTvCancelSearch;
    @BindView(R.id.rl_error)
    RelativeLayout mRlError;
    @BindView(R.id.rl_choose_areaChoose)
    RelativeLayout mRlChooseAreaChoose;
    @BindView(R.id.ll_areaLayout_areaChoose)
    LinearLayout mllAreaLayoutAreaChoose;
    @BindView(R.id.rl_container_search)
    RelativeLayout mRlContainerSearch;
    @BindView(R.id.iv_close_location)
    ImageView mIvCloseLocation;
    @BindView(R.id.rl_search_error)
    RelativeLayout mRlSearchError;

    @Inject
    AreaApi areaApi;

    @Inject
    AppPreferences settings;

    @Inject
    ButlerService configApi;

    @Inject
    MainApi configUpdateApi;

    /**
     * Deepest area type the caller wants back, read from the "getLevel" extra. It is -1 when the
     * extra is absent, which selects community mode: a chosen unit is saved and the main screen is
     * opened instead of returning a result.
     */
    private int level;
    private final int topLevel = 1;
    /**
     * True while a location fix is being resolved. cancelLocation clears it, and the handler then
     * drops any late fix.
     */
    private boolean locating = false;
    private AMapLocation location;
    /**
     * Backing list owned by the right adapter. showRightItems clears and refills this same
     * instance, so the adapter needs no new list.
     */
    private List<AreaItem> rightItems = new ArrayList<>();
    private AreaHandler handler = new AreaHandler(this);
    private QuickSearchHandler searchHelper = new QuickSearchHandler();
    private List<AreaItem> searchResults = new ArrayList<>();
    private Subscription loadSubscription = null;
    private Subscription locationSubscription = null;
    private LeftAreaAdapter leftAdapter;
    private RightAreaAdapter rightAdapter;
    private LocationFetcher locationClient;
    private boolean locationFound = false;
    /**
     * Path of the manual browse, root first. Index 0 is the synthetic hot-city entry pushed by
     * loadProvinces, then province, city and town in order of type.
     */
    private Stack<AreaItem> history = new Stack<>();
    /**
     * Path built by resolveLocation from the device fix (province, city, district). It drives the
     * views only while locationFound is true.
     */
    private Stack<AreaItem> locationHistory = new Stack<>();
    /**
     * Set when the screen runs in community mode (level -1); hideLocationLead acts only in this
     * mode.
     */
    private boolean autoLocate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // A missing extra gives -1, the value that turns on community mode below.
        level = getIntent().getIntExtra("getLevel", -1);
        if (level == -1) {
            autoLocate = true;
        }
        initViews();
        // Starts the province load and the hot-city request; both must run before any code calls
        // history.peek().
        loadProvinces();
        // With both location permissions already granted, the lead text may be hidden at once,
        // subject to the stored preference.
        if (CommonUtil.hasPermissionGroups(this, new String[][]{{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}})) {
            hideLocationLead();
        }
    }

    /**
     * Shows the permission prompt only when a location permission is missing and the
     * "isHowLocationDilaog" preference is still true; otherwise it falls through to
     * hideLocationLead.
     */
    public void showLocationPermissionDialog(){
        boolean isHow = settings.getBooleanPref("isHowLocationDilaog", true);
        if (!CommonUtil.hasPermissionGroups(this, new String[][]{{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}})){
            ConfirmDialog dialog  = new ConfirmDialog(App.getApp().getTopActivity(), "开启位置权限", "开启设备位置信息权限，如果不开启无法获取附近小区信息", "不再提醒", "马上开启", new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onDialogButtonClick(boolean isPositive) {
                    // A positive answer stores false under the preference, so later calls to this
                    // method and initViews no longer show the prompt or the lead. Any other answer
                    // asks for both location permissions with request code 1.
                    if (isPositive){
                        settings.setBooleanPref("isHowLocationDilaog", false);
                        mTvLocationLead.setVisibility(View.GONE);
                    }else {
                        CommonUtil.requestPermissions(AreaChooseActivity.this, 1, new String[][]{{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}});
                    }
                }
            });
            dialog.setTitleColor(getResources().getColor(R.color.color_333333));
            dialog.setContentColor(getResources().getColor(R.color.color_333333));
            dialog.setPositiveColor(getResources().getColor(R.color.color_20BF7A));
            dialog.setNegativeColor(getResources().getColor(R.color.color_20BF7A));
            // The dialog is always built and coloured, but shown only while the preference has not
            // been turned off.
            if (isHow){
                dialog.show();
            }
        }else {
            hideLocationLead();
        }

    }

    /**
     * Hides the location lead only in community mode and only after the preference was set to
     * false.
     */
    private void hideLocationLead() {
        if(!autoLocate) {
            return;
        }
        boolean isShow = settings.getBooleanPref("isHowLocationDilaog", true);
        if(!isShow) {
            mTvLocationLead.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code used when asking for permissions; locating starts only
        // if device location services are now on.
        if(requestCode == 1) {
            if(CommonUtil.isLocationEnabled(this)) {
                startLocating();
            }
        }
    }

    /**
     * The flag makes repeated calls a no-op while a fix is pending. Dismissing the progress dialog
     * stops the fetcher and cancels resolution, so the user can back out of a slow fix.
     */
    private void startLocating() {
        if(locating) {
            return;
        }
        ProgressDlgHelper.openDialog(this, null, true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(locationClient != null) {
                    locationClient.stop();
                }
                cancelLocation();
            }
        });
        locating = true;
        // The fetcher reports through AreaHandler, which turns its messages into
        // onLocationReceived or onLocationFailed calls on the main thread.
        locationClient = new LocationFetcher(this, handler);
        locationClient.startLocating(5);
    }

    /**
     * The fix is stored even after cancellation, but it is only resolved into areas while locating
     * is still true.
     */
    private void onLocationReceived(AMapLocation location) {
        this.location = location;
        if(locating) {
            resolveLocation(location);
        }
    }

    // Walks province -> city -> district to find the areas matching the located address
    private void resolveLocation(final AMapLocation location) {
        // Returns true for a null item, which is what each matching step returns when no name
        // matched at its level.
        Func1<AreaItem, Boolean> filterFunc = new Func1<AreaItem, Boolean>() {
            @Override
            public Boolean call(AreaItem areaItem) {
                if(areaItem == null) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        // The located path is rebuilt from scratch for every fix, so entries from an earlier fix
        // never mix with this one.
        locationHistory.clear();
        // Runs on an io thread after a 100 ms delay. Each level reuses cached children when
        // present and otherwise calls loadCities or loadTowns, which also fill that cache.
        locationSubscription = Observable.just(location)
                .subscribeOn(Schedulers.io())
                .delay(100, TimeUnit.MILLISECONDS)
                .map(new Func1<AMapLocation, AreaItem>() {
                    @Override
                    public AreaItem call(AMapLocation location) {
                        // Reads provinces, so the local province list must already be loaded. The
                        // first province whose name loosely matches the fix is taken.
                        for(AreaItem province : provinces) {
                            if(matches(location.getProvince(), province.name)) {
                                locationHistory.push(province);
                                return province;
                            }
                        }
                        return null;
                    }
                })
                .takeUntil(filterFunc)
                .flatMap(new Func1<AreaItem, Observable<BaseResponse<List<AreaItem>>>>() {
                    @Override
                    public Observable<BaseResponse<List<AreaItem>>> call(AreaItem province) {
                        // A province seen before already has its city list cached in children,
                        // which is wrapped as a response so both branches feed the same next step.
                        if(province.children == null) {
                            return loadCities(province);
                        } else {
                            return Observable.just(ApiUtil.formatResponse(province.children));
                        }
                    }
                })
                .map(new Func1<BaseResponse<List<AreaItem>>, AreaItem>() {
                    @Override
                    public AreaItem call(BaseResponse<List<AreaItem>> response) {
                        // Takes the first city whose name loosely matches the fix's city and
                        // records it as the second step of the located path.
                        for (AreaItem city : response.getData()) {
                            if(matches(location.getCity(), city.name)) {
                                locationHistory.push(city);
                                return city;
                            }
                        }
                        return null;
                    }
                })
                .takeUntil(filterFunc)
                .flatMap(new Func1<AreaItem, Observable<BaseResponse<List<AreaItem>>>>() {
                    @Override
                    public Observable<BaseResponse<List<AreaItem>>> call(AreaItem city) {
                        if(city.children == null) {
                            return loadTowns(city);
                        } else {
                            return Observable.just(ApiUtil.formatResponse(city.children));
                        }
                    }
                })
                .map(new Func1<BaseResponse<List<AreaItem>>, AreaItem>() {
                    @Override
                    public AreaItem call(BaseResponse<List<AreaItem>> response) {
                        AreaItem result = null;
                        for(AreaItem town : response.getData()) {
                            // The second test drops the last character of both names before
                            // comparing, so names that differ only in a trailing suffix still
                            // match. For example, "ABx" and "ABy" both become "AB" and match.
                            if(matches(location.getDistrict(), town.name)
                                    || matches(location.getDistrict().substring(0, location.getDistrict().length()-1), town.name.substring(0, town.name.length()-1))) {
                                result = town;
                                break;
                            }
                        }
                        // When no town matches, the first town in the list is used, so a found
                        // city always yields a full three-step path.
                        if(result == null) {
                            result = response.getData().get(0);
                        }
                        locationHistory.push(result);
                        return result;
                    }
                })
                .takeUntil(filterFunc)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AreaItem>() {
                    @Override
                    public void call(AreaItem areaItem) {
                        // If the caller asked for a level present in the located path, that item
                        // is returned right away. Otherwise the screen switches to the located
                        // path: the browse request is cancelled, locationFound is set and the
                        // views are redrawn.
                        if(selectLocatedArea()) {
                            return;
                        }
                        cancelRequest();
                        locationFound = true;
                        refreshAreaViews();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        onLocationFailed();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // The progress dialog is closed on completion, and onLocationFailed closes
                        // it on error.
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /**
     * Shared by stream errors and by handler messages 2 and 3 and fixes with no province or city.
     * Callers from the handler also run cancelLocation.
     */
    private void onLocationFailed() {
        ProgressDlgHelper.closeDialog();
        showToastRes(R.string.atzone_hint_location_failed);
    }

    // Loose name match: either name contains the other
    private boolean matches(String location, String target) {
        // Either string containing the other counts as a match. For example, a fix province "Foo
        // Province" matches a list entry "Foo", and a fix city "Bar" matches an entry "Bar City".
        return location.contains(target) || target.contains(location);
    }

    /**
     * Scans the located path root first. Types run 0 to 2 here, so a level of -1 or 3 never
     * matches and the method returns false.
     */
    private boolean selectLocatedArea() {
        for(AreaItem item : locationHistory) {
            if(item.type == level) {
                finishWithArea(item);
                return true;
            }
        }
        return false;
    }

    /**
     * Redraws the breadcrumb, left column and right column from whichever stack is active. The
     * located mode also shows the marker flag and the close icon that calls resetToRoot.
     */
    private void refreshAreaViews() {
        if(locationFound) {
            mTvLocationLead.setVisibility(View.GONE);
            mTvLocationFlag.setText(R.string.atzone_name_location_flag);
            Drawable drawable = getResources().getDrawable(R.mipmap.location_marker);
            mTvLocationFlag.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            mIvCloseLocation.setVisibility(View.VISIBLE);
            updateBreadcrumb(locationHistory);
            showLeftColumn(locationHistory);
        } else {
            mTvLocationFlag.setText("");
            mTvLocationFlag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mIvCloseLocation.setVisibility(View.GONE);
            updateBreadcrumb(history);
            showLeftColumn(history);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the lead, cancel-search, retry, search-retry and close-location views register this
        // listener in initViews; list and breadcrumb clicks arrive through AreaHandler and
        // per-view listeners.
        switch (v.getId()) {
            case R.id.tv_location_lead:
                showLocationPermissionDialog();
                break;
            case R.id.tv_cancelSearch_areaChoose:
                mEtChooseCity.setText("");
                break;
            case R.id.rl_error:
                // Retries the right-column load for the current top of the active stack.
                loadChildren();
                break;
            case R.id.rl_search_error:
                mTvCancelSearch.setVisibility(View.VISIBLE);
                setSearchMode(true);
                // Repeats the last search with the current text after a search error.
                search(mEtChooseCity.getText().toString().trim());
                break;
            case R.id.iv_close_location:
                resetToRoot();
                break;
        }
    }

    /**
     * Fills the three fixed crumb views from stack positions 0 to 2. Positions past the stack size
     * are blanked and their tags cleared, so a click on them does nothing.
     */
    private void updateBreadcrumb(final Stack<AreaItem> stack) {
        TextView[] views = new TextView[]{mTvProvince, mTvCity, mTvDistinct};
        for(int i = 0; i < 3; i++) {
            String text;
            if(i < stack.size()) {
                AreaItem breadcrumb = stack.get(i);
                text = breadcrumb.name;
                // Crumbs after the first are cut to three characters plus "...". For example, a
                // five-character name "ABCDE" becomes " > ABC...".
                if (i != 0 && text.length() > 3) {
                    text = text.substring(0, 3) + "...";
                }
                views[i].setText((i == 0 ? "" : " > ") + text);
                views[i].setTag(breadcrumb);
            } else {
                views[i].setText("");
                views[i].setTag(null);
            }
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click in located mode first copies the located path into history and
                    // leaves located mode, so the rest of the navigation works on history.
                    if(locationFound) {
                        history.clear();
                        history.addAll(locationHistory);
                        locationFound = false;
                        refreshAreaViews();
                    }
                    if(v.getTag() == null) {
                        return;
                    }
                    AreaItem clicked = (AreaItem) v.getTag();
                    // The data is compared by reference: clicking the crumb of the current deepest
                    // level does nothing.
                    if(stack.peek().data == clicked.data) {
                        return;
                    }
                    backToArea(clicked);
                }
            });
        }
    }

    /**
     * Pops history until its top holds the same data object as destination, then redraws from
     * there. If no entry matches, the loop empties history and nothing is redrawn.
     */
    private void backToArea(AreaItem destination) {
        while (!history.isEmpty()) {
            if(history.peek().data == destination.data) {
                cancelRequest();
                updateBreadcrumb(history);
                showLeftColumn(history);
                break;
            }
            history.pop();
        }
    }

    /**
     * The left column lists the siblings of the current top. For a type-0 top that is the
     * provinces list; otherwise it is the cached children of the entry just below it. The selected
     * row is found by reference, and -1 means no row is marked.
     */
    private void showLeftColumn(Stack<AreaItem> items) {
        AreaItem current = items.peek();
        List<AreaItem> leftColumn;
        if(current.type == 0) {
            leftColumn = provinces;
        } else {
            // Needs at least two entries and a loaded parent list. showLeftItems ignores a null
            // list and leaves the left column unchanged.
            leftColumn = items.get(items.size() - 2).children;
        }
        int position = -1;
        for (int i = 0; i < leftColumn.size(); i++) {
            if(leftColumn.get(i) == current) {
                position = i;
                break;
            }
        }
        showLeftItems(position, leftColumn);
        // The right column then shows the children of the current top, from the cache or the
        // network.
        loadChildren();
    }

    /**
     * Handles taps from both columns, sent as message 998 with the list position in arg1. The
     * active stack is chosen the same way as in loadChildren.
     */
    private void onItemClick(AreaItem item, int position) {
        Stack<AreaItem> history = this.history;
        if(locationFound) {
            history = locationHistory;
        }
        if(history.isEmpty()){
            return;
        }
        AreaItem current = history.peek();
        // Units always end the flow through chooseArea, and any item at the requested level ends
        // it through finishWithArea.
        if(item.type == 3) {
            chooseArea(item);
        } else if(item.type == level) {
            finishWithArea(item);
        } else if(current.type != item.type) {
            pushArea(history, item);
            showLeftItems(position, current.children);
            loadChildren();
        } else {
            history.pop();
            pushArea(history, item);
            leftAdapter.notifyDataSetChanged();
            loadChildren();
        }
    }

    private void chooseArea(AreaItem item) {
        // In community mode a unit is saved as the user's community rather than returned to a
        // caller.
        if(level == -1) {
            saveUnit((Unit) item.data);
            return;
        }
        finishWithArea(item);
    }

    /**
     * Returns the item's data under "areaData" with RESULT_OK and closes the screen.
     */
    private void finishWithArea(AreaItem item) {
        if(item.type == 2) {
            TownBean town = (TownBean) item.data;
            // A town without a province name takes it from the item on top of history, but only
            // when that item is a CityModel. Otherwise the town is returned as it is.
            if(town.getProvinceName() == null && history.peek().data instanceof CityModel) {
                CityModel cityModel = (CityModel) history.peek().data;
                town.setProvinceName(cityModel.getProvinceName());
                town.setProvinceCode(cityModel.getProvinceCode());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("areaData", item.data);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Cancels any earlier request first, so a slow response for a level the user has left cannot
     * overwrite the right column.
     */
    private void loadChildren() {
        cancelRequest();
        Stack<AreaItem> history = this.history;
        if(locationFound) {
            history = locationHistory;
        }
        AreaItem area = history.peek();
        if(area.children != null) {
            showRightItems(area.children);
            return;
        }
        Observable<BaseResponse<List<AreaItem>>> observable = null;
        // Types 0, 1 and 2 fetch cities, towns and units. A unit (type 3) has no children, so no
        // request is made and the right column is left as it is.
        switch (area.type) {
            case 0:
                observable = loadCities(area);
                break;
            case 1:
                observable = loadTowns(area);
                break;
            case 2:
                observable = loadUnits(area);
                break;
        }
        if(observable != null) {
            setLoading(true);
            // Storing the handle lets cancelRequest, saveUnit's dismiss listener and onDestroy
            // stop this load.
            loadSubscription = observable.subscribe(createSubscriber(), createErrorAction());
        }
    }

    /**
     * The handle is set to null even if unsubscribe throws. saveUnit's dismiss listener relies on
     * this null to tell whether a request is still running.
     */
    private void cancelRequest() {
        if(loadSubscription != null) {
            try {
                loadSubscription.unsubscribe();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                loadSubscription = null;
            }
        }
    }

    /**
     * True once cancelLocation has run (or before locating starts), so late location results are
     * dropped.
     */
    private boolean isLocationCancelled() {
        return !locating;
    }

    /**
     * Clearing the flag first makes the handler ignore any fix that arrives while the stream is
     * being torn down.
     */
    private void cancelLocation() {
        locating = false;

        if(locationSubscription != null) {
            try {
                locationSubscription.unsubscribe();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                locationSubscription = null;
            }
        }
    }

    private void initViews() {
        int hintRes;
        // The search hint follows the requested level: cities for 1, towns for 2, and units for
        // any other value, including -1.
        switch (level) {
            case 1:
                hintRes = R.string.atzone_hint_choose_city;
                break;
            case 2:
                hintRes = R.string.atzone_hint_choose_origin;
                break;
            default:
                hintRes = R.string.atzone_hint_choose_unit;
                break;
        }

        CommonUtil.setHintWithImage(mEtChooseCity, this, getString(hintRes), R.mipmap.ic_search, getResources().getDimension(R.dimen.font_sub_normal));
        initSearch();
        mTvCancelSearch.setOnClickListener(this);
        mRlError.setOnClickListener(this);
        mRlSearchError.setOnClickListener(this);
        mIvCloseLocation.setOnClickListener(this);
        // Once the user has turned the prompt off, the lead text is hidden from the start.
        if (!settings.getBooleanPref("isHowLocationDilaog", true)){
            mTvLocationLead.setVisibility(View.GONE);
        }
        mTvLocationLead.setOnClickListener(this);
        // The search box stays visible for levels -1, 1, 2 and 3 and is hidden for any other
        // value, such as 0.
        if(level == -1 || level == 3 || level == 2 || level == 1) {

        } else {
            mRlContainerSearch.setVisibility(View.GONE);
        }
        String title = getIntent().getStringExtra("setTitle");
        if(!TextUtils.isEmpty(title)) {
            setTitle2(title);
        }
        // Without a stored unit id the back icon is hidden, so the user has to pick a community
        // before leaving through the bar.
        if(TextUtils.isEmpty(settings.getUnitId())) {
            getBackIcon().setVisibility(View.GONE);
        }else {
            getBackIcon().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Left column for the root level. It is null until loadProvinces delivers, and its first entry
     * is the synthetic hot-city item.
     */
    private List<AreaItem> provinces = null;

    /**
     * Builds the root list off the main thread from local province data. It then pushes the
     * hot-city entry as the root of history, shows the left column on it and loads the right
     * column through loadCities.
     */
    private void loadProvinces() {
        loadSubscription = Observable.just(0).subscribeOn(Schedulers.newThread()).map(new Func1<Integer, List<AreaItem>>() {
            @Override
            public List<AreaItem> call(Integer integer) {
                List<ProvinceBean> list = AtzoneHandle.getAllProvinceData(AreaChooseActivity.this);
                List<AreaItem> result = new ArrayList<>();

                for(ProvinceBean province : list) {
                    result.add(new AreaItem(0, province, province.getProvinceName(), province.getProvinceCode()));
                }

                // The hot-city entry has type 0 and no data or code. A null code makes loadCities
                // call getProvinces instead of getCities, and its result becomes this entry's
                // children.
                result.add(0, new AreaItem(0, null, getString(R.string.atzone_name_hot_city), null));
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<List<AreaItem>>() {
            @Override
            public void call(List<AreaItem> areaItems) {
                provinces = areaItems;
                AreaItem first = areaItems.get(0);
                pushArea(history, first);
                showLeftItems(0, provinces);
                setLoading(true);
            }
        }).observeOn(Schedulers.io()).flatMap(new Func1<List<AreaItem>, Observable<BaseResponse<List<AreaItem>>>>() {
            @Override
            public Observable<BaseResponse<List<AreaItem>>> call(List<AreaItem> areaItems) {
                return loadCities(history.peek());
            }
        }).subscribe(createSubscriber(), createErrorAction());
    }

    /**
     * Shared result handler for right-column loads: success fills the right list, and a failed
     * response shows the retry view.
     */
    public AuthHttpAction<BaseResponse<List<AreaItem>>> createSubscriber() {
        return new AuthHttpAction<BaseResponse<List<AreaItem>>>(this) {
            @Override
            public void onSuccessedCall(BaseResponse<List<AreaItem>> response) {
                handleSuccess(response);
            }

            @Override
            public void onFailedCall(BaseResponse<List<AreaItem>> response) {
                handleFailure(response);
            }

            public void handleSuccess(BaseResponse<List<AreaItem>> response) {
                showRightItems(response.getData());
            }

            public void handleFailure(BaseResponse<List<AreaItem>> response) {
                super.onFailedCall(response);
                showLoadError();
            }
        };
    }

    /**
     * Stream errors get the base class handling first, then the retry view, which is tappable
     * through onClick.
     */
    public ThrowableAction createErrorAction() {
        return new ThrowableAction(this) {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                showLoadError();
            }
        };
    }


    /**
     * Hides both the spinner and the list so only the retry view shows.
     */
    public void showLoadError() {
        mRlError.setVisibility(View.VISIBLE);
        mPbLoading.setVisibility(View.GONE);
        mLvRight.setVisibility(View.GONE);
    }

    /**
     * Reuses one adapter for the screen's lifetime. Later calls clear its selection, so a row
     * marked in the previous list does not stay marked.
     */
    private void showRightItems(List<AreaItem> items) {
        setLoading(false);
        rightItems.clear();
        rightItems.addAll(items);
        RightAreaAdapter adapter = rightAdapter;
        if(adapter == null) {
            adapter = this.rightAdapter = new RightAreaAdapter(this, rightItems, handler);
            mLvRight.setAdapter(adapter);
        } else {
            adapter.clearSelection();
        }
        // A town with no units gets a toast; this check reads the manual history stack.
        if((items == null || items.isEmpty()) && history.peek().type == 2) {
            showToastRes2(R.string.atzone_hint_empty_unit);
        }
    }

    /**
     * A new adapter is built on every call so the selected position is applied. The scroll is
     * posted 50 ms later so the list has laid out its new rows first.
     */
    private void showLeftItems(final int position, List<AreaItem> items) {
        if(mLvLeft == null) {
            return;
        }
        if(items == null) {
            return;
        }
        leftAdapter = new LeftAreaAdapter(this, items, handler, position);
        mLvLeft.setAdapter(leftAdapter);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLvLeft.smoothScrollToPosition(position);
            }
        }, 50);
    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_area_choose;
    }

    /**
     * Leaves located mode without touching history, so the views return to the last manual path.
     */
    private void resetToRoot() {
        locationFound = false;
        refreshAreaViews();
    }

    @Override
    public void onBackPressed() {
        // Back clears a search first, then leaves located mode, then moves up one level. The
        // screen closes only when history is down to its root entry.
        if (!TextUtils.isEmpty(mEtChooseCity.getText())){
            mEtChooseCity.setText("");
        } else if(locationFound) {
            resetToRoot();
        }else if (history.size() > 1) {
            backToArea(history.get(history.size() - 2));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Loading shows only the spinner, and done shows only the list. Both states hide the retry
     * view.
     */
    private void setLoading(boolean flag) {
        if (flag) {
            mPbLoading.setVisibility(View.VISIBLE);
            mLvRight.setVisibility(View.GONE);
            mRlError.setVisibility(View.GONE);
        } else {
            mPbLoading.setVisibility(View.GONE);
            mLvRight.setVisibility(View.VISIBLE);
            mRlError.setVisibility(View.GONE);
        }
    }

    /**
     * Maps cities, or the hot-city list for a null code, into type-1 items. It stores them in
     * item.children on the io thread before switching to the main thread, so the cache is filled
     * before any subscriber sees the result.
     */
    public Observable<BaseResponse<List<AreaItem>>> loadCities(final AreaItem item) {
        return Observable.just(item).subscribeOn(Schedulers.io()).flatMap(new Func1<AreaItem, Observable<BaseResponse<List<CityModel>>>>() {
            @Override
            public Observable<BaseResponse<List<CityModel>>> call(AreaItem areaItem) {
                if(item.code == null) {
                    return areaApi.getProvinces();
                } else {
                    return areaApi.getCities(item.code);
                }
            }
        })
        .map(cityConverter())
        .doOnNext(new Action1<BaseResponse<List<AreaItem>>>() {
            @Override
            public void call(BaseResponse<List<AreaItem>> areaItems) {
                item.children = areaItems.getData();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Every push refreshes the breadcrumb, so the crumbs always mirror the stack passed in.
     */
    private void pushArea(Stack<AreaItem> history, AreaItem area) {
        history.push(area);
        updateBreadcrumb(history);
    }

    /**
     * Holds the activity weakly, so pending location or delayed-scroll messages do not keep a
     * destroyed screen alive.
     */
    private static class AreaHandler extends WeakHandler<AreaChooseActivity> {

        public AreaHandler(AreaChooseActivity obj) {
            super(obj);
        }

        // 1: location result, 2/3: location failed, 998: list item clicked, 999: area chosen directly
        @Override
        public void handlerMessageAction(Message msg) {
            AreaChooseActivity activity = getObj();
            switch (msg.what) {
                case 998:
                    // arg1 carries the tapped row position, which onItemClick uses to mark the
                    // left column.
                    activity.onItemClick((AreaItem) msg.obj, msg.arg1);
                    break;
                case 999:
                    AreaItem acitem = (AreaItem) msg.obj;
                    getObj().chooseArea(acitem);
                    break;
                case 1:
                    // A fix that arrives after cancelLocation or before locating started is
                    // dropped.
                    if(getObj().isLocationCancelled()) {
                        return;
                    }
                    AMapLocation location = (AMapLocation) msg.obj;
                    // A fix without a province or city cannot start the province-then-city walk,
                    // so it counts as a failure.
                    if(location == null || location.getProvince() == null || location.getCity() == null) {
                        getObj().onLocationFailed();
                        getObj().cancelLocation();
                        return;
                    }
                    getObj().onLocationReceived(location);
                    break;
                case 2:
                case 3:
                    getObj().onLocationFailed();
                    getObj().cancelLocation();
                    break;
            }
        }
    }

    /**
     * One node of the area tree, used for every level and for search results. Columns and stacks
     * compare nodes and their data by reference.
     */
    public static class AreaItem {
        // 0 province, 1 city, 2 town, 3 unit
        public int type;
        /**
         * The model object (ProvinceBean, CityModel, TownBean or Unit) that goes out in the result
         * intent or to saveUnit.
         */
        public Serializable data;
        public String name;
        public String code;
        /**
         * Null until the node's child list is loaded; after that, loadChildren and resolveLocation
         * use it without a request.
         */
        public List<AreaItem> children;

        public AreaItem(int type, Serializable data, String name, String code) {
            this.type = type;
            this.data = data;
            this.name = name;
            this.code = code;
        }
    }

    private void initSearch() {
        mEtChooseCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    searchResults.clear();
                    if (mLvSearchAreaChoose.getAdapter() != null) {
                        ((BaseAdapter) mLvSearchAreaChoose.getAdapter()).notifyDataSetChanged();
                    }
                    setSearchMode(false);
                    mTvCancelSearch.setVisibility(View.GONE);
                    mRlError.setVisibility(View.GONE);
                } else {
                    leftAdapter.notifyDataSetChanged();
                    mTvCancelSearch.setVisibility(View.VISIBLE);
                    setSearchMode(true);
                    search(text);
                }
            }
        });
    }

    /**
     * Search mode swaps the browse layouts for the result list. Both modes hide the search error
     * view, so a new search or the return to browse clears a stale error.
     */
    private void setSearchMode(boolean flag) {
        if (flag) {
            mLvSearchAreaChoose.setVisibility(View.VISIBLE);
            mRlChooseAreaChoose.setVisibility(View.GONE);
            mllAreaLayoutAreaChoose.setVisibility(View.GONE);
            mRlSearchError.setVisibility(View.GONE);
        } else {
            mLvSearchAreaChoose.setVisibility(View.GONE);
            mRlChooseAreaChoose.setVisibility(View.VISIBLE);
            mllAreaLayoutAreaChoose.setVisibility(View.VISIBLE);
            mRlSearchError.setVisibility(View.GONE);
        }
    }

    /**
     * Queues the keyword on QuickSearchHandler. progress() runs the request, and notifyProgressEnd
     * hands the data to refreshUI. The endpoint follows the level: towns for 2, cities for 1, and
     * units for any other value.
     */
    private void search(final String keyword) {
        searchHelper.addTask(new QuickSearchHandler.SearchTask() {
            @Override
            public void progress() {
                Observable<BaseResponse<List<AreaItem>>> request;
                if (level == 2) {
                    request = areaApi.searchTowns(keyword, 1, 10000).map(townConverter());
                } else if (level == 1) {
                    request = areaApi.searchCities(keyword).map(cityConverter());
                } else {
                    request = areaApi.searchUnits("", keyword, 1, 10000).map(unitConverter());
                }
                request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthHttpAction<BaseResponse<List<AreaItem>>>(AreaChooseActivity.this) {
                            @Override
                            public void onSuccessedCall(BaseResponse<List<AreaItem>> response) {
                                handleSuccess(response);
                            }

                            @Override
                            public void onFailedCall(BaseResponse<List<AreaItem>> response) {
                                handleFailure(response);
                            }

                            public void handleSuccess(BaseResponse<List<AreaItem>> response) {
                                notifyProgressEnd(response.getData());
                            }

                            public void handleFailure(BaseResponse<List<AreaItem>> response) {
                                super.onFailedCall(response);
                                // The error view appears only if the box still has text, so
                                // clearing the box during a request does not bring back an error
                                // over browse mode.
                                if (!TextUtils.isEmpty(mEtChooseCity.getText().toString())){
                                    mRlSearchError.setVisibility(View.VISIBLE);
                                }

                            }
                        }, new ThrowableAction(AreaChooseActivity.this) {
                            @Override
                            public void onError(Throwable error) {
                                error.printStackTrace();
                                if (!TextUtils.isEmpty(mEtChooseCity.getText().toString())){
                                    mRlSearchError.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }

            @Override
            public void refreshUI(Object data) {
                // A null result is treated as an empty list. A new adapter is set each time over
                // the shared searchResults list.
                List<AreaItem> result = (List<AreaItem>) data;
                if (result == null) {
                    result = new ArrayList<>();
                }
                searchResults.clear();
                searchResults.addAll(result);
                mLvSearchAreaChoose.setAdapter(new LivePlaceAdapter(AreaChooseActivity.this, searchResults, handler));
            }
        });
    }

    /**
     * Saves a chosen unit as the user's community and loads its navigation and function configs
     * before opening the main screen.
     */
    private void saveUnit(final Unit unit) {
        if(rightAdapter != null) {
            rightAdapter.notifyDataSetChanged();
        }

        // Dismissing the dialog while a request is still held cancels it and clears the right-list
        // selection, so the tapped unit no longer looks chosen.
        ProgressDlgHelper.openDialog(this, null, true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(loadSubscription != null) {
                    cancelRequest();
                    if(rightAdapter != null) {
                        rightAdapter.clearSelection();
                    }
                }
            }
        });

        Observable<BaseResponse<Object[]>> observable;
        // A logged-in user also sends a config update. zip waits for all three calls, but only the
        // navigation and function results go into the combined response.
        if(settings.isLogined()) {
            SetConfigRequest request = new SetConfigRequest();
            request.setXid(settings.getXid());
            request.setDid(User.getIns(this).getDid());
            request.setType("0");
            request.setUnitId(unit.getUnitId());
            request.setValue("0");
            observable = Observable.zip(
                    configApi.getNavigationConfigs(unit.getUnitId()),
                    configApi.getFunctionConfigs(unit.getUnitId(), settings.getXid()),
                    configUpdateApi.setUserActivityConfig(CommonUtil.objectToMap(request)),
                    new Func3<BaseResponse<List<NavigationConfig>>, BaseResponse<List<FunctionConfig>>, BaseResponse<Object>, BaseResponse<Object[]>>() {
                        @Override
                        public BaseResponse<Object[]> call(BaseResponse<List<NavigationConfig>> navResult, BaseResponse<List<FunctionConfig>> funResult, BaseResponse<Object> setResult) {
                            return ApiUtil.combinResult(navResult, funResult);
                        }
                    });
        } else {
            observable = Observable.zip(
                    configApi.getNavigationConfigs(unit.getUnitId()),
                    configApi.getFunctionConfigs(unit.getUnitId(), settings.getXid()),
                    new Func2<BaseResponse<List<NavigationConfig>>, BaseResponse<List<FunctionConfig>>, BaseResponse<Object[]>>() {
                        @Override
                        public BaseResponse<Object[]> call(BaseResponse<List<NavigationConfig>> navResult, BaseResponse<List<FunctionConfig>> funResult) {
                            return ApiUtil.combinResult(navResult, funResult);
                        }
                    });
        }

        // The unit and configs are stored in doOnNext on the io thread, before the main-thread
        // subscriber opens the main screen.
        loadSubscription = observable.subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BaseResponse<Object[]>>() {
                    @Override
                    public void call(BaseResponse<Object[]> result) {
                        if (result.isSuccess()) {
                            settings.setUnit(unit);
                            ServiceUpdateReceiver.sendLocalBroadcast("com.torsano.oeshop.update.adstate");
                            // Indices 0 and 1 are read as the navigation and function lists, in
                            // the argument order passed to combinResult.
                            List<NavigationConfig> navigations = (List<NavigationConfig>) result.getData()[0];
                            List<FunctionConfig> functions = (List<FunctionConfig>) result.getData()[1];
                            new FunctionConfigHelper().saveFunctionConfig(functions);
                            FunctionPermission.saveNavigationConfig(AreaChooseActivity.this, navigations);
                            FunctionPermission.saveFunctionConfig(AreaChooseActivity.this, functions);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<Object[]>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<Object[]> response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<Object[]> response) {
                        handleFailure(response);
                    }

                    @Override
                    public void onCompletedCall(BaseResponse<Object[]> response) {
                        handleCompleted(response);
                    }


                    public void handleSuccess(BaseResponse<Object[]> response) {
                        // Existing notifications are cleared before entering the main screen with
                        // the new unit; a failure here does not stop the switch.
                        try {
                            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        openMain();
                        EventBus.getDefault().post(new IllnessesEvent());
                    }

                    public void handleFailure(BaseResponse<Object[]> response) {
                        showToast2(response.getDesc());
                    }

                    // Clearing the handle after completion tells the dismiss listener that there
                    // is no longer a request to cancel.
                    public void handleCompleted(BaseResponse<Object[]> response) {
                        ProgressDlgHelper.closeDialog();
                        loadSubscription = null;
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable error) {
                        // On a stream error the dialog is closed and the handle is dropped, so a
                        // new unit can be chosen.
                        super.onError(error);
                        error.printStackTrace();
                        ProgressDlgHelper.closeDialog();
                        try {
                            if(loadSubscription != null) {
                                loadSubscription.unsubscribe();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loadSubscription = null;
                    }
                });
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setPackage(getPackageName());
        // Without a MainActivity in the stack, a fresh task is started. Otherwise activities above
        // the existing one are cleared and it is reused.
        if (!App.from(this).hasActivity(MainActivity.class)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startActivity(intent);
    }

    /**
     * Maps towns into type-2 items and caches them in item.children before the result reaches the
     * main thread.
     */
    private Observable<BaseResponse<List<AreaItem>>> loadTowns(final AreaItem item) {
        return areaApi.getTowns(item.code).subscribeOn(Schedulers.io())
                .map(townConverter())
                .doOnNext(new Action1<BaseResponse<List<AreaItem>>>() {
                    @Override
                    public void call(BaseResponse<List<AreaItem>> areaItems) {
                        item.children = areaItems.getData();
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Converts a town response into type-2 items, using town name and code as the item's name and
     * code.
     */
    private Func1<BaseResponse<List<TownBean>>, BaseResponse<List<AreaItem>>> townConverter() {
        return new Func1<BaseResponse<List<TownBean>>, BaseResponse<List<AreaItem>>>() {
            @Override
            public BaseResponse<List<AreaItem>> call(BaseResponse<List<TownBean>> townBeanBaseResponse) {
                return ApiUtil.convertResponse(townBeanBaseResponse, new ApiUtil.IConvert() {
                    @Override
                    public AreaItem convert(Object o) {
                        return toAreaItem((TownBean) o);
                    }

                    public AreaItem toAreaItem(TownBean bean) {
                        return new AreaItem(2, bean, bean.getTownName(), bean.getTownCode());
                    }
                });
            }
        };
    }

    /**
     * Converts a city response into type-1 items. The same converter also serves the hot-city list
     * and city search.
     */
    private Func1<BaseResponse<List<CityModel>>, BaseResponse<List<AreaItem>>> cityConverter() {
        return new Func1<BaseResponse<List<CityModel>>, BaseResponse<List<AreaItem>>>() {
            @Override
            public BaseResponse<List<AreaItem>> call(BaseResponse<List<CityModel>> cityModelBaseResponse) {
                return ApiUtil.convertResponse(cityModelBaseResponse, new ApiUtil.IConvert() {
                    @Override
                    public AreaItem convert(Object o) {
                        return toAreaItem((CityModel) o);
                    }

                    public AreaItem toAreaItem(CityModel city) {
                        return new AreaItem(1, city, city.getCityName(), city.getCityCode());
                    }
                });
            }
        };
    }

    /**
     * Maps units into type-3 items and caches them in item.children, as loadTowns does for towns.
     */
    private Observable<BaseResponse<List<AreaItem>>> loadUnits(final AreaItem item) {
        return areaApi.getUnits(item.code).subscribeOn(Schedulers.io())
                .map(unitConverter())
                .doOnNext(new Action1<BaseResponse<List<AreaItem>>>() {
                    @Override
                    public void call(BaseResponse<List<AreaItem>> areaItems) {
                        item.children = areaItems.getData();
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Converts a unit response into type-3 items, with the unit id as the item code.
     */
    private Func1<BaseResponse<List<Unit>>, BaseResponse<List<AreaItem>>> unitConverter() {
        return new Func1<BaseResponse<List<Unit>>, BaseResponse<List<AreaItem>>>() {
            @Override
            public BaseResponse<List<AreaItem>> call(BaseResponse<List<Unit>> listBaseResponse) {
                return ApiUtil.convertResponse(listBaseResponse, new ApiUtil.IConvert() {
                    @Override
                    public AreaItem convert(Object o) {
                        return toAreaItem((Unit) o);
                    }

                    public AreaItem toAreaItem(Unit item) {
                        return new AreaItem(3, item, item.getName(), item.getUnitId());
                    }
                });
            }
        };
    }

    /**
     * Stops the list request, the location fetcher and the location stream, so no callback runs
     * against a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRequest();
        if(locationClient != null) {
            locationClient.stop();
        }
        cancelLocation();
    }

}
