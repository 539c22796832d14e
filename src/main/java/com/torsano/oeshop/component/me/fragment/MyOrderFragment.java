/*
 * Shows one tab of the user's order list, filtered by the orderType given to newInstance, and lets
 * the user open an order's detail screen or pay for it. loadData pages orders from the list API
 * into the base fragment, and item clicks start a detail activity with request code 102, whose
 * result codes trigger a refresh. Paying takes one of two paths: regular orders go through
 * payShopOrder then launchPayment, while type "3" orders go through checkPayStatus, which stores
 * payOrderNo, then launchPaymentFromCheck. Both paths start OEPayActivity with payRequestCode, and
 * onActivityResult maps its result string, using the selectedPosition and payOrderNo saved earlier
 * to choose the follow-up.
 */
package com.torsano.oeshop.component.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.api.OrderApi;
import com.torsano.oeshop.api.OrderListApi;
import com.torsano.oeshop.base.ResponseAction;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.common.widgets.EmptyViewBuilder;
import com.torsano.oeshop.component.account.activity.LogonActivity;
import com.torsano.oeshop.component.hiplay.activity.ApplyHiplayActivity;
import com.torsano.oeshop.component.hiplay.activity.CreateActivitySucceedActviity;
import com.torsano.oeshop.component.hiplay.activity.HiplayOrderDetailActivity;
import com.torsano.oeshop.component.me.activity.MyAroundOrderDetailActivity;
import com.torsano.oeshop.component.me.activity.MyOrderDetailActivity;
import com.torsano.oeshop.component.me.adapter.OrderAdapter2;
import com.torsano.oeshop.component.shop.activity.SurroundPaySuccessActivity;
import com.torsano.oeshop.models.CheckOrderResponse;
import com.torsano.oeshop.models.HiplayOrderPayResultModel;
import com.torsano.oeshop.models.Order;
import com.torsano.oeshop.models.PayCheckOrderModel;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.models.request.MyOrderListRequest;
import com.torsano.oeshop.models.request.ShopOrderDetailRequest;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的订单列表，支持 待支付，待发货，待收货，已完成
 */

public class MyOrderFragment extends BaseOrderFragment<Order> {
    /**
     * Used only by payShopOrder for the pre-payment check of regular orders.
     */
    @Inject
    OrderApi shopOrderApi;
    /**
     * Supplies the paged order list to loadData.
     */
    @Inject
    OrderListApi orderApi;
    OrderAdapter2 orderAdapter;
    /**
     * Serves both the type "3" pre-payment check in checkPayStatus and the post-payment result
     * query in handleHiplayPayResult.
     */
    @Inject
    ActivityApi payCheckApi;

    /**
     * Set only by a successful checkPayStatus, so it holds a value only on the type "3" path;
     * handleHiplayPayResult queries the payment result with it after OEPayActivity returns.
     */
    private String payOrderNo;

    /**
     * Request code for OEPayActivity; it differs from 102, which marks detail screens, so
     * onActivityResult can tell the two results apart.
     */
    final int payRequestCode = 101;
    /**
     * Recorded by onPayClick so that onActivityResult, which runs after the pay screen closes,
     * still knows which row was paid.
     */
    private Order selectedOrder;
    private int selectedPosition;

    /**
     * Injects the API fields during construction, so they are set before any load or pay call can
     * run.
     */
    public MyOrderFragment() {
        App.getAppComponent().inject(this);
    }

    /**
     * Requests one page using the session token, user id and this tab's orderType as a string;
     * results come back on the main thread so the list can be updated directly.
     */
    @Override
    public void loadData(int pageIndex, int pageSize) {
        MyOrderListRequest request = new MyOrderListRequest(
                UserSession.getInstance(getActivity()).getToken(),
                UserSession.getInstance(getActivity()).getUserId(),
                "" + orderType,
                pageIndex,
                pageSize);
        orderApi.getOrderList(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseAction(this){
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    // Passes the page's orders to the base class, which owns the item list and the
                    // load-more state.
                    public void handleSuccess(BaseResponse<List<Order>> response){
                        List<Order> orders = response.getData();
                        onDataLoaded(orders);
                    }

                    // Reports the server's description twice: once to the base error handling and
                    // once to the list widget so it shows the failed state.
                    public void handleFailure(BaseResponse<List<Order>> response) {
                        super.onFailedCall(response);
                        onLoadError(response.getDesc());
                        mPrlvOrderList.onLoadFailed(response.getDesc());
                    }
                }, new ThrowableAction(this){
                    // Network or parsing errors, as opposed to a server failure response, put the
                    // list into its no-internet state.
                    @Override
                    public void onError(Throwable e){
                        super.onError(e);
                        getPullRefreshListView().onLoadNoInternet();
                    }
                });

    }

