/*
 * Shows one crowd order and lets the user cancel it. onCreate injects the CrowdApi, sets the bar,
 * and calls loadOrderDetail, which reads the order id and a status code from the intent. The
 * detail is requested on an IO thread. A successful reply with data is stored in orderDetail and
 * rendered by showOrderDetail. That method takes its status branch from the intent's status code,
 * not from the reply. Three views route clicks through onClick. The cancel view opens a confirm
 * dialog whose positive button calls cancelOrder, which reads activity and order ids from
 * orderDetail. That makes a loaded detail the precondition for cancelling.
 */
package com.torsano.oeshop.component.shop.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.cbase.http.BaseModule;
import com.torsano.cbase.http.BaseResponse;
import com.torsano.cbase.ui.ActionBarActivity;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.App;
import com.torsano.oeshop.R;
import com.torsano.oeshop.api.CrowdApi;
import com.torsano.oeshop.base.CommunityActivity;
import com.torsano.oeshop.base.ResponseSubscriber;
import com.torsano.oeshop.session.UserSession;
import com.torsano.oeshop.common.ErrorSubscriber;
import com.torsano.oeshop.common.tools.LoadingHelper;
import com.torsano.oeshop.models.CrowdOrderDetailResp;

/**
 * Same injection, request and binding pattern as YiMaoDuoBaoActivity, plus a status-driven display
 * and order cancellation.
 */
public class YiMaoOrderDetailActivity extends CommunityActivity {
    @Inject
    CrowdApi orderApi;

    // data
    private CrowdOrderDetailResp orderDetail;
    private String orderId;
    /**
     * Taken from the "orderstatus" extra. Only 1, 2 and 3 select a status branch in
     * showOrderDetail, and any other value, including the default -1, falls through to the shared
     * fields only.
     */
    private int orderStatus;

