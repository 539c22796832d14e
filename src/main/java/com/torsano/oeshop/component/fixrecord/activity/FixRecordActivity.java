/*
 * Shows a paged list of maintenance records for one device in a pull-to-refresh list. onCreate
 * injects the API and preferences, reads the device id from the intent, and then calls setupList,
 * which sets up the adapter, paging and state views and starts the first load. Each page request
 * from the list goes to loadRecords. It builds a request from the device id, the preferences' xid
 * and the page numbers, runs the call on an IO thread and handles the result on the main thread.
 * The records list is shared state: it is passed to the adapter and then filled or cleared in
 * place by the callbacks.
 */
package com.torsano.oeshop.component.fixrecord.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.http.CHttpBaseAction;
import com.torsano.cbase.http.CThrowableAction;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cbase.ui.pullrefresh.SpaceStateView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MaintenanceRecordApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.component.fixrecord.adapter.RecordAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.RoundCheckBean;
import com.torsano.oeshop.models.request.GetRecordListRequest;


import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FixRecordActivity extends CommunityActivity {

    @Inject
    MaintenanceRecordApi apiService;
    @Inject
    AppPreferences userSession;

    @BindView(R.id.container)
    PullRefreshRecyclerView mPrrvDetail;

    private RecordAdapter adapter;
    /**
     * Passed to the adapter in setupList and then changed in place by the callbacks in
     * loadRecords. Its size also decides whether a failed load shows the failure view or keeps the
     * current rows.
     */
    private List<RoundCheckBean.ListBean> records = new ArrayList<>();
    private int deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before setupList, because the first autoRefreshData there leads to
        // loadRecords, which reads apiService and userSession.
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        // Falls back to -1 when the intent has no deviceId extra, and that value is then sent
        // unchanged in every request.
        deviceId = getIntent().getIntExtra("deviceId", -1);
        setupList();
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_fix_record;
    }

    private void loadRecords(final int page, final int pageSize) {
        GetRecordListRequest request = new GetRecordListRequest().setDeviceId(deviceId)
                .setXid(userSession.getXid())
                .setPageNo(page)
                .setPageSize(pageSize);

        apiService.listMaintenanceRecords(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CHttpBaseAction<BaseResponse<RoundCheckBean>>(this) {
                    @Override
                    public void onFailedCall(BaseResponse<RoundCheckBean> o) {
                        super.onFailedCall(o);
                        // If records are already showing, a failed page only ends the refresh
                        // indicator and keeps the list. If nothing is loaded yet, the list
                        // switches to its failure view with the response's description.
                        if (records.size() != 0) {
                            mPrrvDetail.refreshComplete();
                        } else {
                            mPrrvDetail.onLoadFailed(o.getDesc());
                        }
                    }

                    @Override
                    public void onSuccessedCall(BaseResponse<RoundCheckBean> data) {
                        // isClearAllData decides whether this page replaces the current records or
                        // is added after them.
                        if (mPrrvDetail.isClearAllData()) {
                            records.clear();
                        }
                        // Records are appended only when onLoadSuccessed accepts the page's list,
                        // but notifyDataSetChanged runs either way.
                        if (mPrrvDetail.onLoadSuccessed(data.getData().getList())) {
                            records.addAll(data.getData().getList());
                        }
                        mPrrvDetail.notifyDataSetChanged();
                    }
                }, new CThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        // Same rule as onFailedCall, except that the failure view shows the
                        // exception message.
                        if (records.size() != 0) {
                            mPrrvDetail.refreshComplete();
                        } else {
                            mPrrvDetail.onLoadFailed(throwable.getMessage());
                        }
                    }
                });
    }

    private void setupList() {
        RecyclerView recyclerView = mPrrvDetail.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter(this, records);
        mPrrvDetail.setAdapter(adapter);
        // Scroll requests coming from the adapter are passed on to the inner RecyclerView.
        adapter.setListener(new RecordAdapter.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(int position) {
                recyclerView.scrollToPosition(position);
            }
        });
        // Paging starts at 1 with 20 rows per page, so the first load calls loadRecords(1, 20) and
        // the next calls loadRecords(2, 20).
        mPrrvDetail.setStartPageIndex(1);
        mPrrvDetail.setPageSize(20);
        mPrrvDetail.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int page, int pageSize) {
                loadRecords(page, pageSize);
            }
        });
        // The state under key 1 reruns autoRefreshData when clicked. Key 2 shows the state_empty
        // text and the flag_empty_data image with space50 spacing, and key 3 uses a
        // SpaceStateView.
        mPrrvDetail.attachState(1, EmptyStateBuilder.fromClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrrvDetail.autoRefreshData();
            }
        }));
        mPrrvDetail.attachState(2, new EmptyStateBuilder(R.string.state_empty, R.mipmap.flag_empty_data).setSpacing(R.dimen.space50));
        mPrrvDetail.attachState(3, new SpaceStateView());
        // Runs last so that the adapter, the paging listener and the state views are all in place
        // before the first page is requested.
        mPrrvDetail.autoRefreshData();
    }
}
