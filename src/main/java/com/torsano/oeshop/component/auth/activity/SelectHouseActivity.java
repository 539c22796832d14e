/*
 * Lets the user pick a room from paged results of the room query service, using the unit and
 * building passed in the launching intent. It returns the chosen room and the building object as
 * the activity result. onCreate wires the main pull-refresh list to loadRooms and starts a refresh
 * at once. Typing in the search box hides that list and shows a second pull-refresh list fed by
 * searchRooms with the typed text. Each list has its own backing list (rooms or searchResults),
 * which the response handlers fill and the click listeners read by position; emptying the box
 * brings the main list back.
 */
package com.torsano.oeshop.component.auth.activity;

import android.app.Activity;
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
import com.torsano.oeshop.component.main.adapter.SelectHouseAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.BuildingBean;
import com.torsano.oeshop.models.RoomInfo;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SelectHouseActivity extends CommunityActivity {
    /**
     * Extra names for the chosen RoomInfo and the BuildingBean in the result Intent; the caller
     * must read the result with these same keys.
     */
    public static String HOUSE_RESULT_KEY = "houseResult";
    public static String BUILD_RESULT_KEY = "buildResult";
    @Inject
    ApprovalApi localStore;
    @Inject
    RoomApi roomService;
    @Inject
    AppPreferences userSession;
    @BindView(R.id.prlv_select_list)
    PullRefreshListView mPrlvSelectList;
    /**
     * roomAdapter wraps rooms and is made in onCreate; searchAdapter wraps searchResults and is
     * made lazily on the first text change.
     */
    SelectHouseAdapter roomAdapter;
    SelectHouseAdapter searchAdapter;
    /**
     * Backing list of the main list: cleared when the list reports a full reload, otherwise each
     * accepted page is appended.
     */
    LinkedList<RoomInfo> rooms = new LinkedList<RoomInfo>();
    String unitId;
    BuildingBean building;
    private ListView listView;

    @BindView(R.id.txtSearchKey)
    EditText mTxtSearchKey;
    /**
     * Main list requests 30 rooms per page; the search list uses searchPageSize, 20.
     */
    private final int pageSize = 30;
    @BindView(R.id.lv_search_result)
    PullRefreshListView mLvSearchResult;
    /**
     * Replaced in onCreate from the BuildingBean or from the "buildingId" extra, so the empty
     * default does not reach queries.
     */
    String buildingId = "";

    private final int searchPageSize = 20;
    LinkedList<RoomInfo> searchResults = new LinkedList<>();
    /**
     * Given a new search task on every non-empty text change.
     */
    QuickSearchHandler searchHandler = new QuickSearchHandler();
    /**
     * Set by a search task's progress step and cleared when that task refreshes the UI;
     * searchRooms calls it after a success or failure response.
     */
    SelectBuildingActivity.UpdateListener searchCallback = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any query, since loadRooms reads roomService and userSession.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // A BuildingBean under "unitInfo" wins: its getBuilding() supplies buildingId; without it
        // the plain "buildingId" string extra is used.
        building = (BuildingBean) getIntent().getSerializableExtra("unitInfo");
        unitId = getIntent().getStringExtra("unitId");
        if (building != null) {
            buildingId = building.getBuilding();
        } else {
            buildingId = getIntent().getStringExtra("buildingId");
        }
        CommonUtil.setHintWithImage(mTxtSearchKey, SelectHouseActivity.this, getString(R.string.atzone_hint_search_room), R.mipmap.ic_search, getResources().getDimension(R.dimen.font_sub_normal));

        // Pages are numbered from 1, so the first load requests page 1.
        mPrlvSelectList.setStartPageIndex(1);
        mPrlvSelectList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                loadRooms(pageIndex, pageSize);
            }
        });
        // States 2 and 1 both show the same empty-house view.
        mPrlvSelectList.attachState(2, new EmptyViewBuilder(R.string.auth_hint_empty_house, R.mipmap.flag_empty_house));
        mPrlvSelectList.attachState(1, new EmptyViewBuilder(R.string.auth_hint_empty_house, R.mipmap.flag_empty_house));
        listView = mPrlvSelectList.getListView();
        listView.setOnItemClickListener(roomClickListener);
        mPrlvSelectList.setPageSize(pageSize);
        roomAdapter = new SelectHouseAdapter(rooms, SelectHouseActivity.this);
        listView.setAdapter(roomAdapter);

        // Triggers the first loadRooms through the listener, so the listener, page size and
        // adapter must already be set.
        mPrlvSelectList.autoRefreshData();

        // close load more
        mPrlvSelectList.setShowLoadMoreHint(false);

        initSearch();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the soft keyboard opened by the search box; this runs after super has handled the
        // back press.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTxtSearchKey.getWindowToken(), 0);
    }

    private void initSearch() {
        mLvSearchResult.getListView().setOnItemClickListener(searchClickListener);
        mLvSearchResult.setPageSize(searchPageSize);
        mLvSearchResult.setStartPageIndex(1);

        // while the search box has text, results are shown in a separate list
        mTxtSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

                final String text = s.toString();
                // Created once and then reused, so every later change updates the same adapter
                // over searchResults.
                if (searchAdapter == null) {
                    searchAdapter = new SelectHouseAdapter(searchResults, SelectHouseActivity.this);
                    mLvSearchResult.setAdapter(searchAdapter);
                }
                // Empty text drops old search results and swaps back to the main list, which keeps
                // its own loaded rooms.
                if (TextUtils.isEmpty(text)) {
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    mLvSearchResult.setVisibility(View.GONE);
                    mPrlvSelectList.setVisibility(View.VISIBLE);
                } else {
                    searchHandler.setSearchComplete(false);
                    mLvSearchResult.setVisibility(View.VISIBLE);
                    mPrlvSelectList.setVisibility(View.GONE);

                    // Replaced on every change so later pages of the search list are loaded with
                    // the latest text captured in text.
                    mLvSearchResult.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
                        @Override
                        public void onLoadPage(int pageIndex, int pageSize) {
                            searchRooms(pageIndex, pageSize, text, searchCallback);
                        }
                    });
                    searchHandler.addTask(new QuickSearchHandler.SearchTask() {
                        @Override
                        public void refreshUI(Object result) {
                            updateSearchResults((List<RoomInfo>) result);
                        }

                        @Override
                        public void progress() {
                            // Callback that notifyProgressEnd runs with searchResults once the
                            // search response has been handled.
                            searchCallback = new SelectBuildingActivity.UpdateListener() {
                                @Override
                                public void update() {
                                    notifyProgressEnd(searchResults);
                                }
                            };

                            // Resets paging to the first page: with start index 1 the index
                            // becomes 0 and page 0 + 1 = 1 is requested.
                            mLvSearchResult.setPageIndex(mLvSearchResult.getStartPageIndex() - 1);
                            searchRooms(mLvSearchResult.getPageIndex() + 1, mLvSearchResult.getPageSize(), text, searchCallback);
                        }

                        // The extras argument is not read; searchResults is already filled by the
                        // response handler, so only the adapter is refreshed and the callback
                        // cleared.
                        public void updateSearchResults(List<RoomInfo> extras) {
                            searchAdapter.notifyDataSetChanged();
                            searchCallback = null;
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads searchResults by the clicked position, returns that room with the building as
     * RESULT_OK, and closes the activity.
     */
    AdapterView.OnItemClickListener searchClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RoomInfo info = searchResults.get(position);
            Intent intent = new Intent();
            intent.putExtra(HOUSE_RESULT_KEY, info);
            intent.putExtra(BUILD_RESULT_KEY, building);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    /**
     * Same as the search listener but indexes rooms, the main list's backing data.
     */
    AdapterView.OnItemClickListener roomClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RoomInfo info = rooms.get(position);
            // return result
            Intent intent = new Intent();
            intent.putExtra(HOUSE_RESULT_KEY, info);
            intent.putExtra(BUILD_RESULT_KEY, building);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Matches Enter for both key down and key up, hides the keyboard, and still passes the
        // event on for normal handling.
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mTxtSearchKey.getWindowToken(), 0);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Same query as loadRooms but with the typed key. Results go into searchResults, and the
     * callback runs after a success or a failure response.
     */
    void searchRooms(int pageIndex, int pageSize, String searchKey, final SelectBuildingActivity.UpdateListener callback) {
        // Query arguments are unit id, search key, the user's Xid, page index, page size and
        // building id; work runs on an IO thread and results arrive on the main thread.
        roomService
                .queryRooms(unitId, searchKey, userSession.getXid(), pageIndex, pageSize, buildingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<RoomInfo>>>(SelectHouseActivity.this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<RoomInfo>> response) {
                        handleSearchResponse(response);
                    }

                    public void handleSearchResponse(BaseResponse<List<RoomInfo>> response) {
                        // The view field is nulled on unbind, so a response arriving after
                        // teardown is dropped.
                        if (mLvSearchResult == null) {
                            return;
                        }
                        // On a full reload the old results are removed before the new page is
                        // added.
                        if (mLvSearchResult.isClearAllData()) {
                            searchResults.clear();
                        }
                        List<RoomInfo> data = response.getData() == null ? null : response.getData();
                        // Data is appended only when the list accepts the page through
                        // onLoadSuccessed.
                        if (mLvSearchResult.onLoadSuccessed(data)) {
                            searchResults.addAll(data);
                        }
                        searchAdapter.notifyDataSetChanged();
                        if (callback != null) {
                            callback.update();
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<RoomInfo>> response) {
                        if (mLvSearchResult == null) {
                            return;
                        }
                        // The base failure handling runs first, then the list shows the response
                        // description as its failed state.
                        super.onFailedCall(response);
                        mLvSearchResult.onLoadFailed(response.getDesc());
                        if (callback != null) {
                            callback.update();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stream errors print the stack trace and put the exception message into
                        // the search list's failed state; the callback is not called on this path.
                        throwable.printStackTrace();
                        if (mLvSearchResult != null) {
                            mLvSearchResult.onLoadFailed(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Same query as searchRooms with an empty search key; pages fill rooms for the main list.
     */
    void loadRooms(int pageIndex, int pageSize) {
        roomService
                .queryRooms(unitId, "", userSession.getXid(), pageIndex, pageSize, buildingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<RoomInfo>>>(SelectHouseActivity.this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<RoomInfo>> response) {
                        handleRoomsResponse(response);
                    }

                    // Returns early once the view is unbound; otherwise clears rooms on a full
                    // reload and appends the page if the list accepts it.
                    public void handleRoomsResponse(BaseResponse<List<RoomInfo>> response) {
                        if (mPrlvSelectList == null) {
                            return;
                        }

                        if (mPrlvSelectList.isClearAllData()) {
                            rooms.clear();
                        }
                        List<RoomInfo> data = response.getData() == null ? null : response.getData();
                        if (mPrlvSelectList.onLoadSuccessed(data)) {
                            rooms.addAll(data);
                        }
                        roomAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<RoomInfo>> response) {
                        handleLoadFailure(response);
                    }

                    // Runs the base failure handling, then shows the response description in the
                    // main list.
                    public void handleLoadFailure(BaseResponse<List<RoomInfo>> response) {
                        if (mPrlvSelectList == null) {
                            return;
                        }

                        super.onFailedCall(response);
                        mPrlvSelectList.onLoadFailed(response.getDesc());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stream errors show the exception message in the main list unless the
                        // view is already unbound.
                        if (mPrlvSelectList == null) {
                            return;
                        }
                        mPrlvSelectList.onLoadFailed(throwable.getMessage());
                    }
                });
    }

    /**
     * Returns the activity_select_list layout resource id, not a scale value.
     */
    @Override
    protected int resetFontScale() {
        return R.layout.activity_select_list;
    }
}
