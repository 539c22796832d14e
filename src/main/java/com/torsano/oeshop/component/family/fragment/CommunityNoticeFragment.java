/*
 * Lists community notices page by page in a pull-to-refresh list, six per page starting at page 1,
 * and opens a notice's details on click. loadNews builds the request from the session's unit and
 * xid, and the list decides whether to clear the old notices and whether to append the new page.
 * Counts changed on the detail screen come back in two ways. A local broadcast updates one
 * notice's comment and read counts in place, and a RESULT_OK for request 330 reloads the whole
 * list. The receiver is registered in onCreateView and removed in onDestroyView.
 */
package com.torsano.oeshop.component.family.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.tools.statistic.Flag;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.family.activity.NewsInfoActivity;
import com.torsano.oeshop.component.family.adapter.NewsListAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.NewsBean;
import com.torsano.oeshop.models.request.CommunityNoticeRequest;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * 动态列表（实现 PullRefreshListView 分页功能)
 */
public class CommunityNoticeFragment extends BaseFragment {
    /**
     * Action of the local broadcast that carries updated counts for one notice; the receiver below
     * changes nothing for any other action.
     */
    public static String READ_UPDATE_ACTION = "com.torsano.oeshop.read.update";
    @Inject CommunityApi apiService;

    @Inject AppPreferences userSession;
    @BindView(R.id.pr_news_list) PullRefreshListView mPrlvList;
    NewsListAdapter adapter;
    private ListView listView;
    /**
     * Backing list of the adapter. Click positions index it directly because no header view is
     * added.
     */
    LinkedList<NewsBean> newsList = new LinkedList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        App.getAppComponent().inject(this);
        // initList needs mPrlvList and the injected fields, so it runs after the view is created
        // and injection is done.
        initList();

        IntentFilter filter = new IntentFilter();
        filter.addAction(READ_UPDATE_ACTION);
        // Paired with the unregister in onDestroyView, so the registration lasts as long as the
        // view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(readUpdateReceiver,
                filter);

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_notice;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * listview的初始化
     */
    void initList() {
        listView = mPrlvList.getListView();

        adapter = new NewsListAdapter(newsList, getActivity(), null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // Pages are numbered from 1 and hold 6 notices; these reach loadNews as pageIndex and
        // pageSize.
        mPrlvList.setStartPageIndex(1);
        mPrlvList.setPageSize(6);
        mPrlvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                loadNews(pageIndex, pageSize);
            }
        });

        mPrlvList.attachState(2, new EmptyViewBuilder(
                R.string.family_news_nothing, R.mipmap.iv_family_noad));

        // Starts the first load as soon as the list is set up.
        mPrlvList.autoRefreshData();
    }

    /**
     * Only unit, page number, page size and xid carry values; building code and title are sent as
     * empty strings.
     */
    void loadNews(int pageIndex, int pageSize) {
        CommunityNoticeRequest req = new CommunityNoticeRequest();
        req.setUnitId(userSession.getUnitId());
        req.setBuildingCode("");
        req.setPageNo(pageIndex);
        req.setPageSize(pageSize);
        req.setTitle("");
        req.setXid(userSession.getXid());

        apiService.listNews(req).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new
                AuthHttpAction(this) {
            @Override
            public void onSuccessedCall(Object response) {
                handleSuccess((BaseResponse<List<NewsBean>>) response);
            }

            @Override
            public void onFailedCall(Object response) {
                handleFailed((BaseResponse<List<NewsBean>>) response);
            }

            public void handleSuccess(BaseResponse<List<NewsBean>> response) {
                if (mPrlvList == null) {
                    return;
                }
                List<NewsBean> list = response.getData();
                // A refresh clears the old notices before the new page is added.
                if (mPrlvList.isClearAllData()) {
                    newsList.clear();
                }
                // Notices are appended and the adapter notified only when the list accepts the
                // page.
                if (mPrlvList.onLoadSuccessed(list)) {
                    newsList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            public void handleFailed(BaseResponse<List<NewsBean>> response) {
                super.onFailedCall(response);
                mPrlvList.onLoadFailed(response.getDesc());
            }
        }, new rx.functions.Action1<Throwable>() {
            // Any thrown error, not only a failed response, puts the list into its no-internet
            // state.
            @Override
            public void call(Throwable throwable) {
                if (mPrlvList != null) {
                    mPrlvList.onLoadNoInternet();
                }
            }
        });
    }

    public PullRefreshListView getRefreshList() {
        return mPrlvList;
    }

    /**
     * Reload used after the detail screen returns RESULT_OK; it does nothing while no list is
     * bound.
     */
    public void refreshList() {
        if (getRefreshList() != null) {
            getRefreshList().autoRefreshData();
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), NewsInfoActivity.class);
            Bundle bundle = new Bundle();
            // The id is sent as a string under "data" together with the notice type. Request code
            // 330 is matched again in onActivityResult.
            bundle.putString("data", "" + newsList.get(position).getId());
            bundle.putString("noticeType", newsList.get(position).getnTypeStr());
            bundle.putSerializable("sta_flag", Flag.LABEL_UNIT_NEWS);
            intent.putExtras(bundle);
            startActivityForResult(intent, 330);
        }
    };

    /**
     * Finds the notice whose id equals the "comnumId" extra (default -1) and copies in the new
     * counts. A count of 0 or a missing extra leaves that field as it was, and an unknown id
     * changes nothing.
     */
    private BroadcastReceiver readUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Skips broadcasts that arrive before initList has set up the adapter and list.
            if (adapter == null || listView == null) {
                return;
            }
            int commentCount = intent.getIntExtra("commentCount", 0);
            int readCount = intent.getIntExtra("readCount", 0);
            int recordId = intent.getIntExtra("comnumId", -1);
            NewsBean newsBean = null;
            for (int i = 0; i < newsList.size(); i++) {
                NewsBean model = newsList.get(i);
                if (recordId == model.getId()) {
                    newsBean = model;
                    break;
                }
            }
            if (newsBean == null) {
                return;
            }
            // The action is checked after the lookup, and only READ_UPDATE_ACTION changes the
            // counts.
            if (action.equals(READ_UPDATE_ACTION)) {
                if (commentCount != 0) {
                    newsBean.setReviewcount(commentCount);
                }
                if (readCount != 0) {
                    newsBean.setReadCount(readCount);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the same manager and receiver that onCreateView registered.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(readUpdateReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 330:
                // Only a RESULT_OK return from the detail screen reloads the list; other request
                // codes are ignored.
                if (resultCode == getActivity().RESULT_OK) {
                    refreshList();
                }
                break;
            default:
                break;
        }
    }

}
