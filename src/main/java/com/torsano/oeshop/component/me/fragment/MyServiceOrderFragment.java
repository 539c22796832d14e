/*
 * Lists the signed-in user's service orders of one type, page by page, and lets the user open or
 * pay for them. loadData fetches a page using the session token, area id and orderType, and passes
 * the result to onDataLoaded. A row action goes through openOrder to checkOrder, which fetches the
 * order details; startPayment then builds a PayOrderInfo from them and launches OEPayActivity.
 * onActivityResult handles both the payment result and the detail screen's result, showing
 * messages and reloading the list where needed.
 */
package com.torsano.oeshop.component.me.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.OEPayActivity;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oepay.core.PayResult;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.MerchantApi;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.me.activity.MyAroundOrderDetailActivity;
import com.torsano.oeshop.component.me.adapter.OrderAdapter;
import com.torsano.oeshop.models.CheckOrderResponse;
import com.torsano.oeshop.models.Order;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.MyOrderListRequest;
import com.torsano.oeshop.models.request.ShopOrderDetailRequest;
import com.torsano.oeshop.session.UserSession;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Extends BaseOrderFragment with Order as the row type. items, orderType, needRefresh,
 * mPrlvOrderList, activity and the load-more flags are not declared in this class and come from
 * the superclass chain.
 */
public class MyServiceOrderFragment extends BaseOrderFragment<Order> {
    @Inject
    MerchantApi orderService;
    /**
     * Injected in the constructor; it serves both the order list request and the order detail
     * request.
     */
    @Inject
    OrderApi orderApi;
    /**
     * Holds the last order whose row action was used.
     */
    private Order selectedOrder;
    /**
     * Request code for OEPayActivity. onActivityResult compares against it to tell payment results
     * apart from the detail screen, which uses 109.
     */
    final int payRequestCode = 101;

    /**
     * The handler and order type go through setHandler. The type then picks the list filter, the
     * empty view and the extras passed to the detail screen.
     */
    public static MyServiceOrderFragment newInstance(TabOrderFragment.OrderMessageHandler handler, int orderType) {
        MyServiceOrderFragment fragment = new MyServiceOrderFragment();
        fragment.setHandler(handler, orderType);
        return fragment;
    }

