/*
 * Shows one activity order, identified by the "orderId" extra, by fetching its details from
 * ActivityApi with the session token. An unpaid order gets cancel and pay buttons. Cancelling
 * calls the API and, on success, marks the result and reloads the details. Paying first fetches
 * pay parameters, then opens OEPayActivity with request code 1001. onActivityResult reads the
 * PayResult, and on success marks the result and reloads. Each network call opens the progress
 * dialog, and its success, failure and error callbacks all close it.
 */
package com.torsano.oeshop.component.hiplay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.config.AppConfig;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oepay.OEPayActivity;
import com.torsano.oepay.core.PayOrderInfo;
import com.torsano.oepay.core.PayResult;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.ActivityApi;
import com.torsano.oeshop.base.AuthHttpAction;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.common.ThrowableAction;
import com.torsano.oeshop.common.tools.ProgressDlgHelper;
import com.torsano.oeshop.models.CacelHiplayOrderModel;
import com.torsano.oeshop.models.HiplayOrderDetailModel;
import com.torsano.oeshop.models.PayCheckOrderModel;
import com.torsano.oeshop.models.User;
import com.torsano.oeshop.session.UserSession;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 活动订单详情, 读取订单 id ("orderId"). 待付款的订单可去支付或取消; 订单有变化时告诉打开它的列表刷新.
 */
public class HiplayOrderDetailActivity extends CommunityActivity {

    @Inject
    ActivityApi activityApi;

    /** 活动订单列表传 int, 我的订单列表传 String */
    private String orderId;
    private HiplayOrderDetailModel detail;

