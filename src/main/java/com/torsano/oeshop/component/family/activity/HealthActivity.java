/*
 * Shows a paged, pull-to-refresh list of health news and opens HealthDetailActivity for a tapped
 * item. The list view asks for each page through its listener. loadNews fetches that page on an io
 * thread and handles the reply on the main thread. newsList backs the adapter: a refresh clears
 * it, each loaded page is appended to it, and item clicks read from it by position.
 */
package com.torsano.oeshop.component.family.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MainApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.component.family.adapter.HealthContentAdapter;
import com.torsano.oeshop.models.HealthNews;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HealthActivity extends CommunityActivity{
    @BindView(R.id.prlvList)
    PullRefreshListView mPrlvList;
    private ListView listView;
    private HealthContentAdapter adapter;
    /**
     * Handed to the adapter as this same list, so changes made here appear after
     * notifyDataSetChanged.
     */
    private List<HealthNews> newsList = new ArrayList<>();

    @Inject
    MainApi healthApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setupList();
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_my_evaluate;
    }

    public void setupList(){
        listView = mPrlvList.getListView();
        mPrlvList.setBackgroundColor(Color.WHITE);
        adapter = new HealthContentAdapter(this, newsList);
        listView.setAdapter(adapter);
        mPrlvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int pageSize) {
                loadNews(page, pageSize);
            }
        });
        listView.setOnItemClickListener(itemClickListener);
        // Starts the first load, which reaches loadNews through the pull-refresh listener set
        // above.
        mPrlvList.autoRefreshData();
    }

    private void loadNews(int page, int pageSize){
        // The first argument is fixed at 0. page and pageSize come straight from the list view's
        // request.
        healthApi.getHealthNewsList(0, page,pageSize)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this){
                    @Override
                    public void onSuccessedCall(Object response) {
                        handleResponse((BaseResponse)response);
                    }

                    public void handleResponse(BaseResponse<List<HealthNews>> response) {
                        // When the list view reports a refresh, old items are dropped before the
                        // new page is added, so page one replaces the list instead of extending
                        // it.
                        if(mPrlvList.isClearAllData()){
                            newsList.clear();
                        }
                        // onLoadSuccessed decides whether this page is appended, and data is added
                        // only when it returns true. The adapter is notified in either case, so a
                        // list cleared above is still redrawn.
                        if(mPrlvList.onLoadSuccessed(response.getData())){
                            newsList.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new ThrowableAction(this));
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // A position at or past the number of loaded items opens nothing.
            if(position >= newsList.size()){
                return;
            }
            HealthNews healthNews = newsList.get(position);
            // The whole HealthNews object travels in the intent under "news_detail", so it must
            // stay Serializable.
            bundle.putSerializable("news_detail", healthNews);
            intent.putExtras(bundle);
            intent.setClass(HealthActivity.this, HealthDetailActivity.class);
            startActivity(intent);
        }
    };
}
