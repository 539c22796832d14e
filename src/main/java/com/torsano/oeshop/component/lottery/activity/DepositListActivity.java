/*
 * Shows a paged list of the user's withdrawal records in a PullRefreshListView. The list view asks
 * for pages through its PullRefreshListener. loadDeposits fetches each page with the user's xid
 * and appends the results to depositList, which the DepositAdapter shares, then notifies the
 * adapter. When the list view reports a full refresh, the old items are cleared first. Failures
 * and errors are passed back to the list view.
 */
package com.torsano.oeshop.component.lottery.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApiService2;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.lottery.BaseLotterActivity;
import com.torsano.oeshop.component.lottery.adapter.DepositAdapter;
import com.torsano.oeshop.data.AppPreferences;
import com.torsano.oeshop.models.DepositApply;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @description 提现记录
 */

public class DepositListActivity extends BaseLotterActivity {

    @Inject
    ApiService2 apiService;

    @Inject
    AppPreferences userStore;

    @BindView(R.id.prlv_select_list)
    PullRefreshListView mPrlvList;

    ListView listView;
    private DepositAdapter adapter;
    /**
     * Shared by reference with the adapter, so changes here followed by notifyDataSetChanged
     * update the list.
     */
    private List<DepositApply> depositList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        initList();
    }

    private void initList() {
        listView = mPrlvList.getListView();
        // Pages are numbered from 1.
        mPrlvList.setStartPageIndex(1);
        // The empty state uses the no-deposit text and image.
        mPrlvList.attachState(2,
                new EmptyViewBuilder(R.string.lottery_hint_no_deposit, R.mipmap.flag_no_deposit));
        mPrlvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int startPageIndex, int pageSize) {
                loadDeposits(startPageIndex, pageSize);
            }
        });
        adapter = new DepositAdapter(this, depositList);
        mPrlvList.setAdapter(adapter);
        // Called only after the listener and adapter are set, so any load it starts has somewhere
        // to deliver data.
        mPrlvList.autoRefreshData();
        mPrlvList.setStartPageIndex(1);
    }

    /**
     * startPageIndex and pageSize come from the list view and are sent unchanged along with the
     * xid.
     */
    private void loadDeposits(final int startPageIndex, final int pageSize) {
        apiService.getDrawcashList(this.userStore.getXid(), startPageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<DepositApply>>>(this) {

                    @Override
                    public void onSuccessedCall(BaseResponse<List<DepositApply>> response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<DepositApply>> response) {
                        handleFailed(response);
                    }

                    public void handleSuccess(BaseResponse<List<DepositApply>> response) {
                        // Unbinding nulls mPrlvList, so a response that arrives after the screen
                        // is gone touches nothing.
                        if (mPrlvList == null) return;
                        // On a refresh the earlier pages are dropped before the new one is added.
                        if (mPrlvList.isClearAllData()) {
                            depositList.clear();
                        }

                        // Items are appended only when onLoadSuccessed accepts the page.
                        if (mPrlvList.onLoadSuccessed(response.getData())) {
                            depositList.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    public void handleFailed(BaseResponse<List<DepositApply>> response) {
                        // The base failure handling runs before the view check, so it runs even
                        // when the list is gone.
                        super.onFailedCall(response);
                        if (mPrlvList == null) return;
                        mPrlvList.onLoadFailed(response.getDesc());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mPrlvList == null) return;
                        mPrlvList.onLoadFailed(throwable);
                    }
                });
    }

    @Override
    protected int resetFontScale() {
        return R.layout.activity_refresh_list_without_padding;
    }
}