    /**
     * Uses the order id as each item's key for the base class.
     */
    @Override
    protected String getItemKey(Order order) {
        return order.getOrderId();
    }

    /**
     * Keeps the adapter and attaches itemListener, which is already assigned here because instance
     * initializers run before any method call.
     */
    @Override
    protected BaseAdapter createAdapter(List<Order> items) {
        orderAdapter = new OrderAdapter2(getActivity(), items, getOrderType(), getHandler());
        orderAdapter.setPayListener(itemListener);
        return orderAdapter;
    }

    /**
     * Hands the message handler and tab type to setHandler; orderType is what loadData,
     * onViewCreated and onItemClick later switch on.
     */
    public static MyOrderFragment newInstance(TabOrderFragment.OrderMessageHandler handler, int orderType) {
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setHandler(handler, orderType);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs 1 to 4 each get their own empty-list text with the same image; any other tab value
        // gets no empty view.
        switch (orderType) {
            case 1:
                mPrlvOrderList.attachState(2, new EmptyViewBuilder(R.string.me_order_empty_order_pay, R.mipmap.iv_empty_order));
                break;
            case 2:
                mPrlvOrderList.attachState(2, new EmptyViewBuilder(R.string.me_order_empty_order_send, R.mipmap.iv_empty_order));
                break;
            case 3:
                mPrlvOrderList.attachState(2, new EmptyViewBuilder(R.string.me_order_empty_order_received, R.mipmap.iv_empty_order));
                break;
            case 4:
                mPrlvOrderList.attachState(2, new EmptyViewBuilder(R.string.me_order_empty_order_history, R.mipmap.iv_empty_order));
                break;
            default:
                break;
        }
        // Restores the load-more state from the base class fields, so a recreated view shows the
        // same empty, more or error state as before.
        mPrlvOrderList.initLoadMore(empty, hasMore, loadError, errorMessage);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against clicks on the empty view, when no item is at the position.
        if (getItemCount() == 0) return;
        Intent intent = new Intent();
        Order order = getItem(position);
        // The order's own type picks the detail screen: "1" regular, "2" around, "3" hiplay; any
        // other type opens nothing.
        if (order.getOrderType().equals("1")) {
            intent.setClass(getActivity(), MyOrderDetailActivity.class);
        } else if (order.getOrderType().equals("2")) {
            intent.setClass(getActivity(), MyAroundOrderDetailActivity.class);
        } else if (order.getOrderType().equals("3")) {
            intent.setClass(getActivity(), HiplayOrderDetailActivity.class);
        } else {
            return;
        }
        // The extra "orderType" carries this tab's number, not the order's type. Tabs 1 to 3
        // always open the detail screen, tab 4 only when the order has a non-empty status, and any
        // other tab opens nothing.
        switch (orderType){
            case 1:
                intent.putExtra("orderId", order.getOrderId());
                intent.putExtra("orderType", 1);
                startActivityForResult(intent, 102);
                break;
            case 2:
                intent.putExtra("orderId", order.getOrderId());
                intent.putExtra("orderType", 2);
                startActivityForResult(intent, 102);
                break;
            case 3:
                intent.putExtra("orderId", order.getOrderId());
                intent.putExtra("orderType", 3);
                startActivityForResult(intent, 102);
                break;
            case 4:
                String orderStatus = order.getOrderStatus();
                String orderType = order.getOrderType();
                if (!TextUtils.isEmpty(orderStatus)) {
                    intent.putExtra("orderId", order.getOrderId());
                    intent.putExtra("orderType", 4);
                    startActivityForResult(intent, 102);
                }
                break;
        }

    }

