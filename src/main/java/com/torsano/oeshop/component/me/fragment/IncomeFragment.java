/*
 * Shows income records in a paged pull-to-refresh list for the user returned by User.getIns.
 * onViewCreated injects dependencies, wires the list's page listener to loadIncomes and starts the
 * first load. loadIncomes fetches a page off the main thread and handles the result on it. Each
 * Income is converted into a PaymentAdapter.PaymentItem in items, the list that backs the adapter.
 * Callbacks check mPrlvList first because unbind sets it to null when the view goes away.
 */
package com.torsano.oeshop.component.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ApiService;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.me.adapter.PaymentAdapter;
import com.torsano.oeshop.models.Income;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.IncomesRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IncomeFragment extends BaseFragment {

    @BindView(R.id.prlv_select_list)
    PullRefreshListView mPrlvList;

    ApiService apiService;
    ListView listView;

    private PaymentAdapter adapter;
    private List<PaymentAdapter.PaymentItem> items = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any load, since loadIncomes calls apiService and nothing in this class
        // assigns it.
        App.getAppComponent().inject(this);

        listView = mPrlvList.getListView();
        mPrlvList.setStartPageIndex(1);

        //设置自定义页面
        mPrlvList.attachState(2,
                new EmptyViewBuilder(R.string.me_income_no_data, R.mipmap.no_income_icon));

        mPrlvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {

            @Override
            public void onLoadPage(int currentPage, int offset) {
                loadIncomes(currentPage, offset);
            }
        });

        adapter = new PaymentAdapter(getActivity(), items);
        mPrlvList.setAdapter(adapter);

        // The adapter is attached before this first load, so handleSuccess always has an adapter
        // to notify.
        mPrlvList.autoRefreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_list_without_padding;
    }

    public void loadIncomes(int currentPage, int offset) {

        // Page and offset come straight from the list view; the request object is flattened to a
        // map for the API call.
        IncomesRequest request = new IncomesRequest(User.getIns(getActivity()).getXid(), currentPage, offset);
        // The call runs on the IO scheduler and results arrive on the Android main thread, so the
        // callbacks can touch views and the adapter directly.
        apiService.getIncomes(CommonUtil.objectToMap(request))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(this) {

                    @Override
                    public void onFailedCall(Object o) {
                        // Responses arrive as Object and are cast to BaseResponse; handleSuccess
                        // expects the data to be a list of Income.
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    // A refresh flagged by isClearAllData empties items first. Each Income in the
                    // page then becomes one PaymentItem, in order, but only if onLoadSuccessed
                    // accepts the page.
                    public void handleSuccess(BaseResponse<List<Income>> response) {
                        if (mPrlvList == null) {//当前界面已经切换到其他页
                            return;
                        }
                        if (mPrlvList.isClearAllData()) {
                            items.clear();
                        }
                        if (mPrlvList.onLoadSuccessed(response.getData())) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                addIncome(response.getData().get(i));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    public void handleFailure(BaseResponse<List<Income>> response) {
                        // The base failure handling runs before the null check, so it still
                        // happens after the view is gone.
                        super.onFailedCall(response);

                        if (mPrlvList == null) {//当前界面已经切换到其他页
                            return;
                        }
                        mPrlvList.onLoadFailed(response.getDesc());
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        if (mPrlvList == null) {//当前界面已经切换到其他页
                            return;
                        }
                        mPrlvList.onLoadFailed(throwable);
                    }
        });
    }

    private void addIncome(Income income) {
        PaymentAdapter.PaymentItem item = new PaymentAdapter.PaymentItem();
        // cash is read from the giveCash field; the other values come from getters.
        item.cash = income.giveCash;
        item.orderNo = income.getOrderNo();
        // If building the Date throws, the trace is printed and the item is still added without a
        // date set here.
        try {
            item.date = new Date(income.getActTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        item.recordName = income.getRecordName();

        items.add(item);
    }
}
