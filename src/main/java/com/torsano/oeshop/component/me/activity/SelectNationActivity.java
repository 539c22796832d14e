/*
 * Lets the user pick a nation name from a JSON asset list, either by scrolling the full list or by
 * typing a substring filter. loadNations fills allBuildings, which backs the main list. Typing
 * queues a QuickSearchHandler task that refills searchResults in place and refreshes the lazily
 * created search adapter, and the two lists swap visibility. Tapping either list returns the
 * chosen name as "extra_info_data" with RESULT_OK and finishes.
 */
package com.torsano.oeshop.component.me.activity;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.tools.QuickSearchHandler;
import com.torsano.oeshop.component.auth.activity.SelectBuildingActivity;
import com.torsano.oeshop.component.main.adapter.SelectBuildingAdapter;
import com.torsano.oeshop.models.BuildingBean;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;

public class SelectNationActivity extends CommunityActivity {

    @BindView(R.id.txtSearchKey)
    EditText mTxtSearchKey;
    @BindView(R.id.lv_select_list)
    ListView mLvSelectList;
    @BindView(R.id.lv_search_result)
    ListView mLvSearchResult;

    /**
     * The search adapter is created on the first text change and wraps searchResults, so refilling
     * that list and calling notifyDataSetChanged updates the view.
     */
    SelectBuildingAdapter adapter;

    private LinkedList<BuildingBean> allBuildings = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        CommonUtil.setHintWithImage(mTxtSearchKey, SelectNationActivity.this, getString(R.string.hint_search_nation), R.mipmap.ic_search, getResources().getDimension(R.dimen.font_sub_normal));
        allBuildings = loadNations();

        SelectBuildingAdapter nationAdapter = new SelectBuildingAdapter(allBuildings, SelectNationActivity.this);
        mLvSelectList.setAdapter(nationAdapter);
        mLvSelectList.setOnItemClickListener(selectListClickListener);

        bindSearchListeners();
    }

    /**
     * Always cleared and refilled, never reassigned, because the search adapter and
     * searchResultClickListener both hold this same instance.
     */
    LinkedList<BuildingBean> searchResults = new LinkedList<>();

    QuickSearchHandler searchHandler = new QuickSearchHandler();

    /**
     * Set when a task starts filtering and cleared in updateResults once the adapter has been
     * refreshed.
     */
    SelectBuildingActivity.UpdateListener pendingCallback = null;

    private void bindSearchListeners() {
        mLvSearchResult.setOnItemClickListener(searchResultClickListener);
        mTxtSearchKey.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String keyword = s.toString();
                if (adapter == null) {
                    adapter = new SelectBuildingAdapter(searchResults, SelectNationActivity.this);
                    mLvSearchResult.setAdapter(adapter);
                }
                // An empty keyword clears the old results and shows the full list again instead of
                // running a search.
                if (TextUtils.isEmpty(keyword)) {
                    searchResults.clear();
                    adapter.notifyDataSetChanged();
                    mLvSearchResult.setVisibility(View.GONE);
                    mLvSelectList.setVisibility(View.VISIBLE);
                } else {
                    // Marks the handler's search as unfinished before the new task is queued. When
                    // the task's progress and refreshUI run depends on QuickSearchHandler.
                    searchHandler.setSearchComplete(false);
                    mLvSearchResult.setVisibility(View.VISIBLE);
                    mLvSelectList.setVisibility(View.GONE);

                    QuickSearchHandler.SearchTask task = new QuickSearchHandler.SearchTask() {

                        @Override
                        public void refreshUI(Object objs) {
                            updateResults((List<BuildingBean>) objs);
                        }

                        @Override
                        public void progress() {
                            pendingCallback = new SelectBuildingActivity.UpdateListener() {

                                @Override
                                public void update() {
                                    notifyProgressEnd(searchResults);
                                }
                            };
                            applySearch(keyword, pendingCallback);
                        }

                        public void updateResults(List<BuildingBean> results) {
                            adapter.notifyDataSetChanged();
                            pendingCallback = null;
                        }
                    };

                    searchHandler.addTask(task);
                }
            }
        });
    }

    /**
     * Filters, swaps the results into the shared list, notifies the adapter, then calls the
     * optional listener with the list already refilled.
     */
    private void applySearch(String key, SelectBuildingActivity.UpdateListener l) {
        searchResults.clear();
        LinkedList<BuildingBean> results = filterByName(key);
        searchResults.addAll(results);
        adapter.notifyDataSetChanged();
        if (l != null) {
            l.update();
        }
    }

    /**
     * Case-sensitive substring match using String.contains. Example: key "an" matches "Japan" but
     * not "ANGOLA". Items keep the order they have in allBuildings.
     */
    private LinkedList filterByName(String key) {
        LinkedList results = new LinkedList();
        for (BuildingBean spotInfo : allBuildings) {
            if (spotInfo.getBuildName().contains(key)) {
                results.add(spotInfo);
            }
        }
        return results;
    }

    AdapterView.OnItemClickListener selectListClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes allBuildings directly because the main list's adapter wraps that
            // same list.
            BuildingBean nation = allBuildings.get(position);
            Intent it = new Intent();
            it.putExtra("extra_info_data", nation.getBuildName());
            setResult(RESULT_OK, it);
            SelectNationActivity.this.finish();
        }
    };

    AdapterView.OnItemClickListener searchResultClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Indexes searchResults, the list the search adapter displays, so the position matches
            // the filtered row.
            BuildingBean result = searchResults.get(position);
            Intent it = new Intent();
            it.putExtra("extra_info_data", result.getBuildName());
            setResult(RESULT_OK, it);
            SelectNationActivity.this.finish();
        }
    };

    // 返回时隐藏软键盘
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the search field's window token so the keyboard opened for it is dismissed when
        // leaving.
        imm.hideSoftInputFromWindow(mTxtSearchKey.getWindowToken(), 0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter hides the keyboard on both key-down and key-up, and the event is still passed on
        // normally.
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mTxtSearchKey.getWindowToken(), 0);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Reads the "nations.txt" asset as a JSON array into a LinkedList of BuildingBean using the
     * platform default charset. It returns null when opening or reading throws IOException, and
     * closes the streams in every case.
     */
    private LinkedList<BuildingBean> loadNations() {
        String fileName = "nations.txt";
        InputStream ings = null;
        BufferedInputStream buis = null;
        try {
            ings = getAssets().open(fileName);
            buis = new BufferedInputStream(ings, 4096);
            Gson gson = new Gson();
            LinkedList<BuildingBean> nations = gson.fromJson(new InputStreamReader(buis, Charset.defaultCharset()), new TypeToken<LinkedList<BuildingBean>>() {
            }.getType());
            return nations;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ings != null) {
                    ings.close();
                }
                if (buis != null) {
                    buis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_select_nation;
    }
}
