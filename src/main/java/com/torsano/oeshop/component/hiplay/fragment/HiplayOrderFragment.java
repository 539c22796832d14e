/*
 * Shows one status tab of the user's hiplay orders as a paged pull-to-refresh list, and lets the
 * user open an order's detail, cancel it after a confirmation dialog, or pay for it. The list's
 * page requests go to loadOrders, whose results fill the adapter and the cached load-state flags
 * that onViewCreated replays whenever the view is shown again. Paying is a chain: payCheckOrder
 * fetches payment parameters, startPay launches OEPayActivity with request 1001, onActivityResult
 * maps the returned code, and on the success path checkPayResult queries the server and opens
 * CreateActivitySucceedActviity. selectedOrderId carries the order being paid across these
 * asynchronous steps. Every request runs on the io scheduler and delivers on the main thread.
 */
package com.torsano.oeshop.component.hiplay.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.OEPayActivity;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oepay.core.PayResult;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.activity.ApplyHiplayActivity;
import com.torsano.oeshop.component.hiplay.activity.CreateActivitySucceedActviity;
import com.torsano.oeshop.component.hiplay.activity.HiplayOrderDetailActivity;
import com.torsano.oeshop.component.hiplay.adapter.HiplayOrderAdapter;
import com.torsano.oeshop.component.main.activity.MainActivity;
import com.torsano.oeshop.models.CacelHiplayOrderModel;
import com.torsano.oeshop.models.HiplayOrderListModel;
import com.torsano.oeshop.models.HiplayOrderPayResultModel;
import com.torsano.oeshop.models.PayCheckOrderModel;
import com.torsano.oeshop.models.User;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.List;

public class HiplayOrderFragment extends BaseFragmentView {
    @Inject
    ActivityApi orderService;

    /**
     * Holds the rows of this tab. It is created once in onCreateView with the cancel and pay
     * listeners attached, and loadOrders clears it or appends to it.
     */
    HiplayOrderAdapter orderAdapter;