    /**
     * Injecting at construction means orderApi is set before any lifecycle callback can call
     * loadData.
     */
    public MyServiceOrderFragment() {
        App.getAppComponent().inject(this);
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {
        // The order type is sent as a string, so type 2 becomes "2".
        MyOrderListRequest request = new MyOrderListRequest(
                UserSession.getInstance(getActivity()).getToken(),
                UserSession.getInstance(getActivity()).getAreaId(), "" + orderType,
                pageIndex, pageSize);
        // The request runs on the io scheduler, and its callbacks run on the main thread because
        // they update the list view.
        orderApi.getMyOrderList(CommonUtil.objectToMap(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<List<Order>>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<List<Order>> orderBaseResponse) {
                        handleSuccess(orderBaseResponse);
                    }

                    void handleSuccess(BaseResponse<List<Order>> response) {
                        // A successful page clears needRefresh before the rows are handed to
                        // onDataLoaded.
                        needRefresh = false;
                        List<Order> orderList = response.getData();
                        onDataLoaded(orderList);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<List<Order>> orderBaseResponse) {
                        handleFailure(orderBaseResponse);
                    }

                    void handleFailure(BaseResponse<List<Order>> response) {
                        // Marks the list as failed with a fixed message, then lets
                        // AuthHttpAction's own failure handling run.
                        mPrlvOrderList.onLoadFailed("加载数据失败");
                        super.onFailedCall(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any thrown error, not only a lost connection, puts the list into its
                        // no-internet state.
                        getPullRefreshListView().onLoadNoInternet();
                    }
                });
    }

    @Override
    protected String getItemKey(Order item) {
        // Rows are keyed by their order id.
        return item.getOrderId();
    }

    @Override
    protected BaseAdapter createAdapter(List<Order> orders) {
        // The adapter gets the order type and handler, and its per-row action reports back through
        // itemActionListener.
        OrderAdapter adapter = new OrderAdapter(getActivity(), orders, getOrderType(), getHandler());
        adapter.setActionListener(itemActionListener);
        return adapter;
    }

    /**
     * For order type "2", only pay status "0" leads to openOrder; any other pay status does
     * nothing. Order type "1" and every other type always go to openOrder.
     */
    OrderAdapter.OnOrderActionListener itemActionListener = new OrderAdapter.OnOrderActionListener() {
        @Override
        public void onOrderAction(int position) {
            // position indexes items, so it has to match the adapter's row order.
            selectedOrder = items.get(position);
            String type = selectedOrder.getOrderType();
            if (type.equals("2")) {
                String status = selectedOrder.getPayStatus();
                if (status.equals("0")) {
                    openOrder(selectedOrder);
                } else if (status.equals("2")) {
                    // no action for this status
                }
            } else if (type.equals("1")) {
                openOrder(selectedOrder);
            } else {
                openOrder(selectedOrder);
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Order types 1, 2 and 3 each open MyAroundOrderDetailActivity with the order id and that
        // same type; any other type does nothing. Request code 109 lets onActivityResult reload
        // the list when that screen returns.
        Order order = getItem(position);
        Intent intent = new Intent();
        switch (orderType) {
            case 1: {
                intent.setClass(getActivity(), MyAroundOrderDetailActivity.class);
                intent.putExtra("orderId", order.getOrderId());
                intent.putExtra("orderType", 1);
                startActivityForResult(intent, 109);
            } break;

            case 2: {
                intent.setClass(getActivity(), MyAroundOrderDetailActivity.class);
                intent.putExtra("orderId", order.getOrderId());
                intent.putExtra("orderType", 2);
                startActivityForResult(intent, 109);
            } break;

            case 3: {
                intent.setClass(getActivity(), MyAroundOrderDetailActivity.class);
                intent.putExtra("orderId", order.getOrderId());
                intent.putExtra("orderType", 3);
                startActivityForResult(intent, 109);
            } break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Types 1, 2 and 3 each attach an empty view with their own string resource; any other
        // type gets no empty view.
        switch (orderType) {
            case 2: {
                mPrlvOrderList.attachState(2, new EmptyViewBuilder(R.string.me_order_empty_order_in, R.mipmap.iv_empty_order));
            } break;

            case 1: {
                mPrlvOrderList.attachState(2, new EmptyViewBuilder(R.string.me_order_empty_order_pay, R.mipmap.iv_empty_order));
            } break;

            case 3: {
                mPrlvOrderList.attachState(2, new EmptyViewBuilder(R.string.me_order_empty_order_history, R.mipmap.iv_empty_order));
            } break;
        }
        // Restores the load-more state from the inherited fields, so a recreated view keeps the
        // empty, more-pages and error state.
        mPrlvOrderList.initLoadMore(empty, hasMore, loadError, errorMessage);
    }

    /**
     * Opening an order always starts with the detail request; the payment screen opens only after
     * that request succeeds.
     */
    public void openOrder(Order order) {
        checkOrder(order.getOrderId());
    }

    /**
     * Fills a PayOrderInfo from the detail response and the stored user profile. Money values
     * arrive in hundredths and are turned into decimal strings.
     */
    private void startPayment(CheckOrderResponse checkOrderResponse, String orderId) {
        PayOrderInfo orderInfo = new PayOrderInfo();
        orderInfo.setXid(User.getIns(getActivity()).getXid());
        orderInfo.setBusinessId(checkOrderResponse.getBusinessId());
        orderInfo.setOrderNo(checkOrderResponse.getOrderNo());
        orderInfo.setRemark(AppConfig.getRootUrl());
        orderInfo.setAreaId(UserSession.getInstance(getActivity()).getAreaId());

        orderInfo.setUserPoints("" + checkOrderResponse.getMyIntegral());
        // The amount is divided by 100.0 and turned into a string through a double. For example,
        // 1234 becomes "12.34" and 100 becomes "1.0".
        orderInfo.setUserBalance("" + checkOrderResponse.getMyBalance() / 100.0);
        orderInfo.setAccount(User.getIns(getActivity()).getTel());
        // The total uses the same divide-by-100.0 rule as the balance, so 2599 becomes "25.99".
        orderInfo.setTotalOrderMoney("" + checkOrderResponse.getRealPayAmount() / 100.0);
        orderInfo.setOrderId(orderId);
        // The order id is sent both as the order id and as the extra data.
        orderInfo.setExtraData(orderId);
        orderInfo.setRatio("");
        orderInfo.setOrderPoints("0");
        orderInfo.setUserPoints("0");
        orderInfo.setPayChannel(User.getIns(getActivity()).getUserId());
        orderInfo.setOrderName(checkOrderResponse.getOrderName());
        orderInfo.setAreaName("");
        orderInfo.setReceiveStatus("0");
        orderInfo.setPayStatus(User.getIns(getActivity()).getUserId());

        // The info goes under the key "pay_request", and the answer comes back to onActivityResult
        // under payRequestCode.
        Intent intent = new Intent();
        intent.setClass(getActivity(), OEPayActivity.class);
        intent.putExtra("pay_request", orderInfo);
        startActivityForResult(intent, payRequestCode);
    }

    /**
     * Loads the order details and starts the payment with them.
     */
    public void checkOrder(final String orderId) {
        // The dialog opened here is closed on each outcome: success, failed response and thrown
        // error.
        ProgressDlgHelper.openDialog(activity);
        // The detail request takes the id as an int, parsed here from the string order id.
        orderApi
                .getShopOrderDetail(CommonUtil.objectToMap(new ShopOrderDetailRequest(UserSession.getInstance(activity).getToken(), Integer.parseInt(orderId))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<CheckOrderResponse>>(activity) {
                    @Override
                    public void onSuccessedCall(BaseResponse<CheckOrderResponse> checkOrderResponseBaseResponse) {
                        handleSuccess(checkOrderResponseBaseResponse);
                    }

                    void handleSuccess(BaseResponse<CheckOrderResponse> response) {
                        ProgressDlgHelper.closeDialog();
                        CheckOrderResponse checkOrderResponse = response.getData();
                        // orderId comes from the enclosing checkOrder call, not from the response.
                        startPayment(checkOrderResponse, orderId);
                    }

                    @Override
                    public void onFailedCall(BaseResponse<CheckOrderResponse> checkOrderResponseBaseResponse) {
                        handleFailure(checkOrderResponseBaseResponse);
                    }

                    void handleFailure(BaseResponse<CheckOrderResponse> response) {
                        ProgressDlgHelper.closeDialog();
                        // A failed detail request is shown as a payment failure, and no payment
                        // screen opens.
                        Toast.makeText(activity, R.string.me_toast_payment_faied, Toast.LENGTH_SHORT).show();
                    }
                }, new ThrowableAction(activity) {
                    @Override
                    public void onError(Throwable throwable) {
                        // The base error handling runs first, then the progress dialog is closed.
                        super.onError(throwable);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == payRequestCode) {
            // Results other than RESULT_OK are ignored. With RESULT_OK, the PayResult is read from
            // the extra "pay_respond".
            if (resultCode == getActivity().RESULT_OK) {
                PayResult payResult = (PayResult) data.getSerializableExtra("pay_respond");
                String payResultCode = payResult.getResultCode();
                // "9000" shows a success message and reloads the list. "4000", "6000" and "8000"
                // only show their own messages. "-1" opens LogonActivity and finishes the host
                // activity. Any other code shows a generic failure message.
                switch (payResultCode) {
                    case "9000": {
                        CommonUtil.showToast(getActivity(), getString(R.string.name_pay_success));
                        setRefreshListener();
                        mPrlvOrderList.autoRefreshData();
                    }break;
                    case "4000": {
                        CommonUtil.showToast(getActivity(), getString(R.string.me_order_toast_payment_cancel_payment));
                    }break;
                    case "6000": {
                        CommonUtil.showToast(getActivity(), getString(R.string.me_order_toast_wx_logon_invalid));
                    }break;
                    case "8000": {
                        CommonUtil.showToast(getActivity(), getString(R.string.toast_payment_validate));
                    }break;
                    case "-1": {
                        CommonUtil.showToast(getActivity(), getString(R.string.error_user_auth_unavailable));
                        startActivity(new Intent(getActivity(), LogonActivity.class));
                        getActivity().finish();
                    }break;
                    default: {
                        CommonUtil.showToast(getActivity(), getString(R.string.msg_payment_faied));
                    }break;

                }
            }
        } else if (requestCode == 109) {
            // The detail screen's result codes 330, 331 and 332 all reload the list in the same
            // way; any other result leaves it unchanged.
            if (resultCode == 331) {
                setRefreshListener();
                mPrlvOrderList.autoRefreshData();
            } else if (resultCode == 332) {
                setRefreshListener();
                mPrlvOrderList.autoRefreshData();
            } else if (resultCode == 330) {
                setRefreshListener();
                mPrlvOrderList.autoRefreshData();
            }
        }
    }
}
