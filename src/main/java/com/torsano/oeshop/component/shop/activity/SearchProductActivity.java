/*
 * Drives a product search screen. On create and on each resume it reads the token, user id and
 * login state from the injected session. It then fetches hot search words and, for a logged-in
 * user, that user's search history, and fills two grids from the results. Typed input, a tap on a
 * hot word or a tap on a history entry each open ProductListActivity with the term in the "search"
 * extra and report the term through StatisticReporter. Network results are delivered on the main
 * thread, so the shared lists and views are only touched there.
 */
package com.torsano.oeshop.component.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseActionBar;
import com.torsano.lib.helper.AppHelper;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.SearchApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.CustomGridView;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.session.UserSession;
import com.torsano.commerce.models.HistorySearchResponse;
import com.torsano.commerce.models.request.HistorySearchRequest;
import com.torsano.commerce.models.request.HotSearchRequest;
import com.torsano.statistics.reporting.StatisticReporter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Acts as its own click listener; onClick dispatches on view id for the five views registered in
 * onCreate.
 */
public class SearchProductActivity extends CommunityActivity implements View.OnClickListener {

    @BindView(R.id.iv_shop_return)
    ImageView mIvShopReturn;//返回按钮
    @BindView(R.id.et_actionbar_search)
    EditText mEtActionbarSearch;//搜索商品input
    @BindView(R.id.shop_clear)
    ImageView mShopClear;//清空搜索时input的值
    @BindView(R.id.tv_search)
    TextView mTvSearch;//搜索按钮
    @BindView(R.id.iv_search_delete)
    TextView mIvSearchDelete;//清空所有搜索历史记录按钮
    @BindView(R.id.tv_search_norecord)
    TextView mTvSearchNorecord;//没有搜索历史记录时显示提示
    @BindView(R.id.gv_search_record)
    CustomGridView mGvSearchRecord;//搜索历史记录列表
    @BindView(R.id.tv_search_login)
    TextView mTvSearchLogin;//登录，然后才显示当前用户的搜索记录
    @BindView(R.id.gv_search_hotsearch)
    CustomGridView mGvSearchHotsearch;//热门搜索内容列表

    @BindView(R.id.ab_life)
    BaseActionBar mAbLife;
    /**
     * A new adapter is built only when a hot-word response has at least one entry; an empty
     * response leaves the previous adapter in place.
     */
    private ArrayAdapter hotAdapter;
    @Inject
    SearchApi searchApi;
    @Inject
    UserSession userSession;