    /**
     * Set when a pay button is tapped. It is read again after payCheckOrder succeeds and in
     * onActivityResult for request 1001, so a second pay tap before the result returns replaces
     * it.
     */
    private int selectedOrderId;
    /**
     * The list asks for pages by index and size. onCreateView sets the start index to 1, so the
     * first request is loadOrders(1, pageSize).
     */
    BasePullRefreshList.PullRefreshListener pullRefreshListener = new BasePullRefreshList.PullRefreshListener() {
        @Override
        public void onLoadPage(int pageIndex, int pageSize) {
            loadOrders(pageIndex, pageSize);
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row is looked up by position at tap time, so it reflects the adapter's current
            // contents.
            HiplayOrderListModel order = (HiplayOrderListModel) orderAdapter.getItem(position);

            Intent intent = new Intent(getActivity(), HiplayOrderDetailActivity.class);
            intent.putExtra("orderId", order.orderId);
            //待支付页面需要详情页返回结果以刷新列表
            if (fragmentIndex == 0) {
                // Request 1002 is handled in onActivityResult, which reloads the list only on
                // RESULT_OK. The other tabs start the detail without a result, so nothing comes
                // back to this fragment.
                startActivityForResult(intent, 1002);
            } else {
                startActivity(intent);
            }
        }
    };
    /**
     * Only the positive button calls cancelOrder. The negative button has a null listener, so it
     * just dismisses the dialog.
     */
    HiplayOrderAdapter.CancelClickListener cancelListener = new HiplayOrderAdapter.CancelClickListener() {
        @Override
        public void onCancelClick(final int position) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.me_dialog_title))
                    .setMessage(getString(R.string.me_ordermsg_cancel_order))
                    .setPositiveButton(getString(R.string.activitydetail_cacelactivity_positive), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelOrder(position);
                        }
                    })
                    .setNegativeButton(getString(R.string.activitydetail_cacelactivity_cacel), null)
                    .show();
        }
    };

    HiplayOrderAdapter.PayClickListener payListener = new HiplayOrderAdapter.PayClickListener() {

        @Override
        public void onPayClick(int position) {
            HiplayOrderListModel order = (HiplayOrderListModel) orderAdapter.getItem(position);
            //记录当前待支付的订单id
            selectedOrderId = order.orderId;
            String token = UserSession.from(getActivity()).getToken();
            //调用checkOrder接口拿到支付参数
            ProgressDlgHelper.openDialog(getActivity());
            // The progress dialog opened above is closed by both the success handler and the
            // failure handler.
            orderService.payCheckOrder(order.orderId, token).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthHttpAction(getActivity()) {
                        @Override
                        public void onFailedCall(Object t) {
                            handleFailure((BaseResponse<PayCheckOrderModel>) t);
                        }

                        @Override
                        public void onSuccessedCall(Object t) {
                            handleSuccess((BaseResponse<PayCheckOrderModel>) t);
                        }

                        public void handleSuccess(BaseResponse<PayCheckOrderModel> orderModel) {
                            // Payment starts only when the code is "200" and data is non-null. Any
                            // other response just closes the dialog, with no message.
                            if (orderModel.getCode().equals("200")) {
                                PayCheckOrderModel model = orderModel.getData();
                                if (model != null) {
                                    startPay(model, selectedOrderId);
                                }
                            }
                            ProgressDlgHelper.closeDialog();
                        }

                        public void handleFailure(BaseResponse<PayCheckOrderModel> orderModel) {
                            // The base failure handling runs first, then the server's description
                            // is shown as a toast.
                            super.onFailedCall(orderModel);
                            CommonUtil.showToast(getActivity(), orderModel.getDesc());
                            ProgressDlgHelper.closeDialog();
                        }
                    }, new ThrowableAction(getActivity()));
        }
    };

    /**
     * type is stored as fragment_index, which selects the empty view and whether the detail screen
     * returns a result. status is sent to getOrderList. For example, newInstance(0, 1) gives the
     * tab at index 0, which requests orders with status 1.
     */
    public static HiplayOrderFragment newInstance(int type, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("fragment_index", type);
        HiplayOrderFragment fragment = new HiplayOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injection happens in the no-arg constructor, so orderService is set before any lifecycle
     * callback. This also holds when the system recreates the fragment through that constructor.
     */
    public HiplayOrderFragment() {
        App.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached and reused on later calls. The arguments and the adapter are
        // therefore set up only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_signed_activity, container, false);
            refreshListView = (PullRefreshListView) rootView.findViewById(R.id.prlvOrderList);
            refreshListView.setPullRefreshListener(pullRefreshListener);
            refreshListView.setStartPageIndex(1);
            listView = refreshListView.getListView();
            listView.setOnItemClickListener(itemClickListener);
            Bundle bundle = getArguments();
            if (bundle != null) {
                fragmentIndex = bundle.getInt("fragment_index");
                orderStatus = bundle.getInt("status");
            }
            orderAdapter = new HiplayOrderAdapter(getActivity());
            orderAdapter.setCancelClickListener(cancelListener);
            orderAdapter.setPayClickListener(payListener);
            listView.setAdapter(orderAdapter);
            // The flag must be set before autoRefreshIfReady, because that method skips loading
            // while it is false.
            isViewCreated = true;
            autoRefreshIfReady();
        }
        // A cached view may still be attached to its previous parent. Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // detached here first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each known tab index gets its own empty-state text. Any index other than 0 to 2 gets no
        // empty view.
        switch (fragmentIndex) {
            case 0:
                refreshListView.attachState(2,
                        new EmptyViewBuilder(R.string.me_order_empty_order_pay, R.mipmap.iv_empty_order));
                break;
            case 1:
                refreshListView.attachState(2,
                        new EmptyViewBuilder(R.string.me_order_empty_order_payed, R.mipmap.iv_empty_order));
                break;
            case 2:
                refreshListView.attachState(2,
                        new EmptyViewBuilder(R.string.me_order_empty_order_close, R.mipmap.iv_empty_order));
                break;
        }
        // Replays the cached load state, so a reused view shows the right empty, more or failed
        // footer without a new request.
        refreshListView.initLoadMore(isEmptyData, hasMoreData, isLoadFailed, loadFailedMessage);
    }

    @Override
    protected void autoRefreshIfReady() {
        // Loads at most once per fragment, and only when the view exists and the tab is visible.
        // isDataLoaded is set only on a successful page, so a failed first load is retried the
        // next time these conditions are met.
        if (isViewCreated && isFragmentVisible && !isDataLoaded) {
            if (fragmentIndex == 0) {
                // Tab 0 defers its refresh by 150 ms on a Handler bound to the calling thread's
                // looper. The other tabs refresh at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshListView.autoRefreshData();
                    }
                }, 150);
            } else {
                refreshListView.autoRefreshData();
            }
        }
    }

    /**
     * 加载订单
     */
    private void loadOrders(final int pageIndex, int pageSize) {
        String token = UserSession.from(getActivity()).getToken();
        String userId = UserSession.from(getActivity()).getUserId();
        // The session user id is parsed to an int for the request. The tab's orderStatus filters
        // the results.
        orderService.getOrderList(Integer.parseInt(userId), pageIndex, pageSize, orderStatus, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(getActivity()) {
                    @Override
                    public void onFailedCall(Object t) {
                        handleFailure((BaseResponse<List<HiplayOrderListModel>>) t);
                    }

                    @Override
                    public void onSuccessedCall(Object t) {
                        handleSuccess((BaseResponse<List<HiplayOrderListModel>>) t);
                    }

                    public void handleSuccess(BaseResponse<List<HiplayOrderListModel>> next) {
                        isDataLoaded = true;
                        List<HiplayOrderListModel> pageItems = next.getData();
                        // When the list reports a full reload, the old rows are removed before the
                        // new page is added. This stops a refresh from duplicating rows.
                        if (refreshListView.isClearAllData()) {
                            orderAdapter.clear();
                        }
                        if (refreshListView.onLoadSuccessed(pageItems)) {
                            orderAdapter.addAll(pageItems);
                        }
                        // These flags are cached so onViewCreated can restore the footer state
                        // later.
                        isEmptyData = refreshListView.isEmpty();
                        hasMoreData = refreshListView.hasMore();
                        isLoadFailed = false;
                        refreshListView.onLoadMoreFinish(isEmptyData, hasMoreData);
                    }

                    public void handleFailure(BaseResponse<List<HiplayOrderListModel>> response) {
                        super.onFailedCall(response);
                        isLoadFailed = true;
                        loadFailedMessage = response.getDesc();
                        refreshListView.onLoadFailed(response.getDesc());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The network error path shows the no-internet state. It does not touch
                        // isLoadFailed or the other cached flags, so they keep their previous
                        // values.
                        refreshListView.onLoadNoInternet();
                    }
                });
    }

    private void cancelOrder(final int position) {
        HiplayOrderListModel order = (HiplayOrderListModel) orderAdapter.getItem(position);
        String token = UserSession.from(getActivity()).getToken();
        ProgressDlgHelper.openDialog(getActivity());
        // Sends the fixed value 3 with the order id. The progress dialog is closed in both
        // handlers.
        orderService.cancelOrder(order.orderId, 3, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(getActivity()) {
                    @Override
                    public void onSuccessedCall(Object t) {
                        handleSuccess((BaseResponse<CacelHiplayOrderModel>) t);
                    }

                    @Override
                    public void onFailedCall(Object t) {
                        handleFailure((BaseResponse<CacelHiplayOrderModel>) t);
                    }

                    public void handleSuccess(BaseResponse<CacelHiplayOrderModel> orderModel) {
                        ProgressDlgHelper.closeDialog();
                        // Success requires both code "200" and a data status of "100". The list
                        // then reloads. Any other status shows the failure toast, and a non-200
                        // code shows the server's description.
                        if (orderModel.getCode().equals("200")) {
                            if (orderModel.getData().status.equals("100")) {
                                CommonUtil.showToast(getActivity(), "取消成功");
                                refreshListView.autoRefreshData();
                            } else {
                                CommonUtil.showToast(getActivity(), "取消失败");
                            }
                        } else {
                            CommonUtil.showToast(getActivity(), orderModel.getDesc());
                        }
                    }

                    public void handleFailure(BaseResponse<CacelHiplayOrderModel> orderModel) {
                        super.onFailedCall(orderModel);
                        CommonUtil.showToast(getActivity(), orderModel.getDesc());
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(getActivity()));
    }

    /**
     * Builds the payment request from the session token, the check-order response and the stored
     * user profile. It is passed as the serializable "pay_request" extra, and the result comes
     * back under request code 1001.
     */
    private void startPay(PayCheckOrderModel model, int orderId) {
        PayOrderInfo orderInfo = new PayOrderInfo();
        orderInfo.setXid(UserSession.from(getActivity()).getToken());
        orderInfo.setBusinessId(model.businessId);
        orderInfo.setOrderNo(model.orderNo);
        orderInfo.setRemark(AppConfig.getRootUrl());
        orderInfo.setAreaId(UserSession.from(getActivity()).getUserId());
        orderInfo.setUserPoints(String.valueOf(model.myIntegral));
        // The balance passes through CommonUtil.fenToYuan, while points are turned into strings
        // directly.
        orderInfo.setUserBalance(CommonUtil.fenToYuan(model.myBalance));
        orderInfo.setAccount(User.getIns(getActivity()).getTel());
        orderInfo.setTotalOrderMoney(model.realPayAmount);
        orderInfo.setOrderId(String.valueOf(orderId));

        orderInfo.setOrderPoints("0");
        orderInfo.setUserPoints("0");
        orderInfo.setOrderName(model.orderName);
        orderInfo.setAreaName("");

        orderInfo.setPayChannel(User.getIns(getActivity()).getUserId());
        orderInfo.setReceiveStatus("0");
        orderInfo.setPayStatus(User.getIns(getActivity()).getUserId());

        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_request", orderInfo);
        Intent intent = new Intent(getActivity(), OEPayActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is read. Any other result code for 1001 is ignored without a message.
        if (requestCode == 1001) {
            int result = -1;
            if (resultCode == Activity.RESULT_OK) {
                PayResult respond = (PayResult) data.getSerializableExtra("pay_respond");
                String status = respond.getResultCode();
                // Maps the payment code to a small number. An unlisted code leaves -1, which
                // reaches the default failure toast. For example, "8000" maps to 2 and only shows
                // the validation toast. "5000" maps to 5, which has no case of its own, so it also
                // shows the failure toast.
                switch (status) {
                    case "9000": {
                        result = 1;
                        break;
                    }
                    case "6000": {
                        result = 4;
                        break;
                    }
                    case "4000": {
                        result = 3;
                        break;
                    }
                    case "8000": {
                        result = 2;
                        break;
                    }
                    case "-1": {
                        result = 0;
                        break;
                    }
                    case "5000":
                        result = 5;
                        break;
                }
                switch (result) {
                    // "-1" maps here. It sends the user to LogonActivity and finishes the host
                    // activity.
                    case 0:
                        CommonUtil.showToast(getActivity(), getString(R.string.error_user_auth_unavailable));
                        Intent logonIntent = new Intent(getActivity(), LogonActivity.class);
                        startActivity(logonIntent);
                        getActivity().finish();
                        break;
                    case 1:
                        CommonUtil.showToast(getActivity(), getString(R.string.name_pay_success));
                        // "9000" maps here. The order saved when pay was tapped is passed on for
                        // server-side confirmation.
                        checkPayResult(selectedOrderId + "");
                        break;
                    case 2:
                        CommonUtil.showToast(getActivity(), getString(R.string.toast_payment_validate));
                        break;
                    // "4000" (3) and "6000" (4) both open the "me" page of MainActivity and finish
                    // the host activity. Only 4 shows a toast first.
                    case 3:
                        MainActivity.launchPage(getActivity(), "me");
                        getActivity().finish();
                        break;
                    case 4:
                        CommonUtil.showToast(getActivity(), getString(R.string.me_order_toast_wx_logon_invalid));
                        MainActivity.launchPage(getActivity(), "me");
                        getActivity().finish();
                        break;
                    default:
                        CommonUtil.showToast(getActivity(), getString(R.string.msg_payment_faied));
                }
            }
        }else if (requestCode == 1002) {
            // The detail screen returns RESULT_OK to tell this tab to reload.
            if (resultCode == Activity.RESULT_OK) {
               refreshListView.autoRefreshData();
            }
        }
    }

    private void checkPayResult(String orderId) {
        ProgressDlgHelper.openDialog(getActivity());
        orderService.getPaymentResult(orderId + "", UserSession.from(getActivity()).getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction(getActivity()) {
                    @Override
                    public void onFailedCall(Object t) {
                        handleFailure((BaseResponse<HiplayOrderPayResultModel>) t);
                    }

                    @Override
                    public void onSuccessedCall(Object t) {
                        handleSuccess((BaseResponse<HiplayOrderPayResultModel>) t);
                    }

                    public void handleSuccess(BaseResponse<HiplayOrderPayResultModel> model) {
                        // On code "200" the static fields on ApplyHiplayActivity are set before
                        // the success screen opens. joinStatus 0 sets audit status 3 and
                        // joinStatus 1 sets 2. Any other value leaves the previous audit status in
                        // place.
                        if (model.getCode().equals("200")) {
                            HiplayOrderPayResultModel payResultModel = model.getData();
                            ApplyHiplayActivity.signUpDone = true;
                            if (payResultModel.joinStatus == 0) {
                                ApplyHiplayActivity.joinAuditStatus = 3;
                            } else if (payResultModel.joinStatus == 1) {
                                ApplyHiplayActivity.joinAuditStatus = 2;
                            }
                            Intent activityIntent = new Intent(getActivity(), CreateActivitySucceedActviity.class);
                            startActivity(activityIntent);
                            // The host activity is finished, so the order list is not returned to
                            // after the success screen.
                            getActivity().finish();
                        } else {
                            CommonUtil.showToast(getActivity(), model.getDesc());
                        }
                        ProgressDlgHelper.closeDialog();
                    }

                    public void handleFailure(BaseResponse<HiplayOrderPayResultModel> response) {
                        super.onFailedCall(response);
                        // The failure path closes the dialog but shows no toast of its own.
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(getActivity()));
    }
}