    /**
     * Pay-button callback given to the adapter; it runs before the constructor body, so
     * createAdapter always sees a non-null listener.
     */
    OrderAdapter2.OnPayClickListener itemListener;
    {
        itemListener = new OrderAdapter2.OnPayClickListener() {
            @Override
            public void onPayClick(int position) {
                // Saves the row and order first, because both are read again in onActivityResult
                // after payment.
                selectedPosition = position;
                selectedOrder = items.get(selectedPosition);
                String orderType = selectedOrder.getOrderType();
                // A type "2" order is paid only while its payStatus is "0"; any other status
                // starts no payment.
                if (orderType.equals("2")) {
                    String payStatus = selectedOrder.getPayStatus();
                    if (payStatus.equals("0")) {
                        payOrder(selectedOrder);
                    } else {
                        payStatus.equals("2");
                    }
                } else if (orderType.equals("1")) {
                    payOrder(selectedOrder);
                } else if (orderType.equals("3")) {
                    checkPayStatus(selectedOrder.getOrderId());
                } else {
                    payOrder(selectedOrder);
                }
            }
        };
    }

    /**
     * Every non-"3" order pays through payShopOrder with its order id.
     */
    public void payOrder(Order item){
        payShopOrder(item.getOrderId());
    }

    /**
     * Builds the pay request from the server check result for regular orders and starts
     * OEPayActivity with payRequestCode, so the outcome arrives in onActivityResult.
     */
    private void launchPayment(CheckOrderResponse checkOrderResponse, String orderId){
        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.setXid(User.getIns(getActivity()).getXid());
        payOrderInfo.setBusinessId(checkOrderResponse.getBusinessId());
        payOrderInfo.setOrderNo(checkOrderResponse.getOrderNo());
        payOrderInfo.setRemark(AppConfig.getRootUrl());
        payOrderInfo.setAreaId(UserSession.getInstance(getActivity()).getUserId());
        // Overwritten by the later setUserPoints("0"), so the request carries "0" points.
        payOrderInfo.setUserPoints("" + checkOrderResponse.getMyIntegral());
        // Balance and amount arrive in fen and are sent as yuan strings, e.g. 200 / 100.0 gives
        // "2.0".
        payOrderInfo.setUserBalance("" + checkOrderResponse.getMyBalance() / 100.0);
        payOrderInfo.setAccount(User.getIns(getActivity()).getTel());
        // With a realPayAmount of 1250 fen this sends "12.5".
        payOrderInfo.setTotalOrderMoney("" + checkOrderResponse.getRealPayAmount() / 100.0);
        payOrderInfo.setOrderId(orderId);
        // The order id is sent both as the order id and as the extra data.
        payOrderInfo.setExtraData(orderId);
        payOrderInfo.setRatio("");
        payOrderInfo.setOrderPoints("0");
        payOrderInfo.setUserPoints("0");
        // Both payChannel and payStatus carry the logged-in user's id from User.
        payOrderInfo.setPayChannel(User.getIns(getActivity()).getUserId());
        payOrderInfo.setOrderName(checkOrderResponse.getOrderName());
        payOrderInfo.setAreaName("");
        payOrderInfo.setReceiveStatus("0");
        payOrderInfo.setPayStatus(User.getIns(getActivity()).getUserId());
        Intent intent = new Intent();
        intent.setClass(getActivity(), OEPayActivity.class);
        intent.putExtra("pay_request", payOrderInfo);
        startActivityForResult(intent, payRequestCode);
    }

    /**
     * Same role as launchPayment but for the type "3" check model: xid comes from the session
     * token, the balance is converted with CommonUtil.fenToYuan, and realPayAmount is passed as
     * received.
     */
    private void launchPaymentFromCheck(PayCheckOrderModel checkOrderResponse, int orderId){
        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.setXid(UserSession.getInstance(getActivity()).getToken());
        payOrderInfo.setBusinessId(checkOrderResponse.businessId);
        payOrderInfo.setOrderNo(checkOrderResponse.orderNo);
        payOrderInfo.setRemark(AppConfig.getRootUrl());
        payOrderInfo.setAreaId(UserSession.getInstance(getActivity()).getUserId());
        payOrderInfo.setUserPoints(String.valueOf(checkOrderResponse.myIntegral));
        payOrderInfo.setUserBalance(CommonUtil.fenToYuan(checkOrderResponse.myBalance));
        payOrderInfo.setAccount(User.getIns(getActivity()).getTel());
        payOrderInfo.setTotalOrderMoney(checkOrderResponse.realPayAmount);
        payOrderInfo.setOrderId(String.valueOf(orderId));
        payOrderInfo.setOrderPoints("0");
        payOrderInfo.setUserPoints("0");
        payOrderInfo.setOrderName(checkOrderResponse.orderName);
        payOrderInfo.setAreaName("");
        payOrderInfo.setPayChannel(User.getIns(getActivity()).getUserId());
        payOrderInfo.setReceiveStatus("0");
        payOrderInfo.setPayStatus(User.getIns(getActivity()).getUserId());
        // Uses the same "pay_request" key as launchPayment, so OEPayActivity gets the info under
        // one name on either path.
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_request", payOrderInfo);
        Intent intent = new Intent(getActivity(), OEPayActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, payRequestCode);
    }

