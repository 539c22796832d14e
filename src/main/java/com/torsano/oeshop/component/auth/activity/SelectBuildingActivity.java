/*
 * Shows the buildings of the unit passed in the "unitId" intent extra and lets the user pick one,
 * with a keyword search as an alternative. The main pull-refresh list is filled page by page from
 * RoomApi.queryBuildings with an empty keyword into buildings. Each edit of the search field swaps
 * in a second list, fed into searchResults through a task queued on QuickSearchHandler. Tapping a
 * building in either list opens SelectHouseActivity. Its OK result is passed back to this
 * activity's caller, and this activity then finishes.
 */
package com.torsano.oeshop.component.auth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApprovalApi;
import com.torsano.oeshop.api.RoomApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.QuickSearchHandler;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.main.adapter.SelectBuildingAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.BuildingBean;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SelectBuildingActivity extends CommunityActivity {

    @Inject
    RoomApi api;
    @Inject
    AppPreferences userSession;
    /**
     * Read once in onCreate. It is sent with every building query and forwarded to
     * SelectHouseActivity with the chosen building.
     */
    String unitId;
    /**
     * Backs adapter for the main list. It is cleared when the list reports isClearAllData, and
     * each successful page is appended.
     */
    LinkedList<BuildingBean> buildings = new LinkedList<>();
    SelectBuildingAdapter adapter;
    /**
     * The main list asks for 30 buildings per page and the search list for 20; both number pages
     * from 1.
     */
    private final int pageSize = 30;
    private final int searchPageSize = 20;
    /**
     * Backs searchAdapter, which is created on the first text change rather than in onCreate.
     */
    LinkedList<BuildingBean> searchResults = new LinkedList<>();
    SelectBuildingAdapter searchAdapter;
    @Inject
    ApprovalApi appService;

    @BindView(R.id.prlv_select_list)
    PullRefreshListView mPrlvSelectList;
    @BindView(R.id.txtSearchKey)
    EditText mTxtSearchKey;

    QuickSearchHandler searchHandler = new QuickSearchHandler();
    private ListView listView;

    @BindView(R.id.lv_search_result)
    PullRefreshListView mLvSearchResult;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_select_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before autoRefreshData below, since loadBuildings reads the injected api and
        // userSession.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        unitId = getIntent().getStringExtra("unitId");

        CommonUtil.setHintWithImage(mTxtSearchKey, this, getString(R.string.atzone_hint_search_building), R.mipmap.ic_search, getResources().getDimension(R.dimen.font_sub_normal));

        // With start index 1 and page size 30, the first request asks for page 1 with 30 rows.
        mPrlvSelectList.setStartPageIndex(1);
        mPrlvSelectList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int pageSize) {

                loadBuildings(page, pageSize);
            }
        });
        // State codes 2 and 1 are both given the same empty-building message and image.
        mPrlvSelectList.attachState(2,
                new EmptyViewBuilder(R.string.auth_hint_empty_building, R.mipmap.flag_empty_building)); //设置为空时的布局
        mPrlvSelectList.attachState(1,
                new EmptyViewBuilder(R.string.auth_hint_empty_building, R.mipmap.flag_empty_building));
        listView = mPrlvSelectList.getListView();
        listView.setOnItemClickListener(itemClickListener);
        mPrlvSelectList.setPageSize(pageSize);
        adapter = new SelectBuildingAdapter(buildings, this);
        listView.setAdapter(adapter);
        // The page listener and adapter are attached above, so the first load can reach
        // loadBuildings and the buildings list.
        mPrlvSelectList.autoRefreshData(); //加载楼栋列表
        mPrlvSelectList.setShowLoadMoreHint(false);
        setupSearch();
    }

    public interface UpdateListener {
        void update();
    }

    /**
     * Set by a search task's progress() to a listener that calls notifyProgressEnd, and cleared by
     * handleSearchResults. Later search pages pass whatever value it holds at that moment,
     * possibly null.
     */
    UpdateListener searchCallback = null;

    private void setupSearch() {
        mLvSearchResult.getListView().setOnItemClickListener(searchItemClickListener);
        mLvSearchResult.setPageSize(searchPageSize);
        mLvSearchResult.setStartPageIndex(1);//重新设置mLvSearchResult的起始页为1

        mTxtSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Captured as final by the page listener and the task below. Each edit therefore
                // installs a listener bound to the newest keyword, and loading more search pages
                // uses that keyword.
                final String s = editable.toString();
                if (searchAdapter == null) {
                    searchAdapter = new SelectBuildingAdapter(searchResults, SelectBuildingActivity.this);
                    mLvSearchResult.setAdapter(searchAdapter);
                }
                // An empty field sends no request. It clears old results and shows the main list
                // again in place of the search list.
                if (TextUtils.isEmpty(s)) {
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    mLvSearchResult.setVisibility(View.GONE);
                    mPrlvSelectList.setVisibility(View.VISIBLE);
                    return;
                }
                // Marks the handler's search as not complete before queueing the task for this
                // keyword.
                searchHandler.setSearchComplete(false);
                mLvSearchResult.setVisibility(View.VISIBLE);
                mPrlvSelectList.setVisibility(View.GONE);
                mLvSearchResult.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
                    @Override
                    public void onLoadPage(int page, int pageSize) {
                        searchBuildings(page, pageSize, s, searchCallback);
                    }
                });
                searchHandler.addTask(new QuickSearchHandler.SearchTask() {
                    @Override
                    public void refreshUI(Object o) {
                        // Unchecked cast; the task's result object is expected to be a list of
                        // BuildingBean.
                        List<BuildingBean> records = (List<BuildingBean>) o;
                        handleSearchResults(records);
                    }

                    @Override
                    public void progress() {
                        searchCallback = new UpdateListener() {
                            @Override
                            public void update() {
                                notifyProgressEnd(searchResults);
                            }
                        };

                        // Rewinds the page index to one before the start so the request below asks
                        // for the first page. With start 1, the index becomes 0 and page 0 + 1 = 1
                        // is requested with a size of 20.
                        mLvSearchResult.setPageIndex(mLvSearchResult.getStartPageIndex() - 1);
                        searchBuildings(mLvSearchResult.getPageIndex() + 1, mLvSearchResult.getPageSize(), s, searchCallback);
                    }

                    // Only refreshes the search adapter and drops searchCallback. The rows
                    // themselves were already put into searchResults by searchBuildings.
                    public void handleSearchResults(List<BuildingBean> records) {
                        searchAdapter.notifyDataSetChanged();
                        searchCallback = null;
                    }
                });
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key code is checked, so both the down and up Enter events hide the keyboard.
        // The event still goes on to the superclass.
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(mTxtSearchKey.getWindowToken(), 0);
        }
        return super.dispatchKeyEvent(event);
    }

    AdapterView.OnItemClickListener searchItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Position indexes searchResults, the list behind the search adapter, not buildings.
            // Request code 1 matches what onActivityResult receives; that method checks only the
            // result code.
            BuildingBean buildingBean = searchResults.get(position);
            Intent intent = new Intent(SelectBuildingActivity.this, SelectHouseActivity.class);
            intent.putExtra("unitId", unitId);
            intent.putExtra("unitInfo", buildingBean);
            startActivityForResult(intent, 1);
        }
    };

    /**
     * 按关键字搜索楼栋
     */
    void searchBuildings(int pageIndex, int pageSize, String searchStr, final UpdateListener callback) {

        // The query runs on the IO scheduler and its result is handled on the main thread, so the
        // list and adapter are only touched from the UI thread.
        api.queryBuildings(unitId, searchStr, userSession.getXid(), pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object data) {
                        handleSearchResponse((BaseResponse<List<BuildingBean>>) data);
                    }

                    public void handleSearchResponse(BaseResponse<List<BuildingBean>> data) {
                        // The bound view is null after unbinding, so a response that arrives late
                        // is dropped.
                        if (mLvSearchResult == null)
                            return;
                        // The list decides whether this page replaces or extends the results; old
                        // rows are cleared before the new page is added.
                        if (mLvSearchResult.isClearAllData()) {
                            searchResults.clear();
                        }
                        // Records may be null. Rows are appended only when onLoadSuccessed returns
                        // true, and the adapter is refreshed either way.
                        List<BuildingBean> records = (data.getData() == null) ? null : data.getData();
                        if (mLvSearchResult.onLoadSuccessed(records)) {
                            searchResults.addAll(records);
                        }
                        searchAdapter.notifyDataSetChanged();
                        // The callback runs after a success or failure response, but not from the
                        // Throwable handler below.
                        if (callback != null) callback.update();
                    }

                    @Override
                    public void onFailedCall(Object data) {
                        BaseResponse<List<BuildingBean>> response = (BaseResponse<List<BuildingBean>>) data;
                        // The server's description is shown as the load error before the callback
                        // and the base failure handling run.
                        if (mLvSearchResult != null) mLvSearchResult.onLoadFailed(response.getDesc());
                        if (callback != null) callback.update();
                        super.onFailedCall(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parse errors reach here rather than onFailedCall. Only the
                        // list is told; the search callback is not run.
                        throwable.printStackTrace();
                        if (mLvSearchResult != null) mLvSearchResult.onLoadFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * 分页加载楼栋列表
     */
    void loadBuildings(int pageIndex, int pageSize) {

        // Uses the same query as the search with an empty keyword, so it pages through all
        // buildings of the unit into buildings and adapter.
        api.queryBuildings(unitId, "", userSession.getXid(), pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {
                    @Override
                    public void onSuccessedCall(Object data) {
                        handleSearchResponse((BaseResponse<List<BuildingBean>>) data);
                    }

                    public void handleSearchResponse(BaseResponse<List<BuildingBean>> data) {
                        if (mPrlvSelectList == null)
                            return;
                        // As in the search handler, the list tells whether this page starts a
                        // fresh data set.
                        if (mPrlvSelectList.isClearAllData())
                            buildings.clear();
                        List<BuildingBean> records = (data.getData() == null) ? null : data.getData();
                        if (mPrlvSelectList.onLoadSuccessed(records)) {
                            buildings.addAll(records);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailedCall(Object data) {
                        handleLoadFailure((BaseResponse<List<BuildingBean>>) data);
                    }

                    public void handleLoadFailure(BaseResponse<List<BuildingBean>> data) {
                        // Shows the server's description on the main list, then leaves further
                        // handling to AuthHttpAction.
                        if (mPrlvSelectList != null) mPrlvSelectList.onLoadFailed(data.getDesc());
                        super.onFailedCall(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (mPrlvSelectList != null) mPrlvSelectList.onLoadFailed(throwable.getMessage());
                    }
                });
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Guards against a click on a list with no loaded buildings before indexing by
            // position.
            if (buildings == null || buildings.isEmpty()) return;
            BuildingBean buildingBean = buildings.get(position);
            Intent intent = new Intent(SelectBuildingActivity.this, SelectHouseActivity.class);
            intent.putExtra("unitId", unitId);
            intent.putExtra("unitInfo", buildingBean);
            startActivityForResult(intent, 1);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. On RESULT_OK, data is read without a null check and must
        // carry the house and building extras, which are copied into this activity's own result
        // before it finishes.
        if (RESULT_OK == resultCode) {

            Intent intent = new Intent();
            intent.putExtra(SelectHouseActivity.HOUSE_RESULT_KEY, data.getSerializableExtra(SelectHouseActivity.HOUSE_RESULT_KEY));
            intent.putExtra(SelectHouseActivity.BUILD_RESULT_KEY, data.getSerializableExtra(SelectHouseActivity.BUILD_RESULT_KEY));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
