/*
 * Shows the unit's headlines in a paged pull-to-refresh list and opens a detail screen for a
 * tapped item. onCreateView lets the base class build the view, injects newsApi and settingsStore,
 * then sets up the list, which starts the first load at once. Each page request for the stored
 * unit id runs on the io scheduler and is applied on the main thread. A refresh clears newsList
 * before appending, while a later page only appends, and since the adapter shares newsList a
 * notify redraws it.
 */
package com.torsano.oeshop.component.family.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.HeadlineApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.family.activity.HotNewsDetailActivity;
import com.torsano.oeshop.component.family.adapter.HotNewsListAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.HeadLineListBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HotNewsFragment extends BaseFragment {

    @Inject
    HeadlineApi newsApi;

    @Inject
    AppPreferences settingsStore;

    @BindView(R.id.prLv_hot_news_list)
    PullRefreshListView mPrLv;

    ListView listView;
    HotNewsListAdapter newsAdapter;
    /**
     * Shared with newsAdapter and read by the click handler, which indexes it by the clicked list
     * position.
     */
    private List<HeadLineListBean> newsList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must precede initList, because autoRefreshData there starts a request that uses both
        // injected fields.
        App.getAppComponent().inject(this);
        initList();
        return view;
    }

    private void initList() {
        newsAdapter = new HotNewsListAdapter(getActivity(), newsList);
        getNewsListView().setAdapter(newsAdapter);
        // Pages count from 1 and hold 6 headlines; these are the values loadNews passes to
        // getHeadlineList.
        mPrLv.setStartPageIndex(1);
        mPrLv.setPageSize(6);
        mPrLv.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                loadNews(pageIndex, pageSize);
            }
        });
        mPrLv.attachState(2, new EmptyViewBuilder(R.string.family_hot_news_nothing, R.mipmap.iv_family_noad));
        // Runs after the listener and the empty state are attached, so the first result is handled
        // and an empty first page can show the empty view.
        mPrLv.autoRefreshData();
        getNewsListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The detail screen receives the headline id and the unit-news statistics flag.
                bundle.putInt("headlineId", newsList.get(position).getHeadlineId());
                bundle.putSerializable("sta_flag", Flag.LABEL_UNIT_NEWS);
                startActivity(HotNewsDetailActivity.class, bundle);
            }
        });

    }

    private void loadNews(int pageIndex, int pageSize) {
        newsApi.getHeadlineList(settingsStore.getUnitId(), pageIndex, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AuthHttpAction<BaseResponse<List<HeadLineListBean>>>(getActivity()){

                    @Override
                    public void onFailedCall(BaseResponse<List<HeadLineListBean>> data) {
                        handleFailure(data);
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<List<HeadLineListBean>> data) {
                        handleSuccess(data);
                    }

                    public void handleSuccess(BaseResponse<List<HeadLineListBean>> data) {
                        // A response can arrive after the views are unbound.
                        if (mPrLv == null) {
                            return;
                        }
                        if (mPrLv.isClearAllData()) {
                            newsList.clear();
                        }
                        // Items are appended and the adapter notified only when onLoadSuccessed
                        // accepts the page.
                        if (mPrLv.onLoadSuccessed(data.getData())) {
                            newsList.addAll(data.getData());
                            newsAdapter.notifyDataSetChanged();
                        }
                    }

                    public void handleFailure(BaseResponse<List<HeadLineListBean>> data) {
                        super.onFailedCall(data);
                        // The server's description is passed to the list as the failure message.
                        mPrLv.onLoadFailed(data.getDesc());
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network errors touch the list only while it is still bound.
                        if(mPrLv != null) {
                            mPrLv.onLoadNoInternet();
                        }
                    }
                });
    }

    private ListView getNewsListView() {
        // Also stores the list view in the listView field on each call.
        listView = mPrLv.getListView();
        return listView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotnews_list;
    }
}