    /**
     * Replaced by the list object from each successful hot-search response, so a click position
     * indexes the same list the adapter was built from.
     */
    List<String> hotSearchWords = new ArrayList<>();//热门搜索词汇列表
    private ArrayAdapter recordAdapter;//搜索商品历史记录Adapter
    /**
     * Replaced by each history response and emptied in place after a successful clear; its order
     * matches the keyword array in the grid, which item clicks rely on.
     */
    List<HistorySearchResponse> historyList = new ArrayList<>();//商品搜索记录列表
    private String userId;//用户ID
    /**
     * Read again from the session on every loadData call and sent with both the hot-search and
     * history requests.
     */
    private String token;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before loadData, which uses userSession and searchApi.
        App.getAppComponent().inject(this);
        // With a translucent status bar, top padding equal to the status bar height keeps the
        // action bar below it.
        if (AppHelper.supportsTranslucentStatus()) {
            mAbLife.setPadding(0, AppHelper.getStatusBarHeight(getResources()), 0, 0);
        }
        // All five clickable views route to this activity's onClick.
        mIvShopReturn.setOnClickListener(this);
        mShopClear.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mTvSearchLogin.setOnClickListener(this);
        mIvSearchDelete.setOnClickListener(this);
        //绑定输入框变量
        bindSearchInput();
        loadData();
    }

    public void bindSearchInput() {
        mEtActionbarSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //只有输入框有值的时候才会显示input_clear内容
                if (s.length() < 1) {
                    mShopClear.setVisibility(View.GONE);
                } else {
                    mShopClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 用户没有登录时，点击登录提示跳转到登录页面
     */
    private void goToLogin() {
        Intent intent = new Intent(this, LogonActivity.class);
        // Request code 200 is not checked; onActivityResult reloads for any result.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for any request and result code, so after a login the history area switches from
        // the login prompt to the user's records.
        loadData();
    }

    //从服务器加载数据
    private void loadData() {
        // The token is read first because loadHotSearch builds its request from this field.
        token = userSession.getToken();
        // Hot words are fetched whether or not the user is logged in, asking for page "1" of "20"
        // rows.
        loadHotSearch("1", "1", "20");
        // Must be set before loadSearchHistory, which reads the field rather than taking the id as
        // an argument.
        userId = userSession.getUserId();
        // When logged in, the current historyList is rendered at once; on first load it is empty,
        // so the no-record text appears until the fetched history replaces it.
        if (userSession.isLoggedIn()) {
            //显示删除搜索历史按钮
            mIvSearchDelete.setVisibility(View.VISIBLE);
            //隐藏登录同步搜索记录文字
            mTvSearchLogin.setVisibility(View.GONE);
            //隐藏无历史记录文字
            mTvSearchNorecord.setVisibility(View.GONE);
            //显示搜索历史记录框
            mGvSearchRecord.setVisibility(View.VISIBLE);
            //显示搜索历史记录
            showSearchRecords();
            //加载历史记录
            loadSearchHistory("1", "20");
        } else {
            //隐藏删除搜索历史按钮
            mIvSearchDelete.setVisibility(View.GONE);
            //显示登录同步搜索记录文字
            mTvSearchLogin.setVisibility(View.VISIBLE);
            //隐藏无历史记录文字
            mTvSearchNorecord.setVisibility(View.GONE);
            //隐藏搜索历史记录框
            mGvSearchRecord.setVisibility(View.GONE);
        }
    }

    //显示搜索历史记录
    public void showSearchRecords() {
        //初始化gridview
        mGvSearchRecord.setHorizontalSpacing(CommonUtil.dpToPx(this, 10));
        // For example, history keywords "a" and "b" give the array ["a","b"], and tapping position
        // 1 opens ProductListActivity with search "b".
        if (historyList.size() > 0) {
            //显示删除搜索历史按钮
            mIvSearchDelete.setVisibility(View.VISIBLE);
            //隐藏登录同步搜索记录文字
            mTvSearchLogin.setVisibility(View.GONE);
            //隐藏无历史记录文字
            mTvSearchNorecord.setVisibility(View.GONE);
            //显示搜索历史记录
            mGvSearchRecord.setVisibility(View.VISIBLE);
            // Keywords are copied in list order so adapter position i maps back to
            // historyList.get(i) in the click handler.
            String hotwords[] = new String[historyList.size()];
            for (int i = 0; i < historyList.size(); i++) {
                hotwords[i] = historyList.get(i).getKeyWord();
            }
            recordAdapter = new ArrayAdapter(this, R.layout.view_search_item, hotwords);
            mGvSearchRecord.setAdapter(recordAdapter);
            //为gridview设置点击事件
            mGvSearchRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Unlike the hot-word click, this intent carries only the "search" extra.
                    String key = historyList.get(position).getKeyWord();
                    Intent intent = new Intent(SearchProductActivity.this, ProductListActivity.class);
                    intent.putExtra("search", key);
                    startActivity(intent);
                    recordSearch(key);
                }
            });
        } else if (historyList.size() < 1) {
            //隐藏删除搜索历史按钮
            mIvSearchDelete.setVisibility(View.GONE);
            //隐藏登录同步搜索记录文字
            mTvSearchLogin.setVisibility(View.GONE);
            //显示无历史记录文字
            mTvSearchNorecord.setVisibility(View.VISIBLE);
            //隐藏搜索历史记录
            mGvSearchRecord.setVisibility(View.GONE);
        }
    }

    //显示热门搜索词汇
    public void showHotSearches() {
        //初始化gridview
        mGvSearchHotsearch.setVisibility(View.VISIBLE);
        if (hotSearchWords.size() > 0) {
            hotAdapter = new ArrayAdapter(this, R.layout.view_search_item, hotSearchWords);
        }
        mGvSearchHotsearch.setAdapter(hotAdapter);
        //为gridview设置点击事件
        mGvSearchHotsearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String key = hotSearchWords.get(position);
                Intent intent = new Intent(SearchProductActivity.this, ProductListActivity.class);
                // Hot-word clicks also pass "where" as "search" and a fixed "userId" of "1", not
                // the session's user id.
                intent.putExtra("where", "search");
                intent.putExtra("userId", "1");
                intent.putExtra("search", key);
                startActivity(intent);
                recordSearch(key);
            }
        });
    }

    //加载热门搜索内容
    public void loadHotSearch(String pid, String page, String rows) {
        // The request object is sent as a JSON string; token must already have been set by
        // loadData.
        HotSearchRequest req = new HotSearchRequest(pid, page, rows, token, "0");
        searchApi.getHotSearch(AppHelper.toJson(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<List<String>>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<List<String>> resp) {
                        super.onFailedCall(resp);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<String>> resp) {
                        // The old list object, which backs the previous adapter, is emptied before
                        // the new list is swapped in and shown.
                        hotSearchWords.clear();
                        hotSearchWords = resp.getData();
                        showHotSearches();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        t.printStackTrace();
                        // Errors are only logged; the hot grid keeps whatever it showed before.
                        Log.i("search_log", "throwable = " + t.getMessage());
                    }
                });
    }

    //从服务器加载搜索记录列表
    public void loadSearchHistory(String pageNo, String pageSize) {
        HistorySearchRequest req = new HistorySearchRequest(userId, pageNo, pageSize, token);
        searchApi.getSearchHistory(AppHelper.toJson(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<List<HistorySearchResponse>>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<List<HistorySearchResponse>> resp) {
                        super.onFailedCall(resp);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<HistorySearchResponse>> resp) {
                        // Replaces rather than merges, so only the single page asked for by
                        // loadData is shown.
                        historyList = resp.getData();
                        showSearchRecords();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        // Errors leave the current history display unchanged.
                        t.printStackTrace();
                    }
                });
    }

    //删除用户搜索历史记录
    public void clearSearchHistory(String pageNo, String userId) {
        // Unlike the other two requests, pageNo and userId are passed directly, not wrapped in
        // JSON; onClick passes "1" and the user id read at the last loadData.
        searchApi.clearSearchHistory(pageNo, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<String>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<String> resp) {
                        AppHelper.showToast(SearchProductActivity.this, R.string.shop_clear_record_fail);
                        super.onFailedCall(resp);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<String> resp) {
                        // Only a data value of "0" counts as success; any other value, a failed
                        // call or an error shows the failure toast and leaves the list as is.
                        if ("0".equals(resp.getData())) {
                            AppHelper.showToast(SearchProductActivity.this, R.string.shop_clear_record_success);
                            // Emptying the list in place and re-rendering switches the area to the
                            // no-record text and hides the delete button.
                            historyList.clear();
                            showSearchRecords();
                        } else {
                            AppHelper.showToast(SearchProductActivity.this, R.string.shop_clear_record_fail);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        t.printStackTrace();
                        AppHelper.showToast(SearchProductActivity.this, R.string.shop_clear_record_fail);
                    }
                });

    }

    //搜索页点击按钮事件
    @Override
    public void onClick(View v) {
        // Each registered view id maps to one action; other ids do nothing.
        if (v.getId() == R.id.iv_shop_return) { //返回按钮
            onBackPressed();
        } else if (v.getId() == R.id.tv_search) {
            //提交搜索事件
            submitSearch();
        } else if (v.getId() == R.id.tv_search_login) {
            //跳转到登录页面
            goToLogin();
        } else if (v.getId() == R.id.iv_search_delete) {
            //删除所有搜索记录
            clearSearchHistory("1", this.userId);
        } else if (v.getId() == R.id.shop_clear) {
            //如果在输入框中输入要搜索的内容，然后输入框会出现一个“X”样式点开这个样式的控件，
            //就会把输入的内容清空
            mEtActionbarSearch.setText("");
        }
    }

    private void recordSearch(String key) {
        // Every search path, whether typed, hot word or history, reports its term here after
        // starting the result screen.
        StatisticReporter.getInstance().reportSearch(key);
    }

    //提交搜索内容
    public void submitSearch() {
        String search = mEtActionbarSearch.getText().toString();//获得输入的搜索要传递的字符
        // Empty input shows a prompt instead; whitespace-only text is not empty to
        // TextUtils.isEmpty and is submitted as typed.
        if (TextUtils.isEmpty(search)) {
            AppHelper.showToast(this, R.string.shop_search_inputname_msg);
        } else {
            Intent intent = new Intent(this, ProductListActivity.class);
            intent.putExtra("search", search);
            startActivity(intent);
            recordSearch(search);
        }
    }

    @Override
    protected void onResume() {
        // This rereads the token, userId and login state through loadData. On first start onCreate
        // has already sent both requests, so each is sent twice.
        loadData();
        super.onResume();
    }

    @Override
    public String getPageTitle() {
        return "搜索";
    }

    @Override
    public StatisticReporter.FlagRankable getPageFlag() {
        return Flag.PAGE_COMMON;
    }
}