    /**
     * Opens a progress dialog, asks the server to check the order and then launches payment; every
     * outcome except a parse failure closes the dialog.
     */
    public void payShopOrder(final String orderId) {
        ProgressDlgHelper.openDialog(activity);
        // orderId must parse as an int; otherwise parseInt throws here, after the dialog is
        // already open.
        ShopOrderDetailRequest request = new ShopOrderDetailRequest(UserSession.getInstance(activity).getToken(), Integer.parseInt(orderId));
        shopOrderApi.payCheckOrder(CommonUtil.objectToMap(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseAction(activity){
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    // The dialog closes first so it is gone when the pay screen opens; a null
                    // response skips the launch silently.
                    public void handleSuccess(BaseResponse<CheckOrderResponse> response){
                        ProgressDlgHelper.closeDialog();
                        if(response != null){
                            CheckOrderResponse data = response.getData();
                            launchPayment(data, orderId);
                        }
                    }

                    // Any failure response shows the same generic payment-failed toast, not the
                    // server's description.
                    public void handleFailure(BaseResponse<CheckOrderResponse> response) {
                        ProgressDlgHelper.closeDialog();
                        Toast.makeText(activity, R.string.me_toast_payment_faied, Toast.LENGTH_SHORT).show();
                    }
                }, new ThrowableAction(activity){
                    @Override
                    public void onError(Throwable e){
                        super.onError(e);
                        ProgressDlgHelper.closeDialog();
                    }
                });

    }

    /**
     * Pre-payment check for type "3" orders; the token is sent as xid, and orderId must parse as
     * an int.
     */
    public void checkPayStatus(final String orderId){
        final String xid = UserSession.getInstance(getActivity()).getToken();
        ProgressDlgHelper.openDialog(getActivity());
        payCheckApi.payCheckOrder(Integer.parseInt(orderId), xid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseAction(getActivity()){
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<PayCheckOrderModel> response){
                        // Only code "200" with non-null data starts payment; any other code or
                        // null data just closes the dialog with no message.
                        if (response.getCode().equals("200")) {
                            PayCheckOrderModel data = response.getData();
                            if (data != null) {
                                // Stored before launching, since handleHiplayPayResult needs this
                                // number once OEPayActivity returns.
                                payOrderNo = data.orderNo;
                                launchPaymentFromCheck(data, Integer.parseInt(orderId));
                            }
                        }
                        ProgressDlgHelper.closeDialog();
                    }

                    public void handleFailure(BaseResponse<PayCheckOrderModel> response) {
                        super.onFailedCall(response);
                        CommonUtil.showToast(getActivity(), response.getDesc());
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(getActivity()));
    }

    /**
     * Handles two kinds of result: payment outcomes from OEPayActivity (payRequestCode) and
     * refresh signals from the detail screens (102).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == payRequestCode) {
            // A cancelled or non-OK return from the pay screen is ignored, with no toast.
            if (getActivity().RESULT_OK != resultCode) {
                return;
            }
            // Maps the pay screen's result string to a local code. Strings not listed keep -1, and
            // "5000" becomes 6; both fall into the default payment-failed toast.
            int intResultCode = -1;
            PayResult payRespond = (PayResult) data.getSerializableExtra("pay_respond");
            switch (payRespond.getResultCode()) {
                case "9000": //支付成功
                    intResultCode = 1;
                    break;
                case "8000":
                    intResultCode = 2;
                    break;
                case "4000":
                    intResultCode = 3;
                    break;
                case "330": //取消支付
                    intResultCode = 4;
                    break;
                case "6000": //无效的登录
                    intResultCode = 5;
                    break;
                case "5000":
                    intResultCode = 6;
                    break;
                case "-1":
                    intResultCode = 0;
                    break;

            }
            // Case 3 ("4000") and case 4 ("330") show the same cancel toast; case 0 ("-1") sends
            // the user to log in again and closes this screen.
            switch (intResultCode) {
                case 1:
                    CommonUtil.showToast(getActivity(), getString(R.string.name_pay_success));
                    // On success the list refreshes before any follow-up, so the paid order leaves
                    // the pending tab.
                    setRefreshListenerWithWhat(11);
                    mPrlvOrderList.autoRefreshData();
                    // Reads the order at the row saved by onPayClick: hiplay orders query the
                    // payment result by payOrderNo, and all others open the around-pay success
                    // screen and close the host activity.
                    if (items.get(selectedPosition).getOrderType().equals("3")) {
                        handleHiplayPayResult();
                    } else {
                        startActivity(new Intent(getActivity(), SurroundPaySuccessActivity.class));
                        getActivity().finish();
                    }
                    break;
                case 2:
                    CommonUtil.showToast(getActivity(), getString(R.string.toast_payment_validate));
                    break;
                case 3:
                    CommonUtil.showToast(getActivity(), getString(R.string.me_order_toast_payment_cancel_payment));
                    break;
                case 4:
                    CommonUtil.showToast(getActivity(), getString(R.string.me_order_toast_payment_cancel_payment));
                    break;
                case 5:
                    CommonUtil.showToast(getActivity(), getString(R.string.me_order_toast_wx_logon_invalid));
                    break;
                case 0:
                    CommonUtil.showToast(getActivity(), getString(R.string.error_user_auth_unavailable));
                    startActivity(new Intent(getActivity(), LogonActivity.class));
                    getActivity().finish();
                    break;
                default:
                    CommonUtil.showToast(getActivity(), getString(R.string.msg_payment_faied));
                    break;
            }
        } else if (requestCode == 102) {
            // Detail screens return 331, 332 or 330 when the order changed; each triggers the same
            // refresh, and any other result code is ignored.
            switch (resultCode) {
                case 331:
                    setRefreshListener();
                    mPrlvOrderList.autoRefreshData();
                    break;
                case 332:
                    setRefreshListener();
                    mPrlvOrderList.autoRefreshData();
                    break;
                case 330:
                    setRefreshListener();
                    mPrlvOrderList.autoRefreshData();
                    break;
            }
        }
    }

    /**
     * Follow-up after a type "3" payment succeeds; it looks up the result by payOrderNo with the
     * session token and closes the dialog on both a success and a failure response.
     */
    private void handleHiplayPayResult(){
        ProgressDlgHelper.openDialog(getActivity());
        payCheckApi.getPaymentResult(payOrderNo, UserSession.getInstance(getActivity()).getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseAction(getActivity()){
                    @Override
                    public void onFailedCall(Object o) {
                        handleFailure((BaseResponse) o);
                    }

                    @Override
                    public void onSuccessedCall(Object o) {
                        handleSuccess((BaseResponse) o);
                    }

                    public void handleSuccess(BaseResponse<HiplayOrderPayResultModel> response){
                        if (response.getCode().equals("200")) {
                            HiplayOrderPayResultModel data = response.getData();
                            // Writes static fields on ApplyHiplayActivity, so the result is
                            // visible to that screen the next time it reads them, without passing
                            // extras.
                            ApplyHiplayActivity.signUpDone = true;
                            // Only joinStatus 0 or 1 changes joinAuditStatus (0 to 3, 1 to 2). Any other
                            // value leaves it as it was, but payFinished is still set.
                            if (data.joinStatus == 0) {
                                ApplyHiplayActivity.joinAuditStatus = 3;
                            } else if (data.joinStatus == 1) {
                                ApplyHiplayActivity.joinAuditStatus = 2;
                            }
                            // Opens the success screen and closes the host activity, so returning
                            // does not land on this order list.
                            Intent intent = new Intent(getActivity(), CreateActivitySucceedActviity.class);
                            startActivity(intent);
                            getActivity().finish();
                        } else {
                            CommonUtil.showToast(getActivity(), response.getDesc());
                        }
                        ProgressDlgHelper.closeDialog();
                    }

                    public void handleFailure(BaseResponse<HiplayOrderPayResultModel> response) {
                        super.onFailedCall(response);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(getActivity()));
    }

}
