/*
 * Shows a pull-to-refresh, paged list of repair requests and opens RepairInfoActivity for a tapped
 * row. The refresh list drives paging: it calls onLoadPage, and loadRepairs fetches that page on
 * an IO thread. Back on the main thread, the callback clears repairs when the list asks for a full
 * reload, appends the page when the list accepts it and redraws the adapter. repairs is shared by
 * the adapter, the click handler and the load callbacks, and all three touch it on the main
 * thread.
 */
package com.torsano.oeshop.component.family.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CommunityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.component.family.activity.RepairInfoActivity;
import com.torsano.oeshop.component.family.adapter.RepairListAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.RepairsListResponse;
import com.torsano.oeshop.models.request.RepairListRequest;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的报修：分页列出报修单，点击打开报修详情。
 */
public class RepairListFragment extends BaseFragment {

    @BindView(R.id.prLv_complaint_list)
    PullRefreshListView mPrLv;

    CommunityApi communityApi;
    AppPreferences appPreferences;

    /**
     * The adapter holds this same list, so items are changed in place and followed by
     * notifyDataSetChanged rather than the list being replaced.
     */
    List<RepairsListResponse> repairs = new ArrayList<>();
    RepairListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaint_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mPrLv is read in setupViews right after this, so the views have to be bound by the time
        // super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        return view;
    }

    private void setupViews() {
        // Injection runs before the first load, which reads communityApi and appPreferences.
        App.getAppComponent().inject(this);
        adapter = new RepairListAdapter(repairs, getActivity(), null);
        mPrLv.getListView().setAdapter(adapter);
        mPrLv.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int pageSize) {
                loadRepairs(page, pageSize);
            }
        });
        mPrLv.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), RepairInfoActivity.class);
                // Only the repair's id is passed, under the extra key "data"; position indexes
                // repairs directly.
                intent.putExtra("data", repairs.get(position).getId());
                startActivity(intent);
            }
        });
        // Starts the first load through the listener above, so the list fills without the user
        // pulling.
        mPrLv.autoRefreshData();
    }

    /** 重新加载第一页（编辑或退回报修后） */
    public void refresh() {
        // mPrLv is nulled on unbind, so calling refresh before the view exists or after it is gone
        // does nothing.
        if (mPrLv != null) {
            mPrLv.autoRefreshData();
        }
    }

    void loadRepairs(int page, int pageSize) {
        RepairListRequest request = new RepairListRequest();
        request.setAreaid(appPreferences.getUnitId());
        // The server counts pages from 1.
        request.setPageNo(page + 1);
        request.setPageSize(pageSize);
        request.setXid(appPreferences.getXid());
        communityApi.listRepairs(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<RepairsListResponse>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<RepairsListResponse>> response) {
                        // The response can arrive after the view was unbound; returning early
                        // keeps the callback off a released list.
                        if (mPrLv == null) {
                            return;
                        }
                        // When the list reports that all data should be cleared, the old rows are
                        // dropped before the page is added; otherwise the page is appended after
                        // the rows already shown.
                        if (mPrLv.isClearAllData()) {
                            repairs.clear();
                        }
                        // The list decides from the page whether to accept it, and only then are
                        // its items added; notifyDataSetChanged runs either way, so a cleared list
                        // is redrawn even when nothing is added.
                        if (mPrLv.onLoadSuccessed(response.getData())) {
                            repairs.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<RepairsListResponse>> response) {
                        super.onFailedCall(response);
                        if (mPrLv != null) {
                            // The server's description is handed to the list together with a fixed
                            // code of 0.
                            mPrLv.onLoadFailed(0, response.getDesc());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any thrown error, not only a network failure, is reported to the list as
                        // no connection.
                        if (mPrLv != null) {
                            mPrLv.onLoadNoInternet();
                        }
                    }
                });
    }
}