    @BindView(R.id.img_yimaodetail_image)
    ImageView mImgYimaodetailImage;
    @BindView(R.id.tv_yimaodetail_orderstatus)
    TextView mTvYimaodetailOrderstatus;
    @BindView(R.id.iv_yimao_orderstatus_pic)
    ImageView mIvOrderStatusImage;
    @BindView(R.id.tv_yimaodetail_remaintime)
    TextView mTvYimaodetailRemaintime;
    @BindView(R.id.layout_order_status)
    LinearLayout mLayoutOrderStatus;
    @BindView(R.id.tv_yimaodetail_title)
    TextView mTvYimaodetailTitle;
    @BindView(R.id.tv_yimaodetail_joinnumber)
    TextView mTvYimaodetailJoinnumber;
    @BindView(R.id.tv_yimaodetail_unitprice)
    TextView mTvYimaodetailUnitprice;
    @BindView(R.id.tv_yimaodetail_buycount)
    TextView mTvYimaodetailBuycount;
    @BindView(R.id.tv_yimaodetail_jifendesc)
    TextView mTvYimaodetailJifendesc;
    @BindView(R.id.tv_yimaodetail_paydesc)
    TextView mTvYimaodetailPaydesc;
    @BindView(R.id.tv_yimaodetail_integral_money)
    TextView mTvYimaodetailIntegralMoney;
    @BindView(R.id.tv_yimaodetail_total_money)
    TextView mTvYimaodetailTotalMoney;
    @BindView(R.id.tv_yimaodetail_real_pay)
    TextView mTvYimaodetailRealPay;
    @BindView(R.id.tv_yimao_issue)
    TextView mTvYimaoIssue;
    @BindView(R.id.tv_yimao_ordercode)
    TextView mTvYimaoOrdercode;
    @BindView(R.id.tv_yimao_buytime)
    TextView mTvYimaoBuytiem;
    @BindView(R.id.tv_yimao_paytime)
    TextView mTvYimaoPaytime;
    @BindView(R.id.tv_yimao_luckynumber)
    TextView mTvYimaoLuckynumber;
    @BindView(R.id.tv_yimao_look_luckynumber)
    TextView mTvYimaoLookLuckynumber;
    @BindView(R.id.tv_yimao_pay)
    TextView mTvYimaoPay;
    @BindView(R.id.tv_yimao_cacelOrder)
    TextView mTvYimaoCacelOrder;
    @BindView(R.id.layout_yimao_unpaystatus)
    RelativeLayout mLayoutYimaoUnpaystatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);

        setupActionBar();

        loadOrderDetail();
    }

    private void loadOrderDetail() {
        final String userToken = UserSession.getInstance(this).getToken();

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderid");
        // When the extra is absent, -1 is used. For example, with no extra, none of the status
        // branches match, and the order-status layout is hidden at the end of showOrderDetail.
        orderStatus = intent.getIntExtra("orderstatus", -1);

        orderApi.getOrderDetail(orderId, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onFailedCall(Object result) {
                        handleFailure((BaseResponse<CrowdOrderDetailResp>) result);
                    }

                    @Override
                    public void onSuccessedCall(Object result) {
                        handleSuccess((BaseResponse<CrowdOrderDetailResp>) result);
                    }

                    public void handleSuccess(BaseResponse<CrowdOrderDetailResp> result) {
                        orderDetail = result.getData();
                        if (orderDetail != null) {
                            showOrderDetail(orderDetail);
                        }
                    }

                    public void handleFailure(BaseResponse<CrowdOrderDetailResp> result) {
                        super.onFailedCall(result);

                        showToast(result.getDesc());
                    }
                }, new ErrorSubscriber(this));
    }

    /**
     * Traced by status: 1 sets the waiting-payment icon and text and later shows the unpaid
     * layout. 2 sets its icon and text, hides the remaining-time view, and later hides the
     * order-status layout. 3 shows the remaining-time view with a message and also hides the
     * order-status layout. Any other value fills only the shared fields and hides the order-status
     * layout.
     */
    private void showOrderDetail(CrowdOrderDetailResp result) {
        if (orderStatus == 1) {
            mIvOrderStatusImage.setBackgroundResource(R.mipmap.icon_waitting_paying);
            mTvYimaodetailOrderstatus.setText("等待付款");
        } else if (orderStatus == 2) {
            mIvOrderStatusImage.setBackgroundResource(R.mipmap.icon_waitting_receive_goods);
            mTvYimaodetailOrderstatus.setText("等待卖家发货");
            mTvYimaodetailRemaintime.setVisibility(View.GONE);
        } else if (orderStatus == 3) {
            mIvOrderStatusImage.setBackgroundResource(R.mipmap.icon_get_treasure_succeed);
            mTvYimaodetailOrderstatus.setText("夺宝成功");
            mTvYimaodetailRemaintime.setVisibility(View.VISIBLE);
            mTvYimaodetailRemaintime.setText("恭喜！我们将联系你寄送奖品");
        }

        ImageLoader.loadImage(this, mImgYimaodetailImage, result.getImage());
        mTvYimaodetailTitle.setText(result.getTitle());
        // Appending "" turns each numeric value into text; for an int value, calling setText
        // directly would pick the resource-id overload instead.
        mTvYimaodetailUnitprice.setText(result.getUnitPrice() + "");
        mTvYimaodetailBuycount.setText(result.getBuyCount() + "");
        mTvYimaodetailPaydesc.setText(result.getPayType());
        mTvYimaodetailTotalMoney.setText(result.getTotalAmount() + "");
        mTvYimaodetailIntegralMoney.setText(result.getDiscountAmount() + "");
        mTvYimaodetailRealPay.setText(result.getPaidAmount() + "");
        mTvYimaoIssue.setText(result.getNumber());
        mTvYimaoOrdercode.setText(result.getOrderNo());
        mTvYimaoBuytiem.setText(result.getOrderTime());
        mTvYimaoLuckynumber.setText(result.getLotteryNo());

        // The unpaid layout is only ever made visible here, so for other statuses its visibility
        // is whatever the layout file gives it.
        if (orderStatus == 1) {
            mLayoutYimaoUnpaystatus.setVisibility(View.VISIBLE);
        } else {
            mLayoutOrderStatus.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves the three bound views, and the view id picks the action. An id outside
     * these three cases does nothing.
     */
    @OnClick({R.id.tv_yimao_look_luckynumber, R.id.tv_yimao_pay, R.id.tv_yimao_cacelOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yimao_look_luckynumber: // 查看幸运号码
                showDelayedPopup();
                break;
            case R.id.tv_yimao_pay:              // 支付
                showDelayedPay();
                break;
            case R.id.tv_yimao_cacelOrder:       // 取消订单
                showCancelDialog();
                break;
        }
    }

    private void showDelayedPopup() {
        showToast("稍后弹框");
    }

    private void showDelayedPay() {
        showToast("稍后支付");
    }

    /**
     * The positive button dismisses the dialog and then starts cancelOrder. The negative button
     * only dismisses, so no request is sent.
     */
    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示")
                .setMessage("是否取消订单?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancelOrder();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Precondition: orderDetail must be non-null, meaning the detail request succeeded with data,
     * because both ids are read from it directly.
     */
    private void cancelOrder() {
        String userToken = UserSession.getInstance(this).getToken();
        // The loading indicator shown here is dismissed in both the success handler and the
        // failure handler below.
        LoadingHelper.show(this);

        // The argument order here is token first, then activity id, then order id. The numeric
        // order id is turned into a string by appending "".
        orderApi.cancelCrowdOrder(userToken, orderDetail.getActivityId(), orderDetail.getOrderId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(this) {
                    @Override
                    public void onFailedCall(Object result) {
                        handleFailure((BaseResponse<BaseModule>) result);
                    }

                    @Override
                    public void onSuccessedCall(Object result) {
                        handleSuccess((BaseResponse<BaseModule>) result);
                    }

                    public void handleSuccess(BaseResponse<BaseModule> result) {
                        // The success toast appears only for a non-null reply, but the loading
                        // indicator is dismissed either way.
                        if (result != null) {
                            AppHelper.showToast(YiMaoOrderDetailActivity.this, R.string.me_order_cancel_order_success);
                        }

                        LoadingHelper.dismiss();
                    }

                    public void handleFailure(BaseResponse<BaseModule> result) {
                        // The base failure handling runs first, then the server's description is
                        // toasted, and the indicator is dismissed last.
                        super.onFailedCall(result);

                        AppHelper.showToast(YiMaoOrderDetailActivity.this, result.getDesc());

                        LoadingHelper.dismiss();
                    }
                }, new ErrorSubscriber(this));
    }

    private void setupActionBar() {
        setBarStyle(ActionBarActivity.BarStyle.DEFAULT);
        setTitle(getString(R.string.hiplayOrderDetail_title));
    }

    @Override
    protected int resetFontScale() {
        // This screen uses its own order-detail layout, not the one used by YiMaoDuoBaoActivity.
        return R.layout.activity_yimao_orderdetail;
    }
}