    @Override
    protected int resetFontScale() {
        return R.layout.activity_hiplay_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        Bundle extras = getIntent().getExtras();
        // extras.get returns an Object, so String.valueOf handles both the int and the String
        // form; a missing key gives the text "null".
        orderId = extras == null ? null : String.valueOf(extras.get("orderId"));
        findViewById(R.id.tv_hiplayorderdetail_cacelOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder();
            }
        });
        findViewById(R.id.tv_hiplayorderdetail_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOrder();
            }
        });
        loadDetail();
    }

    /**
     * Called at start and again after a successful cancel or payment, replacing detail with fresh
     * server data.
     */
    private void loadDetail() {
        ProgressDlgHelper.openDialog(this);
        activityApi.getOrderDetail(orderId, UserSession.from(this).getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<HiplayOrderDetailModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<HiplayOrderDetailModel> value) {
                        ProgressDlgHelper.closeDialog();
                        // Stored so showDetail can read it; the field is not touched anywhere
                        // else.
                        detail = value.getData();
                        showDetail();
                    }

                    @Override
                    public void onFailedCall(BaseResponse<HiplayOrderDetailModel> value) {
                        super.onFailedCall(value);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    private void showDetail() {
        // All fields are filled straight from detail. joinCost goes through CommonUtil.fenToYuan
        // before the ¥ sign is put in front of it.
        ImageLoader.loadImage(this, (ImageView) findViewById(R.id.img_hiplayorderdetailr_converimage), detail.coverImage);
        ((TextView) findViewById(R.id.tv_hiplayorderdetail_activityname)).setText(detail.activityName);
        ((TextView) findViewById(R.id.tv_hiplayorderdetail_ordercode)).setText("订单编号：" + detail.orderNo);
        ((TextView) findViewById(R.id.tv_hiplayorderdetail_orderstatus)).setText(statusText(detail.orderStatus));
        ((TextView) findViewById(R.id.tv_hiplayorderdetail_number)).setText("报名人数：" + detail.buyCount);
        ((TextView) findViewById(R.id.tv_hiplayorderdetail_signtime)).setText("报名时间：" + detail.orderTime);
        ((TextView) findViewById(R.id.tv_hiplayorderdetail_real_pay)).setText("¥" + CommonUtil.fenToYuan(detail.joinCost));
        // Only status 1 (待付款 in statusText) shows the cancel and pay buttons. After a reload for a
        // paid or cancelled order, both are hidden again.
        boolean unpaid = detail.orderStatus == 1;
        findViewById(R.id.tv_hiplayorderdetail_cacelOrder).setVisibility(unpaid ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_hiplayorderdetail_pay).setVisibility(unpaid ? View.VISIBLE : View.GONE);
    }

    /**
     * Any status other than 1, 2 or 4, including 3, shows as empty text.
     */
    private String statusText(int status) {
        switch (status) {
            case 1:
                return "待付款";
            case 2:
                return "已付款";
            case 4:
                return "已取消";
            default:
                return "";
        }
    }

    /**
     * 取消订单: 应答的 status 为 "100" 时才算取消成功
     */
    private void cancelOrder() {
        ProgressDlgHelper.openDialog(this);
        // orderId is sent as an int here and in payCheckOrder, while getOrderDetail takes it as a
        // String.
        activityApi.cancelOrder(Integer.parseInt(orderId), 3, UserSession.from(this).getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<CacelHiplayOrderModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<CacelHiplayOrderModel> value) {
                        ProgressDlgHelper.closeDialog();
                        // Any other status value, even on a successful HTTP reply, shows "取消失败"
                        // and leaves the screen unchanged.
                        if ("100".equals(value.getData().status)) {
                            CommonUtil.showToast(HiplayOrderDetailActivity.this, "取消成功");
                            // The result is set before the reload, so the list is told to refresh
                            // even if the reload then fails.
                            orderChanged();
                            loadDetail();
                        } else {
                            CommonUtil.showToast(HiplayOrderDetailActivity.this, "取消失败");
                        }
                    }

                    @Override
                    public void onFailedCall(BaseResponse<CacelHiplayOrderModel> value) {
                        super.onFailedCall(value);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /**
     * 去支付: 先取支付参数, 再打开支付页
     */
    private void checkOrder() {
        ProgressDlgHelper.openDialog(this);
        // The reply carries the business id, order number, balance and amount that startPay packs
        // into the pay request.
        activityApi.payCheckOrder(Integer.parseInt(orderId), UserSession.from(this).getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthHttpAction<BaseResponse<PayCheckOrderModel>>(this) {
                    @Override
                    public void onSuccessedCall(BaseResponse<PayCheckOrderModel> value) {
                        ProgressDlgHelper.closeDialog();
                        startPay(value.getData());
                    }

                    @Override
                    public void onFailedCall(BaseResponse<PayCheckOrderModel> value) {
                        super.onFailedCall(value);
                        ProgressDlgHelper.closeDialog();
                    }
                }, new ThrowableAction(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ProgressDlgHelper.closeDialog();
                    }
                });
    }

    /**
     * The token goes in as xid, the root URL as remark and the balance through fenToYuan, while
     * realPayAmount is passed unchanged. Points are fixed at "0" and the area name is empty. The
     * pay channel and pay status both receive User's user id. Request code 1001 must match the
     * check in onActivityResult.
     */
    private void startPay(PayCheckOrderModel model) {
        PayOrderInfo orderInfo = new PayOrderInfo();
        orderInfo.setXid(UserSession.from(this).getToken());
        orderInfo.setBusinessId(model.businessId);
        orderInfo.setOrderNo(model.orderNo);
        orderInfo.setRemark(AppConfig.getRootUrl());
        orderInfo.setAreaId(UserSession.from(this).getUserId());
        orderInfo.setUserBalance(CommonUtil.fenToYuan(model.myBalance));
        orderInfo.setAccount(User.getIns(this).getTel());
        orderInfo.setTotalOrderMoney(model.realPayAmount);
        orderInfo.setOrderId(orderId);
        orderInfo.setOrderPoints("0");
        orderInfo.setUserPoints("0");
        orderInfo.setOrderName(model.orderName);
        orderInfo.setAreaName("");
        orderInfo.setPayChannel(User.getIns(this).getUserId());
        orderInfo.setReceiveStatus("0");
        orderInfo.setPayStatus(User.getIns(this).getUserId());
        Intent intent = new Intent(this, OEPayActivity.class);
        intent.putExtra("pay_request", orderInfo);
        startActivityForResult(intent, 1001);
    }

    /**
     * 我的订单列表 (带 "orderType") 收到 330 时刷新, 活动订单列表收到 RESULT_OK 时刷新
     */
    private void orderChanged() {
        // A caller that put "orderType" in the intent gets 330, and any other caller gets
        // RESULT_OK.
        setResult(getIntent().hasExtra("orderType") ? 330 : RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a pay screen closed without RESULT_OK, and a result without
        // data.
        if (requestCode != 1001 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        PayResult respond = (PayResult) data.getSerializableExtra("pay_respond");
        // "9000" counts as paid, and "4000" or "330" as cancelled by the user. Any other code,
        // such as "6001", shows the payment-failed message and leaves the order as it is.
        if ("9000".equals(respond.getResultCode())) {
            CommonUtil.showToast(this, getString(R.string.name_pay_success));
            orderChanged();
            loadDetail();
        } else if ("4000".equals(respond.getResultCode()) || "330".equals(respond.getResultCode())) {
            CommonUtil.showToast(this, getString(R.string.me_order_toast_payment_cancel_payment));
        } else {
            CommonUtil.showToast(this, getString(R.string.msg_payment_faied));
        }
    }
}
