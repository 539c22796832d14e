/*
 * Shows a paged payment history, filtered by a business id passed in the arguments. onViewCreated
 * injects WalletApi, attaches PaymentAdapter to the pull-refresh list, and routes page requests to
 * loadPayments. loadPayments builds the request from the stored user and turns each PaymentHistory
 * into a PaymentItem. pageIndex, hasMore and listEmpty are saved after each load and handed back
 * to the list when the view is recreated.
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
import com.torsano.oeshop.api.WalletApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.me.adapter.PaymentAdapter;
import com.torsano.oeshop.models.PaymentHistory;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.PaymentHistoryRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class PaymentFragment extends BaseFragment {
    @BindView(R.id.prlv_select_list)
    PullRefreshListView mPrlvList;
    ListView listView;

    /**
     * A value of 0 means no filter, and loadPayments then sends a null business id.
     */
    private int businessId;
    private PaymentAdapter paymentAdapter;
    /**
     * Held by the fragment rather than the view, so the rows survive view recreation and are
     * reused by the new adapter.
     */
    private List<PaymentAdapter.PaymentItem> paymentItems = new ArrayList<>();
    private boolean hasMore = true;
    private boolean listEmpty = false;
    /**
     * Stays -1 until the first response arrives; after that it holds the page index of the last
     * response.
     */
    private int pageIndex = -1;

    @Inject
    WalletApi paymentApi;

    /**
     * The business id travels in the arguments bundle and is read back in onViewCreated.
     */
    public static PaymentFragment newInstance(int businessId) {
        Bundle args = new Bundle();
        args.putInt("businessId", businessId);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The empty public constructor lets the framework recreate the fragment; its state comes back
     * from the arguments.
     */
    public PaymentFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_list_without_padding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here rather than in the constructor, so paymentApi stays null until
        // the view exists.
        App.getAppComponent().inject(this);
        businessId = getArguments().getInt("businessId");
        listView = mPrlvList.getListView();
        mPrlvList.setStartPageIndex(0);
        mPrlvList.attachState(2, new EmptyViewBuilder(R.string.me_payment_no_data, R.mipmap.no_payment_icon));
        // Restores the last loaded page, which is -1 on a fresh fragment.
        mPrlvList.setPageIndex(pageIndex);
        paymentAdapter = new PaymentAdapter(getActivity(), paymentItems);
        mPrlvList.setAdapter(paymentAdapter);
        mPrlvList.setStartPageIndex(1);
        mPrlvList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                loadPayments(pageIndex, pageSize);
            }
        });
        // Restores the empty and more-pages flags saved by the last load; no error state is
        // restored.
        mPrlvList.initLoadMore(listEmpty, hasMore, false, null);
        // Loads automatically only when there are no cached rows and the last load did not report
        // an empty list.
        if (paymentItems.isEmpty() && !listEmpty) {
            mPrlvList.autoRefreshData();
        }
    }

    void loadPayments(final int pageIndex, int pageSize) {
        User user = User.getIns(getActivity());
        PaymentHistoryRequest request = new PaymentHistoryRequest();
        // A business id of 0 is sent as null; any other value is sent as its decimal string, so 42
        // becomes "42".
        request.businessId = businessId == 0 ? null : "" + businessId;
        request.userId = user.getUserId();
        request.xid = user.getXid();
        request.pageSize = pageSize;
        request.pageNumber = pageIndex;
        paymentApi.getPaymentHistory((Map) CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthHttpAction<BaseResponse<List<PaymentHistory>>>(this) {
            @Override
            public void onSuccessedCall(BaseResponse<List<PaymentHistory>> listBaseResponse) {
                handleSuccess(listBaseResponse);
            }

            void handleSuccess(BaseResponse<List<PaymentHistory>> response) {
                // When the list reports a full reload, the old rows are dropped before the new
                // page is added.
                if (mPrlvList.isClearAllData()) {
                    paymentItems.clear();
                }
                // Rows are added and the adapter is notified only when onLoadSuccessed returns
                // true for this page's data.
                if (mPrlvList.onLoadSuccessed(response.getData())) {
                    List<PaymentHistory> historyList = response.getData();
                    if (null != historyList && historyList.size() > 0) {
                        // Times are parsed as yyyy-MM-dd HH:mm:ss. A time that fails to parse
                        // leaves payTime unset, but the row is still added.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        for (int i = 0; i < historyList.size(); i++) {
                            PaymentHistory data = historyList.get(i);
                            PaymentAdapter.PaymentItem item = new PaymentAdapter.PaymentItem();
                            item.amount = data.amount;
                            try {
                                item.payTime = sdf.parse(data.payTime);
                            } catch (Exception ignore) {
                            }
                            item.orderName = data.orderName;
                            paymentItems.add(item);
                        }
                    }
                    paymentAdapter.notifyDataSetChanged();
                }
                // The page index and the empty and more-pages flags are saved whether or not the
                // page was applied, so a recreated view can restore them.
                PaymentFragment.this.pageIndex = pageIndex;

                listEmpty = mPrlvList.isEmpty();
                hasMore = mPrlvList.hasMore();
            }

            @Override
            public void onFailedCall(BaseResponse<List<PaymentHistory>> listBaseResponse) {
                handleFailure(listBaseResponse);
            }

            void handleFailure(BaseResponse<List<PaymentHistory>> response) {
                super.onFailedCall(response);
                // unbind sets mPrlvList to null, so a response that arrives after the view is gone
                // skips the list update.
                if (null == mPrlvList) {
                    return;
                }
                mPrlvList.onLoadFailed(response.getDesc());
            }

        },
        new ThrowableAction(this) {
            @Override
            public void onError(Throwable throwable) {
                mPrlvList.onLoadFailed(throwable);
            }
        });
    }
}
